package org.anddev.andengine.entity;

/** Stand-in for AndEngine's IEntity: what an entity's parent and its modifiers call. */
public interface IEntity {
	void onUpdate(float pSecondsElapsed);

	void setScale(float pScale);
}
