package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Stand-in for AndEngine's ScaleModifier: moves the scale from one value to another. */
public class ScaleModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromScale;
	private final float mToScale;
	private float mSecondsElapsed;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this.mDuration = pDuration;
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float remaining = this.mDuration - this.mSecondsElapsed;
		if (pSecondsElapsed >= remaining) {
			this.mSecondsElapsed = this.mDuration;
			pItem.setScale(this.mToScale);
			return remaining;
		}
		this.mSecondsElapsed += pSecondsElapsed;
		pItem.setScale(this.mFromScale + (this.mToScale - this.mFromScale)
				* this.mSecondsElapsed / this.mDuration);
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed == this.mDuration;
	}
}
