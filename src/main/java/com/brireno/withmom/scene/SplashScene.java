/*
 * First scene: the splash picture centred on the screen. It ignores the back key, and on dispose
 * it frees the sprite before itself.
 */
package com.brireno.withmom.scene;

import com.brireno.withmom.base.BaseScene;
import com.brireno.withmom.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * First scene: the splash picture centred on the screen.
 */
public class SplashScene extends BaseScene {

	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(0, 0, resourcesManager.splash_region, vbom);
		// Centring uses the sprite's own width and height, so a picture as large as the screen
		// lands at 0, 0.
		splash.setPosition((screen_width - splash.getWidth()) / 2, (screen_height - splash.getHeight()) / 2);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		splash.detachSelf();
		splash.dispose();
		this.detachSelf();
		this.dispose();
	}
}
