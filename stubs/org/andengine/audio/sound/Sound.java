/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.audio.sound;

/** A sound loaded into the SoundManager's pool; it plays until released. */
public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;
	private boolean mReleased;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public boolean isLoaded() {
		return this.mSoundID != 0 && !this.mReleased;
	}

	public void play() {
		if (this.isLoaded()) {
			this.mSoundManager.getSoundPool().play(this.mSoundID, 1, 1, 1, 0, 1);
		}
	}

	public void release() {
		if (this.isLoaded()) {
			this.mSoundManager.getSoundPool().unload(this.mSoundID);
			this.mReleased = true;
		}
	}
}
