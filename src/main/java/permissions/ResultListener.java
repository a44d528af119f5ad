package permissions;

import androidx.core.app.ActivityCompat;

public final class ResultListener {
    /**
     * A refusal that Android still lets the app explain goes to rationaleListener, one it will no
     * longer ask about to settingsListener; deniedListener always hears whether all are granted.
     */
    public void onResult(PermissionRequest request) {
        boolean allGranted = true;
        boolean explain = false;
        for (String permission : request.permissions) {
            if (!PermissionUtils.isGranted(request.activity, permission)) {
                allGranted = false;
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(request.activity, permission);
            }
        }
        if (!allGranted) {
            if (explain) {
                request.rationaleListener.onRationale();
            } else {
                request.settingsListener.onForward(request);
            }
        }
        request.deniedListener.onResult(allGranted);
    }
}
