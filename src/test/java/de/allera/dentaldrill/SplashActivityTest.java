/*
 * Robolectric test of the launch path. The launcher intent resolves to SplashActivity, which shows
 * its logo on a portrait camera, then starts DentalDrillActivity and finishes. The started intent
 * then builds a game that opens on its main menu.
 */
package de.allera.dentaldrill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Test
	public void launcherShowsLogoThenStartsTheGame() {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent launch = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch)
				.setup().get();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
		final Sprite logo = (Sprite) splash.getEngine().getScene().getChild(0);
		assertEquals(400, logo.getWidth(), 0); // gfx/logo.png is 400x200
		// The camera height matches the 200 px logo height.
		assertEquals(200, splash.getEngine().getCamera().getHeight(), 0);

		// At 3900 ms the logo's scale is 1 and nothing has been started; 200 ms later the game
		// intent is out, so the switch falls between 3900 and 4100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertEquals(1, logo.getScaleX(), 0);
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		final Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(DentalDrillActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Built from the very intent the splash started, to show that it reaches the game's main
		// menu.
		final DentalDrillActivity game = Robolectric.buildActivity(DentalDrillActivity.class,
				next).setup().get();
		assertSame(DentalDrillActivity.menuMainMenuScene, game.getEngine().getScene());
	}
}
