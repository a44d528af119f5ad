/*
 * Runnable that reads every row of the system contacts table and keeps each row with a non-empty
 * display name and id as a ContactItem in the list it was given. It then sorts that list by name
 * and sends message 1 to the handler. The list is filled in place, so the receiver of the message
 * reads results from the same ArrayList reference.
 */
package app.contact;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;

import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityAllContact;

import model.ContactItem;

import java.util.ArrayList;
import java.util.Collections;

public final class ContactLoader implements Runnable {
    public final ActivityAllContact activity;
    public final ArrayList contacts;
    public final Handler handler;

    public ContactLoader(ActivityAllContact activity, ArrayList contacts, Handler handler) {
        this.activity = activity;
        this.contacts = contacts;
        this.handler = handler;
    }

    @Override
    public void run() {
        ArrayList<ContactItem> localContacts = contacts;
        ContentResolver cr = activity.getContentResolver();

        try {
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // A null cursor counts as zero rows, so the loop is skipped.
            if ((cur != null ? cur.getCount() : 0) > 0) {
                while (cur != null && cur.moveToNext()) {
                    String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                    // The photo is read through the phone data kind's PHOTO_URI column name, and a
                    // null photo is stored as is.
                    String photo = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));

                    if (name != null && id != null && !name.isEmpty() && !id.isEmpty()) {
                        ContactItem contact = new ContactItem(0);
                        contact.id = id;
                        contact.label = name;
                        contact.imagePath = photo;
                        localContacts.add(contact);
                    }
                }
            }
            if (cur != null)
                cur.close();
        } catch (SecurityException ignored) {
        }

        // Message 1 is sent only if at least one contact was collected, so an empty table or a
        // swallowed SecurityException produces no message.
        if (localContacts.size() > 0) {
            Collections.sort(localContacts, new ContactNameComparator());
            handler.sendEmptyMessage(1);
        }
    }
}
