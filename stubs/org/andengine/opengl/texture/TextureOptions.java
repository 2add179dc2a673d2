/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.opengl.texture;

/** Filtering options; with no renderer they change nothing. */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
