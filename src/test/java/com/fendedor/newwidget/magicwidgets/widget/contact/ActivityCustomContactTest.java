/*
 * Robolectric tests of the contact widget editor and its `ActivityAllContact` chooser. The first
 * test opens the editor for a type-7, style-2 widget and follows the chooser intent it starts. It
 * supplies a `RoboCursor` of four contacts, taps three rows and done, and feeds the result back to
 * check the widget's contacts and preview. The second test builds the chooser directly from
 * `data_num` and `data_contact` extras for each style in a table, and checks the count icon and
 * whether done finishes it. Rows are reached with the `row` helper from `ActivityCustomNoteTest`.
 */
package com.fendedor.newwidget.magicwidgets.widget.contact;

import static com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import model.ContactItem;

/** The contact editor and its chooser over the device contacts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCustomContactTest {

    @Test
    public void contactsChosenInChooserGoIntoWidgetAndPreview() throws Exception {
        // Granted before the editor and chooser are opened.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(7);
        widget.setStyle(2);
        ActivityCustomContact editor = TestViews.open(ActivityCustomContact.class, widget);
        // Preview captured before any contact is chosen, for comparison after the result.
        Bitmap before = ((BitmapDrawable) editor.preview.getDrawable()).getBitmap();
        // No contacts yet: the editor opens the chooser for its style.
        Intent chooserIntent = Shadows.shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ActivityAllContact.class.getName(), chooserIntent.getComponent().getClassName());

        // The controller is built but not set up, so the cursor can be registered on the chooser's
        // resolver before `setup` runs.
        ActivityController<ActivityAllContact> controller = Robolectric.buildActivity(ActivityAllContact.class, chooserIntent);
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI));
        // Rows are given unsorted; each holds an id, a display name and a null photo URI.
        cursor.setResults(new Object[][]{{"1", "Zoe", null}, {"2", "Anna", null}, {"3", "Max", null}, {"4", "Bob", null}});
        Shadows.shadowOf(controller.get().getContentResolver()).setCursor(ContactsContract.Contacts.CONTENT_URI, cursor);
        ActivityAllContact chooser = controller.setup().get();
        RecyclerView list = chooser.findViewById(R.id.rv_all_contact);
        for (int i = 0; i < 3; i++) {
            // Taps the first three shown rows, idling after each so the selection settles before
            // the next tap.
            row(chooser, list, i).performClick();
            ShadowLooper.idleMainLooper();
        }
        chooser.findViewById(R.id.im_choose).performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        Shadows.shadowOf(editor).receiveResult(chooserIntent, Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultIntent());
        ArrayList<String> names = new ArrayList<>();
        for (ContactItem contact : editor.widgetItem.getContacts()) names.add(contact.label);
        // Expected names differ from cursor order: the first three rows tapped give Anna, Bob and
        // Max, so the chooser lists contacts by name and Zoe is left out.
        assertEquals(Arrays.asList("Anna", "Bob", "Max"), names);
        assertFalse(before.sameAs(((BitmapDrawable) editor.preview.getDrawable()).getBitmap()));
        // The editor stays open after taking the result.
        assertFalse(editor.isFinishing());
    }

    /** Style -> how many contacts: fewer shows "n/m" and done does nothing; that many returns them. */
    @Test
    public void chooserNeedsTheStylesCountOfContacts() {
        // Each pair is a style and the number of contacts it needs; for example, style 4 needs 6
        // and style 24 needs 1.
        int[][] rule = {{0, 1}, {1, 2}, {2, 3}, {3, 1}, {4, 6}, {5, 4}, {6, 1}, {10, 4}, {14, 4}, {17, 4}, {19, 4}, {23, 4}, {24, 1}};
        for (int[] styleCount : rule) {
            // Tries one fewer than needed and then exactly the needed count; for a count of 1,
            // that is 0 and then 1 contact.
            for (int chosen = styleCount[1] - 1; chosen <= styleCount[1]; chosen++) {
                ArrayList<ContactItem> contacts = new ArrayList<>();
                for (int i = 0; i < chosen; i++) {
                    ContactItem contact = new ContactItem(0);
                    contact.id = "" + i;
                    contact.label = "C" + i;
                    contacts.add(contact);
                }
                // Contacts are passed as Gson JSON under `data_contact`, and the style under
                // `data_num`.
                Intent intent = new Intent().putExtra("data_num", styleCount[0]).putExtra("data_contact", new Gson().toJson(contacts));
                ActivityAllContact chooser = Robolectric.buildActivity(ActivityAllContact.class, intent).setup().get();
                boolean enough = chosen == styleCount[1];
                // Only the exact count must show `ic_done` in `countImage`, checked through the
                // resource id the shadow drawable was created from.
                assertEquals("style " + styleCount[0], enough, Shadows.shadowOf(chooser.countImage.getDrawable()).getCreatedFromResId() == R.drawable.ic_done);
                chooser.findViewById(R.id.im_choose).performClick();
                // Done finishes the chooser only with enough contacts. The message names the style
                // and count so a failing case can be found.
                assertEquals("style " + styleCount[0] + " with " + chosen, enough, chooser.isFinishing());
            }
        }
    }
}
