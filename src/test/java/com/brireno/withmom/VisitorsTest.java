/*
 * Plays stage 1 three times, each time with the visitor tables in ResourcesManager changed, and
 * checks when the mermaid, the shark and the bird appear and what follows. A last play checks that
 * leaving a stage takes its timers off the engine. Every part leaves with phone.back before the
 * tables change. Each table entry is set back to 0 before the next part, so each play sees only
 * the visitor it sets.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.entity.Baby;
import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.scene.GameScene;

import java.lang.reflect.Field;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {
	@Test
	public void mermaidLeadsTheBabySharkAndBirdCatchItAwake() throws ReflectiveOperationException {
		Phone phone = Phone.start();
		ResourcesManager resources = ResourcesManager.getInstance();

		// Writing the first mermaid slot makes stage 1 a mermaid stage for this play; neither
		// mermaid nor bird exists at 18.5 s, and the mermaid must exist by 19 s.
		resources.getMermaidPositions()[0] = 1; // stage 1 is a mermaid stage
		GameScene game = phone.play();
		phone.run(18.5);
		assertNull(game.bigMermaid);
		assertNull(game.bigBird);
		phone.run(0.5);
		assertNotNull(game.bigMermaid);
		Baby baby = Phone.baby(game);
		float y = baby.getY();
		phone.run(1);
		// The baby's y grows within a second of the mermaid's arrival, so she moves the baby down
		// the screen.
		assertTrue(baby.getY() > y);

		phone.back();
		resources.getMermaidPositions()[0] = 0;
		resources.getSharkPositions()[0] = 1; // now a shark stage
		game = phone.play();
		phone.run(8.5);
		assertNull(game.bigShark);
		phone.run(0.5);
		assertNotNull(game.bigShark);
		// Polls at most 100 times at 0.1 s; mGameRunning must turn false, so the shark ends the
		// game within about 10 seconds.
		for (int i = 0; i < 100 && game.mGameRunning; i++) {
			phone.run(0.1);
		}
		assertFalse(game.mGameRunning);

		phone.back();
		resources.getSharkPositions()[0] = 0;
		game = phone.play();
		phone.tapBaby(game); // asleep while the first bird passes
		// At 23 s a bird is out but the game still runs with the baby asleep; tapping the baby
		// again wakes it, and the game must then end within 12 seconds.
		phone.run(23);
		assertNotNull(game.bigBird);
		assertTrue(game.mGameRunning);
		phone.tapBaby(game);
		for (int i = 0; i < 120 && game.mGameRunning; i++) {
			phone.run(0.1);
		}
		assertFalse(game.mGameRunning);

		phone.back();
		// Counts the TimerHandlers before playing stage 7 with a shark placed on it; after going
		// back the count must match, so the stage leaves no TimerHandler on the engine.
		int timers = timersOnTheEngine(phone);
		phone.activity.CurrentStageNo = 7; // a shark stage that has birds too
		ResourcesManager.GameControl.setStageNo(7);
		resources.getSharkPositions()[0] = 7;
		phone.play();
		phone.back();
		assertEquals(timers, timersOnTheEngine(phone));
	}

	/**
	 * Reads the engine's private handler list by reflection and counts only the entries that are
	 * TimerHandlers.
	 */
	private static int timersOnTheEngine(Phone phone) throws ReflectiveOperationException {
		Field handlers = Engine.class.getDeclaredField("mUpdateHandlers");
		handlers.setAccessible(true);
		int count = 0;
		for (Object handler : (List<?>) handlers.get(phone.activity.getEngine())) {
			if (handler instanceof TimerHandler) {
				count++;
			}
		}
		return count;
	}
}
