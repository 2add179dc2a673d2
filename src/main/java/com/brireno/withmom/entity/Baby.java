/*
 * Controls the baby sprite on a GameScene. Each status change throws away the current sprite and
 * builds a new one with that status's texture, attached to the scene and registered for touches.
 * Touching the sprite switches between running and sleeping, and entering sleep restarts the sleep
 * sound when the scene allows sound. The scene drives motion by calling move, floatingMove or
 * setUP, and each of these acts only in certain statuses. The position getters read the current
 * sprite, so they must not be called after dispose.
 */
package com.brireno.withmom.entity;

import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.scene.GameScene;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseQuadOut;

public class Baby {

    // ===========================================================
    // Constants
    // ===========================================================
    public static final int CELL_WIDTH = 64;
    public static final int CELL_HEIGHT = 64;
    /**
     * Status codes; createBaby also uses them to pick the texture.
     */
    public static final int BABY_RUN = 0;
    public static final int BABY_SLEEP = 1;
    public static final int BABY_DAMAGE = 2;
    public static final int BABY_WAKEUP = 3;

    // ===========================================================
    // Fields
    // ===========================================================

    public AnimatedCellEntity MyBaby;
    ResourcesManager GameResources;
    VertexBufferObjectManager VBOM;
    GameScene PapaScene;
    private int myStatus = BABY_RUN;
    TimerHandler spriteTimerHandler;
    private float FROM_Y, TO_Y;
    private float OFFSET = 1.0f;

    // ===========================================================
    // Constructors
    // ===========================================================

    public Baby(ResourcesManager res, int type,
	    VertexBufferObjectManager pVertexBufferObjectManager, GameScene gc) {
	GameResources = res;
	VBOM = pVertexBufferObjectManager;
	PapaScene = gc;
	// The baby starts at x 0 at the scene's start height, which setUP later uses as its ceiling.
	FROM_Y = GameScene.BABY_START_POSY;
	TO_Y = gc.screen_height - GameScene.BABY_START_POSY;
	float myx = 0.0f;
	float myy = FROM_Y;
	createBaby(myx, myy, type);
	myStatus = type;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    private void createBaby(float myx, float myy, int type) 
    {

	// Any sleep sound already playing is paused before every rebuild, so leaving the sleep status
	// silences it.
	TiledTextureRegion reg = null;

	if (GameResources.mSleepPlay != null
		&& GameResources.mSleepPlay.isPlaying()) {
	    GameResources.mSleepPlay.pause();
	}

	if (type == BABY_RUN) {
	    reg = GameResources.babyRegion;
	} else if (type == BABY_SLEEP) {
	    reg = GameResources.babysleepRegion;
	    if (PapaScene.isSoundNeed()) {
		try {
		    // Rewinding before start makes the sound play from the beginning each time the baby
		    // falls asleep.
		    GameResources.mSleepPlay.seekTo(0);
		    GameResources.mSleepPlay.start();
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    }
	} else if (type == BABY_DAMAGE) {
	    reg = GameResources.babycryRegion;
	} else if (type == BABY_WAKEUP) { /*
					 * TODO
					 * wakeup_action
					 */
	    reg = GameResources.babyRegion;
	}

	MyBaby = new AnimatedCellEntity((int) myx, (int) myy, CELL_WIDTH,
		CELL_HEIGHT, reg, VBOM) {
	    // Only an action-down counts: running goes to sleep and sleeping goes back to running,
	    // while touches in the damage or wakeup status are consumed with no change.
	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		    float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown() == true) {
		    if (myStatus == BABY_RUN) {
			reCreateBaby(BABY_SLEEP);
		    } else if (myStatus == BABY_SLEEP) {
			reCreateBaby(BABY_RUN);
		    }
		}
		return true;
	    }
	};

	// The status is set before the sprite joins the scene, so touch and move logic see the new
	// value.
	myStatus = type;
	PapaScene.attachChild(MyBaby);
	PapaScene.registerTouchArea(MyBaby);
	// Frames advance every 200 ms.
	MyBaby.animate(200);
    }

