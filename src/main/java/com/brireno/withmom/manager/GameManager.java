/*
 * Holds the fixed table of twelve stages and answers per-stage queries for the current stage. The
 * constructor builds everything through init(), using the screen size for start positions. The
 * stage and coin tables and the requested stage number are static, so every instance shares them,
 * and building a new GameManager rebuilds them for its own screen size. Callers set a stage number
 * with setStageNo before using any getter that reads the current stage. The remaining helpers pick
 * random obstacle and adult image names and lay out a group formation around a point.
 */
package com.brireno.withmom.manager;

import android.graphics.Point;

import com.brireno.withmom.MainActivity;

import java.util.Random;

public class GameManager {
	private static final String TAG = GameManager.class.getSimpleName();

	public static final int GAME_STAGE_MAX = 12;
	public static final int MONSTER_BULLET_TYPE = 1;
	public static final int MONSTER_GROUP_TYPE = 2;
	public static final int MONSTER_FAN_TYPE = 3;
	public static final int MONSTER_SINGLE_TYPE = 4;
	public static final int MONSTER_FAN2_TYPE = 5;
	public static final int MONSTER_BULLET2_TYPE = 6;
	public static final int MONSTER_GROUP2_TYPE = 7;
	
	/**
	 * Stage numbers start at 1 and the getters subtract 1, so only 1 to GAME_STAGE_MAX are valid;
	 * 0 or 13 make them throw ArrayIndexOutOfBoundsException.
	 */
	private static int RequestStage; // 1 start
	
	private static StageInfo[] StageTbl;
	
	private static Point[] CoinPosTBL;
	
	
	private int screen_width = 0;
	private int screen_height = 0;
	
	String[] ObstacleTBL = new String[]{
			"obstacleFish.png",
			"jellyfish.png",
			"whale.png",
			"cats.png",
			"sunfish.png",
			"seaHorse.png"
	};
	
	String[] GoalAdultTBL1 = new String[]{
			"sickBaby.png",
			"soldier.png",
			"soldierWoman.png",
			"weightlifting.png",
			"muscle.png"
	};
	String[] GoalAdultTBL2 = new String[] {
			"babyMan.png",
			"babyWoman.png",
			"sickBaby.png",
			"soldier.png",
			"soldierWoman.png",
			"valley.png",
			"yankee.png",
			"doctor.png",
			"singer.png",
			"king.png",
			"queen.png",
			"weightlifting.png",
			"nurse.png",
			"muscle.png"
	};
	
	public GameManager(int screen_width, int screen_height) {
		this.screen_width = screen_width;
		this.screen_height = screen_height;
		
		init();
	}
	
	public void setStageNo(int stageNo) {
		RequestStage = stageNo;
	}
	
	public String getMonsterPath() {
		return StageTbl[RequestStage-1].MonsterFileName;
	}
	public String getMonsterKidsPath() {
		return StageTbl[RequestStage-1].KidsFileName;
	}
	/**
	 * Unlike the other getters, num is a zero-based array index, so 0 means stage 1.
	 */
	public String getMonsterPathByIdx(int num) {
		return StageTbl[num].MonsterFileName;
	}
	public String getCoinPath() {
		return StageTbl[RequestStage-1].CoinFileName;
	}
	public int getStageType() { // 몬스터타입 : 게임방식 
		return StageTbl[RequestStage-1].MonsterType;
	}
	public Point getStartPos() {
		return StageTbl[RequestStage-1].StartPos;
	}
	/**
	 * Draws coinCount entries from CoinPosTBL with replacement, so the same spot can appear more
	 * than once. Each result is a new Point, so callers can move coins without changing the shared
	 * table.
	 */
	public Point[] getCoinPos() {
		int rand_cnt = StageTbl[RequestStage-1].coinCount;
		
		Point[] randTBL = new Point[rand_cnt];
		
		Random rand = new Random();
		for(int i=0;i<rand_cnt;i++) {
			int idx = rand.nextInt(CoinPosTBL.length);
			Point pp = CoinPosTBL[idx];
			
			randTBL[i] = new Point(pp.x, pp.y); 
		}
		
		return randTBL;
	}
	

	
	public String getObstacleName() {
		Random rand = new Random();
		int rand_cnt = rand.nextInt(ObstacleTBL.length);

		
		return ObstacleTBL[rand_cnt];
	}

