package com.brireno.withmom;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Surface;

import com.brireno.withmom.base.BaseScene;
import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.manager.SceneManager;
import com.brireno.withmom.scene.FishFinderScene;
import com.brireno.withmom.scene.GameScene;
import com.brireno.withmom.scene.MainMenuScene;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import java.util.Arrays;

/**
 * Starts the game: splash, then the menu after a short timer. Holds the player's totals and
 * cleared stages, and hands the back key, the tilt, the help dialogs and the ads to the scenes.
 */
public class MainActivity extends BaseGameActivity implements SensorEventListener {

	public static final int CAMERA_WIDTH = 640;
	public static final int CAMERA_HEIGHT = 480;

	/** Set by the menu's stop button, so that onDestroy ends the process. */
	public static boolean killMeFlag = false;

	public int CurrentStageNo = 1;
	public int[] StageClears = new int[0];
	public int TotalCount = 0;
	public int MoneyScore = 0;
	public int StageClearCount = 0;
	public int LastClearStageNo = 0;
	public boolean UseSoundFlag = true;

	private Camera camera;
	private SensorManager sensorManager;
	InterstitialAd interstitial;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// SceneManager reads the engine from ResourcesManager when it is first used.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		ResourcesManager.GameControl.setStageNo(CurrentStageNo);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene(mEngine);
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (killMeFlag) {
			Process.killProcess(Process.myPid());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		SceneManager sceneManager = SceneManager.getInstance();
		BaseScene scene = sceneManager.getCurrentScene();
		if (scene == null) {
			return true;
		}
		scene.onBackKeyPressed();
		switch (scene.getSceneType()) {
		case SCENE_MENU:
			finish();
			break;
		case SCENE_GAME:
		case SCENE_FINDER:
		case SCENE_GOAL:
			sceneManager.loadMenuScene();
			break;
		default:
			break;
		}
		return true;
	}

	// ---
	// Tilt
	// ---

	@Override
	public void onSensorChanged(SensorEvent event) {
		BaseScene scene = SceneManager.getInstance().getCurrentScene();
		if (!(scene instanceof GameScene)) {
			return;
		}
		// The sensor reads the push against gravity along the device's own axes; turn it into
		// gravity along the screen's axes (x right, y down), as the screen is turned now.
		float x, y;
		switch (getWindowManager().getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_90:
			x = event.values[1];
			y = event.values[0];
			break;
		case Surface.ROTATION_180:
			x = event.values[0];
			y = -event.values[1];
			break;
		case Surface.ROTATION_270:
			x = -event.values[1];
			y = -event.values[0];
			break;
		default:
			x = -event.values[0];
			y = event.values[1];
			break;
		}
		((GameScene) scene).setGavityXY(x, y);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	// ---
	// Score
	// ---

	/** Records the current stage as cleared: the last cleared, one more clear, and in StageClears once. */
	public void AddClearStageNo() {
		LastClearStageNo = CurrentStageNo;
		StageClearCount++;
		for (int stage : StageClears) {
			if (stage == CurrentStageNo) {
				return;
			}
		}
		StageClears = Arrays.copyOf(StageClears, StageClears.length + 1);
		StageClears[StageClears.length - 1] = CurrentStageNo;
	}

	/** Clears the totals, the counts and the cleared stages. */
	public void PopupScore() {
		TotalCount = 0;
		MoneyScore = 0;
		StageClearCount = 0;
		StageClears = new int[0];
		LastClearStageNo = 0;
	}

	public void setSound(boolean flag) {
		UseSoundFlag = flag;
	}

	// ---
	// Help
	// ---

	public void dispHelpDialog(final int no) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (no == 1) {
					new HelpDialog().show(getFragmentManager(), "help");
				} else if (no == 2) {
					new HelpNabiDialog().show(getFragmentManager(), "help");
				}
			}
		});
	}

	/** Puts back the help button of the scene that opened the dialog (1: menu, 2: stage map). */
	public void resetHelpButton(int no) {
		BaseScene scene = SceneManager.getInstance().getCurrentScene();
		if (no == 1 && scene instanceof MainMenuScene) {
			((MainMenuScene) scene).resetButton();
		} else if (no == 2 && scene instanceof FishFinderScene) {
			((FishFinderScene) scene).resetButton();
		}
	}

	// ---
	// Ads
	// ---

	public void loadInAD() {
		interstitial = new InterstitialAd(this);
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public void showInAD() {
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
