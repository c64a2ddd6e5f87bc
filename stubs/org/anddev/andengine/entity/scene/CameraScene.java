package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/** Stand-in for AndEngine's CameraScene: a Scene seen through its camera. */
public class CameraScene extends Scene {
	private final Camera mCamera;

	public CameraScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}
}