	public String getAdultName(MainActivity act) {
		Random rand = new Random();
		String adult_name = GoalAdultTBL2[0];
		// 모두성공시 사람이름을 꺼내준다
		if(act.StageClears != null && act.StageClears.length >= GAME_STAGE_MAX) {
			int rand_cnt = rand.nextInt(GoalAdultTBL1.length);
			adult_name = GoalAdultTBL1[rand_cnt];
		} else {
			int rand_cnt = rand.nextInt(GoalAdultTBL2.length);
			adult_name = GoalAdultTBL2[rand_cnt];
		}
		
		return adult_name;
	}
	
	/**
	 * Start positions are worked out from the screen size, and some stages build on the previous
	 * stage's startX. For an 800x480 screen, stage 1 starts at (400, 364), stage 2 at (300, 364),
	 * and stage 3 at (604, 240).
	 */
	private void init() {
		int startX, startY;
		

		// 1. 게 //
		startX = screen_width/2;
		startY = screen_height - 20 - 96;
		StageTbl = new StageInfo[GAME_STAGE_MAX];
		StageTbl[0] = new StageInfo(
				MONSTER_BULLET_TYPE, 1,
				"crab.png", null, "coin.png", 2, 
				new Point(startX, startY));
		// 2. 오징어 X - 100//
		startX = startX - 100;
		StageTbl[1] = new StageInfo(
				MONSTER_BULLET_TYPE, 2,
				"squid.png", null, "coin2.png", 3,
				new Point(startX, startY));
		// 3. 물고기1 //
		startX = screen_width - 100 - 96;
		startY = screen_height/2;
		StageTbl[2] = new StageInfo(
				MONSTER_GROUP_TYPE, 3,
				"fish1.png", null, "coin.png", 3,
				new Point(startX, startY));
		// 4. 물고기2 //
		startX = screen_width - 100 - 96;
		startY = screen_height/2;
		StageTbl[3] = new StageInfo(
				MONSTER_FAN_TYPE, 4, 
				"fish2.png", "lamp.png", "coin2.png", 3,
				new Point(startX, startY));
		// 5. 해골 //
		startX = screen_width/2;
		startY = screen_height - 20 - 96;
		StageTbl[4] = new StageInfo(
				MONSTER_BULLET_TYPE, 5, 
				"skull.png", "skull2.png", "coin2.png", 2,
				new Point(startX, startY));
		// 6. 산호 //
		startX = screen_width - 100 - 96;
		startY = screen_height/2;
		StageTbl[5] = new StageInfo(
				MONSTER_GROUP_TYPE, 6, 
				"coral.png", "coral2.png", "coin.png", 3,
				new Point(startX, startY));
		// 7. 물통 //
		startX = screen_width/2;
		startY = screen_height-100;
		StageTbl[6] = new StageInfo(
				MONSTER_SINGLE_TYPE, 7, 
				"bucket.png", "trash.png", "coin.png", 4,
				new Point(startX, startY));
		// 8. 잠수함 //
		startX = screen_width - 100 - 96;
		startY = screen_height/2;
		StageTbl[7] = new StageInfo(
				MONSTER_FAN2_TYPE, 8, 
				"submarine.png", "grenade.png", "coin2.png", 3,
				new Point(startX, startY));
		// 9. 문어 //
		startX = screen_width/2 + 100;
		startY = screen_height/2 + 100;
		StageTbl[8] = new StageInfo(
				MONSTER_SINGLE_TYPE, 9, 
				"octopus.png", "susi.png", "coin2.png",3,
				new Point(startX, startY));
		// 10. 돌고래 //
		startX = screen_width/2;
		startY = screen_height - 20 - 96;
		StageTbl[9] = new StageInfo(
				MONSTER_BULLET2_TYPE, 10, 
				"dolphin.png", "myballs.png", "coin.png", 3,
				new Point(startX, startY));
		// 11. 몬스터 //
		startX = screen_width - 100 - 96;
		startY = screen_height/2;
		StageTbl[10] = new StageInfo(
				MONSTER_GROUP2_TYPE, 11, 
				"kurage.png", "allmonster.png", "coin2.png", 3,
				new Point(startX, startY));
		// 12. 오징어 //
		startX = screen_width - 100 - 96;
		startY = screen_height/2;
		StageTbl[11] = new StageInfo(
				MONSTER_GROUP_TYPE, 12, 
				"squid.png", null, "coin2.png", 3,
				new Point(startX, startY));

		
		
		// These coin spots are fixed pixel coordinates and are not scaled to the screen size.
		int POS_CNT = 10;
		CoinPosTBL = new Point[POS_CNT];
		CoinPosTBL[0] = new Point(200, 400);
		CoinPosTBL[1] = new Point(250, 300);
		CoinPosTBL[2] = new Point(300, 200);
		CoinPosTBL[3] = new Point(350, 400);
		CoinPosTBL[4] = new Point(400, 300);
		CoinPosTBL[5] = new Point(450, 200);
		CoinPosTBL[6] = new Point(150, 400);
		CoinPosTBL[7] = new Point(320, 450);
		CoinPosTBL[8] = new Point(380, 350);
		CoinPosTBL[9] = new Point(420, 250);
	}
	
	
	public class StageInfo
	{
		int MonsterType = 0; // Group, Single, Fan
		int stageNo = 0; // game stage no
		boolean isShark;
		boolean isMermaid;
		int MONSTER_POINT = 100;
		int COIN_POINT = 100; 
		
