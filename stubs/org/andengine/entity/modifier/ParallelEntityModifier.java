/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Runs its modifiers together; it is finished when all of them are. */
public class ParallelEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;

	public ParallelEntityModifier(final EntityModifier... pModifiers) {
		super(0, null);
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		boolean finished = true;
		for (final EntityModifier modifier : this.mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pEntity));
			finished &= modifier.isFinished();
		}
		this.mFinished = finished;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (final EntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
	}
}
