/*
 * Opens the stage map with stage 1 cleared and a total of 120 and checks where every item sits on
 * the grid of 96-pixel cells. It also checks which stages are offered next, where sharks and
 * mermaids are drawn, and that tapping a next stage starts it. The cell helper gives the top-left
 * point that centres an item of a given size in a stage's cell, and assertAt compares an entity's
 * position with it exactly.
 */
package com.brireno.withmom.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.MainActivity;
import com.brireno.withmom.Phone;
import com.brireno.withmom.manager.GameManager;
import com.brireno.withmom.manager.ResourcesManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageMapTest {
	/** Top-left of an item of this size centred in a stage's cell: stage 12 top left, stage 1 bottom right. */
	private static float[] cell(int stage, int size) {
		// Stages run down the columns from the top left, so index 0 is stage 12 and index 11 is
		// stage 1. The column is index / 3 and the row index % 3, each 96 pixels wide from an
		// origin of 96. Adding 48 reaches the cell centre, and half the size is taken off. For
		// stage 4 and size 64: index 8, x = 96 + 192 + 48 - 32 = 304 and y = 96 + 192 + 48 - 32 =
		// 304.
		int index = 12 - stage;
		return new float[] { 96 + 96 * (index / 3) + 48 - size / 2, 96 + 96 * (index % 3) + 48 - size / 2 };
	}

	private static void assertAt(float[] expected, Entity entity) {
		assertEquals(expected[0], entity.getX(), 0);
		assertEquals(expected[1], entity.getY(), 0);
	}

	@Test
	public void mapShowsStagesClearsNextStagesAndVisitors() {
		Phone phone = Phone.start();
		MainActivity activity = phone.activity;
		activity.StageClears = new int[] { 1 };
		activity.LastClearStageNo = 1;
		activity.TotalCount = 120;
		phone.tap(Phone.NAVI);
		FishFinderScene map = (FishFinderScene) phone.scene();
		ResourcesManager resources = ResourcesManager.getInstance();

		assertEquals(2, map.NextButtons.length); // nextTBL[1]: stages 4 and 2
		assertAt(cell(4, 64), map.NextButtons[0]);
		assertAt(cell(2, 64), map.NextButtons[1]);
		assertTrue(map.NextButtons[0].isAnimationRunning());
		assertAt(cell(1, 48), map.MilkTable[0]);

		List<Entity> sharks = new ArrayList<>(), mermaids = new ArrayList<>();
		int stageNumbers = 0;
		for (int i = 0; i < map.getChildCount(); i++) {
			Entity child = map.getChildByIndex(i);
			if (child instanceof Text) {
				stageNumbers++;
				int stage = Integer.parseInt(((Text) child).getText().toString());
				assertAt(cell(stage, 96), child);
			} else if (child instanceof AnimatedSprite && ((Sprite) child).getTextureRegion() == resources.sharkRegion) {
				sharks.add(child);
			} else if (child instanceof AnimatedSprite && ((Sprite) child).getTextureRegion() == resources.mermaidRegion) {
				mermaids.add(child);
			} else if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == resources.goalRegion) {
				assertAt(new float[] { 112, 112 }, child);
			}
		}
		// Eleven stage numbers are drawn, each in its own cell; the goal picture at (112, 112)
		// equals cell(12, 64), a 64-pixel item centred in stage 12's cell.
		assertEquals(11, stageNumbers);
		assertEquals(3, sharks.size());
		assertEquals(3, mermaids.size());
		for (int i = 0; i < 3; i++) {
			int shark = resources.getSharkPositions()[i], mermaid = resources.getMermaidPositions()[i];
			assertTrue(shark >= 1 && shark <= 11 && mermaid >= 1 && mermaid <= 11);
			assertTrue(resources.isShark(shark) && resources.isMermaid(mermaid));
			// Sharks sit 25 pixels left of a centred 40-pixel item and mermaids 25 pixels below
			// one. Because the i-th sprite found must match the i-th table entry, the children
			// keep the order of the position tables.
			assertEquals(cell(shark, 40)[0] - 25, sharks.get(i).getX(), 0);
			assertEquals(cell(mermaid, 40)[1] + 25, mermaids.get(i).getY(), 0);
		}
		assertEquals("120", resources.totalScoreText.getText().toString());
		assertSame(phone.activity.getEngine().getCamera().getHUD(), resources.totalScoreText.getParent());

		// cell(2, 0) is the centre of stage 2's cell; tapping it starts stage 2 at once with squid
		// monsters and the bullet game type.
		phone.tap(cell(2, 0)[0], cell(2, 0)[1]);
		GameScene game = (GameScene) phone.scene();
		assertEquals(2, activity.CurrentStageNo);
		assertEquals("squid.png", ResourcesManager.GameControl.getMonsterPath());
		assertEquals(GameManager.MONSTER_BULLET_TYPE, game.GameType);
	}
}
