package org.anddev.andengine.entity.particle.emitter;

/**
 * Stand-in for AndEngine's PointParticleEmitter: the point particles would start from.
 * No particle is simulated.
 */
public class PointParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}
}
