/*
 * Negative-button listener for the color dialog opened from BorderClickListener2; its onClick
 * changes no state.
 */
package app.adapters;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int defaultType = BorderListAdapter.BorderItemHolder.TYPE_DEFAULT;
    }
}
