/*
 * A Runnable that dispatches on kind: kind 0 passes the target to PathDrawer.execute, and any
 * other kind passes it to b_2$a.a. The target must be of the type that branch casts to, or run
 * throws ClassCastException.
 */
package tasks;

import com.vungle.ads.internal.b_2$a;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PathDrawer.execute((PathDrawer) target);
                return;
            default:
                b_2$a.a((com.vungle.ads.internal.b_2) target);
                return;
        }
    }
}
