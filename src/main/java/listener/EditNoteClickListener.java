/*
 * Edits the countdown widget's note. A click opens EditTextDialog on the current note with this
 * object as its callback, and onSelected writes the entered text back into the item.
 */
package listener;

import android.view.View;

import app.dialog.EditTextDialog;
import app.dialog.StringCallback;

import com.fendedor.newwidget.magicwidgets.widget.countdown.ActivityCustomCountdown;

/**
 * Kind 2: the countdown editor's label icon edits the widget's title in EditTextDialog.
 */
public final class EditNoteClickListener implements View.OnClickListener, StringCallback {
    public final Object target;
    public final int kind;

    public EditNoteClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivityCustomCountdown activity = (ActivityCustomCountdown) target;
        new EditTextDialog(activity, activity.item.getNote(), this).show();
    }

    @Override
    public void onSelected(String text) {
        ActivityCustomCountdown activity = (ActivityCustomCountdown) target;
        activity.item.setNote(text);
        // Redraws the preview after the note changes, so the editor shows the new text.
        activity.updatePreview();
    }
}
