/*
 * Runs one of four click actions chosen by the actionType given at construction, casting target to
 * the type that action expects; a target of another type makes the cast throw.
 */
package app.ui.picker;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dialog.WidgetPreviewDialog;

import com.fendedor.newwidget.magicwidgets.custom.ViewSearch;
import com.fendedor.newwidget.magicwidgets.help.ActivityHelp;
import com.fendedor.newwidget.magicwidgets.widget.clock.ActivityPickLocation;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Type 0 clears the search text, 1 confirms the preview dialog, 2 goes back from the help
        // activity, and any other value closes the location picker.
        switch (this.actionType) {
            case 0:
                ((ViewSearch) this.target).editText.setText("");
                break;
            case 1:
                WidgetPreviewDialog dialog = (WidgetPreviewDialog) ClickActionListener.this.target;
                dialog.cancel();
                dialog.listener.onConfirm();
                break;
            case 2:
                ((ActivityHelp) ClickActionListener.this.target).onBackPressed();
                break;
            default:
                ActivityPickLocation activity = (ActivityPickLocation) ClickActionListener.this.target;
                ViewSearch search = activity.searchView;
                // "input_method" is the Context.INPUT_METHOD_SERVICE name. The keyboard is hidden
                // through the search field's window token before onBackPressed runs, and that step
                // is skipped if no manager is returned.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                if (imm != null) {
                    imm.hideSoftInputFromWindow(search.editText.getWindowToken(), 0);
                }
                activity.onBackPressed();
                break;
        }
    }

    public ClickActionListener(Object object, int type) {
        this.actionType = type;
        this.target = object;
    }
}
