package org.anddev.andengine.engine.camera;

/** Stand-in for AndEngine's ZoomCamera: a Camera; nothing is drawn, so no zoom is kept. */
public class ZoomCamera extends Camera {
	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
