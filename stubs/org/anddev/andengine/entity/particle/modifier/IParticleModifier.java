package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;

/** Stand-in for AndEngine's IParticleModifier: changes a particle over its life. */
public interface IParticleModifier extends IParticleInitializer {
}
