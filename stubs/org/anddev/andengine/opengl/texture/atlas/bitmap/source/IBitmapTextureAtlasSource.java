package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource: an image of a known size. */
public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();
}
