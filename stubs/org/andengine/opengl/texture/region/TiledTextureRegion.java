/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.opengl.texture.region;

/**
 * A region split into columns x rows tiles; its size is one tile's. It keeps the current tile, so
 * sprites that share a region share their frame unless each has a deepCopy.
 */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns, mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final float pTextureWidth, final float pTextureHeight, final int pTileColumns, final int pTileRows) {
		super(pTextureWidth, pTextureHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return this.mTextureWidth / this.mTileColumns;
	}

	@Override
	public float getHeight() {
		return this.mTextureHeight / this.mTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	public TiledTextureRegion deepCopy() {
		final TiledTextureRegion copy = new TiledTextureRegion(this.mTextureWidth, this.mTextureHeight, this.mTileColumns, this.mTileRows);
		copy.mCurrentTileIndex = this.mCurrentTileIndex;
		return copy;
	}
}
