package app.dialog;

/**
 * Single-method callback that hands a long timestamp back to its caller.
 */
public interface TimestampCallback {
    /**
     * Callback notifying the caller of a new value.
     */
    void onTimestamp(long v);
}
