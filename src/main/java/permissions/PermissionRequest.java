package permissions;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Asks Android for the given permissions; when the answer comes, resultListener sorts it and
 * hands it on to the other listeners.
 */
public final class PermissionRequest {
    public final ComponentActivity activity;
    public final String[] permissions;
    public ResultListener resultListener;
    public RationaleListener rationaleListener;
    public SettingsListener settingsListener;
    public DeniedListener deniedListener;

    public PermissionRequest(ComponentActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void request() {
        // Registered without a lifecycle, so it may run after onCreate; the same key is reused
        // when the request is asked again.
        activity.getActivityResultRegistry().register("permissions",
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> resultListener.onResult(this)).launch(permissions);
    }
}
