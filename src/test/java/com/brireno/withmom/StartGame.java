package com.brireno.withmom;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brireno.withmom.manager.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as the phone would (mvn -q test -Dtest=StartGame), lets it run a few seconds of
 * its clock, and prints the scene it shows then.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print("at start", activity);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		print("after 3 seconds", activity);
	}

	private static void print(String when, MainActivity activity) {
		SceneManager scenes = SceneManager.getInstance();
		System.out.println("Shown " + when + ": " + scenes.getCurrentSceneType() + " ("
				+ activity.getEngine().getScene().getClass().getSimpleName() + ")");
	}
}
