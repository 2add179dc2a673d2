/*
 * Checks the mother's movement rules. She steps toward a touch, stays put within a step, and
 * clamps to the screen and the sea top. The touches that follow a down fire a bullet on every
 * fourth one.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.brireno.withmom.entity.Mommy;
import com.brireno.withmom.scene.GameScene;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MommyRulesTest {
	private static void assertAt(float x, float y, Entity entity) {
		assertEquals(x, entity.getX(), 0);
		assertEquals(y, entity.getY(), 0);
	}

	@Test
	public void stepsClampsAndShootsEveryFourthTouch() {
		Phone phone = Phone.start();
		GameScene game = phone.play();
		Mommy mommy = game.mMommy;
		Entity sprite = mommy.MyMammy;

		sprite.setPosition(100, 100);
		mommy.move(300, 132); // far on x: one step; on the spot on y
		// A far target on x moves her one 20-pixel step, from 100 to 120.
		assertAt(120, 100, sprite);
		mommy.move(135, 140); // within a step on both axes: stays
		assertAt(120, 100, sprite);
		mommy.move(135, 200); // within a step on x: lands its centre there
		assertAt(103, 120, sprite);
		sprite.setPosition(10, 50);
		// A target past the top left clamps x to 0 and y to SEA_TOP_MOMMY_Y.
		mommy.move(-100, -100);
		assertAt(0, GameScene.SEA_TOP_MOMMY_Y, sprite);
		sprite.setPosition(600, 440);
		mommy.move(1000, 1000);
		// A target past the bottom right clamps to 608, 448, which is the screen size less 32 on
		// each axis.
		assertAt(608, 448, sprite);

		sprite.setPosition(100, 100);
		// Bullets queued after each touch. The down is touch 1, and touches 5, 9 and 13 each add
		// one.
		int[] bulletsAfter = { 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3 };
		for (int i = 0; i < bulletsAfter.length; i++) {
			phone.touch(i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, mommy.getX(), mommy.getY());
			assertEquals(bulletsAfter[i], game.BulletToBeAdded.size());
		}
	}
}
