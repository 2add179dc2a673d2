/*
 * Animated sprite that also keeps the whole-pixel position it was created at.
 */
package com.brireno.withmom.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedCellEntity extends AnimatedSprite {
    /**
     * These int fields hide the entity's own position fields, so they keep the construction
     * coordinates, and moving the sprite later leaves getPosX and getPosY unchanged.
     */
    protected int mX, mY;

    public AnimatedCellEntity(int X, int Y, int pWidth, int pHeight,
	    TiledTextureRegion pTiledTextureRegion,
	    VertexBufferObjectManager pVertexBufferObjectManager) {
	super(X, Y, pWidth, pHeight, pTiledTextureRegion,
		pVertexBufferObjectManager);
	mX = X;
	mY = Y;
    }

    public int getPosX() {
	return mX;
    }

    public int getPosY() {
	return mY;
    }
}
