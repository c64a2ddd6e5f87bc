package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine's AlphaModifier: a particle's fade.
 * No particle is simulated.
 */
public class AlphaModifier implements IParticleModifier {
	public AlphaModifier(final float pFromAlpha, final float pToAlpha,
			final float pFromTime, final float pToTime) {
	}
}
