/*
 * Runs an AndEngine shell in a portrait 480x800 camera: a main menu with sound, about and
 * more-games buttons, an about screen that cycles through pages, and overlay scenes for game over
 * and a finished game. The engine lifecycle sets it up in order: onLoadEngine builds the camera,
 * engine and ad SDK, onLoadResources loads textures, fonts and music, onLoadScene builds the menu,
 * and onLoadComplete starts the ad timer. Static fields hold the shared state: moveState says
 * which screen is showing, enableSound drives both the looping music and a particle system
 * attached to the menu, and adTimeOver limits ads to one per timer period. Moving back to the menu
 * always goes through showMenu, which rebuilds the menu scene.
 */
package de.allera.dentaldrill;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.greystripe.android.sdk.GSSDK;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.ScaleInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.RotationModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;

public class DentalDrillActivity extends BaseGameActivity implements
		MenuScene.IOnMenuItemClickListener {

	/**
	 * Hard cap on live particles; at RATE_MAX (12 per second) with the 3.5 second lifetime set in
	 * addParticel, about 42 are alive at once, well below 200.
	 */
	private static final int PARTICLES_MAX = 200;

	/**
	 * Upper bound of the particle spawn rate, in particles per second, used with RATE_MIN when
	 * addParticel builds the system.
	 */
	private static final float RATE_MAX = 12.0f;

	private static final float RATE_MIN = 8.0f;

	/**
	 * Logical resolution; RatioResolutionPolicy keeps this 3:5 ratio on any screen, and every
	 * position in this class uses these coordinates.
	 */
	static final int CAMERA_WIDTH = 480;
	static final int CAMERA_HEIGHT = 800;

	/**
	 * Levels are counted from zero, so drawLevelOverText treats level 49 as the last one.
	 */
	private static final int MAX_LEVELS = 50;

	/**
	 * Name of the preferences file that getStoredValue and storeValue both open.
	 */
	private static final String SHARED_PROPERTIES = "store1";

	/**
	 * When false, log() prints nothing.
	 */
	private static boolean DEBUG = false;
	private static final int PADDINGX = 20;

	// ===========================================================
	// Fields
	// ===========================================================

	private static boolean enableAds = true;

	// sound playing indicator
	static boolean enableSound = false;

	public static TextureRegion backgroundRegion;
	public static TextureRegion backgroundRegion2;

	static int size = 72;

	// to display ads only every x seconds
	static boolean adTimeOver = true;

	protected static int HELP_PADDINGX = 10;

	protected static int PADDINGY = 50;

	private static int centerX;

	private static int centerY;

	private int THINGS_SIZE = 48;

	private static int stonePosX = 10;

	private static int timePosX = 10;

	public static int score = 0;

	public static int time = 0;

	public static int timeCounter = 0;

	private static int levelIndex = 0;

	public static boolean gameOver = true;

	public static int currentX;
	public static int currentY;

	// to track moves between different menus
	private static int moveState = 5;

	// to remember where to resume game when finished help or options
	private static int resumeState = 5;

	// store level
	public static int level = 0;

	protected static Scene menuMainMenuScene;

	private static int BUTTONS_SIZE = 128;

	private static boolean isFlying = false;

	private static int usedMoves = 0;

	private static ChangeableText targetImageText;
	private static ChangeableText scoreText;

	private float scorePosY = 5;
	private float scorePosX = 5;

	// fonts
	private static Font mFont;
	private static Font mFont2;

	// SharedPreferences
	private SharedPreferences sharedPreferences;

	// sound

	private static Music mTitleSong;

	/**
	 * Screen and menu-item ids; onMenuItemClicked matches PLAY, PLAY_CONTINUE, OPEN_FEINT and
	 * QUIT_CHOOSE_GAME against menu item ids.
	 */
	private static final int PLAY = 1;
	private static final int SHOW_SPLASH = 17;
	private static final int WAITING_MENU = 5;
	private static final int PLAY_CONTINUE = 110;
	private static final int PLAY_CLEARIT = 101;
	private static final int PLAY_SHOOTOUT = 102;
	private static final int PLAY_MATCHIT = 103;
	private static final int SHOW_LEVEL_RESULT = 7;
	private static final int SHOW_HELP = 13;
	private static final int LEVEL_FINISHED_ANIMATION = 6;
	private static final int OPEN_FEINT = 120;
	private static final int SHOW_ABOUT = 12;

	// Particles

	private static ParticleSystem particleSystem;
	private static final int SHOW_GAME_FINISHD = 16;
	private static final int QUIT_CHOOSE_GAME = 104;
	protected Scene helpScene;
	private boolean hintMode = false;

	private TiledSprite bigTiles;

	private static final int SMALL_BUTTONS_SIZE = 64;

	// Image

	private BitmapTextureAtlas mTexture;
	private BitmapTextureAtlas mAlleRaTexture;
	private BitmapTextureAtlas mCenterTexture;

	public static TextureRegion mAlleRaTextureRegion;
	public static TextureRegion mCenterHoleTextureRegion;

	static TiledTextureRegion buttons;
	static TiledTextureRegion bigButtons;

	public static TextureRegion particleRegion;
	protected int flowStep;
	// camera
	private ZoomCamera mCamera;

	// font
	private BitmapTextureAtlas mFontTexture;
	private BitmapTextureAtlas mFontTexture2;

	private BitmapTextureAtlas mParticleTexture;
	private Sprite saveButton;
	private boolean drawBackground = true;

	// base variable for moving
	private float downX;
	private float downY;

	private boolean startDrag;

	private int startX;
	private int startY;
	private int startX2;
	private int startY2;
	// level finished screen
	private CameraScene levelOverScene;
	private Scene gameOverScene;
	private TextureRegion stopButton;

	private GSSDK sdk;

	public boolean isAdDisplayed = false;

	private TextureRegion playButton;

	private TextureRegion moreGamesButton;

	private Scene aboutScene;

	private boolean isScrolling = false;

	private String solutionText;

	protected Object flowType;

	protected int selectedLevel = -1;

	protected void closeGame() {
		finish();
	}

	/**
	 * Builds the about button from tile 1 of the ten-tile button strip. deepCopy gives the sprite
	 * its own region, so setting its tile does not change other buttons built from the same strip.
	 * On release it plays a 0.15 s grow to 1.3x and a 0.15 s shrink, and only when that 0.3 s
	 * pulse ends does it pause the music and switch scenes. Returning true consumes every touch on
	 * the button.
	 */
	private TiledSprite createAboutButton() {
		final TiledSprite button = new TiledSprite(0, 0, buttons.deepCopy()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					log("about button");
					final SequenceEntityModifier scaleInOutModifier = new SequenceEntityModifier(
							new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier, IEntity pItem) {
									// Only pauses the music. enableSound is unchanged, so showMenu
									// will restart the music if sound is on.
									stopSound();
									showAbout();
								}
							}, new ScaleModifier(0.15f, 1, 1.3f),
							new ScaleModifier(0.15f, 1.3f, 1));
					this.registerEntityModifier(scaleInOutModifier);
				}
				return true;
			}
		};
		button.setCurrentTileIndex(1);
		return button;
	}

	/**
	 * Builds the back button (tile 5) used by the game-over, level-over and about scenes; after
	 * the same 0.3 s pulse it calls showMenu, which rebuilds the menu and returns moveState to
	 * WAITING_MENU.
	 */
	private TiledSprite createBackButton() {
		final TiledSprite button = new TiledSprite(0, 0, buttons.deepCopy()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					log("back button");

					// show back button cool
					final SequenceEntityModifier scaleInOutModifier = new SequenceEntityModifier(
							new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier, IEntity pItem) {
									showMenu();
								}
							}, new ScaleModifier(0.15f, 1, 1.3f),
							new ScaleModifier(0.15f, 1.3f, 1));
					this.registerEntityModifier(scaleInOutModifier);
				}
				return true;
			}
		};
		button.setCurrentTileIndex(5);
		return button;
	}

	/**
	 * Plain sprite over the moreGames region; after the pulse it starts an ACTION_VIEW intent with
	 * a market search URI, so the game leaves the foreground and onPauseGame pauses the music.
	 */
	private Sprite createMoreGamesButton() {
		final Sprite button = new Sprite(0, 0, moreGamesButton) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {
					log("rateIt button");
					final SequenceEntityModifier scaleInOutModifier = new SequenceEntityModifier(
							new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier, IEntity pItem) {

									// goto market and show apps of this pub
									final Intent intent = new Intent(
											Intent.ACTION_VIEW);
									intent
											.setData(Uri
													.parse("market://search?q=pub:example-publisher"));
									startActivity(intent);

								}
							}, new ScaleModifier(0.15f, 1, 1.3f),
							new ScaleModifier(0.15f, 1.3f, 1));
					this.registerEntityModifier(scaleInOutModifier);

				}
				return true;
			}
		};
		return button;
	}

	/**
	 * Overlay over the camera; the title is centred as (480 - width) / 2 at y 400, and the back
	 * button sits at x 129, y 800 - 128 - 1 = 671.
	 */
	private void createGameOverScene() {
		// base of build-scene
		gameOverScene = new CameraScene(mCamera);
		addDefaultStuff(gameOverScene);

		final ChangeableText nameText = new ChangeableText(0, 0, mFont,
				"Game Over", 14);
		final float xPos = (CAMERA_WIDTH - nameText.getBaseWidth()) / 2;
		final float yPos = 400;

		gameOverScene.attachChild(nameText);
		nameText.setPosition(xPos, yPos);

		final TiledSprite backButton = createBackButton();

		backButton.setPosition(BUTTONS_SIZE + 1, CAMERA_HEIGHT - BUTTONS_SIZE
				- 1);
		gameOverScene.attachChild(backButton);

		gameOverScene.registerTouchArea(backButton);
		gameOverScene.setTouchAreaBindingEnabled(true);
	}

	/**
	 * Picks the message from the zero-based level: level 49 or higher sets gameOver and shows
	 * "Game Finished!", while for example level 4 shows "Level 5" and "Finished" on two lines. The
	 * text is drawn straight through pGL with the camera. Its capacity of 30 characters must hold
	 * the longest message.
	 */
	protected void drawLevelOverText(final GL10 pGL) {
		String text = "";

		if (level >= MAX_LEVELS - 1) {
			log("finished game");
			// show finished screen
			gameOver = true;
			text = "Game Finished!";
		} else {
			log("finished level");
			text = "Level " + (level + 1) + "\nFinished";
		}

		final ChangeableText nameText = new ChangeableText(0, 0, mFont2,
				"Level Finished", HorizontalAlign.CENTER, 30);
		levelOverScene.attachChild(nameText);
		nameText.setText(text);
		final float xPos = (CAMERA_WIDTH - nameText.getWidth()) / 2;
		final float yPos = 600;
		nameText.setPosition(xPos, yPos);

		nameText.onDraw(pGL, mCamera);
	}

	/**
	 * Same layout as drawLevelOverText but always shows the no-moves message, centred at y 600 in
	 * the larger red font.
	 */
	protected void drawLevelNotOverText(final GL10 pGL) {
		final String text = "No more moves left!";

		final ChangeableText nameText = new ChangeableText(0, 0, mFont2,
				"Level Not Finished", HorizontalAlign.CENTER, 30);
		levelOverScene.attachChild(nameText);
		nameText.setText(text);
		final float xPos = (CAMERA_WIDTH - nameText.getWidth()) / 2;
		final float yPos = 600;
		nameText.setPosition(xPos, yPos);

		nameText.onDraw(pGL, mCamera);
	}

	/**
	 * Builds levelOverScene as the final congratulation screen, with a back button and centred
	 * text, and sets gameOver when it is built, not when it is shown.
	 */
	private void createGameFinishedScene() {
		// base of build-scene
		levelOverScene = new CameraScene(mCamera) {
			@Override
			public void onManagedDrawChildren(final GL10 pGL,
					final Camera pCamera) {
				super.onManagedDrawChildren(pGL, pCamera);
			}
		};
		levelOverScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(final float pSecondsElapsed) {

			}

			@Override
			public void reset() {
			}

		});

		// The hook is called before the back button and text are attached, so anything it adds is
		// drawn beneath them.
		addDefaultStuff(levelOverScene);

		final TiledSprite backButton = createBackButton();

		backButton.setPosition(BUTTONS_SIZE + 1, CAMERA_HEIGHT - BUTTONS_SIZE
				- 1);

		levelOverScene.attachChild(backButton);
		levelOverScene.registerTouchArea(backButton);
		levelOverScene.setTouchAreaBindingEnabled(true);
		log("finised game");
		// show finished screen
		gameOver = true;
		final String text = "Congratulations! You have\nfinished MARBLEUTION";

		final ChangeableText nameText = new ChangeableText(0, 0, mFont, "",
				HorizontalAlign.CENTER, 30);
		nameText.setText(text);
		final float xPos = (CAMERA_WIDTH - nameText.getWidth()) / 2;
		final float yPos = 400;
		levelOverScene.attachChild(nameText);
		nameText.setPosition(xPos, yPos);
	}

	/**
	 * Builds a new menu Scene on each call; children are drawn in the order attached, so
	 * background, then drill image, then buttons, and the particle system that addParticel adds
	 * later is drawn on top.
	 */
	protected void createMenuScene() {
		this.isScrolling = false;
		this.menuMainMenuScene = new Scene();

		// draw background
		final Sprite background = new Sprite(0, 0, backgroundRegion);
		menuMainMenuScene.attachChild(background);

		Sprite drill = new Sprite(80, 50, mCenterHoleTextureRegion);
		menuMainMenuScene.attachChild(drill);

		final TiledSprite soundButton = createSoundButton();

		// Tile 1 shows sound on and tile 0 shows sound off, matching the two-tile strip loaded
		// into bigButtons.
		if (enableSound) {
			soundButton.setCurrentTileIndex(1);
		} else {
			soundButton.setCurrentTileIndex(0);
		}
		// Puts the sound button in the bottom-right corner, 1 pixel from the edges; y is 800 - 128
		// - 1 = 671.
		soundButton.setPosition(CAMERA_WIDTH - soundButton.getWidth() - 1,
				CAMERA_HEIGHT - BUTTONS_SIZE - 1);
		menuMainMenuScene.attachChild(soundButton);
		menuMainMenuScene.registerTouchArea(soundButton);
		menuMainMenuScene.setTouchAreaBindingEnabled(true);

		final TiledSprite aboutButton = createAboutButton();
		menuMainMenuScene.attachChild(aboutButton);
		menuMainMenuScene.registerTouchArea(aboutButton);
		// moreGamesButton here is still the TextureRegion field, because the local sprite of the
		// same name is declared only on the next line; the about button is placed 5 pixels to the
		// right of that region's width.
		aboutButton.setPosition(moreGamesButton.getWidth() + 5, CAMERA_HEIGHT
				- moreGamesButton.getHeight() - 1);
		final Sprite moreGamesButton = createMoreGamesButton();
		moreGamesButton.setPosition(1, CAMERA_HEIGHT - moreGamesButton.getHeight()- 1);
		menuMainMenuScene.attachChild(moreGamesButton);
		menuMainMenuScene.registerTouchArea(moreGamesButton);

		// Runs every engine update while this scene is active, but calls drawScreen only while
		// moveState is WAITING_MENU.
		menuMainMenuScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// only update when in menu
				if (moveState == WAITING_MENU) {
					drawScreen();
				}
			}

			@Override
			public void reset() {
			}

		});
	}

	/**
	 * Toggles sound through setSoundEnabled and then shows the new state's tile; turning sound off
	 * also tries to show an ad if the 90 second period has passed.
	 */
	private TiledSprite createSoundButton() {
		final TiledSprite soundButton = new TiledSprite(0, 0, bigButtons
				.deepCopy()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					log("sound button");

					// invert on / off state
					DentalDrillActivity.setSoundEnabled(!enableSound);
					log("sound:" + enableSound);
					if (!enableSound) {
						this.setCurrentTileIndex(0);
						// display new ad
						if (adTimeOver) {
							displayAdWrapper();
						}

					} else {
						this.setCurrentTileIndex(1);
					}
				}
				return true;
			}
		};
		return soundButton;
	}

	/**
	 * Shared hook each scene builder calls; it is empty here, so scenes get nothing beyond what
	 * their builder attaches.
	 */
	public void addDefaultStuff(final Scene pScene) {
	}

	/**
	 * Shows a fullscreen ad only when the period flag is set and the SDK reports one ready; a
	 * successful display clears adTimeOver until the timer sets it again. Any exception from the
	 * SDK is caught and only logged, so a failed ad leaves the menu running.
	 */
	public void displayAdWrapper() {

		try {
			if (adTimeOver && sdk.isAdReady()) {
				log("ad ready");
				adTimeOver = false;
				sdk.displayAd(this);
				log("*****SUCCESSFULLY retrieved FULLSCREEN ad");
			} else {
				log("*****FAILED to retrieve FULLSCREEN ad");
			}
		} catch (final Exception e) {
			log("*****FAILED to display FULLSCREEN ad");
		}
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {

		super.onCreate(pSavedInstanceState);

	}

	/**
	 * Centres the text horizontally as (480 - width) / 2 at row startY2 and draws it straight
	 * through pGL.
	 */
	private final void drawScore(final GL10 pGL) {
		// draw score
		targetImageText.setPosition(
				(CAMERA_WIDTH - targetImageText.getWidth()) / 2, startY2);
		targetImageText.onDraw(pGL, mCamera);

	}

	private final void drawScreen() {
		switch (moveState) {
		case WAITING_MENU:

			break;
		}
	}

	/**
	 * The same 0.3 s pulse the buttons build inline, but with no listener, so nothing runs when it
	 * ends.
	 */
	private SequenceEntityModifier getButtonModifier() {
		return new SequenceEntityModifier(
				new ScaleModifier(0.15f, 1, 1.3f), new ScaleModifier(0.15f,
						1.3f, 1));
	}

	/**
	 * Opens the preferences file on first use with mode 0 (private) and returns defaultValue when
	 * the key was never stored.
	 */
	private int getStoredValue(final String key, final int defaultValue) {
		if (sharedPreferences == null) {
			// get sharePrefs
			sharedPreferences = getSharedPreferences(SHARED_PROPERTIES, 0);
		}
		return sharedPreferences.getInt(key, defaultValue);
	}

	private final boolean handleGame(final int keycode) {
		return false;
	}

	/**
	 * MENU or BACK outside the menu returns to the menu, BACK in the menu quits, HOME is left to
	 * the system by returning false, and every other key goes to handleGame.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean result = true;

		// handle back key, show original menu
		if ((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK)
				&& (moveState != WAITING_MENU)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			showMenu();
		} else
		// if back is clicked in menu
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (moveState == WAITING_MENU)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Clearing the update handlers and stopping the engine before finishing keeps timers
			// such as the ad timer from firing during shutdown; killing the process also drops the
			// static fields, so the next launch starts from their initial values.
			mEngine.clearUpdateHandlers();
			mEngine.stop();
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			result = true;
		} else if ((keyCode == KeyEvent.KEYCODE_HOME)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			result = false;
		} else {
			result = handleGame(keyCode);
		}
		return result;
	}

	/**
	 * Registers a repeating 90 second timer that sets adTimeOver again; autoReset restarts the
	 * count after each callback.
	 */
	@Override
	public void onLoadComplete() {
		if (enableAds) {
			// register timer to allow a new ad every 90 seconds
			final TimerHandler adTimer = new TimerHandler(90,
					true/* autoReset */, new ITimerCallback() {
						@Override
						public void onTimePassed(
								final TimerHandler pTimerHandler) {
							adTimeOver = true;
						}
					});
			mEngine.registerUpdateHandler(adTimer);
		}
	}

	/**
	 * Caps the engine at 25 frames per second. The music and sound flags must be set here, before
	 * onLoadResources, for MusicFactory to get a music manager. SCREEN_ON keeps the display awake
	 * while the game runs.
	 */
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		mEngine = new LimitedFPSEngine(
				new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
						new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
						this.mCamera).setNeedsMusic(true).setNeedsSound(true)
						.setWakeLockOptions(WakeLockOptions.SCREEN_ON), 25);
		// sdk stays null when ads are disabled.
		if (enableAds) {
			// Initialize the GreyStripe SDK
			sdk = GSSDK.initialize(getApplicationContext(),
					"YOUR_GREYSTRIPE_APP_ID");
		}
		return mEngine;

	}

	/**
	 * Each atlas is a power-of-two size large enough for what is placed in it; regions are placed
	 * by pixel offset, so a larger image would overlap its neighbour. Atlases must be loaded
	 * through the texture manager before their regions can be drawn.
	 */
	@Override
	public void onLoadResources() {
		// use own textures
		this.mFontTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR);
		this.mFontTexture2 = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR);
		this.mTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mAlleRaTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mCenterTexture = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mParticleTexture = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);

		final BitmapTextureAtlas buttonImage = new BitmapTextureAtlas(1024,
				128, TextureOptions.BILINEAR);

		final BitmapTextureAtlas bigButtonsImage = new BitmapTextureAtlas(512,
				256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		final BitmapTextureAtlas backgroundImage = new BitmapTextureAtlas(1024,
				1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		particleRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mParticleTexture, this, "tooth.png", 0, 0);
		mAlleRaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mAlleRaTexture, this, "logo.png", 0, 0);

		mCenterHoleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mCenterTexture, this, "drill2.png", 0, 0);
		backgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backgroundImage, this, "background1.png", 0, 0);

		mEngine.getTextureManager().loadTextures(backgroundImage, mTexture,
				mAlleRaTexture, mCenterTexture, mParticleTexture);

		buttons = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(buttonImage, this.getApplicationContext(), "buttons64.png",
						0, 0, 10, 1);

		// The two-tile sound strip occupies the top 128 rows of its 512x256 atlas, and
		// moreGames.png is placed below it at y 128, so each must fit its half.
		bigButtons = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bigButtonsImage, this
						.getApplicationContext(), "buttons.png", 0, 0, 2, 1);

		moreGamesButton = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bigButtonsImage, this.getApplicationContext(),
						"moreGames.png", 0, 128);

		mEngine.getTextureManager().loadTextures(buttonImage, bigButtonsImage);

		FontFactory.setAssetBasePath("font/");

		// mFont is 24 px in opaque yellow ARGB, and mFont2 is 34 px in opaque red for headings.
		int fontSize = 24;

		mFont = FontFactory.createFromAsset(mFontTexture, this, "KOMIKND.ttf",
				fontSize, true, 0xFFFFFF00);

		mFont2 = FontFactory.createFromAsset(mFontTexture2, this,
				"KOMIKND.ttf", fontSize + 10, true, 0xFFFF0000);

		mEngine.getTextureManager().loadTextures(mFontTexture, mFontTexture2);
		this.mEngine.getFontManager().loadFont(mFont);
		this.mEngine.getFontManager().loadFont(mFont2);

		MusicFactory.setAssetBasePath("mfx/");
		// The song loops for as long as it plays; if loading fails the error is logged and
		// mTitleSong stays null, a case onPauseGame and onResume check for.
		try {

			mTitleSong = MusicFactory.createMusicFromAsset(mEngine
					.getMusicManager(), this, "dentaldrill.ogg");
			mTitleSong.setLooping(true);

		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	/**
	 * centerX and centerY are the top-left corner that centres a 48 px item: 480 / 2 - 24 = 216
	 * and 800 / 2 - 24 = 376.
	 */
	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		centerX = (CAMERA_WIDTH) / 2 - THINGS_SIZE / 2;
		centerY = (CAMERA_HEIGHT) / 2 - THINGS_SIZE / 2;
		createMenuScene();
		this.mEngine.setScene(menuMainMenuScene);
		return menuMainMenuScene;
	}

	/**
	 * Returns true for the ids it knows so the menu treats the click as handled; any other id
	 * returns false. Only QUIT_CHOOSE_GAME changes the scene, switching back to the existing menu
	 * scene.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		boolean result = true;

		log("Pressed: " + pMenuItem.getID());
		switch (pMenuItem.getID()) {
		case PLAY:
		case PLAY_CONTINUE:
			break;
		case OPEN_FEINT:
			break;
		case QUIT_CHOOSE_GAME:
			this.mEngine.setScene(menuMainMenuScene);
			break;
		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Setting moveState first makes the back key return to the menu and stops the menu's update
	 * handler from calling drawScreen.
	 */
	protected void showAbout() {
		moveState = SHOW_ABOUT;
		createAboutScene(0);

		this.mEngine.setScene(aboutScene);
	}

	/**
	 * Builds one of three about pages (0, 1, 2) as a new scene. Each page registers a one-shot 3
	 * second timer that builds the next page and sets it as the engine's scene, so the pages cycle
	 * 0, 1, 2, 0. The timer lives on the scene and is updated only while that scene is active, so
	 * leaving through the back button ends the cycle.
	 */
	private void createAboutScene(final int aboutCount) {
		// base of build-scene
		aboutScene = new CameraScene(mCamera);

		// draw background
		final Sprite background = new Sprite(0, 0, backgroundRegion);

		aboutScene.attachChild(background);

		addDefaultStuff(aboutScene);

		String text;
		float xPos;
		float yPos;
		ChangeableText aboutText;
		switch (aboutCount) {
		case 0:
			text = "Presented by";
			// A ChangeableText can never show more characters than the capacity given here (50),
			// whatever setText later passes.
			aboutText = new ChangeableText(0, 0, mFont2, text, 50);
			aboutText.setText(text);

			xPos = (CAMERA_WIDTH - aboutText.getWidth()) / 2;
			yPos = 250;
			aboutText.setPosition(xPos, yPos);
			aboutScene.attachChild(aboutText);

			// Centres the logo: x = (480 - width) / 2 and y = (800 - height) / 2.
			final int centerLubajaX = (CAMERA_WIDTH - mAlleRaTextureRegion
					.getWidth()) / 2;
			final int centerLubajaY = (CAMERA_HEIGHT - mAlleRaTextureRegion
					.getHeight()) / 2;
			final Sprite alleRa = new Sprite(centerLubajaX, centerLubajaY,
					mAlleRaTextureRegion);
			aboutScene.attachChild(alleRa);

			text = "www.studio.example";
			aboutText = new ChangeableText(0, 0, mFont, text, 50);
			aboutText.setText(text);

			xPos = (CAMERA_WIDTH - aboutText.getWidth()) / 2;
			// Puts the web address text 100 pixels below the top of the centred logo.
			yPos = centerLubajaY + 100;
			aboutText.setPosition(xPos, yPos);
			aboutScene.attachChild(aboutText);

			break;
		case 1:
			text = "Idea and Coding";
			aboutText = new ChangeableText(0, 0, mFont2, "text", 50);
			aboutText.setText(text);

			xPos = PADDINGX;
			yPos = 280;
			aboutText.setPosition(xPos, yPos);
			aboutScene.attachChild(aboutText);

			text = "Alex Example\n";
			aboutText = new ChangeableText(0, 0, mFont, "text", 50);
			aboutText.setText(text);

			xPos = PADDINGX;
			yPos = 340;
			aboutText.setPosition(xPos, yPos);
			aboutScene.attachChild(aboutText);
			break;
		case 2:
			text = "Drill Sound";
			aboutText = new ChangeableText(0, 0, mFont2, "", 50);

			xPos = PADDINGX;
			yPos = 280;
			aboutText.setText(text);
			aboutText.setPosition(xPos, yPos);
			aboutScene.attachChild(aboutText);

			text = "soundartist\nfreesound.org";
			aboutText = new ChangeableText(0, 0, mFont, "", 50);

			xPos = PADDINGX;
			yPos = 340;
			aboutText.setText(text);
			aboutText.setPosition(xPos, yPos);

			aboutScene.attachChild(aboutText);
			text = "powered by AndEngine\nwww.andengine.org";
			aboutText = new ChangeableText(0, 0, mFont, "", 50);

			xPos = PADDINGX;
			yPos = 500;
			aboutText.setText(text);
			aboutText.setPosition(xPos, yPos);

			aboutScene.attachChild(aboutText);
			break;
		}

		// change about screen every 3 sec.
		final TimerHandler handler = new TimerHandler(3, false,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Page 2 wraps to page 0; other pages advance by one.
						if (aboutCount >= 2) {
							createAboutScene(0);
						} else {
							createAboutScene(aboutCount + 1);
						}
						mEngine.setScene(aboutScene);

					}
				});
		aboutScene.registerUpdateHandler(handler);

		// making back image and buttons

		final TiledSprite backButton = createBackButton();

		// Bottom-right corner for a 64 px button: 480 - 64 - 1 = 415 and 800 - 64 - 1 = 735.
		backButton.setPosition(CAMERA_WIDTH - SMALL_BUTTONS_SIZE - 1,
				CAMERA_HEIGHT - SMALL_BUTTONS_SIZE - 1);

		aboutScene.attachChild(backButton);
		aboutScene.registerTouchArea(backButton);

		aboutScene.setTouchAreaBindingEnabled(true);

	}

	/**
	 * The rebuilt scene has no particle system, so calling setSoundEnabled(true) both resumes the
	 * music and attaches a new particle system to this scene. It must run after createMenuScene,
	 * because addParticel attaches to menuMainMenuScene.
	 */
	protected void showMenu() {
		moveState = WAITING_MENU;

		createMenuScene();
		if (enableSound) {
			// restart the music and the particles that the about screen stopped
			setSoundEnabled(true);
		}

		this.mEngine.setScene(menuMainMenuScene);
	}

	private void startGame() {
	}

	/**
	 * commit writes to disk before returning; the log line prints the static level, not the value
	 * being stored.
	 */
	private void storeValue(final String key, final int value) {
		if (sharedPreferences == null) {
			// get sharePrefs
			sharedPreferences = getSharedPreferences(SHARED_PROPERTIES, 0);
		}
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		log("new max level: " + level);
		editor.putInt(key, value);

		editor.commit();

	}

	/**
	 * Messages go to the engine's debug log only when DEBUG is set.
	 */
	static void log(final String string) {
		if (DEBUG) {
			Debug.d(string);
		}
	}

	/**
	 * Turning sound off pauses the music and stops new particles, and particles already alive fade
	 * out over the rest of their 3.5 s lifetime. Turning it on resumes the music and builds a new
	 * particle system on the current menu scene. It needs mTitleSong, and when disabling also
	 * particleSystem, to have been created.
	 */
	public static void setSoundEnabled(final boolean enable) {
		enableSound = enable;
		// first play sound, then particel
		if (!enableSound) {
			stopSound();
			particleSystem.setParticlesSpawnEnabled(false);
		} else {
			log("play sound");
			mTitleSong.resume();
			addParticel();

		}
	}

	/**
	 * pause keeps the playback position, so a later resume continues the song where it stopped.
	 */
	private static void stopSound() {
		mTitleSong.pause();
	}

	/**
	 * enableSound is left unchanged, so onResume can restart the music the user had turned on.
	 */
	@Override
	public void onPauseGame() {
		super.onPauseGame();

		// stop sound when pausing game
		if (mTitleSong != null) {
			stopSound();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// resume to play sound
		if (enableSound && mTitleSong != null) {
			mTitleSong.resume();
		}
	}

	/**
	 * Emits from (120, 50), inside the drill image placed at (80, 50). Each particle gets a random
	 * velocity, acceleration, angle and a scale from 0.3 to 1.5. It turns through 360 degrees over
	 * 3.5 s, fades from opaque to clear between 0.5 s and 3.5 s, and expires at 3.5 s.
	 */
	private static void addParticel() {
		// add particles
		particleSystem = new ParticleSystem(new PointParticleEmitter(
				120, 50), RATE_MIN, RATE_MAX, PARTICLES_MAX, particleRegion);

		// SRC_ALPHA with ONE blends additively, so overlapping particles brighten instead of
		// covering each other.
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE);

		particleSystem.addParticleInitializer(new VelocityInitializer(-150,
				20, -50, 50));
		particleSystem.addParticleInitializer(new AccelerationInitializer(-130,
				50, -40, 130));

		particleSystem.addParticleInitializer(new RotationInitializer(0, 360));

		particleSystem.addParticleInitializer(new ScaleInitializer(0.3f, 1.5f));

		particleSystem.addParticleModifier(new RotationModifier(0, 360, 0,
				3.5f));
		particleSystem.addParticleModifier(new ExpireModifier(3.5f));

		particleSystem.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 3.5f));

		menuMainMenuScene.attachChild(particleSystem);
	}

}
