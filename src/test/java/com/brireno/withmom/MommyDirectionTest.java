/*
 * Checks the direction rules with plain numbers. Left and up take 5 off x or y, right and down add
 * 5, and the other axis stays. Opposite swaps left with right and up with down.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;

import com.brireno.withmom.entity.MommyDirection;

import org.junit.Test;

public class MommyDirectionTest {
	@Test
	public void stepsFivePixelsAlongItsAxisAndTurnsAround() {
		assertEquals(5, MommyDirection.addToX(MommyDirection.LEFT, 10));
		assertEquals(15, MommyDirection.addToX(MommyDirection.RIGHT, 10));
		assertEquals(10, MommyDirection.addToX(MommyDirection.UP, 10));
		assertEquals(5, MommyDirection.addToY(MommyDirection.UP, 10));
		assertEquals(15, MommyDirection.addToY(MommyDirection.DOWN, 10));
		assertEquals(10, MommyDirection.addToY(MommyDirection.RIGHT, 10));
		assertEquals(MommyDirection.RIGHT, MommyDirection.opposite(MommyDirection.LEFT));
		assertEquals(MommyDirection.LEFT, MommyDirection.opposite(MommyDirection.RIGHT));
		assertEquals(MommyDirection.DOWN, MommyDirection.opposite(MommyDirection.UP));
		assertEquals(MommyDirection.UP, MommyDirection.opposite(MommyDirection.DOWN));
	}
}
