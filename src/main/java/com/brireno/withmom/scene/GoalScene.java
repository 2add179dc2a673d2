/*
 * Plays the ending: over a background image the baby stands animating beside the mother, turns
 * into smoke after 2 seconds and into an adult after 3 seconds, when the mother switches to her
 * second frame, while a HUD line shows total score, money and stage count. Two one-shot timers
 * start together in createScene, so the smoke change fires 1 second before the adult change, which
 * relies on smokeSprite existing. clearScene queues the teardown on the update thread;
 * disposeScene also empties the HUD and disposes the scene at once.
 */
package com.brireno.withmom.scene;

import com.brireno.withmom.base.BaseScene;
import com.brireno.withmom.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class GoalScene extends BaseScene  {

	private static final String TAG = GoalScene.class.getSimpleName();
	GoalScene myScene;
	TimerHandler  smokeTimerHandler, adultTimerHandler;
	int MOMMY_POS_X=0,MOMMY_POS_Y=0;
	int BABY_POS_X=0,BABY_POS_Y=0;
	AnimatedSprite mommySprite, babySprite, smokeSprite, adultSprite;
	
	
	@Override
	public void createScene() {
		// The mother stands at three quarters of the width and the baby at half; both y values are
		// later reduced by the sprite height so the unscaled sprite's bottom sits 100 px above the
		// screen's bottom.
		this.MOMMY_POS_X = screen_width / 4 * 3;
		this.MOMMY_POS_Y = screen_height - 100;
		this.BABY_POS_X = screen_width / 2;
		this.BABY_POS_Y = screen_height - 100;

		// HUD作成
		HUD myHUD = camera.getHUD();
		// Reuses a HUD left on the camera, otherwise installs a new one.
		if (myHUD == null) {
			myHUD = new HUD();
			camera.setHUD(myHUD);
		}
		myScene = this;


		// StageCount is the full length of StageClears, zero entries included.
		String ss = "Total Score: " + activity.TotalCount + "   Money: " + activity.MoneyScore + 
				"   StageCount: " + activity.StageClears.length;
		float x = screen_width/3;
		float y = 50;
		Text scoreTX = resourcesManager.getScoreText(x,y,ss);
		scoreTX.setColor(0,0,0);
		scoreTX.setText(ss);


		myHUD.attachChild(scoreTX);

		// Load
		resourcesManager.loadGoalResources();

		//bk
		Sprite bkSprite =new Sprite(0, 0, resourcesManager.goalbkRegion, vbom);
		setBackground(new SpriteBackground(bkSprite));

		// baby stand
		babySprite = new AnimatedSprite(0,0, resourcesManager.babyGoalRegion, vbom);
		babySprite.setScale(2.0f);
		babySprite.animate(200);
		BABY_POS_Y = (int)(BABY_POS_Y - babySprite.getHeight());
		babySprite.setPosition(BABY_POS_X,BABY_POS_Y);

		attachChild(babySprite);


		//mommy stand
		mommySprite = new AnimatedSprite(0,0, resourcesManager.mommyGoalRegion, vbom);
		mommySprite.setScale(2.0f);
		mommySprite.setCurrentTileIndex(0);
		MOMMY_POS_Y = (int)(MOMMY_POS_Y - mommySprite.getHeight());
		mommySprite.setPosition(MOMMY_POS_X,MOMMY_POS_Y);

		attachChild(mommySprite);

		//Smoke開始
		smokeTimerHandler = new TimerHandler(2f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				changeToSmoke();
			}
		});

		engine.registerUpdateHandler(smokeTimerHandler);

		// Fires 1 second after the smoke change, since both timers start here.
		adultTimerHandler = new TimerHandler(3f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				changeToAdult();
			}
		});

		engine.registerUpdateHandler(adultTimerHandler);
	}

	/**
	 * Swaps the baby for a smoke sprite at the same base spot; babySprite is nulled so clearScene
	 * skips it.
	 */
	private void changeToSmoke(){

		babySprite.stopAnimation();
		detachChild(babySprite);
		babySprite.detachSelf();
		babySprite = null;

		smokeSprite = new AnimatedSprite(0,0, resourcesManager.smokeRegion, vbom);
		BABY_POS_X = screen_width / 2;
		BABY_POS_Y = screen_height - 100;
		BABY_POS_Y = (int)(BABY_POS_Y - smokeSprite.getHeight());
		smokeSprite.setPosition(BABY_POS_X,BABY_POS_Y);
		smokeSprite.setScale(2.0f);
		smokeSprite.animate(200);
		attachChild(smokeSprite);
	}

	/**
	 * Swaps the smoke for the adult, then shows the mother's second frame; changeToSmoke must have
	 * run first, since smokeSprite is used without a check.
	 */
	private void changeToAdult(){

		smokeSprite.stopAnimation();
		detachChild(smokeSprite);
		smokeSprite.detachSelf();
		smokeSprite = null;

		adultSprite = new AnimatedSprite(0,0, resourcesManager.adultRegion, vbom);
		BABY_POS_X = screen_width / 2;
		BABY_POS_Y = screen_height - 100;
		BABY_POS_Y = (int)(BABY_POS_Y - adultSprite.getHeight());

		adultSprite.setPosition(BABY_POS_X,BABY_POS_Y);
		adultSprite.setScale(2.0f);
		adultSprite.animate(200);
		attachChild(adultSprite);
		
		mommySprite.setCurrentTileIndex(1);
	}
	
	
	
	@Override
	public void onBackKeyPressed() {
		// Only queues the teardown; no scene change is requested here.
		clearScene();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GOAL;
	}

	private void clearScene(){

		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				Engine.EngineLock engineLock = engine.getEngineLock();
				if(engineLock!=null){
					engineLock.lock();
				}				
				
				
				HUD myHUD = camera.getHUD();
				if(myHUD != null) {
					// Only these two texts leave the HUD here; disposeScene empties the rest.
					myHUD.detachChild(resourcesManager.mGameGoalText);
					myHUD.detachChild(resourcesManager.scoreText);
				}
				
				resourcesManager.unloadGoalResources();
				
				if(adultSprite != null){
					adultSprite.stopAnimation();
					adultSprite.detachSelf();
				}

				if(mommySprite != null){
					mommySprite.stopAnimation();
					mommySprite.detachSelf();
				}
				if(babySprite != null){
					babySprite.stopAnimation();
					babySprite.detachSelf();
				}
				if(smokeSprite != null){
					smokeSprite.stopAnimation();
					smokeSprite.detachSelf();
				}

				// Unregistering keeps timers that have not fired yet from calling into sprites
				// after teardown.
				if(smokeTimerHandler != null){
					engine.unregisterUpdateHandler(smokeTimerHandler);
				}

				if(adultTimerHandler != null){
					engine.unregisterUpdateHandler(adultTimerHandler);
				}
				
				if(engineLock!=null){
					engineLock.unlock();
				}
				
				// Runs after the lock is released.
				myScene.detachChildren();				
				
			}
		});
	}

    @Override
    public void disposeScene()
    {
		// clearScene is only queued, so the HUD is emptied and the scene detached and disposed
		// before that teardown runs on the update thread.
		clearScene();

		HUD hh = camera.getHUD();
		if(hh != null) {
			hh.detachChildren();
		}

		detachSelf();
        this.dispose();
    }
    
    
}
