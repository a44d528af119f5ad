/*
 * Appends a list carried by a handler message to the icon adapter of a contact screen and redraws
 * that adapter. The update is skipped once the screen is destroyed, finishing or being recreated.
 */
package data.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import app.adapters.IconListAdapter;
import app.ui.custom.ContactPair;

public final class AdapterUpdateHandler implements Handler.Callback {
    public final ContactPair holder;

    public AdapterUpdateHandler(ContactPair holder) {
        this.holder = holder;
    }

    @Override
    public boolean handleMessage(Message message) {
        // The raw cast accepts any list in message.obj, such as the flattened icon list IconLoader
        // sends.
        ArrayList contacts = (ArrayList) message.obj;
        final Activity activity = holder.contactActivity;
        final IconListAdapter adapter = holder.contactModel;
        if (!activity.isDestroyed() &&
            !activity.isFinishing() &&
            !activity.isChangingConfigurations()) {
            adapter.icons.addAll(contacts);
            adapter.notifyDataSetChanged();
        }
        // The message is reported handled even when the screen check skipped the update.
        return true;
    }
}
