/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

/** A sprite behind a scene; with no renderer it is not drawn. */
public class SpriteBackground extends Background {
	public SpriteBackground(final Sprite pSprite) {
		super(0, 0, 0);
	}
}
