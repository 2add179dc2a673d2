/*
 * Singleton that loads, holds and frees the AndEngine textures, fonts, texts and sounds for the
 * splash, menu, game, fish-finder and goal screens. prepareManager must be called first to set the
 * engine, activity, camera and vertex buffer manager, and loadSplashResources must run before the
 * others because it creates the fonts and the static GameControl that later loaders query for
 * stage type and asset names. Each screen has a load method that builds atlases and regions, an
 * unload method that frees GPU or sound memory, and usually a reload method that re-uploads the
 * atlases already built. The fish-finder loads also re-randomize the static shark and mermaid
 * stage arrays read by isShark and isMermaid.
 */
package com.brireno.withmom.manager;

import android.graphics.Point;
import android.media.MediaPlayer;
import android.util.Log;

import com.brireno.withmom.MainActivity;
import com.brireno.withmom.R;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

/**
 * Fields are public so callers read regions, sounds and texts directly; each one is only valid
 * after its screen's load method has run.
 */
public class ResourcesManager {
    public Engine engine;
    public MainActivity activity;
    public Camera camera;
    public VertexBufferObjectManager vbom;
    /**
     * Created in loadSplashResources from the camera size; loadGameGraphics, reLoadObstacle,
     * reloadGameResources, loadGoalResources and getCoinPos all dereference it, so they depend on
     * the splash load having happened.
     */
    public static GameManager GameControl;

    private static final String TAG = ResourcesManager.class.getSimpleName();
    /**
     * Created eagerly at class load; its engine, activity, camera and vbom fields stay null until
     * prepareManager sets them.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    public Font mFont;

    public Font mScoreFont;
    public Text scoreText;
    public Text moneyText;
    public Text totalScoreText;
    public Text stageCountText;

    private int KIDS_MAX = 10;
    /**
     * X of the score text; recomputed the first time the text is built so that its right edge
     * meets the right edge of the camera.
     */
    private float SCORE_STARTX = 100;
    /**
     * Three stage numbers in 1..11 filled by setPositionOptionMonster. Until the first fill every
     * entry is 0, so isShark(0) returns true and no stage from 1 to 11 matches.
     */
    private static int mSharkPos[] = new int[3];
    private static int mMermaidPos[] = new int[3];

    public Text totalHeader;
    public Text moneyHeader;
    public Text stageHeader;
    public Text stageText;

    public Text mGameOverText;
    public Text mGameClearText;
    public Text mGameGoalText;

    public TiledTextureRegion sharkRegion;
    public TiledTextureRegion mermaidRegion;

    //SplashScreen
    private BitmapTextureAtlas splashTextureAtlas;
    public ITextureRegion splash_region;

    //MenuScreen
    private BitmapTextureAtlas startBgTexture;
    public ITextureRegion startBgTextureRegion;
    public TiledTextureRegion buttonStopRegion;
    public TiledTextureRegion buttonStartRegion;
    public TiledTextureRegion buttonNabiRegion;
    public TiledTextureRegion buttonHelpRegion;
    public TiledTextureRegion buttonSoundRegion;

    //GameScreen
    private BitmapTextureAtlas bitmapTX;
    private BitmapTextureAtlas otherTX;
    private BitmapTextureAtlas bkTX;
    private BitmapTextureAtlas kidsTblTX;
    private BitmapTextureAtlas unluckTX;
    private BitmapTextureAtlas anotherTX;
    public ITextureRegion bkRegion;
    public TiledTextureRegion ballRegion;
    public TiledTextureRegion babyRegion;
    public TiledTextureRegion babycryRegion;
    public TiledTextureRegion mommyRegion;
    public TiledTextureRegion babysleepRegion;

    public TiledTextureRegion smokeRegion;
    public ITextureRegion wave1Region;
    public ITextureRegion wave2Region;
    public TiledTextureRegion bigMermaidRegion;
    public TiledTextureRegion bigSharkRegion;
    public TiledTextureRegion bigBirdRegion;
    public TiledTextureRegion kidsRegion;
    public TiledTextureRegion monsterRegion;
    public TiledTextureRegion coinRegion;
    public AutoParallaxBackground autoParallaxBackground;
    public TiledTextureRegion obstacleRegion;

