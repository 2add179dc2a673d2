/*
 * Checks the ad path. Starting a game creates an interstitial. A game can still end with no ad
 * loaded. A second game then starts and has an interstitial too.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.brireno.withmom.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void aGameAsksForAnInterstitialAndGoesOnWithoutOne() {
		Phone phone = Phone.start();
		// Before any game has started, no interstitial exists.
		assertNull(phone.activity.interstitial);
		GameScene game = phone.play();
		assertNotNull(phone.activity.interstitial);
		phone.run(20); // the bird ends the game, and there is no ad to show
		assertFalse(game.mGameRunning);
		phone.back();
		phone.play();
		assertNotNull(phone.activity.interstitial);
	}
}
