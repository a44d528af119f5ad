package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import app.dialog.DialogClickListener;

/**
 * Password visibility toggle of a text field: a tap on the toggle (DialogClickListener 3) shows or
 * hides the text, and the toggle is activated while the text shows.
 */
public final class PasswordToggleDelegate {
    public final EditText editText;
    public final ImageView toggle;

    public PasswordToggleDelegate(EditText editText, ImageView toggle) {
        this.editText = editText;
        this.toggle = toggle;
        toggle.setOnClickListener(new DialogClickListener(this, 3));
    }

    public void refreshIconState() {
        toggle.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
