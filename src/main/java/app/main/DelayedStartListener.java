/*
 * Listener whose completion callback posts a PermissionRequestTask, built with this listener and
 * code 6, to run 300 ms later on the calling thread's looper; cancelling does nothing.
 */
package app.main;

import android.os.Handler;

import app.dialog.CancelableListener;

import com.fendedor.newwidget.magicwidgets.MainActivity;

public final class DelayedStartListener implements CancelableListener {

    public final MainActivity activity;

    public DelayedStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        new Handler().postDelayed(new androidx.work.PermissionRequestTask(this, 6), 300L);
    }

    @Override
    public void onCancel() {

    }
}
