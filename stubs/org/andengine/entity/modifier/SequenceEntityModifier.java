/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Runs its modifiers one after another. */
public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final EntityModifier... pModifiers) {
		super(0, null);
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float left = pSecondsElapsed;
		while (!this.mFinished) {
			left -= this.mModifiers[this.mCurrent].onUpdate(left, pEntity);
			if (!this.mModifiers[this.mCurrent].isFinished()) {
				break;
			}
			this.mCurrent++;
			this.mFinished = this.mCurrent == this.mModifiers.length;
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrent = 0;
		for (final EntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
	}
}
