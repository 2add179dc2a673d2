/*
 * Walks the back key through each scene. From the stage banner, the game, the stage map and the
 * goal scene, back returns to the menu. From the menu, back finishes the activity.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.manager.SceneManager.SceneType;
import com.brireno.withmom.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	@Test
	public void backLeadsToTheMenuAndFromThereOut() {
		Phone phone = Phone.start();
		phone.tap(Phone.PLAY);
		phone.back(); // while "Stage 1" shows
		assertEquals(SceneType.SCENE_MENU, phone.scene().getSceneType());
		phone.tap(Phone.PLAY);
		assertEquals(SceneType.SCENE_GAME, phone.scene().getSceneType());
		// After the earlier back, the next game still shows its Stage 1 banner from the start.
		assertTrue(ResourcesManager.getInstance().stageText.hasParent());
		assertEquals("Stage 1", ResourcesManager.getInstance().stageText.getText().toString());
		phone.back();
		assertEquals(SceneType.SCENE_MENU, phone.scene().getSceneType());

		phone.tap(Phone.NAVI);
		phone.back();
		assertEquals(SceneType.SCENE_MENU, phone.scene().getSceneType());

		// Stage 11 leads to the goal scene once the baby is placed near the edge and about 0.6 s
		// pass.
		GameScene game = phone.playStage11();
		Phone.babyNearTheEdge(game);
		phone.run(0.6);
		assertEquals(SceneType.SCENE_GOAL, phone.scene().getSceneType());
		phone.back();
		assertEquals(SceneType.SCENE_MENU, phone.scene().getSceneType());
		// Back from the goal leads only to the menu. The activity keeps running until back is
		// pressed on the menu itself.
		assertFalse(phone.activity.isFinishing());

		phone.back();
		assertTrue(phone.activity.isFinishing());
	}
}
