/*
 * Checks that play starts stage 1. The game has the crab monster and the bullet game type, and it
 * waits under a "Stage 1" banner. About 1.2 s later the game runs and the banner is gone.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.manager.GameManager;
import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuPlayTest {
	@Test
	public void playStartsTheCurrentStage() {
		Phone phone = Phone.start();
		phone.tap(Phone.PLAY);
		GameScene game = (GameScene) phone.scene();
		ResourcesManager resources = ResourcesManager.getInstance();
		assertEquals("crab.png", ResourcesManager.GameControl.getMonsterPath());
		assertEquals(GameManager.MONSTER_BULLET_TYPE, game.GameType);
		assertEquals("Stage 1", resources.stageText.getText().toString());
		assertTrue(resources.stageText.hasParent());
		// The game is not running yet while the banner shows.
		assertFalse(game.mGameRunning);

		phone.run(1.2);
		assertTrue(game.mGameRunning);
		assertFalse(resources.stageText.hasParent());
	}
}
