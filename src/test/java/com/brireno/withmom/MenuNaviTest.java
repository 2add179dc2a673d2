/*
 * Checks that the menu's navi button switches to the stage map. The new scene must be both the
 * scene manager's current scene and the engine's scene.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.scene.FishFinderScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuNaviTest {
	@Test
	public void naviOpensTheStageMap() {
		Phone phone = Phone.start();
		phone.tap(Phone.NAVI);
		assertTrue(phone.scene() instanceof FishFinderScene);
		assertSame(phone.scene(), phone.activity.getEngine().getScene());
	}
}
