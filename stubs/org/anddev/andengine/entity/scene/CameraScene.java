package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/** Stand-in for AndEngine's CameraScene: a Scene; nothing is drawn, so the camera is not kept. */
public class CameraScene extends Scene {
	public CameraScene(final Camera pCamera) {
	}
}
