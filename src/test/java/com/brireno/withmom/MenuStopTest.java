/*
 * Checks that the stop button sets killMeFlag and finishes the activity, and that destroying the
 * activity then kills the process.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertTrue;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MenuStopTest {
	@Test
	public void stopEndsTheApp() {
		Phone phone = Phone.start();
		phone.tap(Phone.STOP);
		assertTrue(MainActivity.killMeFlag);
		assertTrue(phone.activity.isFinishing());
		// Walks the lifecycle on to onDestroy, which reads the flag.
		phone.controller.pause().stop().destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
