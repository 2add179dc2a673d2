/*
 * Checks the stage table for a 640 by 480 camera. It covers each stage's type and coin count,
 * chosen start positions and picture names, the eight positions of a monster group, which stage is
 * next to the goal, and the grown-up picture picked from the cleared stages.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.brireno.withmom.manager.GameManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameManagerTest {
	@Test
	public void stageTableForTheCamera() {
		GameManager manager = new GameManager(640, 480);
		// Expected type and coin count for stages 1 to 12, indexed by stage minus one. If
		// GAME_STAGE_MAX were above 12, the loop would run past these arrays.
		int[] types = { 1, 1, 2, 3, 1, 2, 4, 5, 4, 6, 7, 2 };
		int[] coins = { 2, 3, 3, 3, 2, 3, 4, 3, 3, 3, 3, 3 };
		for (int stage = 1; stage <= GameManager.GAME_STAGE_MAX; stage++) {
			manager.setStageNo(stage);
			assertEquals(types[stage - 1], manager.getStageType());
			assertEquals(coins[stage - 1], manager.getCoinPos().length);
		}
		manager.setStageNo(1);
		// Start points differ by stage. For example, stage 1 starts at 320, 364 and stage 3 at
		// 444, 240.
		assertEquals(new Point(320, 364), manager.getStartPos());
		assertEquals("crab.png", manager.getMonsterPath());
		// Stage 1 has no kid monster, while stage 7's is trash.png.
		assertNull(manager.getMonsterKidsPath());
		assertEquals("coin.png", manager.getCoinPath());
		manager.setStageNo(2);
		assertEquals(new Point(220, 364), manager.getStartPos());
		manager.setStageNo(3);
		assertEquals(new Point(444, 240), manager.getStartPos());
		manager.setStageNo(7);
		assertEquals(new Point(320, 380), manager.getStartPos());
		assertEquals("trash.png", manager.getMonsterKidsPath());
		manager.setStageNo(9);
		assertEquals(new Point(420, 340), manager.getStartPos());
		assertEquals("squid.png", manager.getMonsterPathByIdx(11));
	}

	@Test
	public void groupPositionsGoalAndAdult() {
		GameManager manager = new GameManager(640, 480);
		// Eight points placed around 284, 400 in steps of 24 and 48. For example, the first is 48
		// above, and the second is 96 left and 48 above.
		Point[] group = manager.getGroupMonsterPos(284, 400);
		Point[] expected = { new Point(284, 352), new Point(188, 352), new Point(332, 304), new Point(380, 256),
				new Point(332, 400), new Point(380, 448), new Point(260, 376), new Point(308, 328) };
		assertEquals(Arrays.asList(expected), Arrays.asList(group));

		// isNextGoal is true for 11 and false for its neighbours 10 and 12.
		assertTrue(GameManager.isNextGoal(11));
		assertFalse(GameManager.isNextGoal(10));
		assertFalse(GameManager.isNextGoal(12));

		// The activity is built but not created, so only its fields are read.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
		List<String> grownUps = Arrays.asList("sickBaby.png", "soldier.png", "soldierWoman.png", "weightlifting.png", "muscle.png");
		// Twelve zero entries must give one of the five grown-up pictures, while a single entry of
		// 11 need only give some png name.
		activity.StageClears = new int[12];
		assertTrue(grownUps.contains(manager.getAdultName(activity)));
		activity.StageClears = new int[] { 11 };
		assertTrue(manager.getAdultName(activity).endsWith(".png"));
	}
}
