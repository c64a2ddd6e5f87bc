/*
 * Robolectric tests that drive DentalDrillActivity through its menu, about pages, more-games link,
 * keys and lifecycle. setUp sets two static flags, then builds and resumes the activity. Each test
 * presses sprites by dispatching MotionEvents to the content view and advances the paused main
 * looper with idle. That runs the engine frames the Engine stub posts there, so timers and
 * modifiers move by the idled time. The tests then read the current scene, the first Music, the
 * toasts shown and the intents started.
 */
package de.allera.dentaldrill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.time.Duration;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DentalDrillActivityTest {
	private ActivityController<DentalDrillActivity> mController;
	private DentalDrillActivity mActivity;
	private Engine mEngine;

	@Before
	public void setUp() {
		// Set before the activity is built so the menu opens with sound off (sound tile 0, music
		// paused), the state most tests start from.
		DentalDrillActivity.enableSound = false;
		// With this set, the first switch of sound to off shows an ad toast at once.
		DentalDrillActivity.adTimeOver = true;
		this.mController = Robolectric.buildActivity(DentalDrillActivity.class).setup();
		this.mActivity = this.mController.get();
		this.mEngine = this.mActivity.getEngine();
	}

	/**
	 * Moves the paused main looper's clock forward by pMillis and runs every message due by then,
	 * engine frames included, so game time advances by the same amount.
	 */
	private static void idle(final long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	/**
	 * Indexes follow the attach order of the current scene's children; the tests use 2 as the
	 * sound button, 3 as about and 4 as more games.
	 */
	private Sprite menuButton(final int pIndex) {
		return (Sprite) this.mEngine.getScene().getChild(pIndex);
	}

	/**
	 * The MusicFactory stub adds each Music it creates to the engine's MusicManager, so index 0 is
	 * the first one the activity loaded.
	 */
	private Music music() {
		return this.mEngine.getMusicManager().getMusics().get(0);
	}

	/** Presses the sprite's centre on the content view, and releases it when pRelease is set. */
	private void touch(final Sprite pSprite, final boolean pRelease) {
		final View view = ((ViewGroup) this.mActivity.findViewById(android.R.id.content))
				.getChildAt(0);
		// Maps the sprite's centre from the 480x800 camera to view pixels; for example, a centre
		// at camera x 240 on a 960 px wide view gives 240 * 960 / 480 = 480.
		final float x = (pSprite.getX() + pSprite.getWidth() / 2) * view.getWidth() / 480;
		final float y = (pSprite.getY() + pSprite.getHeight() / 2) * view.getHeight() / 800;
		// A down with no up leaves the press open, which pressWithoutReleaseDoesNothing uses to
		// show that the buttons act only on release.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		if (pRelease) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		}
	}

	private boolean key(final int pKeyCode) {
		return this.mActivity.onKeyDown(pKeyCode, new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
	}

	/**
	 * With sound off, as setUp leaves it, the first about page is the scene within 400 ms; with
	 * sound on, the about test waits a further 1500 ms.
	 */
	private void showAbout() {
		touch(menuButton(3), true);
		idle(400);
		assertEquals("Presented by", text(this.mEngine.getScene(), 1));
	}

	private static String text(final Scene pScene, final int pIndex) {
		return ((ChangeableText) pScene.getChild(pIndex)).getText();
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
		// 25 frames in 1000 ms pins the frame period at 40 ms. The LimitedFPSEngine stub waits
		// 1000 / fps ms in integer division, so only 25 fps gives this (24 fps gives 41 ms and 24
		// frames).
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
		// Expected 351 and 671, written as camera size minus 128 minus a 1 px margin.
		assertEquals(480 - 128 - 1, sound.getX(), 0);
		assertEquals(800 - 128 - 1, sound.getY(), 0);
		final TiledSprite about = (TiledSprite) menuButton(3);
		final Sprite moreGames = menuButton(4);
		assertEquals(1, about.getCurrentTileIndex());
		assertEquals(1, moreGames.getX(), 0);
		assertEquals(800 - 1, moreGames.getY() + moreGames.getHeight(), 0);
		// More games starts at x 1, so about at its width plus 5 leaves a 4 px gap between them.
		assertEquals(moreGames.getWidth() + 5, about.getX(), 0);
	}

	@Test
	public void soundButtonTogglesMusicAndTeethAndShowsAnAdEvery90Seconds() {
		final Scene menu = this.mEngine.getScene();
		final TiledSprite sound = (TiledSprite) menuButton(2);
		touch(sound, true);
		assertTrue(music().isPlaying());
		// The teeth particle system is the menu scene's last child; turning sound on also turns
		// its spawning on.
		final ParticleSystem teeth = (ParticleSystem) menu.getChild(menu.getChildCount() - 1);
		assertTrue(teeth.isParticlesSpawnEnabled());
		assertEquals(1, sound.getCurrentTileIndex());

		touch(sound, true);
		assertFalse(music().isPlaying());
		assertFalse(teeth.isParticlesSpawnEnabled());
		assertEquals(0, sound.getCurrentTileIndex());
		// The ad shows at once because setUp marked the ad time as over; a second switch off
		// within 90 s adds no toast.
		assertEquals("Ad", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());

		touch(sound, true);
		touch(sound, true);
		assertEquals(1, ShadowToast.shownToastCount());
		// 90100 ms takes the game clock just past 90 s, after which the next switch off shows the
		// second ad.
		idle(90100);
		touch(sound, true);
		touch(sound, true);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void aboutButtonPulsesThenShowsThePagesInTurnUntilBack() {
		final TiledSprite sound = (TiledSprite) menuButton(2);
		touch(sound, true);
		final Sprite about = menuButton(3);
		touch(about, true);
		idle(160);
		// 160 ms into the pulse the scale exceeds 1.2. By 360 ms it is exactly 1, which a zero
		// delta can check because the ScaleModifier stub sets the end value outright once its time
		// is used.
		assertTrue(about.getScaleX() > 1.2f);
		assertTrue(music().isPlaying());
		idle(200);
		assertEquals(1, about.getScaleX(), 0);
		assertFalse(music().isPlaying());
		// The first page appears 1500 ms later, each page lasts 3000 ms, and after the third page
		// the cycle starts over.
		idle(1500);
		Scene page = this.mEngine.getScene();
		assertEquals("Presented by", text(page, 1));
		assertEquals(400, ((Sprite) page.getChild(2)).getWidth(), 0);
		assertEquals("www.studio.example", text(page, 3));
		idle(3000);
		assertEquals("Idea and Coding", text(this.mEngine.getScene(), 1));
		idle(3000);
		page = this.mEngine.getScene();
		assertEquals("Drill Sound", text(page, 1));
		assertTrue(text(page, 3).startsWith("powered by AndEngine"));
		idle(3000);
		page = this.mEngine.getScene();
		assertEquals("Presented by", text(page, 1));

		final Sprite back = (Sprite) page.getChild(page.getChildCount() - 1);
		assertEquals(480 - 64 - 1, back.getX(), 0);
		touch(back, true);
		idle(400);
		// Back restores the sound state from before about was pressed: tile 1, music playing and
		// particles spawning.
		final Scene menu = this.mEngine.getScene();
		assertSame(DentalDrillActivity.menuMainMenuScene, menu);
		assertEquals(1, ((TiledSprite) menuButton(2)).getCurrentTileIndex());
		assertTrue(music().isPlaying());
		assertTrue(((ParticleSystem) menu.getChild(menu.getChildCount() - 1))
				.isParticlesSpawnEnabled());
	}

	@Test
	public void moreGamesButtonOpensThePublishersMarketPage() {
		touch(menuButton(4), true);
		idle(200);
		// The intent is started between 200 and 400 ms after release.
		assertNull(shadowOf(this.mActivity).getNextStartedActivity());
		idle(200);
		final Intent market = shadowOf(this.mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:example-publisher", market.getDataString());
	}

	@Test
	public void pressWithoutReleaseDoesNothing() {
		final Scene menu = this.mEngine.getScene();
		for (int i = 2; i <= 4; i++) {
			touch(menuButton(i), false);
		}
		idle(1000);
		assertSame(menu, this.mEngine.getScene());
		assertFalse(DentalDrillActivity.enableSound);
		assertEquals(0, ((TiledSprite) menuButton(2)).getCurrentTileIndex());
		assertEquals(0, ShadowToast.shownToastCount());
		assertNull(shadowOf(this.mActivity).getNextStartedActivity());
	}

	@Test
	public void keysReturnToTheMenuOrQuitFromIt() {
		showAbout();
		// BACK and MENU on an about page are consumed and return to the main menu.
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertSame(DentalDrillActivity.menuMainMenuScene, this.mEngine.getScene());
		showAbout();
		assertTrue(key(KeyEvent.KEYCODE_MENU));
		final Scene menu = this.mEngine.getScene();
		assertSame(DentalDrillActivity.menuMainMenuScene, menu);

		// On the main menu, HOME, MENU and other keys are not consumed and change nothing.
		assertFalse(key(KeyEvent.KEYCODE_HOME));
		assertFalse(key(KeyEvent.KEYCODE_MENU));
		assertFalse(key(KeyEvent.KEYCODE_A));
		assertSame(menu, this.mEngine.getScene());
		assertFalse(this.mActivity.isFinishing());

		// BACK on the main menu stops the engine, finishes the activity and kills the process,
		// which ShadowProcess records.
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertFalse(this.mEngine.isRunning());
		assertTrue(this.mActivity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void pauseStopsEngineAndMusicAndResumePlaysItOnlyWithSoundOn() {
		touch(menuButton(2), true);
		// Pause stops the engine and music. Resume always restarts the engine, but it restarts the
		// music only while sound is on, as the second half checks after switching sound off.
		this.mController.pause();
		assertFalse(music().isPlaying());
		assertFalse(this.mEngine.isRunning());
		this.mController.resume();
		assertTrue(music().isPlaying());
		assertTrue(this.mEngine.isRunning());

		touch(menuButton(2), true);
		this.mController.pause().resume();
		assertFalse(music().isPlaying());
		assertTrue(this.mEngine.isRunning());
	}

	@Test
	public void menuItemClicksSetTheMenuOrAreConsumedByKnownIds() {
		// An empty scene is set first, so the check shows that item id 104 sets the main menu
		// scene; ids 1, 110 and 120 are consumed and 7 is not.
		this.mEngine.setScene(new Scene());
		assertTrue(this.mActivity.onMenuItemClicked(null, () -> 104, 0, 0));
		assertSame(DentalDrillActivity.menuMainMenuScene, this.mEngine.getScene());
		for (final int id : new int[] { 1, 110, 120 }) {
			assertTrue(this.mActivity.onMenuItemClicked(null, () -> id, 0, 0));
		}
		assertFalse(this.mActivity.onMenuItemClicked(null, () -> 7, 0, 0));
	}
}
