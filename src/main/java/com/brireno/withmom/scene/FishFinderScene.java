/*
 * Shows a stage map: a green 4 by 3 grid with a sweeping radar, the goal in the top-left cell,
 * stage numbers, milk marks on cleared stages, shark and mermaid markers, and animated buttons on
 * the stages reachable from the last one cleared. createScene builds these in order, and
 * initBackground must run first because it sets GRID_SIZE, which getMatrixPos uses to place
 * everything else. Touching a next button stores the chosen stage and starts the game scene. The
 * clear menu item empties the scene and rebuilds it through the same builders, while score texts
 * live on a HUD that clearScene removes on the update thread.
 */
package com.brireno.withmom.scene;

import android.graphics.Point;
import android.util.Log;

import com.brireno.withmom.MainActivity;
import com.brireno.withmom.base.BaseScene;
import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseLinear;

public class FishFinderScene extends BaseScene {
	private static final String TAG = FishFinderScene.class.getSimpleName();

	/**
	 * The grid holds MAX_COLS * MAX_ROWS = 12 cells; stage 12 maps to the goal cell, so only
	 * stages 1 to 11 get number labels.
	 */
	private static final int MAX_STAGE = 12;
	private static final int MAX_COLS = 4;
	private static final int MAX_ROWS = 3;

	/* インスタンスのポインタ */
	FishFinderScene myFinder;

	public int screen_width, screen_height;

	private HUD finderHUD;
	private final int MENU_CLEAR = 1;
	private final int MENU_HELP = 2;

	private MenuScene buttonScene;
	private AnimatedSpriteMenuItem clearMenuItem, helpMenuItem;
	private AnimatedSprite monsters[];
	AnimatedSprite NextButtons[];
	private AnimatedSprite nowSprite = null;
	Sprite MilkTable[];
	/**
	 * Pixel side of one grid cell; the 100 is replaced by screen_height / 5 in initBackground.
	 */
	private int GRID_SIZE = 100;
	/**
	 * Indexed by the last cleared stage number (0 means none cleared yet), each row lists up to
	 * four stages that may be played next, with 0 as an empty slot. Every row keeps its zeros at
	 * the end, which createNextButtons relies on when it sizes NextButtons by the nonzero count
	 * but indexes it by slot. For example, after clearing stage 5 the choices are 2, 4, 6 and 8.
	 */
	static int nextTBL[][] = { { 1, 0, 0, 0 }, { 4, 2, 0, 0 },
			{ 1, 5, 3, 0 }, { 2, 6, 0, 0 }, { 1, 5, 7, 0 },
			{ 2, 4, 6, 8 }, { 3, 5, 9, 0 }, { 4, 8, 10, 0 },
			{ 5, 7, 9, 11 }, { 6, 8, 0, 0 }, { 7, 11, 0, 0 },
			{ 8, 10, 0, 0 }, };
	/**
	 * Row of nextTBL for the last cleared stage; NextButtons[i] stands for NextStageNos[i].
	 */
	int NextStageNos[];
	Sprite radarSprite;

	@Override
	public void createScene() {
		// 画面サイズ(固定)
		screen_width = MainActivity.CAMERA_WIDTH;
		screen_height = MainActivity.CAMERA_HEIGHT;

		camera.reset();
		myFinder = this;

		engine.registerUpdateHandler(new FPSLogger());

		initBackground();
		createOptionMonster();
		setHistory();
		createMenuChildScene();
		createNextButtons();
	}

	/**
	 * 過去の履歴とかをグリッドのうえに貼り付け
	 * 
	 */
	private void setHistory() {

		// Drops the milk marks from a previous build so a rebuild does not stack duplicates.
		if (MilkTable != null) {
			for (int i = 0; i < MilkTable.length; i++) {
				if (MilkTable[i] != null) {
					MilkTable[i].detachSelf();
					myFinder.detachChild(MilkTable[i]);
				}
			}
		}
		if (activity.StageClears != null && activity.StageClears.length > 0) {
			int stageClears[] = activity.StageClears;
			// Sized for every entry but filled from the front with nonzero stage numbers only, so
			// trailing slots may stay null.
			MilkTable = new Sprite[stageClears.length];
			int cnt = 0;
			for (int i = 0; i < stageClears.length; i++) {
				if (stageClears[i] != 0) {
					// Centered in the stage's cell using the region width for both axes.
					Point pos = getMatrixPos(stageClears[i],
							(int) resourcesManager.milkRegion.getWidth());
					MilkTable[cnt] = new Sprite(pos.x, pos.y,
							resourcesManager.milkRegion, vbom);
					this.attachChild(MilkTable[cnt]);
					cnt++;
				}
			}
		}
		// ステージ番号表示
		for (int i = 1; i < MAX_STAGE; i++) {
			Point pos = getMatrixPos(i, GRID_SIZE);
			Text TX = resourcesManager.getStageNoText(pos.x, pos.y,
					i);
			this.attachChild(TX);
		}
	}

