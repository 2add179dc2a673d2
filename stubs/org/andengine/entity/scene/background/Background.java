/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity.scene.background;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.color.Color;

/** A plain colour behind a scene. */
public class Background implements IUpdateHandler {
	private final Color mColor;

	public Background(final Color pColor) {
		this.mColor = pColor;
	}

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this(new Color(pRed, pGreen, pBlue));
	}

	public Color getColor() {
		return this.mColor;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}

	/** Background modifiers are not used by this project, so there are none to clear. */
	public void clearBackgroundModifiers() {
	}
}
