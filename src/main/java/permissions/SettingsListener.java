package permissions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in system settings, where permissions Android no longer asks about can
 * still be granted.
 */
public final class SettingsListener {
    public void onForward(PermissionRequest request) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", request.activity.getPackageName(), null));
        request.activity.startActivity(intent);
    }
}
