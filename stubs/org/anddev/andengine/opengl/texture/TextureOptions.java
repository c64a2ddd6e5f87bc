package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: how a GL texture is filtered; none is made here. */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
