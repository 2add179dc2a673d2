/*
 * Drives the player's mother sprite. Touching it while the scene's game is running steps it toward
 * the touch point, keeps it within the sea and screen bounds and may fire a bullet from the
 * scene's bullet pool. Touch binding on action-down is enabled, so move events after a press keep
 * reaching this handler, and a drag pulls the mother along in 20-pixel steps. New bullets go into
 * the scene's BulletToBeAdded list for the scene to handle.
 */
package com.brireno.withmom.entity;

import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.scene.GameScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class Mommy {
    // ===========================================================
    // Constants
    // ===========================================================
    public static final int CELL_WIDTH = 64;
    public static final int CELL_HEIGHT = 64;

    public static int START_X = 50;
    public static int START_Y = 200;

    // ===========================================================
    // Fields
    // ===========================================================
    private MommyDirection mDirection;
    private MommyDirection mLastMoveDirection = MommyDirection.RIGHT;
    /**
     * Largest move on each axis per touch event, in pixels.
     */
    float MAMMY_STEP = 20; /* TODO: Control the mommy speed here. */
    float Angle = 0;
    boolean mGrabbed = false;
    ResourcesManager GameResources;
    /**
     * Counts touch events since the last shot; mommyShoot uses it.
     */
    int bullet_count;
    public AnimatedCellEntity MyMammy;
    GameScene PapaScene;

    // ===========================================================
    // Constructors
    // ===========================================================

    public Mommy(ResourcesManager res,
	    VertexBufferObjectManager pVertexBufferObjectManager, GameScene gc) {

	GameResources = res;
	PapaScene = gc;

	final TiledTextureRegion mommyRegion = res.mommyRegion;

	MyMammy = new AnimatedCellEntity(START_X, START_Y, CELL_WIDTH,
		CELL_HEIGHT, mommyRegion, pVertexBufferObjectManager) {
	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		    float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (PapaScene.mGameRunning) {
		    float x = pSceneTouchEvent.getX();
		    float y = pSceneTouchEvent.getY();
		    GetAngle(x, y);
		    move(x, y);
		    mommyShoot();
		}
		return true;
	    }
	};

	MyMammy.animate(300);
	PapaScene.attachChild(MyMammy);
	PapaScene.registerTouchArea(MyMammy);
	PapaScene.setTouchAreaBindingOnActionDownEnabled(true);

    }

    // ===========================================================
    // Methods
    // ===========================================================

    private void GetAngle(float x, float y) {
	// Angle from the sprite's top-left corner to the touch point, from atan2.
	float x1 = MyMammy.getX();
	float y1 = MyMammy.getY();
	float xx = (x - x1);
	float yy = (y - y1);
	Angle = MathUtils.atan2(yy, xx);
    }

    public MommyDirection getDirection() {
	return this.mDirection;
    }

    /**
     * Each axis compares the touch with the sprite's centre. If the touch is farther than
     * MAMMY_STEP, the sprite moves 20 pixels that way; otherwise its centre snaps onto the touch.
     * The sprite stays put only when both axes are within a step. Example: sprite at (50, 200) has
     * its centre at (82, 232); a touch at (150, 240) gives x 70 and y 240 - 32 = 208, so the
     * sprite moves to (70, 208).
     */
    public void move(float x, float y) {
	boolean doMove = true;
	float f;

	float w = x - (MyMammy.getX() + (CELL_WIDTH / 2));
	if (Math.abs(w) > MAMMY_STEP) {
	    f = MyMammy.getX() + ((w > 0) ? (MAMMY_STEP) : (MAMMY_STEP * -1));
	} else {
	    doMove = false;
	    f = x - (CELL_WIDTH / 2);
	}

	float h = y - (MyMammy.getY() + (CELL_HEIGHT / 2));
	float f1;
	if (Math.abs(h) > MAMMY_STEP) {
	    f1 = MyMammy.getY() + ((h > 0) ? (MAMMY_STEP) : (MAMMY_STEP * -1));
	    doMove = true;
	} else {
	    f1 = y - (CELL_HEIGHT / 2);
	}

	// The top-left y is held between the sea top and half a cell above the bottom edge; x is held
	// between 0 and half a cell before the right edge.
	if (doMove) {
	    if (f1 < GameScene.SEA_TOP_MOMMY_Y)
		f1 = GameScene.SEA_TOP_MOMMY_Y;
	    else if (f1 > (PapaScene.screen_height - Mommy.CELL_HEIGHT / 2))
		f1 = (PapaScene.screen_height - Mommy.CELL_HEIGHT / 2);

	    if (f < 0)
		f = 0;
	    else if (f > (PapaScene.screen_width - Mommy.CELL_WIDTH / 2))
		f = (PapaScene.screen_width - Mommy.CELL_WIDTH / 2);

	    MyMammy.setPosition(f, f1);
	}

    }

    /**
     * These return the sprite's centre, not its corner.
     */
    public float getX() {
	return MyMammy.getX() + CELL_WIDTH / 2;
    }

    public float getY() {
	return MyMammy.getY() + CELL_HEIGHT / 2;
    }

    /**
     * The counter starts at 0 and a shot fires once it exceeds 3, so the first bullet comes on the
     * fifth touch event and then one on every fourth. Each bullet starts at the sprite's right
     * edge at centre height and moves straight right to the screen width over three seconds.
     */
    private void mommyShoot() {
	if (bullet_count > 3) {
	    final float x = this.getX() + CELL_WIDTH / 2;
	    final float y = this.getY();
	    final float W = PapaScene.screen_width;

	    final AnimatedSprite sp = GameScene.BULLET_POOL.obtainPoolItem();
	    sp.reset();
	    sp.setPosition(x, y);
	    final MoveModifier moveModifier = new MoveModifier(3, x,
		    W, y, y);
	    sp.registerEntityModifier(moveModifier);
	    PapaScene.BulletToBeAdded.add(sp);
	    bullet_count = 0;
	}
	bullet_count++;
    }

    /**
     * Afterwards MyMammy is null, so getX, getY and move throw.
     */
    public void dispose() {
	PapaScene.detachChild(MyMammy);
	MyMammy.detachSelf();
	MyMammy = null;

    }
}
