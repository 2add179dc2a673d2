/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.opengl.texture.region;

/** A rectangle of a texture atlas; only its size is read, so only its size is kept. */
public class TextureRegion implements ITextureRegion {
	protected final float mTextureWidth, mTextureHeight;

	public TextureRegion(final float pTextureWidth, final float pTextureHeight) {
		this.mTextureWidth = pTextureWidth;
		this.mTextureHeight = pTextureHeight;
	}

	@Override
	public float getWidth() {
		return this.mTextureWidth;
	}

	@Override
	public float getHeight() {
		return this.mTextureHeight;
	}
}
