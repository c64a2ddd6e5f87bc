package org.anddev.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's IParticleInitializer: sets up a new particle; none is simulated. */
public interface IParticleInitializer {
}
