/*
 * Runs one stage of the game. createScene builds a Box2D world with screen-edge walls, the baby
 * and mommy, a large monster chosen by GameType, and pools and lists for small monsters, bullets
 * and coins. It then drives play with timers: a spawn timer adds small monsters, a 0.5 s timer
 * moves the baby and checks its bounds, and the Detect update handler resolves collisions every
 * frame. mGameRunning gates most callbacks and is first set true one second after creation. Game
 * over, stage clear and the back key all stop play and call clearSprites, which tears down
 * sprites, lists, pools and engine timers on the update thread under the engine lock.
 */
package com.brireno.withmom.scene;

import android.graphics.Point;
import android.hardware.SensorManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.brireno.withmom.base.BaseScene;
import com.brireno.withmom.entity.Baby;
import com.brireno.withmom.entity.BulletPool;
import com.brireno.withmom.entity.Mommy;
import com.brireno.withmom.entity.MonsterPool;
import com.brireno.withmom.manager.GameManager;
import com.brireno.withmom.manager.SceneManager;

import java.util.Iterator;
import java.util.LinkedList;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseQuadOut;

public class GameScene extends BaseScene {

	private static final String TAG = GameScene.class.getSimpleName();
	/**
	 * Static and public so code outside the scene can reach it. It is created in createScene and
	 * set to null by clearSprites.
	 */
	public static BulletPool BULLET_POOL;
	private static MonsterPool MONSTER_POOL;
	/**
	 * Holds the small monsters currently in play. Detect scans it every frame, the add*Monster
	 * methods append to it, and deleteKidsMonster or clearSprites remove from it.
	 */
	public LinkedList<AnimatedSprite> MonsterToBeAdded;
	/**
	 * Bullets that checkBoms tests against each target; deleteBullet takes them out again.
	 */
	public LinkedList<AnimatedSprite> BulletToBeAdded;
	/**
	 * Coins placed from the stage table in createScene; Detect removes each one that mommy
	 * touches.
	 */
	public LinkedList<AnimatedSprite> CoinToBeAdded;
	
	
	/**
	 * Both counters are multiplied by the stage bonus in onGameClear before being added to the
	 * activity totals.
	 */
	private int SCORE_COUNT = 0;
	private int MONEY_COUNT = 0;
	
	/**
	 * Taken in createScene and again in AttackedPapaMonster; the update-thread teardown runnables
	 * lock it around their work.
	 */
	private Engine.EngineLock engineLock = null;

	/**
	 * Spawn point for the large monster and for bullet-type and single-type small monsters.
	 * CreateMonsters overwrites it with the stage's start position.
	 */
	public static float MONSTER_START_X = 0;
	public static float MONSTER_START_Y = 0;
	public static int BABY_START_POSY=100;
	public static int SEA_TOP_Y = 70;
	public static int SEA_TOP_MOMMY_Y = 40;
	public static float KIDS_VELOCITY = 100;
	
	/**
	 * Bullet hits the large monster must take before it is destroyed; see the worked count in
	 * Detect.
	 */
	private int ATTACK_MONSTER_MAX;
	private int attack_count = 0;
	
	/**
	 * Incremented on every spawn tick and wrapped back to 0 once it passes 1000. It alternates the
	 * group spawn row and sets the single-monster rotation.
	 */
	private int SimpleCounter = 0;
	
	/**
	 * Spawn interval in seconds. CreateMonsters sets it before createMonsterTimeHandler reads it.
	 */
	float kidsTimer = 1.0f;
	
	/**
	 * Chooses which region is the fixed anchor and which is the swinging part in CreateFan. It
	 * flips after every fan and is reset to true in createScene.
	 */
	static boolean FAN_order;
	int FAN_COUNT = 0;
	
	/**
	 * Counts large-monster kills; every third kill launches the obstacle.
	 */
	private int monster_attackCount = 0;
	
	private int MERMAID_NON = 0;
	private int MERMAID_STEP1 = 1;
	private int MERMAID_STEP2 = 2;
	/**
	 * Starts at MERMAID_STEP2, so the first setMermaidFlag call switches to MERMAID_STEP1 and the
	 * first mermaid crosses from left to right.
	 */
	public int mermaidNavi = 2;
	
	public PhysicsWorld mPhysicsWorld;
	
	public boolean mGameRunning;
	
	public int screen_height;
	public int screen_width;

	/**
	 * Last gravity passed to setGavityXY; jumpFace pushes small monsters opposite to it.
	 */
	public float mGravityX;
	public float mGravityY;

	/**
	 * One-pixel static bodies on the four screen edges that keep dynamic bodies on screen.
	 */
	IAreaShape ground, roof, left, right;

	public int GameType; // 1:아구창 2,7:donguri  3,5:INS  4:비둘기
	
	public AnimatedSprite mObstacle;
	public AnimatedSprite mMonster;
	public AnimatedSprite bigMermaid;
	public AnimatedSprite bigShark;
	public AnimatedSprite bigBird;
	
	/**
	 * Swinging part of the fan pendulum. It is created once per scene in CreateFan and reused by
	 * later fans.
	 */
	AnimatedSprite movingFace;
	Body movingBody;
	/**
	 * Drawn from the anchor toward movingBody; MyConnector moves its far end every update.
	 */
	Line connectionLine;

	/**
	 * Spawn timer, registered on the engine so clearSprites must unregister it there.
	 */
	TimerHandler spriteTimerHandler;
	TimerHandler babyTimerHandler;
	TimerHandler sharkTimerHandler;
	TimerHandler mermaidTimerHandler;
	TimerHandler birdTimerHandler;

	/**
	 * One-shot timer that recreates the large monster after a kill.
	 */
	TimerHandler monsterTimerHandler;
	PhysicsConnector Fan_movingPHY;
	/**
	 * Binds the current anchor monster to its body and redraws connectionLine. CreateFan
	 * unregisters the previous one before it creates a new one.
	 */
	MyConnector Fan_monsterPHY;

	/**
	 * Per-frame collision handler from createUpdateHandler.
	 */
	IUpdateHandler Detect;
	/**
	 * Region used by the small-monster pool, chosen per GameType in CreateMonsters.
	 */
	TiledTextureRegion MyKidsRegion;

	/**
	 * Lets the anonymous runnables detach and dispose this scene.
	 */
	private GameScene myScene;

	private Baby mBaby;
	public Mommy mMommy;
	
