/*
 * Checks how MainActivity records cleared stages and that PopupScore resets that record. The
 * activity is only built and never set up, so no lifecycle step or engine runs. AddClearStageNo
 * records whatever CurrentStageNo holds, so that field is set before each call.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreBookTest {
	@Test
	public void clearsAreRecordedOnceAndPopupScoreForgetsThem() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
		activity.CurrentStageNo = 3;
		activity.AddClearStageNo();
		// Clearing stage 3 twice lists it once in StageClears but counts both clears in
		// StageClearCount, which is why the count is 2 while the array holds a single 3.
		activity.AddClearStageNo();
		assertArrayEquals(new int[] { 3 }, activity.StageClears);
		assertEquals(2, activity.StageClearCount);
		activity.CurrentStageNo = 5;
		activity.AddClearStageNo();
		assertArrayEquals(new int[] { 3, 5 }, activity.StageClears);
		assertEquals(5, activity.LastClearStageNo);
		assertEquals(3, activity.StageClearCount);

		activity.TotalCount = 10;
		activity.MoneyScore = 20;
		// PopupScore zeroes score, money, clear count, last clear and the clear list, but
		// CurrentStageNo keeps its 5.
		activity.PopupScore();
		assertEquals(0, activity.TotalCount);
		assertEquals(0, activity.MoneyScore);
		assertEquals(0, activity.StageClearCount);
		assertEquals(0, activity.LastClearStageNo);
		assertEquals(0, activity.StageClears.length);
		assertEquals(5, activity.CurrentStageNo);
	}
}
