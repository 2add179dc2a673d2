/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity;

public interface IEntity {
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public boolean hasParent();

	public void attachChild(final IEntity pEntity);

	public boolean detachSelf();
}
