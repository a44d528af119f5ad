/*
 * Kind 3 makes the tapped row's font the adapter's selection, refreshes every row so the highlight
 * moves, stores the font in the open editor's widget item at the slot index the adapter's listener
 * carries, and redraws the preview; any other kind closes the dialog before telling its listener.
 */
package app.listeners;

import android.view.View;

import app.adapters.FontListAdapter;
import app.dialog.PreviewDialog;
import app.ui.custom.BaseActivity;

/**
 * kind 3 picks the font of a FontListAdapter row; any other kind is PreviewDialog's close button.
 */
public final class FontClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FontClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            FontListAdapter.FontHolder holder = (FontListAdapter.FontHolder) target;
            FontListAdapter adapter = holder.adapter;
            // The position is read at click time, so a row rebound to another font still picks the
            // font it currently shows.
            adapter.selectedFont = adapter.fontNames.get(holder.getLayoutPosition());
            adapter.notifyDataSetChanged();
            BaseActivity activity = adapter.listener.activity;
            activity.item.setFont(adapter.listener.index, adapter.selectedFont);
            activity.updatePreview();
            return;
        }
        PreviewDialog dialog = (PreviewDialog) target;
        // The dialog is cancelled before onCancel, so the listener runs with the dialog already
        // gone.
        dialog.cancel();
        dialog.listener.onCancel();
    }
}
