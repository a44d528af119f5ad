/*
 * When the gradient dialog returns a border, stores it as the adapter's selection, sets it on the
 * activity's item, refreshes the preview and rebinds the swatches.
 */
package app.listener;

import app.adapters.BorderPickerAdapter;
import app.dialog.GradientPickerDialog;
import app.ui.custom.BaseActivity;

import com.fendedor.newwidget.magicwidgets.item.ItemBorder;

/**
 * The gradient picked for BorderPickerAdapter's gradient swatch becomes the widget's border and
 * the adapter's selection.
 */
public final class BorderDialogListener implements GradientPickerDialog.OnBorderChangeListener {
    public final BorderPickerAdapter.BorderViewHolder holder;

    public BorderDialogListener(BorderPickerAdapter.BorderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBorderChanged(ItemBorder border) {
        BorderPickerAdapter adapter = holder.owner;
        adapter.selected = border;
        // This cast throws ClassCastException if the adapter's listener activity is not a
        // BaseActivity.
        BaseActivity activity = (BaseActivity) adapter.listener.activity;
        activity.item.setBorder(border);
        activity.updatePreview();
        // Rebinding comes last, so the swatches are redrawn against the new selection after the
        // item already holds the border.
        adapter.notifyDataSetChanged();
    }
}
