package org.anddev.andengine.audio.music;

import java.util.ArrayList;

/** Stand-in for AndEngine's MusicManager: it holds the music made for the engine. */
public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	public void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}

	public ArrayList<Music> getMusics() {
		return this.mMusics;
	}
}
