package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/** Stand-in for AndEngine's TouchEvent: a touch at a point of the scene. */
public class TouchEvent {
	private final float mX;
	private final float mY;
	private final int mAction;

	/** pAction is a MotionEvent action, such as MotionEvent.ACTION_UP. */
	public TouchEvent(final float pX, final float pY, final int pAction) {
		this.mX = pX;
		this.mY = pY;
		this.mAction = pAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public boolean isActionUp() {
		return this.mAction == MotionEvent.ACTION_UP;
	}
}
