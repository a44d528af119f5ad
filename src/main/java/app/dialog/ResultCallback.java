/*
 * Multi-role callback: one object implements four callback interfaces. Each instance serves only
 * one role, and each method casts target to the type its caller expects. Only onSelected branches
 * on kind. It routes a chosen string to the image list dialog, the quotes screen or the calendar
 * screen. The other methods forward a colour to the battery screen, a settings activity result to
 * WidgetUtils, or a finished task's outcome to a TaskCompletionSource.
 */
package app.dialog;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fendedor.newwidget.magicwidgets.setting.ActivitySetting;
import com.fendedor.newwidget.magicwidgets.widget.battery.ActivityCustomBattery;
import com.fendedor.newwidget.magicwidgets.widget.calendar.ActivityCustomCalendar;
import com.fendedor.newwidget.magicwidgets.widget.quotes.ActivityCustomQuotes;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.adapters.ColorListAdapter2;
import app.draw.WidgetUtils;
import app.model.ColorItem;
import app.ui.custom.BaseActivity;

public final class ResultCallback implements ActivityResultCallback, StringCallback, ColorListAdapter2.OnColorSelectedListener, Continuation {
    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSelected(String text) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 comes from ImageListDialog's adapter.
                    ImageListDialog dialog = (ImageListDialog) target;
                    // The dialog is closed before the listener runs, so the listener may open
                    // other UI.
                    dialog.cancel();
                    dialog.listener.onSelected(text);
                    return;
                }
            case 2:
                {
                    ActivityCustomQuotes quotes = (ActivityCustomQuotes) target;
                    quotes.item.setNote(text);
                    quotes.updateQuotes();
                    return;
                }
            // Kind 1 and any other value except 0 and 2 land here.
            default:
                {
                    // The text becomes the item's note, and the preview is then redrawn.
                    BaseActivity calendar = (ActivityCustomCalendar) target;
                    calendar.item.setNote(text);
                    calendar.updatePreview();
                }
        }
    }
    @Override
    public void onColorSelected(ColorItem color) {
        // Ignores kind; the target must be the battery screen.
        BaseActivity battery = (ActivityCustomBattery) target;
        battery.item.setFill(color);
        battery.updatePreview();
    }

    @Override
    public void onActivityResult(Object resultObj) {
        ActivitySetting activity = (ActivitySetting) target;
        ActivityResult result =(ActivityResult)resultObj;
        // Any other result code, such as a cancelled activity, is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            WidgetUtils.onResultOk(activity);
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else {
            if (task.getException() != null) {
                completionSource.trySetException(task.getException());
            }
        }
        return null;
    }
}
