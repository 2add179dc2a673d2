/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** The share (0 to 1) of the way done after pSecondsElapsed of pDuration. */
	public float getPercentage(final float pSecondsElapsed, final float pDuration);
}
