/*
 * Checks that taking a coin does three things. The coin leaves the scene and the list of coins
 * still to add, the shown money rises by 100 or 200, and the coin sound plays.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brireno.withmom.scene.GameScene;

import java.io.File;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinTest {
	@Test
	public void motherTakesACoin() {
		Phone phone = Phone.start();
		GameScene game = phone.play();
		AnimatedSprite coin = phone.takeCoin(game);

		assertFalse(coin.hasParent());
		assertFalse(game.CoinToBeAdded.contains(coin));
		int money = Phone.scoreLine()[1];
		// Money is 100 per coin, so either one or two coins were taken.
		assertTrue(money == 100 || money == 200);
		String coinSound = new File(phone.activity.getCacheDir(), "mfx_get_coin.mp3").getPath();
		assertTrue(shadowOf(phone.activity.getSoundManager().getSoundPool()).wasPathPlayed(coinSound));
	}
}
