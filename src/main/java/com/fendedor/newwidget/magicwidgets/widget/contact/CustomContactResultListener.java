/*
 * Handles the contact picker's result for ActivityCustomContact. A non-empty list returned with
 * RESULT_OK replaces widgetItem's contacts and redraws the widget. An empty, unreadable or
 * cancelled result leaves the stored contacts as they are, and closes the activity only when there
 * are none.
 */
package com.fendedor.newwidget.magicwidgets.widget.contact;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import model.ContactItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class CustomContactResultListener implements ActivityResultCallback {
    public final ActivityCustomContact activity;

    public CustomContactResultListener(ActivityCustomContact activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        // A cancel or missing data goes to the check at the end.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Starts empty, so a missing or unparsable extra falls into the empty-result branch
            // below.
            ArrayList<ContactItem> contacts = new ArrayList<>();
            String contactsJson = data.getStringExtra("data_contact");
            if (contactsJson != null && !contactsJson.isEmpty()) {
                try {
                    Type type = new CustomContactListTypeToken().getType();
                    contacts = (ArrayList) new Gson().fromJson(contactsJson, type);
                } catch (Exception e) {

                }
            }
            // fromJson may also return null. With nothing new, the activity finishes only if the
            // widget has no contacts to show; otherwise the old contacts stay.
            if (contacts == null || contacts.size() == 0) {
                if (activity.widgetItem.getContacts() == null || activity.widgetItem.getContacts().size() == 0) {
                    activity.finish();
                    return;
                }
                return;
            }
            activity.widgetItem.setContacts(contacts);
            activity.updateWidget();
            return;
        }
        if (activity.widgetItem.getContacts() == null || activity.widgetItem.getContacts().size() == 0) {
            activity.finish();
            return;
        }
    }
}
