/*
 * Pool of bullet sprites. New bullets are built on demand at the mother's centre, set animating
 * and attached to the scene once, then reused by hiding them on recycle and resetting them on
 * obtain. Callers position and move each bullet after obtaining it.
 */
package com.brireno.withmom.entity;

import com.brireno.withmom.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class BulletPool extends GenericPool<AnimatedSprite>{
    // ===========================================================
    // Constants
    // ===========================================================

     public static int BULLET_WIDTH = 32;
     public static int BULLET_HEIGHT = 32;
    // ===========================================================
    // Fields
    // ===========================================================
    private GameScene myScene;    //TO detect the MommyX.
    private VertexBufferObjectManager vbom;
    private TiledTextureRegion mTextureRegion;
    // ===========================================================
    // Constructors
    // ===========================================================

    public BulletPool(final TiledTextureRegion pTextureRegion,GameScene sc) {
         // The pool starts empty, grows by one sprite at a time and keeps at most 50 recycled
         // sprites.
         super(0, 1,50);

         myScene = sc;
         vbom = myScene.getVBOM();

         if (pTextureRegion == null) {
                 throw new IllegalArgumentException("The texture region must not be NULL");
         }
         this.mTextureRegion = pTextureRegion;
    }

    // ===========================================================
    // Methods from super
    // ===========================================================

    @Override
    protected AnimatedSprite onAllocatePoolItem() {
        final float x = this.myScene.mMommy.getX();
        final float y = this.myScene.mMommy.getY();

        // Each bullet gets its own copy of the texture region.
        AnimatedSprite SpriteBullet = new AnimatedSprite(x, y, mTextureRegion.deepCopy(), this.vbom);

        SpriteBullet.animate(200);
        // Attached only here. Recycling hides the sprite but leaves it in the scene, so reuse
        // needs no reattach.
        myScene.attachChild(SpriteBullet);

        return SpriteBullet;
    }

    @Override
    protected void onHandleRecycleItem(final AnimatedSprite pAnimatedSprite) {
            // A recycled bullet stays a child of the scene but neither draws nor updates.
            pAnimatedSprite.setVisible(false);
            pAnimatedSprite.setIgnoreUpdate(true);
    }

    @Override
    protected void onHandleObtainItem(final AnimatedSprite pAnimatedSprite) {
            // reset undoes the hidden, non-updating state set on recycle.
            pAnimatedSprite.reset();
    }
}
