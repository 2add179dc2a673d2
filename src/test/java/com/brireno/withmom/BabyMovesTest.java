/*
 * Checks how the baby moves in each of its three states: running, asleep and hurt. The game is
 * stopped so that only the direct calls move it.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.entity.Baby;
import com.brireno.withmom.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BabyMovesTest {
	@Test
	public void runningSleepingAndHurtBabiesMoveTheirOwnWays() {
		Phone phone = Phone.start();
		GameScene game = phone.play();
		game.mGameRunning = false; // only the calls below move the baby
		Baby baby = Phone.baby(game);
		baby.MyBaby.setPosition(200, 100);

		baby.MyBaby.setFlippedHorizontal(true);
		// Running, one move steps 3 right (200 to 203) and faces right.
		baby.move();
		assertEquals(203, baby.getX(), 0);
		assertFalse(baby.MyBaby.isFlippedHorizontal());
		// A target at a smaller x steps 7 left, sinks 5 and faces left: 203 to 196 and 100 to 105.
		baby.floatingMove(100, 0);
		assertEquals(196, baby.getX(), 0);
		assertEquals(105, baby.getY(), 0);
		assertTrue(baby.MyBaby.isFlippedHorizontal());
		baby.floatingMove(300, 0);
		assertEquals(203, baby.getX(), 0);
		assertFalse(baby.MyBaby.isFlippedHorizontal());
		// A target x equal to the baby's own x is treated as left, so 203 goes back to 196.
		baby.floatingMove(203, 0);
		assertEquals(196, baby.getX(), 0);

		baby.reCreateBaby(Baby.BABY_SLEEP);
		assertEquals(196, baby.getX(), 0);
		baby.move();
		// Asleep, neither call moves x, and the two together take y from 105 to 115.
		baby.floatingMove(300, 0);
		assertEquals(196, baby.getX(), 0);
		assertEquals(115, baby.getY(), 0);

		baby.reCreateBaby(Baby.BABY_DAMAGE);
		baby.move();
		assertEquals(196, baby.getX(), 0);
		// Hurt, the baby holds x but falls 100 in about two seconds: 115 to 215.
		phone.run(2.1);
		assertEquals(215, baby.getY(), 0.01);
	}
}
