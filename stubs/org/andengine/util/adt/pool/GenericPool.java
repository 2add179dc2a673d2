/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.util.adt.pool;

import java.util.ArrayList;

/** Keeps recycled items for reuse, at most pAvailableItemsMaximum of them, and allocates pGrowth at a time when empty. */
public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();
	private final int mGrowth;
	private final int mAvailableItemsMaximum;

	public GenericPool(final int pInitialSize, final int pGrowth, final int pAvailableItemsMaximum) {
		this.mGrowth = pGrowth;
		this.mAvailableItemsMaximum = pAvailableItemsMaximum;
		for (int i = 0; i < pInitialSize; i++) {
			this.mAvailableItems.add(this.onAllocatePoolItem());
		}
	}

	protected abstract T onAllocatePoolItem();

	protected void onHandleRecycleItem(final T pItem) {
	}

	protected void onHandleObtainItem(final T pItem) {
	}

	public synchronized T obtainPoolItem() {
		if (this.mAvailableItems.isEmpty()) {
			for (int i = 0; i < this.mGrowth; i++) {
				this.mAvailableItems.add(this.onAllocatePoolItem());
			}
		}
		final T item = this.mAvailableItems.remove(this.mAvailableItems.size() - 1);
		this.onHandleObtainItem(item);
		return item;
	}

	public synchronized void recyclePoolItem(final T pItem) {
		this.onHandleRecycleItem(pItem);
		if (this.mAvailableItems.size() < this.mAvailableItemsMaximum) {
			this.mAvailableItems.add(pItem);
		}
	}
}
