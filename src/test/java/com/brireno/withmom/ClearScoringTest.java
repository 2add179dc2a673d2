/*
 * Checks that a stage with both a shark and a mermaid placed triples what its clear adds. The
 * total gains three times the shown score, and the money becomes three times the shown money.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearScoringTest {
	@Test
	public void aStageWithMermaidAndSharkCountsThreeTimes() {
		Phone phone = Phone.start();
		ResourcesManager resources = ResourcesManager.getInstance();
		resources.getSharkPositions()[0] = 1;
		resources.getMermaidPositions()[0] = 1;
		// A nonzero starting total shows that the clear adds to TotalCount rather than replacing
		// it (7 + 3 × score).
		phone.activity.TotalCount = 7;
		GameScene game = phone.play();
		phone.takeCoin(game);
		phone.dragMommy(game, 42, 72, 30); // out of the monsters' way, so the score holds still
		phone.run(3);

		Phone.babyNearTheEdge(game);
		phone.run(0.5);
		assertFalse(game.mGameRunning);
		int score = Phone.scoreLine()[0], money = Phone.scoreLine()[1];
		// A coin was taken, so the tripled money cannot pass as zero.
		assertTrue(money >= 100);
		assertEquals(7 + 3 * score, phone.activity.TotalCount);
		assertEquals(3 * money, phone.activity.MoneyScore);
	}
}
