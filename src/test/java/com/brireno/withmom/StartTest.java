/*
 * Launches the app and checks the splash scene, then the main menu 2.5 seconds later with its five
 * buttons in a child scene. The first three buttons share one row, ordered left to right, at full
 * scale. The last two sit more than 96 pixels lower at half scale, as the centres in Phone also
 * show (y 240 against 386).
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.manager.SceneManager;
import com.brireno.withmom.manager.SceneManager.SceneType;
import com.brireno.withmom.scene.MainMenuScene;
import com.brireno.withmom.scene.SplashScene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashThenMenuWithItsButtons() {
		Phone phone = Phone.launch();
		Scene shown = phone.activity.getEngine().getScene();
		assertTrue(shown instanceof SplashScene);
		// The splash sprite is 500 wide at x 70, which centres it on the 640-wide camera: (640 -
		// 500) / 2 = 70.
		Sprite splash = (Sprite) shown.getChildByIndex(0);
		assertEquals(500, splash.getWidth(), 0);
		assertEquals(70, splash.getX(), 0);

		phone.run(2.5);
		assertEquals(SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		Scene menu = phone.activity.getEngine().getScene();
		assertTrue(menu instanceof MainMenuScene);
		// The menu's first child is a background exactly as wide as the 640-pixel camera.
		assertEquals(640, ((Sprite) menu.getChildByIndex(0)).getWidth(), 0);
		Scene buttons = menu.getChildScene();
		assertEquals(5, buttons.getChildCount());
		float rowY = buttons.getChildByIndex(0).getY();
		for (int i = 0; i < 3; i++) {
			Entity button = buttons.getChildByIndex(i);
			assertEquals(rowY, button.getY(), 0);
			assertEquals(1, button.getScaleX(), 0);
		}
		assertTrue(buttons.getChildByIndex(0).getX() < buttons.getChildByIndex(1).getX());
		assertTrue(buttons.getChildByIndex(1).getX() < buttons.getChildByIndex(2).getX());
		for (int i = 3; i < 5; i++) {
			Entity button = buttons.getChildByIndex(i);
			assertTrue(button.getY() > rowY + 96);
			assertEquals(0.5f, button.getScaleX(), 0);
		}
	}
}
