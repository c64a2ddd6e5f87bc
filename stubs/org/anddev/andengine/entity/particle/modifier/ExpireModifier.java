package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine's ExpireModifier: a particle's lifetime.
 * No particle is simulated.
 */
public class ExpireModifier implements IParticleModifier {
	public ExpireModifier(final float pLifeTime) {
	}
}
