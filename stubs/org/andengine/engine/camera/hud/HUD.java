/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene that stays over the camera, whatever scene the engine shows. */
public class HUD extends Scene {
	public HUD() {
		this.setBackgroundEnabled(false);
	}
}
