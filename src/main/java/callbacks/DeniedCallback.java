package callbacks;

import com.fendedor.newwidget.magicwidgets.MainActivity;

/**
 * Outcome of MainActivity's permission request: once everything is granted, it goes on as when
 * the permissions were already there.
 */
public final class DeniedCallback {
    public final MainActivity activity;

    public DeniedCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onResult(boolean allGranted) {
        if (allGranted) {
            activity.openAutoStartSettings();
        }
    }
}
