/*
 * Plays stage 11 with a total of 500, puts the baby near the right edge and waits for GoalScene.
 * It then follows the scene's timed steps: the baby first, smoke in its place after about 2
 * seconds, and the adult a second later. Meanwhile the mother's tile goes from 0 to 1. Both texts
 * must sit on the camera's HUD throughout.
 */
package com.brireno.withmom.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.Phone;
import com.brireno.withmom.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoalTest {
	@Test
	public void babyTurnsToSmokeThenGrowsUp() {
		Phone phone = Phone.start();
		phone.activity.TotalCount = 500;
		GameScene game = phone.playStage11();
		Phone.babyNearTheEdge(game);
		// Polls for the goal scene at most 40 times at 20 ms, so the last step to the edge must be
		// reached within 0.8 seconds.
		for (int i = 0; i < 40 && !(phone.scene() instanceof GoalScene); i++) {
			phone.run(0.02);
		}
		GoalScene goal = (GoalScene) phone.scene();
		ResourcesManager resources = ResourcesManager.getInstance();
		HUD hud = phone.activity.getEngine().getCamera().getHUD();
		// The score line shows the 500 set before play, so the total carries into the goal scene.
		assertSame(hud, resources.mGameGoalText.getParent());
		assertSame(hud, resources.scoreText.getParent());
		assertTrue(resources.scoreText.getText().toString().startsWith("Total Score: 500"));
		assertSame(goal, goal.babySprite.getParent());
		assertNull(goal.smokeSprite);

		// Just past 2 seconds the baby sprite is detached and its field set to null, the smoke is
		// attached, and no adult exists yet.
		phone.run(2.05);
		assertNull(goal.babySprite);
		assertSame(goal, goal.smokeSprite.getParent());
		assertNull(goal.adultSprite);
		assertEquals(0, goal.mommySprite.getCurrentTileIndex());

		phone.run(1);
		assertNull(goal.smokeSprite);
		assertSame(goal, goal.adultSprite.getParent());
		assertEquals(1, goal.mommySprite.getCurrentTileIndex());
	}
}
