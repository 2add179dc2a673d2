/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

public interface IAreaShape extends IEntity {
	public float getWidth();

	public float getHeight();

	public float getScaleX();

	public float getRotation();

	public void setRotation(final float pRotation);
}
