package org.anddev.andengine.util.modifier;

/** Stand-in for AndEngine's IModifier: changes an item over time until it is finished. */
public interface IModifier<T> {
	/** Returns the seconds of pSecondsElapsed that this modifier used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