	/*
	 * ステージ番号から自作セルの番号への変換
	 */
	private int convertFromStageNo2Cell(int stageno) {
		// Cells count from the top-left down each column, the reverse of stage numbers: stage 12
		// is cell 1 and stage 1 is cell 12.
		int cellno = MAX_STAGE + 1 - stageno;

		return cellno;
	}

	/**
	 * 次の候補を表示
	 */
	private void createNextButtons() {
		int laststage = activity.LastClearStageNo;
		// Stage 12 and beyond have no row in nextTBL, so no buttons are made.
		if (laststage >= MAX_STAGE) {
			return;
		}
		NextStageNos = nextTBL[laststage];

		int numbutton = 0;
		for (int i = 0; i < NextStageNos.length; i++) {
			if (NextStageNos[i] == 0) {
				continue;
			}
			numbutton++;
		}
		if (numbutton <= 0) {
			return;
		}

		// Unregistering the touch area as well keeps a detached button from still receiving
		// touches through the scene's touch list.
		if (NextButtons != null && NextButtons.length > 0) {

			for (int i = 0; i < NextButtons.length; i++) {
				if (NextButtons[i] != null) {
					NextButtons[i].stopAnimation();
					NextButtons[i].detachSelf();
					myFinder.detachChild(NextButtons[i]);
					myFinder.unregisterTouchArea(NextButtons[i]);
				}
			}
		}

		NextButtons = new AnimatedSprite[numbutton];
		float milksize = resourcesManager.nowRegion.getWidth();

		for (int i = 0; i < NextStageNos.length; i++) {

			if (NextStageNos[i] <= 0) {
				continue;
			}

			Point pos = getMatrixPos(NextStageNos[i], (int) milksize);

			NextButtons[i] = new AnimatedSprite(pos.x, pos.y,
					resourcesManager.nowRegion, vbom) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Acts only on the down event, but returns true for every event, so each touch
					// on the button counts as handled.
					if (pSceneTouchEvent.isActionDown()) {
						int nextNo = 0;
						this.setCurrentTileIndex(1);

						// Finds this button's slot to read the matching stage number; if none
						// matches, stage 1 is used.
						for (int i = 0; i < NextButtons.length; i++) {
							if (this == NextButtons[i]) {
								nextNo = NextStageNos[i];
								break;
							}
						}
						if (nextNo <= 0) {
							nextNo = 1;
						}
						// The chosen stage is stored on both the activity and the game control
						// before the game scene is created.
						activity.CurrentStageNo = nextNo;
						ResourcesManager.GameControl.setStageNo(nextNo);

						SceneManager.getInstance().createGameScene(engine);
					}
					return true;
				}
			};
			// 200 ms per animation frame.
			NextButtons[i].animate(200);
			this.registerTouchArea(NextButtons[i]);

