/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity.scene.background;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.color.Color;

/** A plain colour behind a scene; with no renderer it is not drawn. */
public class Background implements IUpdateHandler {
	public Background(final Color pColor) {
	}

	public Background(final float pRed, final float pGreen, final float pBlue) {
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
