/*
 * A CancellationToken that is never cancelled: isCancellationRequested always returns false, and
 * registering a listener returns the token without storing it.
 */
package app.draw;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class NeverCancelledToken extends CancellationToken {
    @Override
    public final CancellationToken onCanceledRequested(OnTokenCanceledListener onTokenCanceledListener) {
        return this;
    }

    @Override
    public final boolean isCancellationRequested() {
        return false;
    }
}
