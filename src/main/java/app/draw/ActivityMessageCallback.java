/*
 * Handler callback that reports every message as handled without acting on it, and keeps the
 * TimeoutHandler it receives.
 */
package app.draw;

import android.os.Handler;
import android.os.Message;

public final class ActivityMessageCallback implements Handler.Callback {
    public final TimeoutHandler timeoutHandler;

    public ActivityMessageCallback(TimeoutHandler timeoutHandler) {
        this.timeoutHandler = timeoutHandler;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return true;
    }
}
