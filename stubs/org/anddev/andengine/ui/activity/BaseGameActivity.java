/*
 * Resources, scene and completion load once, on the first resume; each resume starts the engine
 * and each pause stops it.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's BaseGameActivity: it builds the engine, applies its options, loads the
 * game on the first resume and runs the engine while the activity is resumed. Its content is a
 * plain view that hands touches to the engine, scaled to the camera; nothing is rendered.
 */
public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	private boolean mGameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.mEngine = onLoadEngine();
		final EngineOptions options = this.mEngine.getEngineOptions();
		if (options.isFullscreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (options.getScreenOrientation() == EngineOptions.ScreenOrientation.PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		if (options.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(final MotionEvent pEvent) {
				final Camera camera = BaseGameActivity.this.mEngine.getCamera();
				// View pixels scale to camera units: x 540 on a 1080-wide view with a 480-wide
				// camera gives 240.
				return BaseGameActivity.this.mEngine.onTouch(new TouchEvent(pEvent.getX()
						* camera.getWidth() / getWidth(), pEvent.getY() * camera.getHeight()
						/ getHeight(), pEvent.getActionMasked()));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mGameLoaded) {
			this.mGameLoaded = true;
			onLoadResources();
			this.mEngine.setScene(onLoadScene());
			onLoadComplete();
		}
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public void onPauseGame() {
		this.mEngine.stop();
	}
}
