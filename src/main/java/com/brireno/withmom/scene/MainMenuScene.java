/*
 * Builds the main menu as a dithered background sprite plus a child MenuScene with five animated
 * buttons, placed relative to the camera size. One click listener switches on each item's ID. Stop
 * finishes the activity, play and navi ask SceneManager to build other scenes, help toggles its
 * tile and opens a help dialog, and sound flips its tile and the activity's sound setting.
 * createScene must run before resetButton or disposeScene, because both use the menu fields it
 * fills.
 */
package com.brireno.withmom.scene;

import android.util.Log;
import android.widget.Toast;

import com.brireno.withmom.MainActivity;
import com.brireno.withmom.base.BaseScene;
import com.brireno.withmom.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene {

    private static final String TAG = MainMenuScene.class.getSimpleName();

	// ---------------------------------------------
    // MENU ITEMS 
    // --------------------------------------------- 
    
    private final int MENU_PLAY = 1;
    /**
     * Item IDs are matched by the click switch, so each must be unique or a click would run
     * another button's case.
     */
    private final int MENU_NAVI = 2;
    private final int MENU_STOP = 0;
    private final int MENU_HELP1 = 3;
    private final int MENU_SOUND = 4;
	
	// ---------------------------------------------
    // VARIABLES 
    // --------------------------------------------- 
    
    private MenuScene menuChildScene;
    private AnimatedSpriteMenuItem playMenuItem;
    private AnimatedSpriteMenuItem naviMenuItem;
    private AnimatedSpriteMenuItem stopMenuItem;
    private AnimatedSpriteMenuItem help1MenuItem;
    private AnimatedSpriteMenuItem soundMenuItem;
    /**
     * Holds the toast text for showToast, because its runnable reads it later on the UI thread.
     */
    private String message;
	
	// ---------------------------------------------
    // METHODS FROM SUPERCLASS
    // ---------------------------------------------
    
	@Override
	public void createScene() {
		createBackground();
		createMenuChildScene();
	}
	
    @Override
	public SceneManager.SceneType getSceneType() 
    {
		return SceneManager.SceneType.SCENE_MENU;
	}
	
	@Override
	public void onBackKeyPressed() {
        Log.d(TAG, "onBackKeyPressed");
        // Back on the menu hands the unload to SceneManager instead of switching scenes here.
        SceneManager.getInstance().unloadMenuScene();
	}

	
// ---------------------------------------------
// METHODS
// ---------------------------------------------

    private void createBackground()
	{
        attachChild(new Sprite(0, 0, resourcesManager.startBgTextureRegion, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is enabled after the superclass's preDraw, each time the background is
                // drawn.
                pGLState.enableDither();
            }
        });
	}
	
	private void createMenuChildScene()
	{
	    menuChildScene = new MenuScene(camera, new MenuScene.IOnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
                // getID returns the ID passed to the item's constructor, which links each button
                // to its case below.
                switch(pMenuItem.getID())
				{
					case MENU_STOP:
					    // Tile 1 is the pressed frame, and returning true marks the click as
					    // handled.
					    stopMenuItem.setCurrentTileIndex(1);
						MainActivity.killMeFlag = true;
						activity.finish();
						return true;
						
					case MENU_PLAY:
					    playMenuItem.setCurrentTileIndex(1);
						SceneManager.getInstance().createGameScene(engine);
						return true;
						
					case MENU_NAVI:
					    naviMenuItem.setCurrentTileIndex(1);
					    SceneManager.getInstance().createFishFinderScene(engine);
						return true;

					// ヘルプメニュー
					case MENU_HELP1:
                        // stateを変える
                        if (help1MenuItem.getCurrentTileIndex() == 0) {
                            help1MenuItem.setCurrentTileIndex(1);
                        }
                        else {
                            help1MenuItem.setCurrentTileIndex(0);
                        }
                        // The dialog opens on every click, whichever tile the toggle above chose.
                        activity.dispHelpDialog(1);
						return true;

					// 音
					case MENU_SOUND:
                        // Tile 0 means sound is on. Clicking at 0 moves to tile 1 and disables
                        // sound, and clicking at 1 moves back to 0 and enables it.
                        int soundState = soundMenuItem.getCurrentTileIndex();
                        if (soundState == 0) {
                            soundMenuItem.setCurrentTileIndex(1);
                            activity.setSound(false);
                        }
                        else {
                            soundMenuItem.setCurrentTileIndex(0);
                            activity.setSound(true);
                        }
                        // Unlike the other cases, sound breaks out and reaches return false, so
                        // its click is reported as unhandled.
                        break;
				}
				return false;
			}
	    });
	    menuChildScene.setPosition(0, 0);

	    // Buttons sit on multiples of a seventh of the width. For a width of 700, split is 100, so
	    // the top row is at x 100, 300 and 500 and the small buttons at 400 and 500.
	    final float split = camera.getWidth()/7;

	    // ボタンの設定
	    stopMenuItem = new AnimatedSpriteMenuItem(MENU_STOP, resourcesManager.buttonStopRegion, vbom);
	    playMenuItem = new AnimatedSpriteMenuItem(MENU_PLAY, resourcesManager.buttonStartRegion, vbom);
	    naviMenuItem = new AnimatedSpriteMenuItem(MENU_NAVI, resourcesManager.buttonNabiRegion, vbom);
        help1MenuItem = new AnimatedSpriteMenuItem(MENU_HELP1, resourcesManager.buttonHelpRegion, vbom);
        soundMenuItem = new AnimatedSpriteMenuItem(MENU_SOUND, resourcesManager.buttonSoundRegion, vbom);
	    
	    
	    menuChildScene.addMenuItem(stopMenuItem);
	    menuChildScene.addMenuItem(playMenuItem);
	    menuChildScene.addMenuItem(naviMenuItem);
        menuChildScene.addMenuItem(help1MenuItem);
        menuChildScene.addMenuItem(soundMenuItem);

	    // This sets four buttons to tile 0 before animations are built; the sound item is not
	    // reset here.
	    resetButton();
	    menuChildScene.buildAnimations();
	    menuChildScene.setBackgroundEnabled(false);

	    // Centers the stop button vertically, and the top row reuses its y.
	    float y = camera.getHeight()/2 - stopMenuItem.getHeight()/2;
	    stopMenuItem.setPosition(split, y);
	    playMenuItem.setPosition(split*3, y);
	    naviMenuItem.setPosition(split*5, y);

	    // The second row starts 50 pixels below the bottom of the navi button.
	    y += naviMenuItem.getHeight() + 50;
        help1MenuItem.setPosition(split*4, y);
        help1MenuItem.setScale(0.5f);
        soundMenuItem.setPosition(split*5, y);
        soundMenuItem.setScale(0.5f);

	    // Shows the menu over this scene, whose own background stays visible because the menu
	    // background is disabled.
	    setChildScene(menuChildScene);
	}
	
	private void showToast(String msg) {
	    message = msg;
	    activity.runOnUiThread(new Runnable(){
	        public void run(){
	            Toast.makeText(activity, message+"押されました。", Toast.LENGTH_SHORT).show();
	        }
	    });
	}
	

	@Override
	public void disposeScene() {
		// Clears the menu's child scene first, then this scene's child, and then disposes this
		// entity.
		menuChildScene.clearChildScene();
		this.clearChildScene();
		this.dispose();
	}

    public void resetButton() {
        stopMenuItem.setCurrentTileIndex(0);
        playMenuItem.setCurrentTileIndex(0);
        naviMenuItem.setCurrentTileIndex(0);
        help1MenuItem.setCurrentTileIndex(0);
    }

}
