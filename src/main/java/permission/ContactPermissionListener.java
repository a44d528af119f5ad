/*
 * Handles Dexter's answer to the contact editor's READ_CONTACTS request. A grant opens the contact
 * picker only when the widget has no contacts. A denial shows a toast and closes the editor. A
 * rationale request just lets Dexter go on asking.
 */
package permission;

import android.widget.Toast;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityCustomContact;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * READ_CONTACTS for the contact editor: once granted, the chooser opens if the widget has no
 * contacts yet; a denial closes the editor.
 */
public final class ContactPermissionListener implements PermissionListener {
    public final ActivityCustomContact activity;

    public ContactPermissionListener(ActivityCustomContact activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // A null list and an empty list both count as having no contacts. A widget that already
        // has contacts stays in the editor without the picker opening.
        if (activity.widgetItem.getContacts() == null || activity.widgetItem.getContacts().size() == 0) {
            activity.openContactPicker();
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Toast.makeText(activity, activity.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continuing at once skips any custom explanation and lets the system dialog ask again.
        token.continuePermissionRequest();
    }
}
