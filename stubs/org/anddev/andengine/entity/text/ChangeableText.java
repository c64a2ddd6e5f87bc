/*
 * Width is measured from the current text on each call, and the base width from the first text;
 * alignment and the character maximum are ignored.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Stand-in for AndEngine's ChangeableText: a text whose width is measured with its font (its
 * longest line). Nothing is drawn.
 */
public class ChangeableText extends Entity {
	private final Font mFont;
	private final float mBaseWidth;
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
			final int pCharactersMaximum) {
		super(pX, pY);
		this.mFont = pFont;
		this.mText = pText;
		this.mBaseWidth = getWidth();
	}

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
			final HorizontalAlign pHorizontalAlign, final int pCharactersMaximum) {
		this(pX, pY, pFont, pText, pCharactersMaximum);
	}

	public String getText() {
		return this.mText;
	}

	public void setText(final String pText) {
		this.mText = pText;
	}

	public float getWidth() {
		int width = 0;
		for (final String line : this.mText.split("\n")) {
			width = Math.max(width, this.mFont.getStringWidth(line));
		}
		return width;
	}

	public float getBaseWidth() {
		return this.mBaseWidth;
	}
}