			this.attachChild(NextButtons[i]);
		}
	}

	/**
	 * Rebuilds the shark and mermaid markers at the cells given by the resources manager, with
	 * sharks shifted 25 px up-left and mermaids 25 px down-right so both can share one cell. The
	 * array holds all sharks first, then all mermaids, with count running across both loops.
	 */
	public void createOptionMonster() {

		final int sharkSize = 40;
		final int mermaidSize = 40;

		if (monsters != null && monsters.length > 0) {

			for (int i = 0; i < monsters.length; i++) {
				if (monsters[i] != null) {
					monsters[i].stopAnimation();
					monsters[i].detachSelf();
					myFinder.detachChild(monsters[i]);
				}
			}
			monsters = null;
		}

		int sharkTable[] = resourcesManager.getSharkPositions();
		int mermaidTable[] = resourcesManager.getMermaidPositions();

		monsters = new AnimatedSprite[sharkTable.length + mermaidTable.length];

		int count = 0;

		for (int i = 0; i < sharkTable.length; i++, count++) {
			AnimatedSprite own = new AnimatedSprite(0, 0,
					resourcesManager.sharkRegion, vbom);

			Point pos = getMatrixPos(sharkTable[i], sharkSize);
			own.setX(pos.x - 25);
			own.setY(pos.y - 25);

			own.animate(200);
			this.attachChild(own);
			monsters[count] = own;
		}

		for (int i = 0; i < mermaidTable.length; i++, count++) {
			AnimatedSprite own = new AnimatedSprite(0, 0,
					resourcesManager.mermaidRegion, vbom);
			Point pos = getMatrixPos(mermaidTable[i], mermaidSize);
			own.setX(pos.x + 25);
			own.setY(pos.y + 25);

			own.animate(200);
			this.attachChild(own);
			monsters[count] = own;
		}
	}

	/**
	 * Returns the top-left point that centers an item of width size in the stage's cell. With
	 * GRID_SIZE 96 and stage 8: cell 5, column 1, row 1, so px = py = 96 + 96 + 48 - size / 2,
	 * which is 220 for size 40.
	 */
	private Point getMatrixPos(int stageno, int size) {
		Point pos = new Point();

		int index = convertFromStageNo2Cell(stageno);

		int colno = (index - 1) / MAX_ROWS;
		int rowno = (index - 1) % MAX_ROWS;

		int px = GRID_SIZE + GRID_SIZE * colno + GRID_SIZE / 2;
		int py = GRID_SIZE + GRID_SIZE * rowno + GRID_SIZE / 2;

		px -= size / 2;
		py -= size / 2;

		pos.set(px, py);
		return pos;
	}

	private void initBackground() {

		setBackground(new Background(Color.BLACK));
		this.setBackgroundEnabled(true);

		// Must be set before any position is computed; with a screen height of 480 each cell is 96
		// px and the grid spans x from 96 to 480 and y from 96 to 384.
		GRID_SIZE = screen_height / 5;

		// 縦線
		int xx = GRID_SIZE;
		int y1 = GRID_SIZE;
		int y2 = GRID_SIZE + GRID_SIZE * MAX_ROWS;

		// Five vertical and four horizontal lines frame the 4 by 3 cells.
		for (int i = 0; i < MAX_COLS + 1; i++) {
			Line line = new Line(xx, y1, xx, y2, vbom);
			line.setColor(0, 0.5f, 0, 1);
			xx += GRID_SIZE;

			this.attachChild(line);
		}

		// 横線
		int startx = GRID_SIZE;
		int endx = GRID_SIZE + GRID_SIZE * MAX_COLS;
		int starty = GRID_SIZE;

		for (int i = 0; i < MAX_ROWS + 1; i++) {
			Line line = new Line(startx, starty, endx, starty, vbom);
			line.setColor(0, 0.5f, 0, 1);
			starty += GRID_SIZE;

			this.attachChild(line);
		}

		ITextureRegion region = resourcesManager.raderRegion;
		// Puts the sprite's bottom-right corner at the grid center; with rotation centered on that
		// corner, the radar sweeps around the middle of the grid once every 3 seconds.
		int rx = GRID_SIZE + GRID_SIZE * MAX_COLS / 2 - (int) region.getWidth();
		int ry = GRID_SIZE + GRID_SIZE * MAX_ROWS / 2
				- (int) region.getHeight();

		if (radarSprite != null) {
			radarSprite.detachSelf();
			this.detachChild(radarSprite);
		}

		radarSprite = new Sprite(rx, ry, region, vbom);
		radarSprite.setColor(0, 1, 0, 1);
		radarSprite.setRotationCenter(radarSprite.getWidth(),
				radarSprite.getHeight());
		radarSprite.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(3f, 0, 360, EaseLinear.getInstance())));
		this.attachChild(radarSprite);

		// ゴール
		ITextureRegion goalRegion = ResourcesManager.getInstance().goalRegion;

		// Centered in the top-left cell, which is stage 12's cell.
		Sprite goalsprite = new Sprite(GRID_SIZE
				+ (GRID_SIZE - goalRegion.getWidth()) / 2, GRID_SIZE
				+ (GRID_SIZE - goalRegion.getHeight()) / 2, goalRegion, vbom);
		this.attachChild(goalsprite);


		// On rebuilds the HUD is reused and only emptied, so the camera keeps a single HUD for
		// this scene.
		if (finderHUD != null) {
			finderHUD.detachChildren();
		} else {
			finderHUD = new HUD();
			camera.setHUD(finderHUD);
		}

		// Texts sit 30 px right of the grid's right edge at 5 * GRID_SIZE, headers and values
		// alternating 30 px apart, with values indented 30 px.
		int textX = GRID_SIZE * 5 + 30;
		int baseY = 50;
		
		Text totalTX1 = resourcesManager.getTotalHeader();
		totalTX1.setPosition(textX, baseY);

		Text totalTX2 = resourcesManager.getTotalScore();
		totalTX2.setPosition(textX+30, baseY+30);

		Text moneyTX1 = resourcesManager.getMoneyHeader();
		moneyTX1.setPosition(textX, baseY+60);

		Text moneyTX2 = resourcesManager.getMoneyScore();
		moneyTX2.setPosition(textX+30, baseY+90);
		
		Text stageTX1 = resourcesManager.getStageCountHeader();
		stageTX1.setPosition(textX, baseY+120);

		Text stageTX2 = resourcesManager.getStageCountScore();
		stageTX2.setPosition(textX+30, baseY+150);
		
		finderHUD.attachChild(totalTX1);
		finderHUD.attachChild(totalTX2);
		finderHUD.attachChild(moneyTX1);
		finderHUD.attachChild(moneyTX2);
		finderHUD.attachChild(stageTX1);
		finderHUD.attachChild(stageTX2);
	}

	private void createMenuChildScene() {
		buttonScene = new MenuScene(camera,
				new MenuScene.IOnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClicked(
							final MenuScene pMenuScene,
							final IMenuItem pMenuItem, final float pMenuItemLocalX,
							final float pMenuItemLocalY) {

						boolean ret = true;

						switch (pMenuItem.getID()) {
						// Shows the pressed frame, rebuilds the scene, then restores the normal
						// frame.
						case MENU_CLEAR:
							clearMenuItem.setCurrentTileIndex(1);
							clearHistory();
							clearMenuItem.setCurrentTileIndex(0);
							break;
						case MENU_HELP:
							// Left on the pressed frame; resetButton restores it.
							helpMenuItem.setCurrentTileIndex(1);
							activity.dispHelpDialog(2); // Finder
							break;
						default:
							ret = false;
							break;
						}
						return ret;
					}

				});

		buttonScene.setPosition(0, 0);
		float offset = camera.getWidth() / 7;

		clearMenuItem = new AnimatedSpriteMenuItem(MENU_CLEAR,
				resourcesManager.buttonClearRegion, vbom);

		helpMenuItem = new AnimatedSpriteMenuItem(MENU_HELP,
				resourcesManager.buttonHelpRegion, vbom);


		buttonScene.addMenuItem(clearMenuItem);
		buttonScene.addMenuItem(helpMenuItem);

		buttonScene.buildAnimations();

		buttonScene.setBackgroundEnabled(false);

		helpMenuItem.setPosition(screen_width - helpMenuItem.getWidth() - 10,
				screen_height / 2);
		clearMenuItem.setPosition(screen_width - clearMenuItem.getWidth() - 10,
				screen_height - clearMenuItem.getHeight() - 10);

		// As the child scene, the menu overlays the map and receives the item clicks.
		this.setChildScene(buttonScene);
	}

	@Override
	public void onBackKeyPressed() {
		Log.d(TAG, "onBackKeyPressed");
		// Cleanup is only queued onto the update thread, so it may run after unloadFishFinderScene
		// returns.
		clearScene();
		SceneManager.getInstance().unloadFishFinderScene();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_FINDER;
	}

	@Override
	public void disposeScene() {
		clearScene();
	}

	private void clearScene() {

		// Runs on the update thread under the engine lock, so entities are detached outside the
		// engine's own update and draw passes.
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				Engine.EngineLock engineLock = engine.getEngineLock();
				if(engineLock!=null){
					engineLock.lock();
				}

				if (NextButtons != null) {
					for (int i = 0; i < NextButtons.length; i++) {
						if (NextButtons[i] != null) {
							NextButtons[i].stopAnimation();
							NextButtons[i].detachSelf();
							myFinder.detachChild(NextButtons[i]);
						}
					}
				}
				if (monsters != null) {
					for (int i = 0; i < monsters.length; i++) {
						monsters[i].stopAnimation();
						monsters[i].detachSelf();
						myFinder.detachChild(monsters[i]);
					}
				}
				if (radarSprite != null) {
					radarSprite.detachSelf();
					myFinder.detachChild(radarSprite);
				}

				if (MilkTable != null) {
					for (int i = 0; i < MilkTable.length; i++) {
						if (MilkTable[i] != null) {
							MilkTable[i].detachSelf();
							myFinder.detachChild(MilkTable[i]);
						}
					}
				}
				// Removes whatever else is attached, such as grid lines, texts and the goal
				// sprite.
				myFinder.detachChildren();

				if (finderHUD != null) {
					finderHUD.detachChildren();
					finderHUD.dispose();
					finderHUD = null;
				}
				// Leaves the camera without a HUD, since this scene's HUD has just been disposed.
				camera.setHUD(null);
				if(engineLock!=null){
					engineLock.unlock();
				}
				
			}
		});
	}

	/**
	 * Calls PopupScore, detaches every child and reruns the builders from createScene except the
	 * menu; the builders' own removal steps then meet sprites that are already detached.
	 */
	private void clearHistory() {
		activity.PopupScore();

		myFinder.detachChildren();

		initBackground();
		createOptionMonster();
		setHistory();
		createNextButtons();
	}

	/**
	 * ボタンをもとに戻す
	 */
	public void resetButton() {
		helpMenuItem.setCurrentTileIndex(0);
	}

}
