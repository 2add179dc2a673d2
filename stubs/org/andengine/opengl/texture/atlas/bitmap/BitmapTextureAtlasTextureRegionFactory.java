/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Places asset images on atlases; a region takes the image's size, and a missing asset fails. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final BitmapFactory.Options size = place(pAtlas, pContext, pAssetPath, pX, pY);
		return new TextureRegion(size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options size = place(pAtlas, pContext, pAssetPath, pX, pY);
		return new TiledTextureRegion(size.outWidth, size.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options place(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options size = new BitmapFactory.Options();
		// Only the image's bounds are decoded and no pixels are kept; AndEngine instead adds the
		// asset to the atlas as a source whose bitmap is loaded into the texture.
		size.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, size);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading bitmap asset: " + path, e);
		}
		if (size.outWidth <= 0 || size.outHeight <= 0) {
			throw new IllegalArgumentException("Not a bitmap: " + path);
		}
		pAtlas.checkPosition(path, pX, pY, size.outWidth, size.outHeight);
		return size;
	}
}
