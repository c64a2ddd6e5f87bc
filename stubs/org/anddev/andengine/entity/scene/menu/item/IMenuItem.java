package org.anddev.andengine.entity.scene.menu.item;

/** Stand-in for AndEngine's IMenuItem: an item of a MenuScene, known by its id. */
public interface IMenuItem {
	int getID();
}
