/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/** The part of the scene that shows on the screen, with the HUD over it. */
public class Camera {
	private final float mInitialX, mInitialY;
	private float mX, mY;
	private final float mWidth, mHeight;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mInitialX = this.mX = pX;
		this.mInitialY = this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getXMin() {
		return this.mX;
	}

	public float getYMin() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mX = pCenterX - this.mWidth / 2;
		this.mY = pCenterY - this.mHeight / 2;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
	}

	/** Puts the camera back where it started. */
	public void reset() {
		this.mX = this.mInitialX;
		this.mY = this.mInitialY;
	}
}
