package androidx.work;

import app.main.DelayedStartListener;

/**
 * Project code that R8 placed in this package: after MainActivity's permission dialog, asks for
 * the permissions.
 */
public final class PermissionRequestTask implements Runnable {
    public final DelayedStartListener listener;

    public PermissionRequestTask(DelayedStartListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.permissionHelper.request();
    }
}
