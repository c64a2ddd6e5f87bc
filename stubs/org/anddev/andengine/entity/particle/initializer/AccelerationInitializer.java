package org.anddev.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine's AccelerationInitializer: a particle's acceleration.
 * No particle is simulated.
 */
public class AccelerationInitializer implements IParticleInitializer {
	public AccelerationInitializer(final float pMinAccelerationX, final float pMaxAccelerationX,
			final float pMinAccelerationY, final float pMaxAccelerationY) {
	}
}