    /**
     * Rebuilds at an explicit position. The old sprite leaves both the child list and the touch
     * areas first, so no stale sprite still answers touches.
     */
    public void reCreateBaby(float x, float y, int type) {
	PapaScene.detachChild(MyBaby);
	PapaScene.unregisterTouchArea(MyBaby);
	MyBaby.detachSelf();
	createBaby(x, y, type);
    }

    /**
     * Keeps the sprite's current position across the texture change.
     */
    public void reCreateBaby(int type) {
	float x = MyBaby.getX();
	float y = MyBaby.getY();
	PapaScene.detachChild(MyBaby);
	PapaScene.unregisterTouchArea(MyBaby);
	MyBaby.detachSelf();
	createBaby(x, y, type);
    }

    public float getWidth() {
	return MyBaby.getWidth();
    }

    public float getHeight() {
	return MyBaby.getHeight();
    }

    public float getX() {
	return MyBaby.getX();
    }

    public float getY() {
	return MyBaby.getY();
    }

    /**
     * Running: each call moves the sprite 3 pixels right, facing right. Damage: each call
     * registers another two-second ease-out drop of 100 pixels from the current y. Exceptions are
     * swallowed, so a call after dispose does nothing.
     */
    public void move() {
	try {
	    if (myStatus == BABY_RUN) {
		if (MyBaby.isFlippedHorizontal() == true) {
		    MyBaby.setFlippedHorizontal(false);
		}
		float x = MyBaby.getX();
		MyBaby.setX(x + 3);
	    } else if (myStatus == BABY_DAMAGE) {
		float y = MyBaby.getY();
		MyBaby.registerEntityModifier(new MoveYModifier(2, y, y + 100,
			EaseQuadOut.getInstance()));
	    }
	} catch (Exception e) {
	}
    }

    /**
     * Example: at x 100 with target x 150, the sprite faces right and moves to x 107; with target
     * 80 it flips and moves to x 93. In both cases it sinks 5 pixels per call.
     */
    public void floatingMove(float x, float y) {
	try {
	    if (myStatus == BABY_RUN) {

		float myX = MyBaby.getX();
		float myY = MyBaby.getY();
		if (myX < x) {
		    if (MyBaby.isFlippedHorizontal() == true) {
			MyBaby.setFlippedHorizontal(false);
		    }
		    MyBaby.setX(myX + 7);
		    MyBaby.setY(myY + 5);
		} else {
		    if (MyBaby.isFlippedHorizontal() == false) {
			MyBaby.setFlippedHorizontal(true);
		    }
		    MyBaby.setX(myX - 7);
		    MyBaby.setY(myY + 5);
		}
	    }
	} catch (Exception e) {
	}
    }

    /**
     * Changes only the status code; the texture stays until the next reCreateBaby.
     */
    public void setStatus(int status) {
	myStatus = status;
    }

    public boolean isSleep() {
	return myStatus == BABY_SLEEP;
    }

    public boolean isWakeup() {
	return myStatus == BABY_WAKEUP;
    }

    public boolean isRun() {
	return myStatus == BABY_RUN;
    }

    /**
     * Raises the sprite 5 pixels per call while it is below the start height. From 3 pixels below
     * it ends 2 pixels above, so it can pass the start height by less than 5 pixels.
     */
    public void setUP() {
	float y = MyBaby.getY();
	if (y > FROM_Y) {
	    y -= 5;
	    MyBaby.setY(y);
	}
    }

    /**
     * Afterwards MyBaby is null, so the getters and reCreateBaby throw, while move and
     * floatingMove swallow the failure.
     */
    public void dispose() {
	PapaScene.detachChild(MyBaby);
	PapaScene.unregisterTouchArea(MyBaby);
	MyBaby.detachSelf();
	MyBaby = null;
    }
}
