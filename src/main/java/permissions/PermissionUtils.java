/*
 * Reports whether the context holds a permission by comparing ContextCompat's check with
 * PERMISSION_GRANTED. ResultListener asks this once per requested permission.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
