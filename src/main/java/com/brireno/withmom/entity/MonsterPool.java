/*
 * Pool of enemy sprites whose kind depends on the scene's game type, read when each sprite is
 * first allocated. The single type gets self-moving, bouncing KidsMonster sprites; other types get
 * 32-pixel sprites. A running allocation count picks each new sprite's tile, so new monsters cycle
 * through the available looks. Sprites join the scene once at allocation, are hidden and frozen on
 * recycle and reset on obtain. The scene reference and the count are static and shared by every
 * instance, so the last pool constructed decides which scene all of them use, including
 * KidsMonster's bounce limits.
 */
package com.brireno.withmom.entity;

import com.brireno.withmom.manager.GameManager;
import com.brireno.withmom.scene.GameScene;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class MonsterPool extends GenericPool<AnimatedSprite> {

    // ===========================================================
    // Constants
    // ===========================================================
    private static int MONSTER_MAX = 50;
    public static int SMALL_W = 32;
    public static int SMALL_H = 32;
    public static float KIDS_VELOCITY = 100;

    // ===========================================================
    // Fields
    // ===========================================================
    private static float default_x;
    private static float default_y;

    private VertexBufferObjectManager vbom;
    private TiledTextureRegion mTextureRegion;
    private TiledTextureRegion[] RegTBL;

    private static GameScene parent;
    /**
     * Counts allocations across all pools; it is never reset.
     */
    private static int ItemCount = 0;

    // For KindMonsters
    private static int ITEM_SINGLE_KIND_MAX = 14;
    /**
     * Tile variant counts for each game type (the single-type count is declared just above); each
     * is the modulus applied to ItemCount.
     */
    private static int ITEM_BULLET2_KIND_MAX = 4;
    private static int ITEM_GROUP2_KIND_MAX = 14;

    // ===========================================================
    // Constructors
    // ===========================================================

    public MonsterPool(final TiledTextureRegion pTextureRegion, GameScene sc) {
	// The pool starts empty, grows by one sprite at a time and holds at most MONSTER_MAX recycled
	// sprites.
	super(0, 1, MONSTER_MAX);

	this.vbom = sc.getVBOM();
	MonsterPool.parent = sc;
	if (pTextureRegion == null) {
	    throw new IllegalArgumentException(
		    "The texture region must not be NULL");
	}
	this.mTextureRegion = pTextureRegion;
    }

    // ===========================================================
    // Methods from super
    // ===========================================================

    @Override
    protected AnimatedSprite onAllocatePoolItem() {

	// The count rises before the tile is chosen, so the first sprite gets tile 1. Tile 0 comes up
	// whenever the count is a multiple of the variant count, for example the 14th sprite with 14
	// variants.
	ItemCount++;

	// In order to control the view dir.
	// The x will be set again according to the monster self.
	float xx = parent.MONSTER_START_X;
	// If the scene already has a monster, new sprites for the bullet and default types start at
	// its x; otherwise they start at the scene's start x.
	if (parent.mMonster != null) {
	    xx = parent.mMonster.getX();
	}

	AnimatedSprite SpriteMonster;

	// The game type decides the kind of sprite and its tile.
	if (parent.GameType == GameManager.MONSTER_SINGLE_TYPE) {
	    // KidsMonster takes its size from the region and moves by itself from the start position.
	    SpriteMonster = new KidsMonster(parent.MONSTER_START_X,
		    parent.MONSTER_START_Y, mTextureRegion.deepCopy(),
		    this.vbom);
	    final int num = ItemCount % ITEM_SINGLE_KIND_MAX;
	    SpriteMonster.setCurrentTileIndex(num);
	} else if (parent.GameType == GameManager.MONSTER_BULLET2_TYPE) {
	    SpriteMonster = new AnimatedSprite(xx, parent.MONSTER_START_Y,
		    SMALL_W, SMALL_H, mTextureRegion.deepCopy(), this.vbom);
	    final int num = ItemCount % ITEM_BULLET2_KIND_MAX;
	    SpriteMonster.setCurrentTileIndex(num);
	} else if (parent.GameType == GameManager.MONSTER_GROUP2_TYPE) {
	    // The monster group to set X.
	    xx = parent.screen_width - SMALL_W;
	    // Group sprites start flush against the right screen edge.
	    final int num = ItemCount % ITEM_GROUP2_KIND_MAX;
	    SpriteMonster = new AnimatedSprite(xx, parent.MONSTER_START_Y,
		    SMALL_W, SMALL_H, mTextureRegion.deepCopy(), this.vbom);
	    SpriteMonster.setCurrentTileIndex(num);
	} else {
	    // For any other game type, the tile index is left at its default.
	    SpriteMonster = new AnimatedSprite(xx, parent.MONSTER_START_Y,
		    SMALL_W, SMALL_H, mTextureRegion.deepCopy(), this.vbom);
	}

	// Attached only here; recycled sprites stay children of the scene and are only hidden.
	parent.attachChild(SpriteMonster);

	return SpriteMonster;
    }

    @Override
    protected void onHandleRecycleItem(final AnimatedSprite pAnimatedSprite) {
	// Stopping animation and clearing modifiers keeps a parked sprite from resuming old motion
	// when it is obtained again.
	pAnimatedSprite.setVisible(false);
	pAnimatedSprite.stopAnimation();
	pAnimatedSprite.clearEntityModifiers();
	pAnimatedSprite.setIgnoreUpdate(true);
    }

    @Override
    protected void onHandleObtainItem(final AnimatedSprite pAnimatedSprite) {
	// reset makes the sprite visible and updating again.
	pAnimatedSprite.reset();
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================
    private static class KidsMonster extends AnimatedSprite {
	private PhysicsHandler mPhysicsHandler;

	/**
	 * The sprite moves at KIDS_VELOCITY pixels per second on each axis, heading down and right at
	 * first, and reverses an axis when it reaches an edge. Each new one overwrites the shared
	 * static defaults with its start position.
	 */
	public KidsMonster(float pX, float pY,
		TiledTextureRegion pTextureRegion,
		VertexBufferObjectManager pVertexBufferObjectManager) {
	    super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

	    default_x = pX;
	    default_y = pY;

	    this.mPhysicsHandler = new PhysicsHandler(this);
	    this.registerUpdateHandler(this.mPhysicsHandler);

	    mPhysicsHandler.setVelocity(KIDS_VELOCITY, KIDS_VELOCITY);
	}

	// Bounce off the screen edges and the sea top.
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
	    // Velocities are corrected before super applies this frame's physics. Example: with screen
	    // width 480 and sprite width 64, x 420 gives 484 > 480, so the x velocity becomes -100.
	    // The top limit is the sea top rather than 0.
	    if (mX < 0) {
		mPhysicsHandler.setVelocityX(KIDS_VELOCITY);
	    } else if (mX + this.getWidth() > parent.screen_width) {
		mPhysicsHandler.setVelocityX(-KIDS_VELOCITY);
	    }

	    if (mY < parent.SEA_TOP_Y) {
		mPhysicsHandler.setVelocityY(KIDS_VELOCITY);
	    } else if (mY + this.getHeight() > parent.screen_height) {
		mPhysicsHandler.setVelocityY(-KIDS_VELOCITY);
	    }

	    super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public float getX() {
	    return mX;
	}

	@Override
	public float getY() {
	    return mY;
	}
    }
}
