package app.handler;

import android.view.View;

import app.adapters.MaskListAdapter;
import app.dialog.EditTextDialog;

import com.fendedor.newwidget.magicwidgets.widget.daycounter.ActivityCustomDayCounter;

/**
 * kind picks the role and the type target is cast to: 0 = the day counter's note icon (the text
 * edited in EditTextDialog goes to ImagePickerCallbacks.onSelected), 3 = a mask tile tapped in
 * MaskListAdapter.
 */
public final class EditNoteClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EditNoteClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            MaskListAdapter.MaskHolder holder = (MaskListAdapter.MaskHolder) target;
            MaskListAdapter adapter = holder.adapter;
            adapter.listener.onMaskSelected(adapter.masks.get(holder.getLayoutPosition()));
            return;
        }
        ActivityCustomDayCounter activity = (ActivityCustomDayCounter) target;
        new EditTextDialog(activity, activity.item.getNote(), new ImagePickerCallbacks(activity)).show();
    }
}
