/*
 * Scene shown while a scene's resources load, with "Loading..." centred on the screen. It ignores
 * the back key, and on dispose it frees the text before itself.
 */
package com.brireno.withmom.scene;

import com.brireno.withmom.base.BaseScene;
import com.brireno.withmom.manager.SceneManager;

import org.andengine.entity.text.Text;

/**
 * Shown while a scene's resources load: "Loading..." in the middle of the screen.
 */
public class LoadingScene extends BaseScene {

	private Text loadingText;

	@Override
	public void createScene() {
		loadingText = new Text(0, 0, resourcesManager.mFont, "Loading...", vbom);
		// The text's own size is only known once it is built, so it is centred afterwards. For
		// example, with screen_width 640 and a 200-wide text, x is 220.
		loadingText.setPosition((screen_width - loadingText.getWidth()) / 2, (screen_height - loadingText.getHeight()) / 2);
		attachChild(loadingText);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {
		// The child text is detached and disposed before the scene detaches and disposes itself.
		loadingText.detachSelf();
		loadingText.dispose();
		this.detachSelf();
		this.dispose();
	}
}
