/*
 * Checks the menu's help button. A tap shows the help dialog, with ten rows each holding a picture
 * and text, the first row filled through the adapter. After the dialog is cancelled, the button's
 * tile returns to normal.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuHelpTest {
	@Test
	public void helpShowsTenPicturesAndCancelPutsTheButtonBack() {
		Phone phone = Phone.start();
		// Child 3 of the menu's child scene is the help button. Its tile goes from 0 to 1 on the
		// tap and back to 0 after the dialog closes.
		AnimatedSprite helpButton = (AnimatedSprite) phone.scene().getChildScene().getChildByIndex(3);
		phone.tap(Phone.HELP);
		assertEquals(1, helpButton.getCurrentTileIndex());

		// The dialog is found by the "help" tag it was shown with.
		DialogFragment dialog = (DialogFragment) phone.activity.getFragmentManager().findFragmentByTag("help");
		assertTrue(dialog instanceof HelpDialog);
		assertTrue(dialog.getDialog().isShowing());
		ListView listView = dialog.getView().findViewById(R.id.myListView);
		ListAdapter list = listView.getAdapter();
		assertEquals(10, list.getCount());
		CustomData first = (CustomData) list.getItem(0);
		assertEquals(phone.activity.getString(R.string.help1), first.getTextData());
		assertNotNull(first.getImageData());
		// The first row on screen has been filled from the first item, so its text matches and its
		// image has a drawable.
		View row = listView.getChildAt(0);
		assertEquals(first.getTextData(), ((TextView) row.findViewById(R.id.text)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
		CustomData third = (CustomData) list.getItem(2);
		assertEquals(144, third.getImageData().getWidth());

		dialog.getDialog().cancel();
		phone.run(0.1);
		// After cancel and a 0.1 s run, the button is back at tile 0.
		assertEquals(0, helpButton.getCurrentTileIndex());
	}
}
