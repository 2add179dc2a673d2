/*
 * Opens the stage map, taps its help button and checks the dialog shown under the tag "help". It
 * must be a HelpNabiDialog whose list holds six items, the last showing help2_6. Cancelling the
 * dialog must put the button's tile back to 0 within 0.1 seconds.
 */
package com.brireno.withmom.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brireno.withmom.CustomData;
import com.brireno.withmom.HelpNabiDialog;
import com.brireno.withmom.Phone;
import com.brireno.withmom.R;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageMapHelpTest {
	@Test
	public void helpShowsSixPicturesAndCancelPutsTheButtonBack() {
		Phone phone = Phone.start();
		phone.tap(Phone.NAVI);
		FishFinderScene map = (FishFinderScene) phone.scene();
		AnimatedSprite helpButton = (AnimatedSprite) map.getChildScene().getChildByIndex(1);
		// The help button is the second child of the map's child scene; while the dialog is open
		// it shows tile 1.
		phone.tap(582, 288);
		assertEquals(1, helpButton.getCurrentTileIndex());

		DialogFragment dialog = (DialogFragment) phone.activity.getFragmentManager().findFragmentByTag("help");
		assertTrue(dialog instanceof HelpNabiDialog);
		// The list view is found inside the fragment's own view, so the dialog must already be
		// built when the tap returns.
		ListAdapter list = ((ListView) dialog.getView().findViewById(R.id.myListView)).getAdapter();
		assertEquals(6, list.getCount());
		CustomData last = (CustomData) list.getItem(5);
		assertEquals(phone.activity.getString(R.string.help2_6), last.getTextData());

		dialog.getDialog().cancel();
		phone.run(0.1);
		assertEquals(0, helpButton.getCurrentTileIndex());
	}
}
