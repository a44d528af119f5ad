package listener;

import android.view.View;

import app.dialog.CallbackRelay;
import app.dialog.DateTimePickerDialog;

import com.fendedor.newwidget.magicwidgets.widget.countdown.ActivityCustomCountdown;

/**
 * Kind 2: the countdown editor's clock icon picks the target date, then the time; the result goes
 * to CallbackRelay.onTimestamp.
 */
public final class ClockClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClockClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivityCustomCountdown activity = (ActivityCustomCountdown) target;
        new DateTimePickerDialog(activity, activity.item.getTime(), new CallbackRelay(activity)).show();
    }
}
