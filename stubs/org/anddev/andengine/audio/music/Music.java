package org.anddev.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: it keeps its looping and playing state; no sound device is
 * rebuilt.
 */
public class Music {
	private boolean mLooping;
	private boolean mPlaying;

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
