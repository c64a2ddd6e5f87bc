package org.anddev.andengine.util;

/** Stand-in for AndEngine's HorizontalAlign: how a text's lines are aligned. */
public enum HorizontalAlign {
	CENTER
}
