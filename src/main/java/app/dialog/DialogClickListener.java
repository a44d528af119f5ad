/*
 * One click listener type shared by several screens. The action code chosen at construction
 * decides both how target is cast and what a click does. Code 0 cancels a BaseDialog, and codes 1
 * and 2 open an EditTextDialog over the current widget text of the quotes or calendar screen. Code
 * 3 toggles password visibility on a field, and any other code asks the user to confirm deleting a
 * sticker. A target whose type does not match the code fails with ClassCastException on click.
 */
package app.dialog;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.adapters.StickerStoreAdapter;
import app.main.DeleteStickerCallback;
import app.textfield.PasswordToggleDelegate;

import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemSticker;
import com.fendedor.newwidget.magicwidgets.widget.calendar.ActivityCustomCalendar;
import com.fendedor.newwidget.magicwidgets.widget.quotes.ActivityCustomQuotes;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                BaseDialog dialog = (BaseDialog) target;
                dialog.cancel();
                break;
            case 1:
                ActivityCustomQuotes activity = (ActivityCustomQuotes) target;
                // ResultCallback gets code 2 here and code 4 in the calendar case, which keeps the
                // results of the two screens apart.
                new EditTextDialog(activity, activity.widget.getText(), new ResultCallback(activity, 2)).show();
                break;
            case 2:
                ActivityCustomCalendar calendarActivity = (ActivityCustomCalendar) target;
                new EditTextDialog(calendarActivity, calendarActivity.widget.getText(), new ResultCallback(calendarActivity, 4)).show();
                break;
            case 3:
                PasswordToggleDelegate holder = (PasswordToggleDelegate) target;
                if (holder.editText != null) {
                    // Changing the transformation method re-applies the text and can move the
                    // cursor, so the selection end is saved first and restored afterwards.
                    // getSelectionEnd returns -1 when there is no selection, hence the pos >= 0
                    // check.
                    int pos = holder.editText.getSelectionEnd();
                    if (holder.editText != null &&
                            holder.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.editText.setTransformationMethod(null);
                    } else {
                        holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (pos >= 0) {
                        holder.editText.setSelection(pos);
                    }
                    holder.refreshIconState();
                }
                break;
            default:
                // Any code other than 0 to 3 lands here.
                StickerStoreAdapter.StickerStoreHolder sticker = (StickerStoreAdapter.StickerStoreHolder) target;
                ActivityStickerStore.StickerStoreListener listener = sticker.adapter.listener;
                // The holder's current position in the list picks the sticker from the store
                // activity's list.
                int layoutPosition = sticker.getLayoutPosition();
                ActivityStickerStore store = listener.store;
                ItemSticker item = store.stickers.get(layoutPosition);
                new ConfirmDialog2(store, R.string.content_del_sticker,
                        R.string.delete, R.raw.delete, new DeleteStickerCallback(store, item)).show();
                break;
        }
    }
}
