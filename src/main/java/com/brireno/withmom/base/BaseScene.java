/*
 * Base for the game's scenes. The constructor copies the shared engine, activity, vertex buffer
 * manager and camera from the ResourcesManager singleton into protected fields, takes the camera
 * size as the screen size, then calls createScene. Subclasses supply scene building, back-key
 * handling, their SceneType and cleanup.
 */
package com.brireno.withmom.base;

import com.brireno.withmom.MainActivity;
import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected MainActivity activity;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;
        protected int screen_width;
        protected int screen_height;
	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------
	
	public BaseScene()
	{
		
                // ResourcesManager must already hold these references: they are read once here and
                // never refreshed.
                this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
                
                // Size of the Screen.
                this.screen_width = MainActivity.CAMERA_WIDTH;
                this.screen_height = MainActivity.CAMERA_HEIGHT;
                
		// createScene runs inside this constructor, before any subclass field initializer or
		// constructor body, so it can rely only on the fields set above.
		createScene();
	}
	
	//---------------------------------------------
	// ABSTRACTION
	//---------------------------------------------
	
	public abstract void createScene();
	
	public abstract void onBackKeyPressed();
	
	public abstract SceneManager.SceneType getSceneType();
	
	public abstract void disposeScene();
}
