package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

/** Stand-in for AndEngine's LimitedFPSEngine: an Engine that runs a frame every 1/fps s. */
public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions, 1000 / pFramesPerSecond);
	}
}
