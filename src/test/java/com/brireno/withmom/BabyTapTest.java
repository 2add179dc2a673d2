/*
 * Checks that tapping the baby toggles it. The first tap puts it to sleep, with the sleep sound
 * playing and x fixed. The next tap sets it running, with the sound stopped and x growing again.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.entity.Baby;
import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class BabyTapTest {
	@Test
	public void tapPutsTheBabyToSleepAndWakesIt() {
		// The media info gives the sleep sound a 1000 ms length, so the player can report
		// isPlaying.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0)); // the phone plays raw/sleep
		Phone phone = Phone.start();
		GameScene game = phone.play();
		ResourcesManager resources = ResourcesManager.getInstance();

		phone.tapBaby(game);
		Baby baby = Phone.baby(game);
		assertTrue(baby.isSleep());
		assertTrue(resources.mSleepPlay.isPlaying());
		float x = baby.getX();
		// A full second of frames must leave a sleeping baby's x exactly where it was.
		phone.run(1);
		assertEquals(x, baby.getX(), 0);

		phone.tapBaby(game);
		assertTrue(baby.isRun());
		assertFalse(resources.mSleepPlay.isPlaying());
		phone.run(1);
		// Once awake, the baby walks right again from the x it slept at.
		assertTrue(baby.getX() > x);
	}
}
