package org.anddev.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine's RotationInitializer: a particle's starting rotation.
 * No particle is simulated.
 */
public class RotationInitializer implements IParticleInitializer {
	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
