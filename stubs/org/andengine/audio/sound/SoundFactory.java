/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads asset sounds into the SoundPool; a missing asset throws IOException. The pool reads the
 * sound from a copy in the cache folder.
 */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		final File file = new File(pContext.getCacheDir(), path.replace('/', '_'));
		try (InputStream in = pContext.getAssets().open(path); OutputStream out = new FileOutputStream(file)) {
			in.transferTo(out);
		}
		return new Sound(pSoundManager, pSoundManager.getSoundPool().load(file.getPath(), 1));
	}
}
