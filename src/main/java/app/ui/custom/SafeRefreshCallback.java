/*
 * Handler callback that redraws the activity preview only while the activity is not destroyed, not
 * finishing and not being recreated for a configuration change. It returns true in every case.
 */
package app.ui.custom;

import android.os.Handler;
import android.os.Message;

public final class SafeRefreshCallback implements Handler.Callback {
    public final BaseActivity activity;

    public SafeRefreshCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        BaseActivity a = activity;
        if (!a.isDestroyed() && !a.isFinishing() && !a.isChangingConfigurations())
            a.updatePreview();
        return true;
    }
}
