/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.audio.sound;

import android.media.SoundPool;

/** Holds the SoundPool that the game's sounds are loaded into. */
public class SoundManager {
	private final SoundPool mSoundPool;

	public SoundManager(final SoundPool pSoundPool) {
		this.mSoundPool = pSoundPool;
	}

	public SoundPool getSoundPool() {
		return this.mSoundPool;
	}
}
