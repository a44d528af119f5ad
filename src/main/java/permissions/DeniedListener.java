/*
 * Passes on whether every requested permission was granted, unchanged, to a DeniedCallback.
 */
package permissions;

import callbacks.DeniedCallback;

public final class DeniedListener {
    public final DeniedCallback callback;

    public DeniedListener(DeniedCallback callback) {
        this.callback = callback;
    }

    public void onResult(boolean allGranted) {
        callback.onResult(allGranted);
    }
}
