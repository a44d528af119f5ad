/*
 * Routes a click to one of three actions, chosen by the type given at construction, and casts the
 * stored target to the class that action needs. Type 0 closes a GradientPickerDialog and hands its
 * border to that dialog's listener. Type 1 opens StartLikeProActivity from a
 * PhSecretSettingsActivity. Any other type treats the target as a LocationAdapter.LocationHolder
 * and returns the tapped location to ActivityPickLocation as that screen's result.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fendedor.newwidget.magicwidgets.custom.ViewSearch;
import com.fendedor.newwidget.magicwidgets.item.ItemTimeShow;
import com.fendedor.newwidget.magicwidgets.widget.clock.ActivityPickLocation;
import com.google.gson.Gson;
import com.zipoapps.premium.start_like_pro.StartLikeProActivity;
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity;

import app.location.LocationAdapter;

// Click listener shared by several screens; {@code type} selects the action.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The target must be of the class that branch casts to, or
     * onClick throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GradientPickerDialog gradientPickerDialog = (GradientPickerDialog) this.target;
                // The dialog is cancelled before the listener runs, and the listener receives the
                // same border object the picker callbacks have been changing.
                gradientPickerDialog.cancel();
                gradientPickerDialog.listener.onBorderChanged(gradientPickerDialog.border);
                return;
            case 1:
                PhSecretSettingsActivity phSecretSettingsActivity = (PhSecretSettingsActivity) this.target;
                phSecretSettingsActivity.startActivity(new Intent(phSecretSettingsActivity, StartLikeProActivity.class));
                return;
            default:
                LocationAdapter.LocationHolder holder = (LocationAdapter.LocationHolder) this.target;
                LocationAdapter adapter = holder.owner;
                ActivityPickLocation activityPickLocation = adapter.activity;
                // getLayoutPosition gives the row as it is currently laid out, so the item read is
                // the one the user tapped.
                ItemTimeShow itemTimeShow = adapter.items.get(holder.getLayoutPosition());
                ViewSearch viewSearch = activityPickLocation.searchView;
                // The keyboard is hidden from the search field's window before the screen closes,
                // but only when the input service is available.
                InputMethodManager inputMethodManager = (InputMethodManager) activityPickLocation.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(viewSearch.editText.getWindowToken(), 0);
                }
                Intent intent = new Intent();
                // The chosen location is returned as JSON under "data_num" with RESULT_OK. It is
                // set before onBackPressed closes the screen so the caller receives it.
                intent.putExtra("data_num", new Gson().toJson(itemTimeShow));
                activityPickLocation.setResult(Activity.RESULT_OK, intent);
                activityPickLocation.onBackPressed();
                return;
        }
    }
}
