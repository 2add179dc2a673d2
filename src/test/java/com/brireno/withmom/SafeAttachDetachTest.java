/*
 * Checks that SafeAttachDetach's attach, detach and their list forms change nothing at once and
 * only take effect after a frame. It also checks that a child that already has another parent
 * stays where it is and that null entries are passed over. Every call goes through the started
 * activity, so Phone.start comes first. Each 50 ms phone.run then lets the engine's frames run
 * what was queued.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brireno.withmom.scene.SafeAttachDetach;

import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeAttachDetachTest {
	@Test
	public void queuedUntilTheNextFrameAndSkipsWhatCannotBeDone() {
		Phone phone = Phone.start();
		Entity parent = new Entity(), other = new Entity(), child = new Entity(), owned = new Entity();
		// owned already belongs to other, so the attach below must leave it there; parent
		// therefore ends up with child alone, which is why its count is expected to be 1.
		other.attachChild(owned);

		SafeAttachDetach.attach(phone.activity, parent, child);
		SafeAttachDetach.attach(phone.activity, parent, owned);
		SafeAttachDetach.attach(phone.activity, parent, null);
		assertFalse(child.hasParent());
		phone.run(0.05);
		assertSame(parent, child.getParent());
		assertSame(other, owned.getParent());
		assertEquals(1, parent.getChildCount());

		SafeAttachDetach.detach(phone.activity, child);
		SafeAttachDetach.detach(phone.activity, null);
		// Still attached right after the call, because detach is queued until the next frame just
		// as attach is.
		assertTrue(child.hasParent());
		phone.run(0.05);
		assertFalse(child.hasParent());

		SafeAttachDetach.massAttach(phone.activity, parent, Arrays.<IEntity>asList(child, owned, null));
		phone.run(0.05);
		assertSame(parent, child.getParent());
		assertSame(other, owned.getParent());

		// Unlike massAttach, the detach takes owned away from other too, since detaching is not
		// tied to any one parent.
		SafeAttachDetach.massDetach(phone.activity, Arrays.<IEntity>asList(child, owned, null));
		assertTrue(child.hasParent());
		phone.run(0.05);
		assertFalse(child.hasParent());
		assertFalse(owned.hasParent());
	}
}
