/*
 * The engine is fullscreen and its camera takes the splash image's own size; the scale modifier
 * and the one-shot timer share one duration, so scaling ends as the follow-up activity starts.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine's BaseSplashActivity: shows the splash image, scaled from
 * getSplashScaleFrom() to 1, for getSplashDuration() seconds, then starts the follow-up activity
 * and finishes.
 */
public abstract class BaseSplashActivity extends BaseGameActivity {
	private IBitmapTextureAtlasSource mSplashSource;

	protected abstract ScreenOrientation getScreenOrientation();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected abstract float getSplashScaleFrom();

	@Override
	public Engine onLoadEngine() {
		this.mSplashSource = onGetSplashTextureAtlasSource();
		final int width = this.mSplashSource.getWidth();
		final int height = this.mSplashSource.getHeight();
		return new Engine(new EngineOptions(true, getScreenOrientation(),
				new RatioResolutionPolicy(width, height), new Camera(0, 0, width, height)));
	}

	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {
		final float duration = getSplashDuration();
		final Scene scene = new Scene();
		final Sprite splash = new Sprite(0, 0, new TextureRegion(this.mSplashSource.getWidth(),
				this.mSplashSource.getHeight()));
		splash.setScale(getSplashScaleFrom());
		splash.registerEntityModifier(new ScaleModifier(duration, getSplashScaleFrom(), 1));
		scene.attachChild(splash);
		scene.registerUpdateHandler(new TimerHandler(duration, false, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				startActivity(new Intent(BaseSplashActivity.this, getFollowUpActivity()));
				finish();
			}
		}));
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
}
