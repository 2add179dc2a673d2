/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Changes its entity over its duration through its ease function; once finished it has set the
 * end value. onUpdate returns the seconds it used, so sequences and loops can hand on the rest.
 */
public abstract class EntityModifier {
	protected final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	protected boolean mFinished;

	protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = (pEaseFunction == null) ? EaseLinear.getInstance() : pEaseFunction;
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			this.onSetValue(pEntity, 1);
		} else {
			this.onSetValue(pEntity, this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		}
		return used;
	}

	public void reset() {
		this.mSecondsElapsed = 0;
		this.mFinished = false;
	}

	protected abstract void onSetValue(final Entity pEntity, final float pPercentage);

	protected static float between(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