		String MonsterFileName;
		String KidsFileName; // 구해주고 싶은 아기 이름
		int coinCount;
		String CoinFileName;
		Point StartPos;
		
		public StageInfo(int monster_type, int stage_no,
				String fName, String kidsFile, String coinFName,
				int coin_cnt,
				Point ptr) 
		{
			MonsterType = monster_type;
			MonsterFileName = fName;
			KidsFileName = kidsFile;
			coinCount = coin_cnt;
			CoinFileName = coinFName;
			StartPos = ptr;
			
		}
		
	}
	
	/**
	 * Returns true only for stage_no equal to GAME_STAGE_MAX - 1, which is 11.
	 */
	public static boolean isNextGoal(int stage_no) {
		boolean bgoal = false;
		
		if(stage_no == (GAME_STAGE_MAX - 1))
			bgoal = true;

		return bgoal;
	}
	/**
	 * 
	 * @param x : startX
	 * @param y : startY
	 * @return positions of the eight group monsters
	 */
	public Point[] getGroupMonsterPos(int x, int y) {
		// Lays out eight points in a diagonal formation relative to (x, y - 48). For x=500 and
		// y=300, the base point is (500, 252), the upper-right ones are (548, 204) and (596, 156),
		// and the lower-right ones are (548, 300) and (596, 348).
		Point[] temp_pos = new Point[8];
		
		int startX = x;
		int startY = y - 48;
		
		temp_pos[0] = new Point(startX, startY);
		temp_pos[1] = new Point(startX-96, startY);
		temp_pos[2] = new Point(startX+48, startY-48);
		temp_pos[3] = new Point(startX+96, startY-96);
		temp_pos[4] = new Point(startX+48, startY+48);
		temp_pos[5] = new Point(startX+96, startY+96);
		temp_pos[6] = new Point(startX-24, startY+24);
		temp_pos[7] = new Point(startX+24, startY-24);

		return temp_pos;
	}
}
