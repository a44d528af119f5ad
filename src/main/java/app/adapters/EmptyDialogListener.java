package app.adapters;

import android.content.DialogInterface;

/**
 * Cancel button handler that changes no state.
 */
public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // No action besides reading the holder constant
        int type = BorderPickerAdapter.BorderViewHolder.TYPE_DEFAULT;
    }
}
