/*
 * Checks a stage 1 clear. The baby walks right in 3-pixel steps, and past the edge the game stops.
 * The money and the cleared-stage records are set, and a tap where the baby stood no longer
 * reacts.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.entity.Baby;
import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameClearTest {
	@Test
	public void babyWalksRightAndClearsPastTheEdge() {
		Phone phone = Phone.start();
		GameScene game = phone.play();
		phone.takeCoin(game);
		// Stage 1 places two coins, so the number taken is two minus those still waiting to be
		// added.
		int coinsTaken = 2 - game.CoinToBeAdded.size();
		assertTrue(coinsTaken > 0);

		Baby baby = Phone.baby(game);
		float x = baby.getX();
		phone.run(1);
		assertTrue(baby.getX() > x);
		// The distance walked is a whole number of 3-pixel steps.
		assertEquals(0, (baby.getX() - x) % 3, 0);

		Phone.babyNearTheEdge(game);
		float babyY = baby.getY() + Baby.CELL_HEIGHT / 2;
		phone.run(0.5);
		assertFalse(game.mGameRunning);
		assertTrue(ResourcesManager.getInstance().mGameClearText.hasParent());
		// Money is 100 per coin taken. Stage 1 appears once in StageClears, as the last clear,
		// with one clear counted.
		assertEquals(100 * coinsTaken, phone.activity.MoneyScore);
		assertArrayEquals(new int[] { 1 }, phone.activity.StageClears);
		assertEquals(1, phone.activity.LastClearStageNo);
		assertEquals(1, phone.activity.StageClearCount);

		phone.tap(630, babyY); // where the baby last stood: its sprite is gone, and so is its touch
		// The clear text staying up shows that the tap changed nothing.
		assertTrue(ResourcesManager.getInstance().mGameClearText.hasParent());
	}
}
