/*
 * Checks a game over on stage 3, reached through the stage map. When a small monster reaches the
 * baby, the game stops and the big bird is gone. The baby shows its crying picture and
 * "Game\nOver" sits on the HUD. A moment later the monster queue is cleared.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.brireno.withmom.entity.Baby;
import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	@Test
	public void aSmallMonsterReachingTheBabyEndsTheGame() {
		Phone phone = Phone.start();
		// With the last clear set to 2, the tap at 432, 144 on the map starts stage 3.
		phone.activity.LastClearStageNo = 2;
		phone.tap(Phone.NAVI);
		phone.tap(432, 144); // stage 3: groups of monsters sweep across
		GameScene game = (GameScene) phone.scene();
		Baby baby = Phone.baby(game);
		// The first loop waits for the game to start running, and the second waits for it to stop.
		// Each is capped at 1000 frames of 16 ms, so a hang fails the assertions instead of
		// looping forever.
		for (int i = 0; i < 1000 && !game.mGameRunning; i++) {
			phone.run(0.016);
		}
		for (int i = 0; i < 1000 && game.mGameRunning; i++) {
			phone.run(0.016);
		}
		ResourcesManager resources = ResourcesManager.getInstance();
		assertFalse(game.mGameRunning);
		assertNull(game.bigBird);
		assertSame(resources.babycryRegion, baby.MyBaby.getTextureRegion());
		assertEquals("Game\nOver", resources.mGameOverText.getText().toString());
		assertSame(game.gameHUD, resources.mGameOverText.getParent());
		// The monster queue is only checked after one more short run.
		phone.run(0.1);
		assertNull(game.MonsterToBeAdded);
	}
}
