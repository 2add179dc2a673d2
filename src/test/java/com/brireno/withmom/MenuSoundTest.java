/*
 * Checks the menu's sound button. Off, it sets UseSoundFlag false and tile 1, and a game's big
 * bird appears without its crow sound. On again, it sets tile 0 and the crow sound plays.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brireno.withmom.scene.GameScene;

import java.io.File;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MenuSoundTest {
	@Test
	public void soundButtonTurnsTheGameSoundsOffAndOn() {
		Phone phone = Phone.start();
		// Child 4 of the menu's child scene is the sound button.
		AnimatedSprite soundButton = (AnimatedSprite) phone.scene().getChildScene().getChildByIndex(4);
		ShadowSoundPool pool = shadowOf(phone.activity.getSoundManager().getSoundPool());
		String birdSound = new File(phone.activity.getCacheDir(), "mfx_bird_crow.mp3").getPath();

		phone.tap(Phone.SOUND);
		assertFalse(phone.activity.UseSoundFlag);
		assertEquals(1, soundButton.getCurrentTileIndex());
		GameScene game = phone.play();
		// After 15 s the big bird has appeared, so its crow sound shows whether game sounds play.
		phone.run(15);
		assertNotNull(game.bigBird);
		assertFalse(pool.wasPathPlayed(birdSound));

		// Back returns to the menu, where the sound button is tapped again.
		phone.back();
		phone.tap(Phone.SOUND);
		assertTrue(phone.activity.UseSoundFlag);
		assertEquals(0, soundButton.getCurrentTileIndex());
		game = phone.play();
		phone.run(15);
		assertNotNull(game.bigBird);
		assertTrue(pool.wasPathPlayed(birdSound));
	}
}
