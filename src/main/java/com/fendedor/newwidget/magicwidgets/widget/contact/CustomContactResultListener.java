package com.fendedor.newwidget.magicwidgets.widget.contact;

import android.content.Intent;

import com.google.gson.Gson;

import model.ContactItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Applies the picker result. The editor closes whenever the widget would be left with no contacts.
 */
public final class CustomContactResultListener implements ActivityResultCallback {
    public final ActivityCustomContact activity;

    public CustomContactResultListener(ActivityCustomContact activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult act = (ActivityResult) o;
        int requestCode = ActivityCustomContact.CONTACT_REQUEST_CODE;
        int resultCode = act.getResultCode();
        Intent data = act.getData();
        ActivityCustomContact context = this.activity;
        // -1 is RESULT_OK. A cancel or missing data goes to the check at the end.
        if (resultCode == -1 && data != null) {
            ArrayList<ContactItem> arrayList = new ArrayList<>();
            String stringExtra = data.getStringExtra("data_contact");
            if (stringExtra != null && !stringExtra.isEmpty()) {
                try {
                    Type type = new CustomContactListTypeToken().getType();
                    // Gson may return null, for example for "null", so the null check below is
                    // required.
                    arrayList = (ArrayList) new Gson().fromJson(stringExtra, type);
                } catch (Exception e) {

                }
            }
            // An empty or unreadable result keeps the existing contacts. It closes the editor only
            // if there are none.
            if (arrayList == null || arrayList.size() == 0) {
                if (context.widgetItem.getContacts() == null || context.widgetItem.getContacts().size() == 0) {
                    context.finish();
                    return;
                }
                return;
            }
            context.widgetItem.setContacts(arrayList);
            context.updateWidget();
            return;
        }
        if (context.widgetItem.getContacts() == null || context.widgetItem.getContacts().size() == 0) {
            context.finish();
            return;
        }
    }
}
