/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity.scene.background;

import org.andengine.entity.shape.IAreaShape;

/** Layers behind a scene that shift at their own rates; with no renderer they are not drawn. */
public class ParallaxBackground extends Background {
	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
	}

	public static class ParallaxEntity {
		public ParallaxEntity(final float pParallaxFactor, final IAreaShape pAreaShape) {
		}
	}
}
