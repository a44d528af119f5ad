package androidx.work;

import app.main.DelayedStartListener;

/**
 * Project code that R8 placed in this package: after MainActivity's permission dialog, asks for
 * the permissions.
 */
public final class e_2 implements Runnable {
    public final DelayedStartListener listener;

    public e_2(DelayedStartListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.permissionHelper.request();
    }
}
