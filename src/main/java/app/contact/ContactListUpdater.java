/*
 * Handler callback that, once its message arrives, appends its prepared contact list to the
 * all-contacts activity held by the relay and refreshes that activity's adapter with an empty
 * filter. It skips the update if the activity is being destroyed, finishing or recreated.
 */
package app.contact;

import android.os.Handler;
import android.os.Message;

import app.dialog.CallbackRelay;

import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityAllContact;

import java.util.ArrayList;

public final class ContactListUpdater implements Handler.Callback {
    public final CallbackRelay host;
    public final ArrayList contacts;

    public ContactListUpdater(CallbackRelay activity, ArrayList contacts) {
        this.host = activity;
        this.contacts = contacts;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The relay's owner must be an ActivityAllContact, or this cast throws.
        ActivityAllContact activity = (ActivityAllContact) host.owner;
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations())
            return true;

        activity.allContacts.addAll(contacts);
        activity.allAdapter.filter("");
        return true;
    }
}