    //FishFinderScreen
    private BitmapTextureAtlas radarTX;
    public ITextureRegion raderRegion;
    public TiledTextureRegion nowRegion;
    public TiledTextureRegion buttonClearRegion;
    public ITextureRegion milkRegion;
    public ITextureRegion goalRegion;
    public TiledTextureRegion doRegion;

    public Sound mGameOverSound;
    public Sound mGameClearSound;
    public Sound mBulletSound;
    public Sound mCoinSound;
    public Sound mMermaidSound;
    public MediaPlayer mSleepPlay;
    public Sound mKillMonsterSound;
    public Sound mBirdSound;

    private BitmapTextureAtlas goalbkTX;
    public ITextureRegion goalbkRegion;
    public TiledTextureRegion babyGoalRegion;
    public TiledTextureRegion mommyGoalRegion;
    public TiledTextureRegion adultRegion;

    /**
     * Needs prepareManager to have run, since it reads activity and camera; it also loads both
     * fonts and the prebuilt texts that every later screen uses.
     */
    public void loadSplashResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 500, 300, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
        loadFonts();
        // Camera width and height are truncated to int, e.g. 480.0f becomes 480.
        GameControl = new GameManager((int)camera.getWidth(), (int)camera.getHeight());
    }

    public void unloadSplashResources() {
        splashTextureAtlas.unload();
        // Cleared so the splash region cannot be drawn from an unloaded atlas.
        splash_region = null;

    }

    public void loadMenuResources() {
        loadMenuGraphics();
        loadMenuAudio();
    }

    /**
     * Only re-uploads the atlas; the regions made in loadMenuGraphics stay valid, so
     * loadMenuResources must have run once before this.
     */
    public void reloadMenuResources() {
        startBgTexture.load();
    }

    public void unloadMenuResources() {
        startBgTexture.unload();
    }

    /**
     * AndEngine's Text reserves character capacity equal to the length of its initial string, so
     * the placeholder "Score: 01234 Money: 01234" leaves room for five-digit values later. The x
     * is then set so the text ends at the camera's right edge: with a 480-wide camera and a
     * 200-wide text, SCORE_STARTX is 280. Every call resets position, colour, scale and content to
     * zeros, even when the cached text is reused.
     */
    public Text getScoreText() {
        if(scoreText == null) {
            float x = camera.getWidth() / 2;
            scoreText = new Text(x, 5, mScoreFont, "Score: 01234 Money: 01234", new TextOptions(HorizontalAlign.LEFT), vbom);
            SCORE_STARTX = camera.getWidth() - scoreText.getWidth();
        }
        scoreText.setPosition(SCORE_STARTX, 5);
        scoreText.setSkewCenter(0.0f, 0.0f);
        scoreText.setColor(0, 0, 0);
        scoreText.setText("Score: " + 0  + " Money: " + 0);
        scoreText.setScale(1.0f);
        return scoreText;
    }

    /**
     * Replaces any cached score text, detaching it from its parent first so it is not drawn twice.
     * The new text's capacity is the length of the given text, so later setText calls must not
     * pass a longer string.
     */
    public Text getScoreText(float x, float y, String text) {
        if(scoreText != null) {
            scoreText.detachSelf();
            scoreText = null;
        }
        scoreText = new Text(x, y, mScoreFont, text, new TextOptions(HorizontalAlign.LEFT), vbom);
        scoreText.setColor(0, 0, 0);
        scoreText.setSkewCenter(0.0f, 0.0f);
        scoreText.setScale(1.0f);
        return scoreText;
    }

    /**
     * Graphics come first because loadGameAudio reads nothing from them, but getScoreText needs
     * mScoreFont from loadFonts and the camera width.
     */
    public void loadGameResources() {
        Log.d(TAG, "loadGameResources");
        loadGameGraphics();
        loadGameAudio();
        getScoreText();
    }
    /**
     * Atlases are null-checked, yet the sounds are dereferenced directly, so this expects
     * loadGameAudio to have assigned every Sound field beforehand.
     */
    public void unloadGameResources(){
        if(bitmapTX != null) {
            bitmapTX.unload();
        }
        if(otherTX != null) {
            otherTX.unload();
        }
        if(bkTX != null) {
            bkTX.unload();
        }
        if(kidsTblTX != null) {
            kidsTblTX.unload();
        }
        if(unluckTX != null) {
            unluckTX.unload();
        }
        if(anotherTX != null) {
            anotherTX.unload();
        }
        // Only the modifiers are cleared; the background object and its parallax entities stay for
        // reuse.
        if(autoParallaxBackground != null) {
            autoParallaxBackground.clearBackgroundModifiers();
        }
        // Nulling it makes the next getScoreText build a fresh text instead of reusing a detached
        // one.
        if(scoreText != null) {
            scoreText.detachSelf();
            scoreText = null;
        }

        if(mGameOverSound.isLoaded()) {
            mGameOverSound.release();
        }
        if(mGameClearSound.isLoaded()) {
            mGameClearSound.release();
        }
        if(mBulletSound.isLoaded()) {
            mBulletSound.release();
        }
        if(mCoinSound.isLoaded()) {
            mCoinSound.release();
        }
        if(mMermaidSound.isLoaded()) {
            mMermaidSound.release();
        }
        // The reference is kept after release; reloadGameResources replaces it through
        // loadGameAudio.
        if(mSleepPlay != null) {
            mSleepPlay.release();
        }
        if(mKillMonsterSound.isLoaded()) {
            mKillMonsterSound.release();
        }
        if(mBirdSound.isLoaded()) {
            mBirdSound.release();
        }

    }

    /**
     * Re-uploads the atlases built by loadGameGraphics without recreating their regions. The
     * separate kids atlas only exists for MONSTER_GROUP2_TYPE stages, so for any other type the
     * field is cleared. Audio is recreated rather than reloaded because unloadGameResources
     * released every sound.
     */
    public void reloadGameResources() {
        bitmapTX.load();
        otherTX.load();
        bkTX.load();
        unluckTX.load();
        anotherTX.load();
        if(GameControl.getStageType() == GameManager.MONSTER_GROUP2_TYPE)
            kidsTblTX.load();
        else
            kidsTblTX = null;

        loadGameAudio();
    }

    /**
     * Packs the radar image and the small icons into one 280x520 atlas, with rows starting at y 0,
     * 199, 263, 327 and 423 and columns at x 0, 65, 129 and 193 in the icon row.
     */
    public void loadFishFinderResources() {

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        radarTX = new BitmapTextureAtlas(activity.getTextureManager(), 280, 520, TextureOptions.BILINEAR);
        raderRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(radarTX, activity, "radar.png", 0, 0);
        sharkRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(radarTX, activity, "shark_s.png", 0, 199, 2, 1);
        mermaidRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(radarTX, activity, "mermaid_s.png", 65, 199, 2, 1);

        goalRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(radarTX, activity, "goal.png", 129, 199);

        milkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(radarTX, activity, "milk.png", 193, 199);
        nowRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(radarTX, activity, "babynow.png", 0, 263, 2, 1);
        buttonClearRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(radarTX, activity, "button_popup.png", 0, 327, 2, 1);
        // Overwrites the menu's buttonHelpRegion, so after this call that field points into
        // radarTX, not into the menu atlas.
        buttonHelpRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(radarTX, activity, "button_help.png", 0, 423, 2, 1);

        radarTX.load();

        // Builds or refreshes the three value texts, then picks new shark and mermaid stages on
        // every fish-finder load.
        makeFisherTexts();

        setPositionOptionMonster();
    }

    /**
     * The ten-digit placeholder reserves enough characters for any non-negative int, whose maximum
     * 2147483647 is ten digits long. The value is re-read from activity.TotalCount on every call,
     * and the text is created once and reused after that.
     */
    public Text getTotalScore() {
        if(totalScoreText == null) {
            totalScoreText = new Text(10.0f, 5, mScoreFont, "0123456789", new TextOptions(HorizontalAlign.RIGHT), vbom);
        }
        String totalValue = Integer.toString(activity.TotalCount);
        totalScoreText.setText(totalValue);
        totalScoreText.setSkewCenter(0.0f, 0.0f);
        totalScoreText.setScale(1.0f);
        return totalScoreText;
    }

    /**
     * Created once with fixed text; unloadFishFinderResources disposes it and nulls it so the next
     * call rebuilds it.
     */
    public Text getTotalHeader() {
        if(totalHeader == null) {
            totalHeader = new Text(10.0f, 5, mScoreFont, "TotalScore:", new TextOptions(HorizontalAlign.RIGHT), vbom);
            totalHeader.setSkewCenter(0.0f, 0.0f);
            totalHeader.setScale(1.0f);
        }
        return totalHeader;
    }

    public Text getMoneyScore() {
        if(moneyText == null) {
            moneyText = new Text(10.0f, 5, mScoreFont, "0123456789", new TextOptions(HorizontalAlign.RIGHT), vbom);
        }
        String moneyValue = Integer.toString(activity.MoneyScore);
        moneyText.setText(moneyValue);
        moneyText.setSkewCenter(0.0f, 0.0f);
        moneyText.setScale(1.0f);
        return moneyText;
    }

    public Text getMoneyHeader() {
        if(moneyHeader == null) {
            moneyHeader = new Text(10.0f, 5, mScoreFont, "MoneyScore:", new TextOptions(HorizontalAlign.RIGHT), vbom);
            moneyHeader.setSkewCenter(0.0f, 0.0f);
            moneyHeader.setScale(1.0f);
        }
        return moneyHeader;
    }

    public Text getStageCountScore() {
        if(stageCountText == null) {
            stageCountText = new Text(10.0f, 5, mScoreFont, "0123456789", new TextOptions(HorizontalAlign.RIGHT), vbom);
        }
        String stageValue = Integer.toString(activity.StageClearCount);
        stageCountText.setText(stageValue);
        stageCountText.setSkewCenter(0.0f, 0.0f);
        stageCountText.setScale(1.0f);
        return stageCountText;
    }

    public Text getStageCountHeader() {
        if(stageHeader == null) {
            stageHeader = new Text(10.0f, 5, mScoreFont, "StageCount:", new TextOptions(HorizontalAlign.RIGHT), vbom);
            stageHeader.setSkewCenter(0.0f, 0.0f);
            stageHeader.setScale(1.0f);
        }
        return stageHeader;
    }

    /**
     * Builds a new, uncached text on each call, so the caller owns it. The "99" placeholder allows
     * at most two characters, e.g. 0 to 99.
     */
    public Text getStageNoText(int x, int y, int no) {
        Text noText = new Text(x, y, mScoreFont, "99", new TextOptions(HorizontalAlign.RIGHT), vbom);
        noText.setText(Integer.toString(no));
        noText.setSkewCenter(0.0f, 0.0f);
        noText.setColor(0.0f, 255.0f, 0.0f);
        noText.setScale(1.0f);
        return noText;
    }

    /**
     * Only the value texts are built here; the headers are created lazily by their own getters.
     */
    private void makeFisherTexts() {
        getTotalScore();
        getMoneyScore();
        getStageCountScore();
    }

    /**
     * radarTX is unloaded but kept, so reloadFishFinderResources can upload it again. The texts
     * are disposed and nulled so the next load creates new ones rather than touching disposed
     * objects.
     */
    public void unloadFishFinderResources() {
        radarTX.unload();

        if(totalScoreText != null) {
            totalScoreText.dispose();
            totalScoreText = null;
        }
        if(moneyText != null) {
            moneyText.dispose();
            moneyText = null;
        }
        if(stageCountText != null) {
            stageCountText.dispose();
            stageCountText = null;
        }
        if(totalHeader != null) {
            totalHeader.dispose();
            totalHeader = null;
        }
        if(moneyHeader != null) {
            moneyHeader.dispose();
            moneyHeader = null;
        }
        if(stageHeader != null) {
            stageHeader.dispose();
            stageHeader = null;
        }
    }

    /**
     * Reuses the regions made by loadFishFinderResources, so that method must have run once. Texts
     * are rebuilt because unload nulled them.
     */
    public void reloadFishFinderResources() {
        radarTX.load();

        makeFisherTexts();

        setPositionOptionMonster();
    }

    /**
     * nextInt(11) yields 0..10, and adding 1 gives stages 1..11; e.g. a draw of 4 marks stage 5.
     * Draws are independent, so one array can hold duplicates, giving fewer than three distinct
     * stages, and a stage can be both shark and mermaid.
     */
    public static void setPositionOptionMonster() {
        int max = 11;
        Random rnd = new Random();
        for(int i = 0;i < 3;i++){
           int shark = rnd.nextInt(max);
           int mermaid = rnd.nextInt(max);
           mSharkPos[i] = shark + 1;
           mMermaidPos[i] = mermaid + 1;
        }
   }

   /**
    * Linear scan over the three stored stage numbers; true if any of them equals stageno.
    */
   public boolean isShark(int stageno) {
        for(int i=0;i<mSharkPos.length;i++) {
             if(stageno == mSharkPos[i])
                return true;
        }
        return false;
   }

   public boolean isMermaid(int stageno) {
        for(int i=0;i<mMermaidPos.length;i++) {
            if(stageno == mMermaidPos[i])
                return true;
        }
        return false;
    }

   /**
    * Returns the live static array, not a copy; writes by a caller change isShark results until
    * the next randomization overwrites them.
    */
   public int[] getSharkPositions() {
       return mSharkPos;
   }

    public int[] getMermaidPositions() {
        return mMermaidPos;
    }

    /**
     * Background at the origin of a 640x680 atlas, then two rows of two-frame button strips at y
     * 481 and 577, with columns at x 0, 193 and 385.
     */
    private void loadMenuGraphics(){
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        startBgTexture = new BitmapTextureAtlas(activity.getTextureManager(), 640, 680, TextureOptions.BILINEAR);
        startBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(startBgTexture, activity, "startbg.png", 0, 0);

        buttonStopRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(startBgTexture, activity, "button_stop.png", 0, 481, 2, 1);
        buttonStartRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(startBgTexture, activity, "button_start.png", 193, 481, 2, 1);
        buttonNabiRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(startBgTexture, activity, "button_compas.png", 385, 481, 2, 1);
        buttonHelpRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(startBgTexture, activity, "button_help.png", 0, 577, 2, 1);
        buttonSoundRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(startBgTexture, activity, "button_sound.png", 193, 577, 2, 1);
        startBgTexture.load();
    }

    private void loadMenuAudio() {

    }

    /**
     * Builds every game-screen atlas except the obstacle contents. bitmapTX holds the baby, mommy
     * and ball strips in rows starting 64 pixels apart (y 0, 65, 129, 193, 257).
     */
    private void loadGameGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        bitmapTX = new BitmapTextureAtlas(activity.getTextureManager(), 200, 300);
        babyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTX, activity, "babyrun.png", 0, 0, 3, 1);
        mommyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTX, activity, "mommy.png", 0, 65, 2, 1);
        babycryRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTX, activity, "babycry.png", 0, 129, 2, 1);
        babysleepRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTX, activity, "babysleep.png", 0, 193, 2, 1);
        ballRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTX, activity, "ball1.png", 0, 257, 2, 1);
        bitmapTX.load();

        // Reset first so that, for non-group stages, unloadGameResources and reloadGameResources
        // see no separate kids atlas.
        kidsTblTX = null;

        // GameControl chooses the monster, coin and kids asset names and the stage type, so the
        // same code serves every stage.
        String coinName = GameControl.getCoinPath();
        String monName = GameControl.getMonsterPath();
        String kidsName = GameControl.getMonsterKidsPath();
        int type = GameControl.getStageType();
        otherTX = new BitmapTextureAtlas(activity.getTextureManager(), 450, 250);
        monsterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(otherTX, activity, monName, 0, 0, 2, 1);
        coinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(otherTX, activity, coinName, 193, 0, 4, 1);
        // The stage type picks the kids tile grid: 7x2 for MONSTER_SINGLE_TYPE, 4x1 for
        // MONSTER_BULLET2_TYPE, its own 450x130 atlas for MONSTER_GROUP2_TYPE, 2x1 when any other
        // type has a kids name, and no region when the name is null.
        if(type == GameManager.MONSTER_SINGLE_TYPE)
            kidsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(otherTX, activity, kidsName, 0, 97, 7, 2);
        else if(type == GameManager.MONSTER_BULLET2_TYPE)
            kidsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(otherTX, activity, kidsName, 0, 97, 4, 1);
        else if(type == GameManager.MONSTER_GROUP2_TYPE) {
            // this stage type keeps its kids in a separate atlas
            kidsTblTX = new BitmapTextureAtlas(activity.getTextureManager(), 450, 130);
            kidsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(kidsTblTX, activity, kidsName, 0, 0, 7, 2);
            kidsTblTX.load();
        }
        else if(kidsName != null)
            kidsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(otherTX, activity, kidsName, 0, 97, 2, 1);
        else
            kidsRegion = null;
        // Loaded only after the kids region is placed, so the upload includes it.
        otherTX.load();

        bkTX = new BitmapTextureAtlas(activity.getTextureManager(), 700, 580);
        bkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bkTX, activity, "game_bg1.png", 0, 0);
        wave1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bkTX, activity, "wave1.png", 0, 481);
        wave2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bkTX, activity, "wave2.png", 0, 508);
        bkTX.load();

        // Background colour is black and the parallax moves 5 units per second. The base sprite
        // has factor 0 and stays still while the two waves scroll at factors -5 and -10. The base
        // sprite's y aligns its bottom with the camera's bottom: for an 800-tall camera and a
        // 480-tall region, y is 320.
        autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, camera.getHeight() - bkRegion.getHeight(), bkRegion, vbom)));
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, new Sprite(0, 70, wave1Region, vbom)));
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10.0f, new Sprite(0, 85, wave2Region, vbom)));

        unluckTX = new BitmapTextureAtlas(activity.getTextureManager(), 390, 400);
        bigMermaidRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(unluckTX, activity, "mermaid.png", 0, 0, 4, 1);
        bigSharkRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(unluckTX, activity, "shark.png", 0, 97, 4, 1);
        // An even stage number gives the white bird and an odd one the crow; loadGameAudio uses
        // the same parity, so the bird sprite and the bird sound match.
        if(activity.CurrentStageNo % 2 == 0)
            bigBirdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(unluckTX, activity, "bird_white.png", 0, 193, 4, 1);
        else
            bigBirdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(unluckTX, activity, "bird_crow.png", 0, 193, 4, 1);

        unluckTX.load();

        // Created empty and not loaded here; reLoadObstacle fills and uploads it, so it must run
        // before obstacleRegion is used.
        anotherTX = new BitmapTextureAtlas(activity.getTextureManager(), 288, 96);
    }

    /**
     * Unloads, places the current obstacle strip of three frames at the atlas origin, then uploads
     * again, so each call replaces what was drawn from the previous obstacle.
     */
    public void reLoadObstacle() {
        anotherTX.unload();

        String obsName = GameControl.getObstacleName();
        obstacleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(anotherTX, activity, obsName, 0, 0, 3, 1);

        anotherTX.load();
    }

    /**
     * Both fonts use 512x512 atlases with antialiasing, and -1 as an ARGB int is opaque white. The
     * prebuilt texts are centred with (cameraSize - textSize) * 0.5; e.g. a 200-wide text on a
     * 480-wide camera gets x 140.
     */
    private void loadFonts() {
        FontFactory.setAssetBasePath("font/");

        mFont = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR, activity.getAssets(), "Plok.ttf", 32, true, -1);
        mFont.load();

        mScoreFont = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR, activity.getAssets(), "Droid.ttf", 16, true, -1);
        mScoreFont.load();

        mGameOverText = new Text(0, 0, mFont, "Game\nOver", new TextOptions(HorizontalAlign.CENTER), vbom);
        mGameOverText.setPosition((camera.getWidth() - mGameOverText.getWidth()) * 0.5f, (camera.getHeight() - mGameOverText.getHeight()) * 0.5f);
        mGameOverText.setColor(255, 255, 255);
        // Grows from 0.1 to twice its size over 3 seconds while turning 720 degrees, i.e. two full
        // turns, at the same time.
        mGameOverText.registerEntityModifier(new ScaleModifier(3, 0.1f, 2));
        mGameOverText.registerEntityModifier(new RotationModifier(3, 0, 720f));

        mGameClearText = new Text(0, 0, mFont, "Clear!", new TextOptions(HorizontalAlign.CENTER), vbom);
        mGameClearText.setPosition((camera.getWidth() - mGameClearText.getWidth()) * 0.5f, (camera.getHeight() - mGameClearText.getHeight()) * 0.5f);
        mGameClearText.setColor(0, 255, 0);
        mGameClearText.registerEntityModifier(new ScaleModifier(3, 0.1f, 2));
        mGameClearText.registerEntityModifier(new RotationModifier(3, 0, 720f));

        mGameGoalText = new Text(0, 0, mFont, "Goal!", new TextOptions(HorizontalAlign.CENTER), vbom);
        mGameGoalText.setPosition((camera.getWidth() - mGameGoalText.getWidth()) * 0.5f, (camera.getHeight() - mGameGoalText.getHeight()) * 0.5f);
        mGameGoalText.setColor(255, 0, 0);
        mGameGoalText.registerEntityModifier(new ScaleModifier(3, 0.1f, 2));

        // The "Stage 99" placeholder reserves eight characters, so stage labels must stay within
        // that length.
        stageText = new Text(0, 0, mFont, "Stage 99", vbom);
        stageText.setPosition((camera.getWidth() - stageText.getWidth()) * 0.5f, (camera.getHeight() - stageText.getHeight()) * 0.5f);
        stageText.registerEntityModifier(new ScaleModifier(3, 0.1f, 2));
    }

    /**
     * Any IOException stops the block, so sounds after the failing asset keep their previous
     * values, null on the first load. MediaPlayer.create returns null when it cannot create the
     * player, which is why unloadGameResources null-checks mSleepPlay.
     */
    private void loadGameAudio() {
        try {
            SoundFactory.setAssetBasePath("mfx/");
            mGameOverSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "game_over.mp3");
            mGameClearSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "clear_baby.mp3");
            mBulletSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "bullet_bom.mp3");
            mCoinSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "get_coin.mp3");
            mKillMonsterSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "kill_monster.mp3");
            if(activity.CurrentStageNo % 2 == 0)
                mBirdSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "bird_white.mp3");
            else
                mBirdSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "bird_crow.mp3");

            mMermaidSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mermaid.mp3");
            mSleepPlay = MediaPlayer.create(activity.getApplicationContext(), R.raw.sleep);
        } catch (final IOException e) {
            Debug.e(e);
        }
    }

    /**
     * Must be called before any load method; every loader reads activity, camera or vbom from the
     * shared instance.
     */
    public static void prepareManager(Engine engine, MainActivity activity, Camera camera, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

    /**
     * Delegates to GameControl, so it needs loadSplashResources to have created it.
     */
    public static Point[] getCoinPos(int currentno) {
        return GameControl.getCoinPos();
    }

    /**
     * Packs the goal background at the atlas origin and two rows of two-frame strips at y 481 and
     * 577, with columns at x 0 and 193. The adult strip's asset name comes from GameControl using
     * the activity.
     */
    public void loadGoalResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        goalbkTX = new BitmapTextureAtlas(activity.getTextureManager(), 650, 680);
        goalbkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(goalbkTX, activity, "goalBack.png", 0, 0);
        babyGoalRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(goalbkTX, activity, "babyGoal.png", 0, 481, 2, 1);
        mommyGoalRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(goalbkTX, activity, "mommyGoal.png", 193, 481, 2, 1);
        smokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(goalbkTX, activity, "smoke.png", 0, 577, 2, 1);
        String nm = GameControl.getAdultName(activity);
        adultRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(goalbkTX, activity, nm, 193, 577, 2, 1);
        goalbkTX.load();
    }
    /**
     * Only the atlas is unloaded; the regions remain set, and the next loadGoalResources builds a
     * new atlas and new regions.
     */
    public void unloadGoalResources() {
        goalbkTX.unload();
    }
}
