package listener;

import android.content.Intent;
import android.view.View;

import com.fendedor.newwidget.magicwidgets.widget.clock.ActivityCustomClock;
import com.fendedor.newwidget.magicwidgets.widget.clock.ActivityPickLocation;

/**
 * Kind 2: the clock editor's world icon opens the city picker; its answer comes back through
 * locationLauncher.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivityCustomClock activity = (ActivityCustomClock) target;
        activity.locationLauncher.launch(new Intent(activity, ActivityPickLocation.class));
    }
}
