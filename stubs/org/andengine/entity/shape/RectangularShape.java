/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/** An entity with a size; it scales about its centre. */
public class RectangularShape extends Entity implements IAreaShape, ITouchArea {
	protected float mWidth, mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	/** Tests the rectangle as scaled about its centre. */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float centerX = this.getX() + this.mWidth / 2;
		final float centerY = this.getY() + this.mHeight / 2;
		return Math.abs(pX - centerX) <= this.mWidth * this.mScaleX / 2 && Math.abs(pY - centerY) <= this.mHeight * this.mScaleY / 2;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { pX - this.getX(), pY - this.getY() };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
