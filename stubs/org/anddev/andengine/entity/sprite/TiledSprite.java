/*
 * Width and height are one tile of the region, read from it on each call.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's TiledSprite: a Sprite one tile in size, showing its region's current
 * tile.
 */
public class TiledSprite extends Sprite {
	public TiledSprite(final float pX, final float pY,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	@Override
	public float getWidth() {
		return getTextureRegion().getTileWidth();
	}

	@Override
	public float getHeight() {
		return getTextureRegion().getTileHeight();
	}

	public int getCurrentTileIndex() {
		return getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		getTextureRegion().setCurrentTileIndex(pTileIndex);
	}
}
