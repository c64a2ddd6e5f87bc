package org.anddev.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine's ScaleInitializer: a particle's starting scale.
 * No particle is simulated.
 */
public class ScaleInitializer implements IParticleInitializer {
	public ScaleInitializer(final float pMinScale, final float pMaxScale) {
	}
}
