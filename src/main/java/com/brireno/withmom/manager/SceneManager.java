/*
 * Runs one shared instance that switches the AndEngine engine between scenes and keeps track of
 * which scene is showing. Each scene has create, dispose, unload and load steps that work with
 * ResourcesManager. Create loads the scene's resources and builds the scene. Dispose tears down
 * both the scene and its resources. Unload and load only release and reload resources, and load
 * reuses the cached scene object when it still exists. Every switch goes through
 * setScene(BaseScene), so the engine, currentScene and currentSceneType stay in step.
 */
package com.brireno.withmom.manager;

import android.util.Log;

import com.brireno.withmom.base.BaseScene;
import com.brireno.withmom.scene.FishFinderScene;
import com.brireno.withmom.scene.GameScene;
import com.brireno.withmom.scene.GoalScene;
import com.brireno.withmom.scene.LoadingScene;
import com.brireno.withmom.scene.MainMenuScene;
import com.brireno.withmom.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager {
	private static final String TAG = SceneManager.class.getSimpleName();
	
	private static final SceneManager INSTANCE = new SceneManager();
	
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	
	private BaseScene currentScene;
	/**
	 * Read once when the singleton is built, so ResourcesManager must already hold the engine
	 * before SceneManager is first used.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;
	
	private SplashScene splashScene;
	private MainMenuScene menuScene;
	private LoadingScene loadingScene;
	private GameScene gameScene;
	private FishFinderScene finderScene;
	private GoalScene goalScene;
	
	public enum SceneType {
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING,
		SCENE_FINDER,
		SCENE_GOAL,
		SCENE_HELP1,
	}
	
	public void setScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}
	
	/**
	 * Switches to a scene that was already created. SCENE_HELP1 has no case and does nothing. A
	 * cached scene that is still null makes setScene throw, because it calls getSceneType on it.
	 */
	public void setScene(SceneType sceneType) {
		switch(sceneType) {
		case SCENE_MENU:
			menuScene.resetButton();
			setScene(menuScene);
			break;
		case SCENE_GAME:
			setScene(gameScene);
			break;
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_LOADING:
			setScene(loadingScene);
			break;
		case SCENE_FINDER:
			setScene(finderScene);
			break;
		case SCENE_GOAL:
			setScene(goalScene);
			break;
		
		}
	}
	
	public static SceneManager getInstance() {
		return INSTANCE;
	}
	
	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}
	
	public BaseScene getCurrentScene() {
		return currentScene;
	}
	
	// ---
	// Splash Scene
	// ---

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		Log.d(TAG, "createSplashScene");

		ResourcesManager.getInstance().loadSplashResources();
		
		splashScene = new SplashScene();
		// Sets currentScene directly instead of calling setScene, because the engine gets this
		// scene through the callback. currentSceneType keeps its starting value, SCENE_SPLASH.
		currentScene = splashScene;
		
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
	
	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashResources();
		
		if(splashScene!=null) {
			splashScene.disposeScene();
		}
		splashScene = null;
	}
	
	
	
	// ---
	// Goal Scene
	// ---
	
	public void createGoalScene() {
		Log.d(TAG, "createGoalScene");
		
		ResourcesManager.getInstance().loadGoalResources();
		
		
		goalScene = new GoalScene();
		
		currentScene = goalScene;
		getInstance().setScene(goalScene);
		

	}
	
	public void disposeGoalScene() {
		ResourcesManager.getInstance().unloadGoalResources();

		if(goalScene!=null) {
			goalScene.disposeScene();
		}
		goalScene = null; 
	}

	
	
	// ---
	// MainMenu Scene 
	// ---

	public void createMenuScene(Engine mEngine) {
		// 로딩용 Scene을 띄운다
		loadingScene = new LoadingScene();
		// The loading scene is shown while menu resources load. After the menu is shown, both the
		// loading scene and the splash scene are torn down. Calling this again would dispose a
		// splash scene that is already gone.
		setScene(loadingScene);
		
		// 실제 Scene을 로딩한다
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		getInstance().setScene(menuScene);
		
		// 로딩용 Scene을 삭제한다
		disposeLoadingScene();
		disposeSplashScene();
	}
	
	/**
	 * There is no null check here, so calling this when no loading scene exists throws a
	 * NullPointerException.
	 */
	public void disposeLoadingScene() {
		loadingScene.disposeScene();
		loadingScene = null;
	}
	
	public void disposeMenuScene() {
		ResourcesManager.getInstance().unloadMenuResources();
		
		if(menuScene!=null) {
			menuScene.disposeScene();
		}
		menuScene = null;
	}
	
	public void unloadMenuScene() {
		ResourcesManager.getInstance().unloadMenuResources();
	}
	
	public void loadMenuScene() {
		ResourcesManager.getInstance().reloadMenuResources();
		if(menuScene==null) {
			menuScene = new MainMenuScene();
		}
		getInstance().setScene(menuScene);
		menuScene.resetButton();
	}
	
	
	// ---
	// Game Scene
	// ---
	
	public void createGameScene(Engine mEngine) {
		// currentSceneType still names the scene being left, so only that scene's resources are
		// released before game resources load.
		if(currentSceneType == SceneType.SCENE_FINDER) { // FishFinder Scene
			ResourcesManager.getInstance().unloadFishFinderResources();
		}
		else if(currentSceneType == SceneType.SCENE_MENU) { // Menu Scene
			ResourcesManager.getInstance().unloadMenuResources();
		}

		ResourcesManager.getInstance().loadGameResources();
		gameScene = new GameScene();
		
		setScene(gameScene);
	}
	
	public void disposeGameScene() {
		if(gameScene != null) { // 현재 Game Scene
			gameScene.disposeScene();
		}

		ResourcesManager.getInstance().unloadGameResources();
		
		gameScene = null;
	}
	
	/**
	 * Reuses the existing GameScene after unloadGameScene, or builds a new one if disposeGameScene
	 * cleared it.
	 */
	public void loadGameScene() {
		ResourcesManager.getInstance().reloadGameResources();
		if(gameScene==null) {
			gameScene = new GameScene();
		}
		getInstance().setScene(gameScene);
	}
	
	/**
	 * Keeps gameScene so that loadGameScene can show it again.
	 */
	public void unloadGameScene() {
		ResourcesManager.getInstance().unloadGameResources();
	}
	
	
	// ---
	// FishFinder Scene
	// ---
	
	public void createFishFinderScene(Engine mEngine) {
		ResourcesManager.getInstance().loadFishFinderResources();
		finderScene = new FishFinderScene();
		
		setScene(finderScene);
	}
	
	public void disposeFishFinderScene() {
		if(finderScene!=null) {
			finderScene.disposeScene();
		}
		
		ResourcesManager.getInstance().unloadFishFinderResources();

		finderScene = null;

	}
	
	/**
	 * Unlike loadGameScene, this does not rebuild a missing scene, so createFishFinderScene must
	 * have run and the scene must not have been disposed.
	 */
	public void loadFishFinderScene() {
		ResourcesManager.getInstance().reloadFishFinderResources();
		setScene(finderScene);
	}
	
	public void unloadFishFinderScene() {
		ResourcesManager.getInstance().unloadFishFinderResources();
	}
}
