package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

/** Stand-in for AndEngine's FontManager: it takes the fonts that are loaded. */
public class FontManager {
	private final ArrayList<Font> mFontsLoaded = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		this.mFontsLoaded.add(pFont);
	}

	public ArrayList<Font> getFontsLoaded() {
		return this.mFontsLoaded;
	}
}
