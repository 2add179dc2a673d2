package com.brireno.withmom;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.brireno.withmom.base.BaseScene;
import com.brireno.withmom.entity.Baby;
import com.brireno.withmom.scene.GameScene;
import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.sprite.AnimatedSprite;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * What the phone does for a test: starts MainActivity, moves the clock, and hands the activity
 * touches (in screen pixels, which match the 640x480 camera) and the back key.
 */
public class Phone {
	/** Centres of the menu's buttons. */
	public static final float[] STOP = { 139, 240 }, PLAY = { 322, 240 }, NAVI = { 505, 240 }, HELP = { 414, 386 }, SOUND = { 505, 386 };

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;

	private Phone(ActivityController<MainActivity> controller) {
		this.controller = controller;
		this.activity = controller.get();
	}

	/** Starts the app as the launcher does. */
	public static Phone launch() {
		return new Phone(Robolectric.buildActivity(MainActivity.class).setup());
	}

	/** Starts the app and waits for the menu. */
	public static Phone start() {
		Phone phone = launch();
		phone.run(2.5);
		return phone;
	}

	public void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The game scene's baby, which the scene keeps to itself. */
	public static Baby baby(GameScene game) {
		try {
			Field field = GameScene.class.getDeclaredField("mBaby");
			field.setAccessible(true);
			return (Baby) field.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Score and money as the game's score line shows them. */
	public static int[] scoreLine() {
		String[] words = ResourcesManager.getInstance().scoreText.getText().toString().split(" +");
		return new int[] { Integer.parseInt(words[1]), Integer.parseInt(words[3]) };
	}

	public BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		run(0.02);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float[] at) {
		tap(at[0], at[1]);
	}

	/** Taps play and waits until the game runs. */
	public GameScene play() {
		tap(PLAY);
		run(1.2);
		return (GameScene) scene();
	}

	/** Plays stage 11 from the stage map, as after clearing stage 10. */
	public GameScene playStage11() {
		activity.LastClearStageNo = 10;
		tap(NAVI);
		tap(144, 240);
		run(1.2);
		return (GameScene) scene();
	}

	/** Takes hold of the mother and drags her with this many moves toward a point. */
	public void dragMommy(GameScene game, float x, float y, int moves) {
		touch(MotionEvent.ACTION_DOWN, game.mMommy.getX(), game.mMommy.getY());
		for (int i = 0; i < moves; i++) {
			touch(MotionEvent.ACTION_MOVE, x, y);
		}
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Drags the mother onto the first coin and waits for the game to see her there. */
	public AnimatedSprite takeCoin(GameScene game) {
		AnimatedSprite coin = game.CoinToBeAdded.get(0);
		dragMommy(game, coin.getX() + 32, coin.getY() + 32, 30);
		run(1); // the game looks at coins while little monsters are about
		return coin;
	}

	/** Puts the baby one step short of the right edge, as if it had walked there. */
	public static void babyNearTheEdge(GameScene game) {
		baby(game).MyBaby.setX(605);
	}

	public void tapBaby(GameScene game) {
		Baby baby = baby(game);
		tap(baby.getX() + Baby.CELL_WIDTH / 2, baby.getY() + Baby.CELL_HEIGHT / 2);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(0.05);
	}
}
