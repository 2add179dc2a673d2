/*
 * Drags the mother in a running stage and checks when a bullet appears and which way it flies. It
 * then keeps her moving near the little monsters, which the tilt holds against the right edge,
 * until the score line changes, and expects exactly one more point.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.brireno.withmom.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShootingTest {
	@Test
	public void draggedMotherShootsEveryFourthTouchAndHitsAMonster() {
		Phone phone = Phone.start();
		GameScene game = phone.play();
		phone.tapBaby(game); // asleep, out of the birds' way
		game.setGavityXY(-SensorManager.GRAVITY_EARTH, 0); // tilted: the little monsters keep to the right edge
		phone.run(1.5);
		assertFalse(game.MonsterToBeAdded.isEmpty());

		float x = game.mMommy.getX(), y = game.mMommy.getY();
		phone.touch(MotionEvent.ACTION_DOWN, x, y);
		// After the down and three moves on the spot there is still no bullet; the next move is
		// the one that adds exactly one.
		for (int i = 0; i < 3; i++) {
			phone.touch(MotionEvent.ACTION_MOVE, x, y);
		}
		assertTrue(game.BulletToBeAdded.isEmpty());
		phone.touch(MotionEvent.ACTION_MOVE, 600, y); // bound to her: she steps toward the finger
		// With the finger at 600 she ends exactly 20 pixels right of where she was, so each move
		// takes her a fixed step toward the finger rather than onto it.
		assertEquals(x + 20, game.mMommy.getX(), 0);
		assertEquals(1, game.BulletToBeAdded.size());
		AnimatedSprite bullet = game.BulletToBeAdded.get(0);
		float bulletX = bullet.getX();
		phone.run(0.1);
		assertTrue(bullet.getX() > bulletX);

		for (int i = 0; i < 30; i++) {
			phone.touch(MotionEvent.ACTION_MOVE, 452, y);
		}
		int score = Phone.scoreLine()[0];
		// Moves toward the lower right at most 200 times, 20 ms each, stopping once the score
		// changes; the score must then be exactly one higher, so a hit counts a single point.
		for (int i = 0; i < 200 && Phone.scoreLine()[0] == score; i++) {
			phone.touch(MotionEvent.ACTION_MOVE, 452, 372);
		}
		assertEquals(score + 1, Phone.scoreLine()[0]);
	}
}
