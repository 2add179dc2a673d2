package com.brireno.withmom;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.brireno.withmom.base.BaseScene;
import com.brireno.withmom.manager.SceneManager;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * What the phone does for a test: starts MainActivity, moves the clock, and hands the activity
 * touches (in screen pixels, which match the 640x480 camera) and the back key.
 */
public class Phone {
	public final MainActivity activity;

	private Phone(MainActivity activity) {
		this.activity = activity;
	}

	/** Starts the app and waits for the menu. */
	public static Phone start() {
		Phone phone = new Phone(Robolectric.buildActivity(MainActivity.class).setup().get());
		phone.run(2.5);
		return phone;
	}

	public void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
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

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(0.05);
	}
}
