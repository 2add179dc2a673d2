/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.util.color;

/** A colour to draw with; with no renderer nothing reads it. */
public class Color {
	public static final Color BLACK = new Color(0, 0, 0);

	public Color(final float pRed, final float pGreen, final float pBlue) {
	}
}