	public HUD gameHUD;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void createScene() {
		
		Log.d(TAG, "createScene");
		
		// Every stage starts with the monster region as the fan anchor.
		FAN_order=true;
		
		engine.registerUpdateHandler(new FPSLogger());
		
		// createPhysics sizes the walls from these values, so they must be set before it runs.
		screen_height = activity.CAMERA_HEIGHT;
		screen_width = activity.CAMERA_WIDTH;
		
		setBackground(resourcesManager.autoParallaxBackground);
		
		createHUD();
		// The physics world must exist before the baby, the monsters and the fan bodies are
		// created below.
		createPhysics();
		
		// The baby must exist before CreateMonsters, because later stages place the large monster
		// relative to mBaby.
		mBaby = new Baby(resourcesManager,Baby.BABY_RUN, vbom, this);
		mMommy = new Mommy(resourcesManager, vbom, this);

		SimpleCounter=0;
		
		// Create large monsters
		MONSTER_START_X = activity.CAMERA_WIDTH-100;
		MONSTER_START_Y = activity.CAMERA_HEIGHT-100;
		// CreateMonsters replaces the start position just set with the stage's own. It also sets
		// MyKidsRegion and kidsTimer, which the pool and the spawn timer below depend on.
		CreateMonsters();

		// Create small monsters
		MONSTER_POOL = new MonsterPool(MyKidsRegion, this);
		MonsterToBeAdded = new LinkedList<AnimatedSprite>();
		
		// Uses the kidsTimer value that CreateMonsters just set.
		createMonsterTimeHandler(kidsTimer);
		
		// Every 0.5 s while running, the baby drifts toward the mermaid while isMermaidHere is
		// true and otherwise takes a normal step. Any exception from the move ends the game, and
		// the bounds check then runs either way.
		registerUpdateHandler(new TimerHandler(0.5F, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				if (mGameRunning) { // move
					
					try{
						if(isMermaidHere()){
							float x = bigMermaid.getX();
							float y = bigMermaid.getY();
							mBaby.floatingMove(x, y);
						}else{
							mBaby.move();
						}
					}catch(Exception e){
						Log.d(TAG, "error=" + e.getMessage());
						onGameOver();
					}
					
					handleNewBabyPosition();
				}
			}
		}));

		// The stage label stays on the HUD for one second.
		String strStage = "Stage " + Integer.toString(activity.CurrentStageNo);
		resourcesManager.stageText.setText(strStage);
		gameHUD.attachChild(resourcesManager.stageText);
		
		// Not repeating, and it also unregisters itself. When it fires it hides the label and
		// starts play, so nothing moves during the first second.
		registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				gameHUD.detachChild(resourcesManager.stageText);
				mGameRunning = true;
			}
		}));
		

		// Bullet pool and lists are created here. clearSprites sets them back to null.
		BULLET_POOL = new BulletPool(resourcesManager.ballRegion, this);
		BulletToBeAdded = new LinkedList<AnimatedSprite>();
		CoinToBeAdded = new LinkedList<AnimatedSprite>();
		
		createBabyTimer();
		
		Detect = createUpdateHandler();
		registerUpdateHandler(Detect);
		
		// Each coin from the stage table is animated, attached and tracked so Detect can test it
		// against mommy.
		Point[] coinTbl = resourcesManager.GameControl.getCoinPos();
		for(int i=0;i<coinTbl.length;i++){
			Point pp = coinTbl[i];
			AnimatedSprite anm = new AnimatedSprite(0, 0, resourcesManager.coinRegion,  vbom);
			anm.setX(pp.x);
			anm.setY(pp.y);
			anm.animate(200);
			CoinToBeAdded.add(anm);
			attachChild(anm);
		}

		myScene = this;
		engineLock = engine.getEngineLock();
		
		// Any exception while preparing the looping sound is ignored, so scene creation goes on
		// without it.
		try{
			resourcesManager.mSleepPlay.setLooping(true);
			resourcesManager.mSleepPlay.prepare();
		}catch(Exception ee){
			
		}
		
		//랜덤으로 활성화될 방애물 변경한다.
		resourcesManager.reLoadObstacle();
		
		//운나쁜행위에 사용되는 방애물 생성처리
		createUnLuckAction();
		
		loadInterstitial();
	}

	/**
	 * Places the large monster for the stage type and sets MyKidsRegion, ATTACK_MONSTER_MAX and
	 * kidsTimer. It also runs again from the one-shot timer after each kill.
	 */
	private void CreateMonsters() {
		
		GameType = resourcesManager.GameControl.getStageType();
		Point pos = resourcesManager.GameControl.getStartPos();
		MONSTER_START_X = pos.x;
		MONSTER_START_Y = pos.y;
		// If GameType matches no branch below, MyKidsRegion stays null and no new monster is
		// created.
		MyKidsRegion = null;
		TiledTextureRegion kidsRegion = resourcesManager.kidsRegion;

		if (GameType == GameManager.MONSTER_BULLET_TYPE || GameType == GameManager.MONSTER_BULLET2_TYPE) { // 아구창
			// From stage 2 on, the monster starts 50 px right of the baby unless that lands within
			// 100 px of the right edge. For example, with width 800 and baby x 700, 750 is not
			// below 700, so the table position is kept.
			if (activity.CurrentStageNo > 1) {
				float xx = mBaby.getX() + 50;
				if (xx < screen_width - 100) {
					MONSTER_START_X = xx;
				}
			}
			mMonster = new AnimatedSprite(MONSTER_START_X, MONSTER_START_Y, resourcesManager.monsterRegion, vbom);
			mMonster.setScale(2.0f);
			mMonster.animate(200);
			attachChild(mMonster);

			// Falls back to a copy of the monster region when the stage has no kids region.
			if (resourcesManager.kidsRegion != null)
				MyKidsRegion = resourcesManager.kidsRegion;
			else
				MyKidsRegion = resourcesManager.monsterRegion.deepCopy();
			
			ATTACK_MONSTER_MAX = 20;
			kidsTimer = 1.0f;
		} else if (GameType == GameManager.MONSTER_FAN_TYPE || GameType == GameManager.MONSTER_FAN2_TYPE) { // INS
			
			CreateFan();

			if (GameType == GameManager.MONSTER_FAN_TYPE)
				MyKidsRegion = resourcesManager.monsterRegion.deepCopy();
			else
				MyKidsRegion = resourcesManager.kidsRegion;
			
			ATTACK_MONSTER_MAX = 20;
			kidsTimer = 1;
			
		} else if (GameType == GameManager.MONSTER_SINGLE_TYPE) { // 비둘기
			// The same placement rule as the bullet types, but applied only after stage 7.
			if (activity.CurrentStageNo > 7) {
				float xx = mBaby.getX() + 50;
				if (xx < screen_width - 100) {
					MONSTER_START_X = xx;
				}
			}

			mMonster = new AnimatedSprite(MONSTER_START_X, MONSTER_START_Y, resourcesManager.monsterRegion, vbom);
			mMonster.setScale(1.5f);
			mMonster.animate(200);
			attachChild(mMonster);

			MyKidsRegion = resourcesManager.kidsRegion;
			
			ATTACK_MONSTER_MAX = 30;
			kidsTimer = 0.5f;
		} else if (GameType == GameManager.MONSTER_GROUP_TYPE || GameType == GameManager.MONSTER_GROUP2_TYPE) { // DONGURI
			mMonster = new AnimatedSprite(MONSTER_START_X, MONSTER_START_Y, resourcesManager.monsterRegion, vbom);
			mMonster.setScale(1.5f);
			mMonster.animate(200);
			attachChild(mMonster);

			if(  resourcesManager.kidsRegion!=null ) MyKidsRegion = resourcesManager.kidsRegion;
			else
				MyKidsRegion = resourcesManager.monsterRegion.deepCopy();
			
			// The base group type spawns less often but needs fewer hits: 8 hits at 3 s, against
			// 10 hits at 2 s.
			if (GameType == GameManager.MONSTER_GROUP_TYPE) {
				ATTACK_MONSTER_MAX = 8;
				kidsTimer = 3;
			} else {
				ATTACK_MONSTER_MAX = 10;
				kidsTimer = 2;
			}
		}
		
		// Group monsters patrol in a loop. They move across to the far side while dropping 100 px,
		// turn 180 degrees, come back and turn again. With width 800, a start x of 600 goes to
		// 100, and a start x of 300 goes to 640.
		if(GameType == GameManager.MONSTER_GROUP_TYPE || GameType == GameManager.MONSTER_GROUP2_TYPE){
			float x = mMonster.getX();
			float to_x = x>screen_width/2 ? 100 : (screen_width*4)/5;
			
		   
		    SequenceEntityModifier seq = new SequenceEntityModifier(
		    		new MoveModifier(5, x, to_x, MONSTER_START_Y, MONSTER_START_Y+100),
		    		new RotationModifier(1, 0, 180),
		    		new MoveModifier(5, to_x, x, MONSTER_START_Y+100, MONSTER_START_Y),
		    		new RotationModifier(1, 180, 360));
		    
			mMonster.registerEntityModifier(new LoopEntityModifier(seq));		    
		}
	}

	/**
	 * Builds a pendulum. A static anchor body follows the large monster, a dynamic circle body
	 * follows movingFace, and a motorised revolute joint links them so the face swings around the
	 * anchor.
	 */
	private void CreateFan() {

		TiledTextureRegion papa ;
		TiledTextureRegion kit ;
		
		// Unregisters the old anchor connector so the previous monster's sprite stops being
		// driven.
		if (Fan_monsterPHY != null) {
			mPhysicsWorld.unregisterPhysicsConnector(Fan_monsterPHY);
			Fan_monsterPHY = null;
		}
		
		// Swaps the anchor and swing regions on alternate calls.
		if(FAN_order){
			papa = resourcesManager.monsterRegion;
			kit = resourcesManager.kidsRegion;
		}else{
			papa = resourcesManager.kidsRegion;
			kit = resourcesManager.monsterRegion;
		}

		mMonster = new AnimatedSprite(MONSTER_START_X, MONSTER_START_Y, papa, vbom);
		mMonster.animate(200);
		attachChild(mMonster);

		float X = MONSTER_START_X;
		float Y = MONSTER_START_Y;
		// Density 5, elasticity 0.2, friction 0.5, shared by the anchor and the swinging body.
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(5.0f, 0.2f, 0.5f);
		Body anchorBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mMonster, BodyType.StaticBody, objectFixtureDef);

		// The swinging body is made only on the first call. Later calls join the existing
		// movingBody to the new anchor.
		if(movingFace==null){
			movingFace = new AnimatedSprite(X, 90+Y, 32, 32, kit, vbom);
			movingBody = PhysicsFactory.createCircleBody(mPhysicsWorld, movingFace, BodyType.DynamicBody, objectFixtureDef);
			
			float w = resourcesManager.monsterRegion.getWidth();
			float h = resourcesManager.monsterRegion.getHeight();
			// The line starts near the anchor's horizontal centre and is sized from the monster
			// region, whichever region is the anchor.
			connectionLine = new Line(X+w/2, Y+20, X+w/2, Y+h/2, vbom);
			
			attachChild(connectionLine);
			attachChild(movingFace);
			
			Fan_movingPHY = new PhysicsConnector(movingFace, movingBody, true, true);
			mPhysicsWorld.registerPhysicsConnector(Fan_movingPHY);
		}
		
		// Its update also moves the end of connectionLine to movingBody.
		Fan_monsterPHY = new MyConnector(mMonster, anchorBody, movingBody, connectionLine);
		mPhysicsWorld.registerPhysicsConnector(Fan_monsterPHY);
		
		// The joint is anchored at the anchor body's centre. The motor turns at speed 10 with up
		// to 200 torque, which keeps the face circling.
		final RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(anchorBody, movingBody, anchorBody.getWorldCenter());
		revoluteJointDef.enableMotor = true;
		revoluteJointDef.motorSpeed = 10;
		revoluteJointDef.maxMotorTorque = 200.0f;

		mPhysicsWorld.createJoint(revoluteJointDef);
		
		FAN_COUNT++;
		FAN_order = !FAN_order;
	}

	
	@Override
	public void onBackKeyPressed() {
		
		Log.d(TAG, "onBackKeyPressed");
		
		// Stops play before the teardown is queued, so the timers stop spawning.
		mGameRunning = false;
		clearSprites();
		
		// The HUD is already null if a game over or a stage clear happened first; skip the detach
		// in that case.
		if (gameHUD != null) {
			gameHUD.detachChild(resourcesManager.scoreText);
			gameHUD.detachChild(resourcesManager.mGameOverText);
			gameHUD.detachChild(resourcesManager.mGameClearText);
			gameHUD.detachChild(resourcesManager.stageText);
			
			gameHUD = null;
			camera.setHUD(null);
		}
		
		SceneManager.getInstance().unloadGameScene();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	private void createHUD() {
		gameHUD = new HUD();
		gameHUD.attachChild(resourcesManager.getScoreText());
		camera.setHUD(gameHUD);
	}

	/**
	 * Both counters share one HUD text, so each update rewrites the whole line with the current
	 * values.
	 */
	private void addToScore(int cnt) {
		SCORE_COUNT+=cnt;
		Text tx = resourcesManager.getScoreText();
		tx.setText("Score: " + SCORE_COUNT + "    Money: "+ MONEY_COUNT);
		tx.setColor(0, 0, 0);
	}
	
	private void addToMoney(int cnt) {
		MONEY_COUNT+=cnt;
		Text tx = resourcesManager.getScoreText();
		tx.setText("Score: " + SCORE_COUNT + "    Money: "+ MONEY_COUNT);
		tx.setColor(0, 0, 0);
	}

	private void createPhysics() {
		
		Log.d(TAG, "createPhysics");
		
		// Gravity points down the screen at Earth strength. The false argument turns off body
		// sleeping.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0,
				SensorManager.GRAVITY_EARTH), false);
		// Registering the world as an update handler is what steps the simulation each frame.
		registerUpdateHandler(mPhysicsWorld);

		ground = new Rectangle(0, screen_height - 1, screen_width, 1,
				vbom);
		roof = new Rectangle(0, 0, screen_width, 1, vbom);
		
		left = new Rectangle(0, 0, 1, screen_height, vbom);
		right = new Rectangle(screen_width - 1, 0, 1,
				screen_height, vbom);
		// Zero density with elasticity 0.5 and friction 0.5, so the walls are static and bouncy.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);

		attachChild(ground);
		attachChild(roof);
		attachChild(left);
		attachChild(right);
	}

	/**
	 * Replaces any existing spawn timer so only one is ticking, then spawns one batch per tick
	 * according to GameType.
	 */
	private void createMonsterTimeHandler(float tm) {
		if (spriteTimerHandler != null) {
			engine.unregisterUpdateHandler(spriteTimerHandler);
			spriteTimerHandler = null;
		}

		spriteTimerHandler = new TimerHandler(tm, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						
						// The counter advances even while play is stopped, but it wraps only while
						// running.
						SimpleCounter++;
						
						if (mGameRunning) {
							if (GameType == GameManager.MONSTER_BULLET_TYPE || GameType == GameManager.MONSTER_BULLET2_TYPE) {// 아구창
								addBulletMonster();
							} else if (GameType == GameManager.MONSTER_FAN_TYPE || GameType == GameManager.MONSTER_FAN2_TYPE) { // INS
								addFanMonster();
							} else if (GameType == GameManager.MONSTER_GROUP_TYPE || GameType == GameManager.MONSTER_GROUP2_TYPE) { // DONGURI
								addGroupMonster();
							} else if (GameType == GameManager.MONSTER_SINGLE_TYPE) { // 비둘기
								addSingleMonster();
							}
							
							if (SimpleCounter > 1000)
								SimpleCounter = 0;
						}
					}
				});

		engine.registerUpdateHandler(spriteTimerHandler);
	}

	private void handleNewBabyPosition() {
		
		boolean game_over= false;
		
		if ( mBaby != null ) {
			// Leaving through the left or top edge, or touching the bottom, loses the game.
			// Reaching the right edge clears the stage. With height 480 and a baby 64 px tall, y
			// at 416 or more is a loss.
			if ( mBaby.getX()<0 || mBaby.getY()<0) {
				game_over = true;
			} else if (mBaby.getY() >= screen_height-mBaby.getHeight()) { // 사망
				game_over = true;
			} else if (mBaby.getX()>=screen_width- mBaby.getWidth()/2) { // 게임 정상 종료
				onGameClear();
			}
			
			if(game_over){
				onGameOver();
			}
		}
	}

	private void onGameOver() {		
		// The baby is redrawn as damaged before the teardown is queued.
		mBaby.reCreateBaby(Baby.BABY_DAMAGE);
		
		if(isSoundNeed()){
			resourcesManager.mGameOverSound.play();
		}
		
		// The HUD is null after the back key, so the text is attached only when it still exists.
		if (gameHUD != null)
			gameHUD.attachChild(resourcesManager.mGameOverText);
		
		mGameRunning = false;

		clearSprites();
		
		SimpleCounter = 0;

		showInterstitial();
	}

	private void onGameClear() {
		
		// Does nothing once the HUD is gone, so it cannot credit the same stage after a back-key
		// exit.
		if (gameHUD != null) {
			if(isSoundNeed()) resourcesManager.mGameClearSound.play();
			
			mGameRunning = false;
			
			clearSprites();
			
			// The bonus multiplier is 1, plus 1 for a mermaid stage and 1 for a shark stage. A
			// score of 30 on a stage with both adds 90.
			int num = 1;
			
			if(resourcesManager.isMermaid(activity.CurrentStageNo)){
				num+=1;
			}
			if(resourcesManager.isShark(activity.CurrentStageNo)){
				num+=1;
			}
			activity.TotalCount += SCORE_COUNT*num;
			activity.MoneyScore += MONEY_COUNT*num;
			activity.AddClearStageNo();
			
			// Reaching a goal stage opens the goal scene instead of showing the clear text and the
			// ad.
			if (GameManager.isNextGoal(activity.LastClearStageNo)) {
				gameHUD.attachChild(resourcesManager.mGameGoalText);
				SceneManager.getInstance().createGoalScene();
			} else {
				gameHUD.attachChild(resourcesManager.mGameClearText);
				showInterstitial();
			}
		}
	}

	private void clearSprites() {
		
		// Runs later on the update thread under the engine lock, so nothing is detached while the
		// engine is updating or drawing.
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

					if(engineLock != null) engineLock.lock();
					// Clearing the connectors first stops physics from moving sprites while they
					// are being detached.
					if(mPhysicsWorld !=null) mPhysicsWorld.clearPhysicsConnectors();
					
					// Each list is detached and emptied through its iterator, so removal is safe
					// while walking it.
					if(MonsterToBeAdded!=null){
						Iterator<AnimatedSprite> targets = MonsterToBeAdded.iterator();
						while (targets != null && targets.hasNext()) {
							AnimatedSprite _target = targets.next();
							_target.detachSelf();
							targets.remove();
						}
					}
					
					if(BulletToBeAdded!=null){
						Iterator<AnimatedSprite> targets = BulletToBeAdded.iterator();
						while (targets != null && targets.hasNext()) {
							AnimatedSprite _target = targets.next();
							_target.detachSelf();
							targets.remove();
						}
					}
					
					if(CoinToBeAdded!=null){
						Iterator<AnimatedSprite> coins = CoinToBeAdded.iterator();
						while (coins.hasNext()) {
							AnimatedSprite _coin  = coins.next();
							_coin.detachSelf();
							coins.remove();
						}
					}
					
					if( mBaby!=null ){
						mBaby.dispose();
						mBaby = null;
					}
					if (mMommy != null) {
						mMommy.dispose();
						mMommy = null;
					}
					if (mMonster != null) {
						mMonster.stopAnimation();
						mMonster.detachSelf();
						mMonster.dispose();
						mMonster = null;
					}
					
					if (mObstacle != null) {
						mObstacle.stopAnimation();
						mObstacle.detachSelf();
						mObstacle.dispose();
						mObstacle = null;
					}
					
					if(bigMermaid!=null){
						deleteMermaid();
					}
					if(bigShark!=null){
						deleteShark();
					}
					if(bigBird!=null){
						deleteBird();
					}
										
					// Detaches everything still attached, including the walls, the stage text
					// holders and the fan line.
					myScene.detachChildren();
					
					if(MonsterToBeAdded!=null) MonsterToBeAdded.clear();	
					if(BulletToBeAdded!=null) BulletToBeAdded.clear();	
					if(CoinToBeAdded!=null) CoinToBeAdded.clear();	
					// Nulling the lists and pools makes Detect and the spawn methods return early
					// until a new scene builds them.
					MonsterToBeAdded = null;	
					BulletToBeAdded = null;	
					CoinToBeAdded = null;	
					BULLET_POOL = null;
					MONSTER_POOL = null;
					
					// These handlers were registered on the engine rather than the scene, so they
					// must be removed from the engine.
					if(Detect!=null) engine.unregisterUpdateHandler(Detect);
					Detect = null;
					
					if(spriteTimerHandler!=null){
						engine.unregisterUpdateHandler(spriteTimerHandler);
						spriteTimerHandler = null;
					}
					if(babyTimerHandler!=null){
						engine.unregisterUpdateHandler(babyTimerHandler);
						babyTimerHandler = null;
					}
					
					if(sharkTimerHandler!=null){
						engine.unregisterUpdateHandler(sharkTimerHandler);
						sharkTimerHandler = null;
					}
					
					if(mermaidTimerHandler!=null){
						engine.unregisterUpdateHandler(mermaidTimerHandler);
						mermaidTimerHandler = null;
					}		
					
					if(birdTimerHandler!=null){
						engine.unregisterUpdateHandler(birdTimerHandler);
						birdTimerHandler = null;
					}
					
					if(engineLock != null) engineLock.unlock();					
			}
		});
		
	}

	private void addGroupMonster() {
		// No new group spawns once the baby's right side is past the screen edge.
		if (MONSTER_POOL != null) {
			
			if( mBaby.getX()+mBaby.getWidth() > screen_width) return;
			
			// Runs on the update thread because it attaches pooled sprites and adds modifiers.
			activity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					
					float x = screen_width-100;
					// Alternates between two rows. An even counter gives height minus 100, an odd
					// one height minus 200; with height 480 that is 380 or 280.
					float y = screen_height- ((SimpleCounter%2)+1)*100;

					Point[] tbl = resourcesManager.GameControl.getGroupMonsterPos((int)x,(int)y);

					for(int i=0;i<tbl.length;i++){
						AnimatedSprite face = MONSTER_POOL.obtainPoolItem();
						face.setPosition( tbl[i].x ,  tbl[i].y);

						// After stage 5 the group moves 200 px in 2 s and then runs off the left
						// edge in 1 s. Earlier stages drift for 10 s.
						if(activity.CurrentStageNo>5){
							
							ParallelEntityModifier seq = new ParallelEntityModifier(
								new SequenceEntityModifier(
										new MoveModifier(2, tbl[i].x,tbl[i].x-200,tbl[i].y,tbl[i].y),
										new MoveModifier(1, tbl[i].x-200,-100,tbl[i].y, tbl[i].y)),
								new RotationModifier(3, 0, 360));
							 
							face.registerEntityModifier(seq);
							
						}else{
							ParallelEntityModifier seq = new ParallelEntityModifier(
								new MoveModifier(10, tbl[i].x,-100,tbl[i].y,  tbl[i].y),
								new RotationModifier(5, 0, 360));
							 
							face.registerEntityModifier(seq);
						}

						// These monsters get no physics body here, so they move by their modifiers
						// alone.
						if (GameType == GameManager.MONSTER_GROUP_TYPE) { // donguri
							face.setScale(MathUtils.random(0.5f, 2));
							face.animate(300);
						} else {
							face.setScale(MathUtils.random(0.5f, 4));
						}

						MonsterToBeAdded.add(face);
					}
				}
			});
		}
	}

	private void addBulletMonster() {
		if (MONSTER_POOL != null) {
			// Each bullet-type spawn rises from the monster's start point to y 100 with ease-out
			// over 2 s, on a dynamic circle body.
			AnimatedSprite face = MONSTER_POOL.obtainPoolItem();
			face.setScale( MathUtils.random(0.5f, 2) );
			face.setPosition(MONSTER_START_X, MONSTER_START_Y);

			face.registerEntityModifier(new MoveYModifier(2, MONSTER_START_Y,100, EaseQuadOut.getInstance()));

			// Density 1, elasticity 0.5 and friction 0.5, shared by every small bullet-type and
			// fan-type monster.
			final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);

			final Body body = PhysicsFactory.createCircleBody(mPhysicsWorld, face, BodyType.DynamicBody, objectFixtureDef);

			final PhysicsConnector connector = new PhysicsConnector(face, body, true, true);
			mPhysicsWorld.registerPhysicsConnector(connector);

			if (GameType == GameManager.MONSTER_BULLET_TYPE) { // Aguchang
				long[] frameDurations = {200, 200};
				face.animate(frameDurations, 0, 1, true);
			}

			// The body is stored as user data so jumpFace can set its velocity.
			face.setUserData(body);
			MonsterToBeAdded.add(face);
		}
	}

	private void addFanMonster() {
		if (MONSTER_POOL != null) {

			final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);

			// Spawns at the swinging face's current position, so CreateFan must already have
			// created movingFace.
			AnimatedSprite face = MONSTER_POOL.obtainPoolItem();
				
			float x = movingFace.getX();
			float y = movingFace.getY();

			face.setPosition(x, y);
			face.setScale(MathUtils.random(0.8f, 2.2f));
			
			// Both fan types rise to y 100 over 3 s and then slide to x 0. The base type slides
			// for 5 s and the second type for 2 s.
			if(GameType == GameManager.MONSTER_FAN_TYPE){
				SequenceEntityModifier seq = new SequenceEntityModifier(
						new MoveYModifier(3, y, 100, EaseQuadOut.getInstance()),
						new MoveXModifier(5, x, 0, EaseQuadOut.getInstance()));
				face.registerEntityModifier(seq);
			}else{
				SequenceEntityModifier seq = new SequenceEntityModifier(
						new MoveYModifier(3, y, 100, EaseQuadOut.getInstance()),
						new MoveXModifier(2, x, 0, EaseQuadOut.getInstance()));
				face.registerEntityModifier(seq);
			}
			
			final Body body = PhysicsFactory.createCircleBody(mPhysicsWorld, face, BodyType.DynamicBody, objectFixtureDef);
			
			face.animate(200);
			face.setUserData(body);
			
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true));
			
			MonsterToBeAdded.add(face);
		}
	}
	
	private void addSingleMonster(){
		if(MONSTER_POOL!=null){
			
			// Zero density, elasticity and friction on a kinematic body, so these monsters are not
			// pushed by collisions.
			final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0.0f);
			AnimatedSprite face = MONSTER_POOL.obtainPoolItem();
			face.setScale(MathUtils.random(0.8f,2.0f));
			face.setCullingEnabled(true);
			
			// The rotation steps through 0 to 280 degrees in 40-degree steps. For example, a
			// counter of 10 gives 2 times 40, which is 80.
			float degree = (SimpleCounter%8)*40;
			face.setRotation(degree);
			
			// From stage 8 on these spawn at the large monster; earlier they keep the position the
			// pool gives them.
			if(activity.CurrentStageNo>7 ){
				face.setPosition(MONSTER_START_X, MONSTER_START_Y);
			}
			
			Body body = PhysicsFactory.createCircleBody(mPhysicsWorld, face, BodyType.KinematicBody, objectFixtureDef);
			face.setUserData(body);
			// The sprite moves by itself, so the connector only lets deleteKidsMonster find the body.
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, false, false));
			MonsterToBeAdded.add(face);
		}
	}
	
	private void jumpFace(AnimatedSprite face) {

		// Only monsters with a body in their user data are pushed.
		final Body faceBody = (Body) face.getUserData();
		if (faceBody != null) {
			Vector2 velocity;

			if(GameType == GameManager.MONSTER_GROUP2_TYPE){
				// The velocity is 50 times gravity, reversed. With gravity (0, 9.8) the body moves
				// at (0, -490), against the pull.
				velocity = Vector2Pool.obtain(mGravityX * -50, mGravityY * -50);
			}else{
				velocity = Vector2Pool.obtain(mGravityX * -50, mGravityY * -50);
			}
					
			faceBody.setLinearVelocity(velocity);
			Vector2Pool.recycle(velocity);
		}		
	}

	/**
	 * Stores the values for jumpFace and applies them to the physics world, so mPhysicsWorld must
	 * exist when this is called.
	 */
	public void setGavityXY(float x, float y) {
		mGravityX = x;
		mGravityY = y;

		Vector2 gravity = Vector2Pool.obtain(mGravityX, mGravityY);
		mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
	}
	
	private void createBabyTimer(){
		
		// Every 40 s the baby is re-created, asleep while playing and crying otherwise.
		babyTimerHandler = new TimerHandler(40, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if(mGameRunning){
					mBaby.reCreateBaby(Baby.BABY_SLEEP);	
				}else{
					mBaby.reCreateBaby(Baby.BABY_DAMAGE);	
				}
			}
		});
		// Registered on the engine, so clearSprites unregisters it there.
		engine.registerUpdateHandler(babyTimerHandler);
	}
	
	public VertexBufferObjectManager getVBOM() {
		return vbom;
	}

	@Override
	public void disposeScene() {
		
		// Runs on the update thread under the engine lock. It disposes the HUD, recentres the
		// camera, queues clearSprites' own teardown, and then disposes the physics world and the
		// scene.
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				
				if(engineLock != null) engineLock.lock();		
				mGameRunning = false;
				
				if (gameHUD != null) {
					gameHUD.detachChildren();
					gameHUD.dispose();
					gameHUD = null;
				}
				
				camera.setHUD(null);
				camera.setCenter(screen_width / 2, screen_height / 2);
				
				clearSprites();
								
				if(Detect!=null){
					engine.unregisterUpdateHandler(Detect);
					Detect = null;
				}
				
				clearPhysics();
				
				myScene.clearChildScene();
				myScene.dispose();
				if(engineLock != null) engineLock.unlock();
			}
		});
	}
	
	/**
	 * Stops stepping the world before its connectors are cleared and it is disposed.
	 */
	private void clearPhysics() {
		unregisterUpdateHandler(mPhysicsWorld);
		mPhysicsWorld.clearPhysicsConnectors();
		mPhysicsWorld.dispose();
	}
	
	private IUpdateHandler createUpdateHandler() {
		
		IUpdateHandler detect = new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public synchronized void onUpdate(final float pSecondsElapsed) {
				try {
					// An empty or cleared list returns before every check below. The large
					// monster, coins, shark and bird are therefore tested only on frames with at
					// least one small monster in play.
					if (MonsterToBeAdded == null || MonsterToBeAdded.size() == 0)
						return;

					// Iterates over a snapshot so deleteKidsMonster can remove entries from the
					// list during the loop.
					Object[] targets = MonsterToBeAdded.toArray();
					for (Object obj : targets) {
						AnimatedSprite _target = (AnimatedSprite) obj;
						
						if(_target==null || !_target.isVisible() ) continue;
						
						// Checks run in order. A mommy catch or a bullet hit removes the monster
						// and scores 1, leaving the screen removes it without score, and touching
						// the baby ends the game and stops the loop. Any other monster is pushed
						// against gravity.
						if(collidesWithCircle(_target, mMommy.MyMammy, 64)){
							deleteKidsMonster(_target);
							addToScore(1);
						}else if(checkBoms(_target)){	// Bullet에 맞는지 체크
							deleteKidsMonster(_target);
							addToScore(1);
						}else if(_target.getX()<=-MonsterPool.SMALL_W || ( _target.getX()>=screen_width)){
							deleteKidsMonster(_target);
						}else if(collidesWithCircle(_target, mBaby.MyBaby, 64)){
							onGameOver();	
							break;
						}else{
							jumpFace(_target);
						}
					}

					// checkBoms returns false for a null monster, so nothing counts while the
					// large monster is waiting to respawn.
					if(checkBoms(mMonster)){
						
						// The count is tested before it is incremented. With a maximum of 20, the
						// first kill comes on the 22nd hit. After a kill the count restarts at 1,
						// so each later kill takes 21 hits.
						if(attack_count > ATTACK_MONSTER_MAX){
							AttackedPapaMonster();							
							attack_count = 0;
							addToScore(100);
						}															
						attack_count++;
					}
					
					// Each coin within 64 px of mommy plays the coin sound, is disposed and adds
					// 100 money.
					if(CoinToBeAdded!=null && CoinToBeAdded.size()>0){
						Object[] coins = CoinToBeAdded.toArray();
						for (Object coinObj : coins) {
							AnimatedSprite _coin = (AnimatedSprite)coinObj;
							if(collidesWithCircle(mMommy.MyMammy, _coin, 64)){
								if(isSoundNeed()) resourcesManager.mCoinSound.play();
								_coin.detachSelf();
								_coin.dispose();
								CoinToBeAdded.remove(_coin);
								addToMoney(100);
							}
						}
					}
					
					// The shark and the bird are deadly only while the baby is in its running
					// state.
					if((bigShark!=null) ){
						if(collidesWithCircle(bigShark, mBaby.MyBaby, 64)){
							if(mBaby.isRun()){
								onGameOver();
							}							
						}	
					}
					
					if((bigBird!=null) ){
						if(collidesWithCircle(bigBird, mBaby.MyBaby, 64)){
							if(mBaby.isRun()){
								onGameOver();
							}							
						}	
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			private void AttackedPapaMonster() {

				// Destroys the large monster on the update thread under the engine lock, then
				// schedules its return through createMonsterTimer.
				activity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						
						if(isSoundNeed()) resourcesManager.mKillMonsterSound.play();
						engineLock = engine.getEngineLock();
						if(engineLock != null) engineLock.lock();
						
						// Clearing the handler here means createMonsterTimer builds a new one-shot
						// timer rather than resetting this one.
						if (monsterTimerHandler != null) {
							engine.unregisterUpdateHandler(monsterTimerHandler);
							monsterTimerHandler = null;
						}

						mMonster.stopAnimation();
						myScene.detachChild(mMonster);
						mMonster.detachSelf();
						mMonster.dispose();
						mMonster = null;
						
						if(engineLock != null) engineLock.unlock();
						
						createMonsterTimer();
						
						monster_attackCount++;
						// Every third kill launches the obstacle. Multiples of 6 send it left to
						// right, and other multiples of 3 send it right to left; for example, the
						// 3rd kill goes right to left and the 6th left to right.
						if(monster_attackCount % 3 == 0){
							
							if(monster_attackCount % 2 == 0){
								ObstacleAction(true);
							}else{
								ObstacleAction(false);
							}							
						}
						
					}
				});
			}

			// Bullets past the right, bottom or top edge are recycled on the way. The first bullet
			// that hits is recycled and the method returns true, so each call uses up at most one
			// bullet.
			private boolean checkBoms(AnimatedSprite target) {
				
				boolean hit = false;
				AnimatedSprite _bullet;
				
				if(BulletToBeAdded!=null && target!=null ){
					Object[] bullets = BulletToBeAdded.toArray();
					for (Object bulletObj : bullets) {
						_bullet = (AnimatedSprite) bulletObj;
						if( _bullet==null || !_bullet.isVisible() ) continue; // already deleted
						
						// out of screen
						if ( (_bullet.getX() >= camera.getWidth())						
								|| _bullet.getY() >= camera.getHeight()+BulletPool.BULLET_HEIGHT // bottom of screen
								|| _bullet.getY() <= 0-BulletPool.BULLET_HEIGHT){
							deleteBullet(_bullet);
							continue;
						}
						
						 // hit
						if(collidesWithCircle(target, _bullet, (int)target.getWidth()) ){
							if(isSoundNeed()) resourcesManager.mBulletSound.play();
							deleteBullet(_bullet);
							return true;
						}					
					}
				}				
				
				return hit;
			}
			
			// Compares the squared distance between the two sprites' positions with the squared
			// radius, which avoids a square root. For example, offsets of 40 and 50 give 4100,
			// which is more than 4096, so a radius of 64 misses.
			private boolean collidesWithCircle(Sprite first, Sprite second, int radius) {
				float x1 = first.getX();
				float y1 = first.getY();
				float x2 = second.getX();
				float y2 = second.getY();

				double xx = (x1 - x2);
				double yy = (y1 - y2);

				double cc = (xx * xx) + (yy * yy);

				return cc <= radius * radius;
			}
		};
		
		return detect;
	}	
	
	/**
	 * Returns the bullet to the pool and drops it from the list. Stopping its animation and
	 * modifiers keeps a recycled bullet still.
	 */
	private void deleteBullet(AnimatedSprite bullet){
		BULLET_POOL.recyclePoolItem(bullet);
		BulletToBeAdded.remove(bullet);
		bullet.stopAnimation();
		bullet.clearEntityModifiers();
	}
	
	/**
	 * Besides recycling the sprite, it unregisters the monster's connector and destroys its body
	 * so the body stays out of the world. Group monsters have no connector, so that step is
	 * skipped for them.
	 */
	private void deleteKidsMonster(AnimatedSprite face){
		MONSTER_POOL.recyclePoolItem(face);
		MonsterToBeAdded.remove(face);
		face.stopAnimation();
		face.clearEntityModifiers(); // MoveModifier
		PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face);
		if(facePhysicsConnector!= null){
			mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
			mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
		}
	}

	/**
	 * One-shot delay before CreateMonsters runs again: 5 s, or 3 s for fan types. An existing
	 * handler is reset and keeps its original delay.
	 */
	private void createMonsterTimer() {
		
		float tm = 5.0f;
		
		if (GameType == GameManager.MONSTER_FAN_TYPE || GameType == GameManager.MONSTER_FAN2_TYPE)
			tm = 3;

		// The same handler is reset and keeps its original delay.
		if (monsterTimerHandler != null) {
			monsterTimerHandler.reset();
		} else {
			monsterTimerHandler = new TimerHandler(tm, false, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						if (mGameRunning)
							CreateMonsters();

					}
				});
			engine.registerUpdateHandler(monsterTimerHandler);
		}
	}
	
	/**
	 * The obstacle is reused if one exists. It is scaled randomly between 2 and 4 and crosses the
	 * middle of the screen in 10 s, starting and ending fully off screen. With width 64 at scale 3
	 * it runs from -192 to the screen width plus 192.
	 */
	private void ObstacleAction(boolean flag){
		if(mObstacle!=null){
			if (mObstacle.isAnimationRunning()) {
				mObstacle.stopAnimation();
			}
			mObstacle.clearEntityModifiers();
		} else {
			mObstacle = new AnimatedSprite(0, 0, resourcesManager.obstacleRegion, vbom);
			attachChild(mObstacle);
		}
		
		float num = MathUtils.random(2.0f, 4.0f);
		mObstacle.setScale(num);
		
		float startX = 0-(mObstacle.getWidth()*num);
		float startY = screen_height/2;
		float endX = screen_width+(mObstacle.getWidth()*num);
		float endY = screen_height/2;
		
		if(flag){
			mObstacle.setFlippedHorizontal(false);
			mObstacle.registerEntityModifier( new MoveModifier(10f, startX, endX, startY, endY) );
		}else{
			mObstacle.setFlippedHorizontal(true);
			mObstacle.registerEntityModifier( new MoveModifier(10f, endX, startX, endY,startY) );
		}	
		
		mObstacle.animate(200);
	}
	
	/**
	 * Reuses the mermaid if one exists. The direction flips on each appearance: STEP1 goes left to
	 * right, rising from three quarters to half height, and STEP2 goes back, all over 15 s.
	 */
	private void createMermaid(){
		if(bigMermaid!=null){
			bigMermaid.stopAnimation();
			bigMermaid.clearEntityModifiers();
		}else{
			bigMermaid = new AnimatedSprite(0, 0, resourcesManager.bigMermaidRegion, vbom);
			bigMermaid.setScale(3);
			attachChild(bigMermaid);
		}	
		
		setMermaidFlag();

		float startX = 0-(bigMermaid.getWidth()*2);
		// The integer division happens before the multiplication. With a height of 480 this gives
		// 3 times 120, which is 360.
		float startY = 3*(screen_height/4);
		float endX = screen_width+(bigMermaid.getWidth()*2);
		float endY = screen_height/2;
		
		if( mermaidNavi == MERMAID_STEP1){
			bigMermaid.setFlippedHorizontal(true);
			bigMermaid.registerEntityModifier( new MoveModifier(15f, startX, endX, startY, endY) );
		}else{
			bigMermaid.setFlippedHorizontal(false);
			bigMermaid.registerEntityModifier( new MoveModifier(15f, endX, startX, endY,startY) );
		}	
		
		bigMermaid.animate(400);
		
		if(isSoundNeed()) resourcesManager.mMermaidSound.play();
	}
	
	private void setMermaidFlag(){
		if( mermaidNavi == MERMAID_NON){
			mermaidNavi = MERMAID_STEP1;
		}else if(mermaidNavi == MERMAID_STEP1){
			mermaidNavi = MERMAID_STEP2;
		}else{
			mermaidNavi = MERMAID_STEP1;
		}
	}
	
	/**
	 * Tells whether the mermaid is still on screen for its direction of travel; the baby floats
	 * toward it only while this is true. Going right it counts until its x passes the width minus
	 * its own width, and going left until its x drops below 0.
	 */
	private boolean isMermaidHere(){
		boolean result = false;
		
		if(bigMermaid !=null){
			float x = bigMermaid.getX();
			if(mermaidNavi == MERMAID_STEP1){
				if(x > screen_width-bigMermaid.getWidth()) result = false;
				else result = true;
			} else if(mermaidNavi == MERMAID_STEP2){
				if(x < 0) result = false;
				else result = true;
			} else {
				result = true;
			}
		}
		
		return result;
	}
	
	private void deleteMermaid(){		
		if(bigMermaid!=null){
			bigMermaid.clearEntityModifiers();
			bigMermaid.stopAnimation();
			detachChild(bigMermaid);
			bigMermaid.detachSelf();
			bigMermaid.dispose();
			bigMermaid = null;
			// Resetting to NON makes the next mermaid go left to right again.
			mermaidNavi = MERMAID_NON;
		}
	}
	
	/**
	 * The shark swoops through the point 15 px right of the baby's position at spawn time, growing
	 * from 0.5 to 2.5 and then shrinking back. It comes from the left when the baby is in the
	 * right half and from the right otherwise.
	 */
	private void createShark(){
		if(bigShark!=null){
			bigShark.stopAnimation();
			bigShark.clearEntityModifiers();
		}else{
			bigShark = new AnimatedSprite(0, 0, resourcesManager.bigSharkRegion, vbom);
			bigShark.setScale(3);
			attachChild(bigShark);
		}	
		
		float startX = 0-(bigShark.getWidth()*2);
		float startY = 3*(screen_height/5);
		float endX = screen_width+(bigShark.getWidth()*2);
		float endY = screen_height/2;
		
		// The target is read once, so the shark does not follow the baby after this point.
		float x = mBaby.getX()+15;
		float y = mBaby.getY();
		
		if(x>(screen_width/2)){   
			bigShark.setFlippedHorizontal(true);
			
			SequenceEntityModifier seq = new SequenceEntityModifier(
					new ParallelEntityModifier(
							new MoveModifier(5f, startX, x, startY, y),
							new ScaleModifier(5f, 0.5f,2.5f)
								),
					new ParallelEntityModifier(
							new MoveModifier(5f, x, endX, y, endY),
							new ScaleModifier(5f, 2.5f,0.5f)
							)		);
							
			bigShark.registerEntityModifier(seq);
		}else{
			bigShark.setFlippedHorizontal(false);
			
			SequenceEntityModifier seq = new SequenceEntityModifier(
					new ParallelEntityModifier(
							new MoveModifier(5f, endX, x, endY, y),
							new ScaleModifier(5f, 0.5f,2.5f)
								),
					new ParallelEntityModifier(
							new MoveModifier(5f, x, startX, y, startY),
							new ScaleModifier(5f, 2.5f,0.5f)
							)		);
							
			bigShark.registerEntityModifier(seq);
		}	
		
		bigShark.animate(200);
	}
	
	
	/**
	 * Works like createShark, but enters and leaves above the top corners and scales between 0.3
	 * and 2.0.
	 */
	private void createBird(){
		if(bigBird!=null){
			bigBird.stopAnimation();
			bigBird.clearEntityModifiers();
		}else{
			bigBird = new AnimatedSprite(0, 0, resourcesManager.bigBirdRegion, vbom);
			attachChild(bigBird);
		}	
		
		float startX = 0-(bigBird.getWidth()*2);
		float startY = 0-(bigBird.getHeight()*2);
		float endX = screen_width+(bigBird.getWidth()*2);
		float endY = 0-(bigBird.getHeight()*2);
		
		float x = mBaby.getX()+15;
		float y = mBaby.getY();
		
		if(x>(screen_width/2)){   
			bigBird.setFlippedHorizontal(true);
			
			SequenceEntityModifier seq = new SequenceEntityModifier(
					new ParallelEntityModifier(
							new MoveModifier(5f, startX, x, startY, y),
							new ScaleModifier(5f, 0.3f,2.0f)
								),
					new ParallelEntityModifier(
							new MoveModifier(5f, x, endX, y, endY),
							new ScaleModifier(5f, 2.0f,0.3f)
							)		);
							
			bigBird.registerEntityModifier(seq);
		}else{
			bigBird.setFlippedHorizontal(false);
			
			SequenceEntityModifier seq = new SequenceEntityModifier(
					new ParallelEntityModifier(
							new MoveModifier(5f, endX, x, endY, y),
							new ScaleModifier(5f, 0.3f,2.0f)
								),
					new ParallelEntityModifier(
							new MoveModifier(5f, x, startX, y, startY),
							new ScaleModifier(5f, 2.0f,0.3f)
							)		);
							
			bigBird.registerEntityModifier(seq);
		}	
		
		bigBird.animate(200);
		
		if(isSoundNeed()) resourcesManager.mBirdSound.play();
	}
	
	private void deleteShark(){	
		if(bigShark!=null){
			bigShark.clearEntityModifiers();
			bigShark.stopAnimation();
			detachChild(bigShark);
			bigShark.detachSelf();
			bigShark.dispose();
			bigShark = null;
		}
	}
	
	private void deleteBird(){	
		if(bigBird!=null){
			bigBird.clearEntityModifiers();
			bigBird.stopAnimation();
			detachChild(bigBird);
			bigBird.detachSelf();
			bigBird.dispose();
			bigBird = null;
		}
	}
	
	public boolean isSoundNeed(){
		return activity.UseSoundFlag;
	}
	
	/**
	 * Starts the repeating event timers for the stage: a mermaid every 20 s and a shark every 10 s
	 * where the stage has them, and a bird every 15 s.
	 */
	private void createUnLuckAction(){
		int id = activity.CurrentStageNo;
		float tm;
		
		if(resourcesManager.isMermaid(id)){
			tm = 20;
			
			mermaidTimerHandler = new TimerHandler(tm, true, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					if(mGameRunning){
						createMermaid();
					}
				}
			});
			
			engine.registerUpdateHandler(mermaidTimerHandler);
		}		
		
		if(resourcesManager.isShark(id)){
			tm = 10;
			
			sharkTimerHandler = new TimerHandler(tm, true, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					if(mGameRunning){
						createShark();
					}
				}
			});
			
			engine.registerUpdateHandler(sharkTimerHandler);
		}	
		
		// Stages before 7 that have a mermaid or a shark get no bird. For example, a shark stage 3
		// has no bird, while a shark stage 8 has both.
		if( (resourcesManager.isMermaid(id) || resourcesManager.isShark(id) ) && id<7){						
		}else{
			tm = 15;
			
			birdTimerHandler = new TimerHandler(tm, true, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					if(mGameRunning){
						createBird();
					}
				}
			});
			
			engine.registerUpdateHandler(birdTimerHandler);
		}	
	}

	// ===========================================================
	// Inner Class
	// ===========================================================	
	class MyConnector extends PhysicsConnector{
		/**
		 * Used for the fan anchor. It follows papaBody like a normal connector and also moves the
		 * far end of MyLine to kitBody's centre after every step.
		 */
		Body papaBody;
		Body kitBody;
		Line MyLine;
		
		public MyConnector(AnimatedSprite face, Body anchorBody,
				Body kitBody, Line cline) {
			super(face, anchorBody, true, true);
			papaBody = anchorBody;
			this.kitBody = kitBody;
			MyLine = cline;
		}
		
		@Override
	    public void onUpdate(final float pSecondsElapsed){
			super.onUpdate(pSecondsElapsed);
			final Vector2 movingBodyWorldCenter = kitBody.getWorldCenter();
			
			// The start of the line stays fixed. Multiplying by PIXEL_TO_METER_RATIO_DEFAULT turns
			// the body's centre from meters back into pixels.
			MyLine.setPosition(MyLine.getX1(), MyLine.getY1(), movingBodyWorldCenter.x * PIXEL_TO_METER_RATIO_DEFAULT, movingBodyWorldCenter.y * PIXEL_TO_METER_RATIO_DEFAULT);

		}
	}
	
	/**
	 * The activity call is posted to the Android UI thread because this may run on the engine's
	 * threads.
	 */
	private void loadInterstitial(){
		activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	activity.loadInAD();
            }
        });
	}
	
	/**
	 * Called after a game over or a normal stage clear, again through the Android UI thread.
	 */
	private void showInterstitial(){
		activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	activity.showInAD();
            }
        });
	}
}
