/*
 * Checks the boss cycle on a game. The first boss falls after 22 hit sounds and adds at least 100
 * to the score. Each later boss takes 21. A fallen boss comes back between 4.8 and 5.1 s later.
 * The third fall sends an obstacle in from the right.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.brireno.withmom.scene.GameScene;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class BossTest {
	/**
	 * Shared by the test and hitsToKill, and set at the start of the test.
	 */
	private Phone phone;
	private GameScene game;
	private ShadowSoundPool sounds;
	private String hitSound;

	/** Shoots until the boss falls, and tells how many bullets hit it. */
	private int hitsToKill() {
		// Hit sounds are counted before and after, so hits from earlier rounds are left out. The
		// 400-move cap ends the loop if the boss never falls, and the assertNull then fails the
		// test.
		int hits = sounds.getPathPlaybacks(hitSound).size();
		for (int i = 0; i < 400 && game.mMonster != null; i++) {
			phone.touch(MotionEvent.ACTION_MOVE, 232, 424);
		}
		assertNull(game.mMonster);
		return sounds.getPathPlaybacks(hitSound).size() - hits;
	}

	@Test
	public void bossFallsAfterItsHitsComesBackAndEveryThirdSendsAnObstacle() {
		phone = Phone.start();
		game = phone.play();
		sounds = shadowOf(phone.activity.getSoundManager().getSoundPool());
		hitSound = new File(phone.activity.getCacheDir(), "mfx_bullet_bom.mp3").getPath();
		phone.tapBaby(game); // asleep, out of the birds' way
		game.setGavityXY(0, SensorManager.GRAVITY_EARTH); // upright: the little monsters keep to the top
		phone.touch(MotionEvent.ACTION_DOWN, game.mMommy.getX(), game.mMommy.getY());

		int score = Phone.scoreLine()[0];
		// The first fall leaves no obstacle, so the obstacle comes with the third fall and not
		// with the first.
		assertEquals(22, hitsToKill());
		assertTrue(Phone.scoreLine()[0] >= score + 100);
		assertNull(game.mObstacle);
		// After 4.8 s the boss is still gone, and 0.3 s later it is back.
		phone.run(4.8);
		assertNull(game.mMonster);
		phone.run(0.3);
		assertNotNull(game.mMonster);
		assertEquals(21, hitsToKill());
		phone.run(5.1);
		assertEquals(21, hitsToKill());
		// Shortly after the third fall an obstacle appears. It is flipped, which marks it as
		// coming from the right, and a second later its x is smaller.
		phone.run(0.1);
		assertNotNull(game.mObstacle);
		assertTrue(game.mObstacle.isFlippedHorizontal()); // from the right
		float x = game.mObstacle.getX();
		phone.run(1);
		assertTrue(game.mObstacle.getX() < x);
	}
}
