/*
 * Fills in a clear record and opens the stage map from the menu. It taps the clear button at (582,
 * 422) and checks that totals, money and the clear record are zeroed. The map must then be redrawn
 * as if no stage had been cleared: no milk on stage 1, one next button, a total of 0 and the first
 * child sprite's tile at 0.
 */
package com.brireno.withmom.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brireno.withmom.MainActivity;
import com.brireno.withmom.Phone;
import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageMapClearTest {
	@Test
	public void clearButtonEmptiesTheRecordAndTheMap() {
		Phone phone = Phone.start();
		MainActivity activity = phone.activity;
		activity.StageClears = new int[] { 1, 2 };
		activity.LastClearStageNo = 2;
		activity.StageClearCount = 2;
		activity.TotalCount = 50;
		activity.MoneyScore = 300;
		phone.tap(Phone.NAVI);
		FishFinderScene map = (FishFinderScene) phone.scene();
		Sprite milk = map.MilkTable[0];

		phone.tap(582, 422);
		assertEquals(0, activity.TotalCount);
		assertEquals(0, activity.MoneyScore);
		assertEquals(0, activity.StageClearCount);
		assertEquals(0, activity.StageClears.length);
		assertEquals(0, activity.LastClearStageNo);
		// The milk sprite that marked stage 1 as cleared is taken off the map.
		assertFalse(milk.hasParent());
		// With no clears the single next button sits on stage 1's cell: index 12 - 1 = 11 gives x
		// 96 + 96 * 3 + 48 - 32 = 400 and y 96 + 96 * 2 + 48 - 32 = 304.
		assertEquals(1, map.NextButtons.length); // stage 1 only
		assertEquals(400, map.NextButtons[0].getX(), 0);
		assertEquals(304, map.NextButtons[0].getY(), 0);
		assertEquals("0", ResourcesManager.getInstance().totalScoreText.getText().toString());
		assertEquals(0, ((org.andengine.entity.sprite.AnimatedSprite) map.getChildScene().getChildByIndex(0)).getCurrentTileIndex());

		phone.tap(336, 240); // where the next-stage button of stage 5 blinked before the clear
		// The scene type stays SCENE_FINDER, so the old button no longer starts a stage.
		assertEquals(SceneType.SCENE_FINDER, phone.scene().getSceneType());
	}
}
