package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine's RotationModifier: a particle's rotation over time.
 * No particle is simulated.
 */
public class RotationModifier implements IParticleModifier {
	public RotationModifier(final float pFromRotation, final float pToRotation,
			final float pFromTime, final float pToTime) {
	}
}
