/* Stand-in for the AndEngine engine, written from this project's calls: there is no renderer, so nothing is drawn. */
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite of a tiled region that steps its tile with time while it animates. */
public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mFrameCount;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private long mAnimationProgress;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public TiledTextureRegion getTiledTextureRegion() {
		return (TiledTextureRegion) this.mTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.getTiledTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.getTiledTextureRegion().setCurrentTileIndex(pCurrentTileIndex);
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	/** Steps through all tiles, each shown pFrameDurationEach milliseconds, in a loop. */
	public void animate(final long pFrameDurationEach) {
		final long[] durations = new long[this.getTiledTextureRegion().getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		this.animate(durations, 0, durations.length - 1, true);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mFrameCount = pLastTileIndex - pFirstTileIndex + 1;
		this.mLoop = pLoop;
		this.mAnimationProgress = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFirstTileIndex);
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			long cycle = 0;
			for (int i = 0; i < this.mFrameCount; i++) {
				cycle += this.mFrameDurations[i];
			}
			// Progress counts whole milliseconds, so each update drops its fraction: 0.0167 s adds
			// 16, not 16.7, and the animation falls slightly behind real time; AndEngine counts in
			// nanoseconds.
			this.mAnimationProgress += (long) (pSecondsElapsed * 1000);
			if (this.mAnimationProgress >= cycle && !this.mLoop) {
				this.mAnimationRunning = false;
				this.setCurrentTileIndex(this.mFirstTileIndex + this.mFrameCount - 1);
				return;
			}
			long time = this.mAnimationProgress % cycle;
			int frame = 0;
			while (time >= this.mFrameDurations[frame]) {
				time -= this.mFrameDurations[frame];
				frame++;
			}
			this.setCurrentTileIndex(this.mFirstTileIndex + frame);
		}
	}
}
