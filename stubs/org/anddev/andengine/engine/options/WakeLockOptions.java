package org.anddev.andengine.engine.options;

/** Stand-in for AndEngine's WakeLockOptions: SCREEN_ON keeps the screen on. */
public enum WakeLockOptions {
	SCREEN_ON
}
