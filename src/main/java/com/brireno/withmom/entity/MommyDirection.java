/*
 * Four movement directions, with helpers that shift a coordinate 5 pixels along a direction's axis
 * and give the reverse direction.
 */
package com.brireno.withmom.entity;

public enum MommyDirection {
    // ===========================================================
    // Elements
    // ===========================================================

    UP, DOWN, LEFT, RIGHT;

    // ===========================================================
    // Methods
    // ===========================================================

    public static int addToX(final MommyDirection pDirection, int pX) {
	// Only LEFT (-5) and RIGHT (+5) change x; a null direction makes the switch throw
	// NullPointerException.
	switch (pDirection) {
	case LEFT:
	    pX -= 5;
	    break;
	case RIGHT:
	    pX += 5;
	    break;
	case UP:
	case DOWN:
	    break;
	default:
	    throw new IllegalArgumentException();
	}

	return pX;
    }

    public static int addToY(final MommyDirection pDirection, int pY) {
	// UP subtracts 5 and DOWN adds 5; LEFT and RIGHT return y unchanged.
	switch (pDirection) {
	case UP:
	    pY -= 5;
	    break;
	case DOWN:
	    pY += 5;
	    break;
	case LEFT:
	case RIGHT:
	    break;
	default:
	    throw new IllegalArgumentException();
	}

	return pY;
    }

    /**
     * Each constant maps to its reverse; no constant reaches the null branch.
     */
    public static MommyDirection opposite(final MommyDirection pDirection) {
	switch (pDirection) {
	case LEFT:
	    return RIGHT;
	case RIGHT:
	    return LEFT;
	case UP:
	    return DOWN;
	case DOWN:
	    return UP;
	default:
	    return null;
	}
    }
}
