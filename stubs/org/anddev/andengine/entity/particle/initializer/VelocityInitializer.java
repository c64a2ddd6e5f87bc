package org.anddev.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine's VelocityInitializer: a particle's starting velocity.
 * No particle is simulated.
 */
public class VelocityInitializer implements IParticleInitializer {
	public VelocityInitializer(final float pMinVelocityX, final float pMaxVelocityX,
			final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
