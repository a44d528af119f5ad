/*
 * Dispatches a click by type on the stored target. The actions are confirming a ConfirmDialog2,
 * ending the intro, starting RelaunchActivity from the secret settings screen, or, for any other
 * type, opening the contact picker.
 */
package app.dialog;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.fendedor.newwidget.magicwidgets.guild.ActivityFist;
import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityCustomContact;
import com.zipoapps.premium.relaunch.RelaunchActivity;
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity;

public final class DialogClickHandler implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public DialogClickHandler(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ConfirmDialog2 confirmDialog2 = (ConfirmDialog2) this.target;
                // After cancelling, both callback fields are checked, so whichever constructor
                // built the dialog gets onConfirm.
                confirmDialog2.cancel();
                OverlayDrawer confirmCallback = confirmDialog2.confirmCallback;
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }
                DialogCallback dialogCallback = confirmDialog2.cancelCallback;
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                }
                return;
            case 1:
                ActivityFist.IntroLayout introLayout = (ActivityFist.IntroLayout) this.target;
                // The handler acts only while the intro is active. Taps after the flag is cleared
                // are ignored.
                if (introLayout.active) {
                    introLayout.finishIntro();
                    return;
                }
                return;
            case 2:
                PhSecretSettingsActivity phSecretSettingsActivity = (PhSecretSettingsActivity) this.target;
                // A static call runs before RelaunchActivity is started with its source extra.
                com.zipoapps.premiumhelper.d_2.a_2.a();
                Intent intent = new Intent(phSecretSettingsActivity, RelaunchActivity.class);
                intent.putExtra("source", "PHSecretActivity");
                phSecretSettingsActivity.startActivity(intent);
                return;
            default:
                ActivityCustomContact activityCustomContact = (ActivityCustomContact) this.target;
                activityCustomContact.openContactPicker();
                return;
        }
    }
}
