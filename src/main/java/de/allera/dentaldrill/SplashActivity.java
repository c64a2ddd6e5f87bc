/*
 * Sets up the engine-run splash screen: the base class reads these overrides to show the logo in
 * portrait, then opens DentalDrillActivity.
 */
package de.allera.dentaldrill;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class SplashActivity extends BaseSplashActivity {
	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}

	@Override
	protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
		// The path is resolved inside the app's assets folder, so the image must be packaged
		// there.
		return new AssetBitmapTextureAtlasSource(this, "gfx/logo.png");
	}

	@Override
	protected float getSplashDuration() {
		return 4;
	}

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return DentalDrillActivity.class;
	}

	@Override
	protected float getSplashScaleFrom() {
		// A starting scale of 1 shows the logo at its own size.
		return 1;
	}
}
