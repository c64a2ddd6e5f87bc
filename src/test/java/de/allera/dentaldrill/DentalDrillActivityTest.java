package de.allera.dentaldrill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.WindowManager;

import java.time.Duration;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DentalDrillActivityTest {
	private DentalDrillActivity mActivity;
	private Engine mEngine;

	@Before
	public void setUp() {
		DentalDrillActivity.enableSound = false;
		DentalDrillActivity.adTimeOver = true;
		this.mActivity = Robolectric.buildActivity(DentalDrillActivity.class).setup().get();
		this.mEngine = this.mActivity.getEngine();
	}

	private static void idle(final long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	private Sprite menuButton(final int pIndex) {
		return (Sprite) this.mEngine.getScene().getChild(pIndex);
	}

	@Test
	public void menuShowsAfterTheEngineAndResourcesAreLoaded() {
		assertTrue(this.mEngine instanceof LimitedFPSEngine);
		assertEquals(480, this.mEngine.getCamera().getWidth(), 0);
		assertEquals(800, this.mEngine.getCamera().getHeight(), 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
				this.mActivity.getRequestedOrientation());
		assertTrue((this.mActivity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(this.mEngine.getEngineOptions().needsMusic());
		assertTrue(this.mEngine.getEngineOptions().needsSound());
		final int[] frames = new int[1];
		this.mEngine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				frames[0]++;
			}

			@Override
			public void reset() {
			}
		});
		idle(1000);
		assertEquals(25, frames[0]);

		assertEquals(9, this.mEngine.getTextureManager().getTexturesLoaded().size());
		assertEquals(2, this.mEngine.getFontManager().getFontsLoaded().size());
		final Music music = this.mEngine.getMusicManager().getMusics().get(0);
		assertTrue(music.isLooping());
		assertFalse(music.isPlaying());

		final Scene menu = this.mEngine.getScene();
		assertSame(DentalDrillActivity.menuMainMenuScene, menu);
		assertEquals(480, menuButton(0).getWidth(), 0);
		assertEquals(80, menuButton(1).getX(), 0);
		assertEquals(50, menuButton(1).getY(), 0);
		final TiledSprite sound = (TiledSprite) menuButton(2);
		assertEquals(0, sound.getCurrentTileIndex());
		assertEquals(480 - 128 - 1, sound.getX(), 0);
		assertEquals(800 - 128 - 1, sound.getY(), 0);
		final TiledSprite about = (TiledSprite) menuButton(3);
		final Sprite moreGames = menuButton(4);
		assertEquals(1, about.getCurrentTileIndex());
		assertEquals(1, moreGames.getX(), 0);
		assertEquals(800 - 1, moreGames.getY() + moreGames.getHeight(), 0);
		assertEquals(moreGames.getWidth() + 5, about.getX(), 0);
	}
}
