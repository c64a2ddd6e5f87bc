package org.anddev.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler: called with the seconds since the last update. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
