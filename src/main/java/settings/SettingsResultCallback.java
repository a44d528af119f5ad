/*
 * A Kotlin no-argument function whose work depends on kind. Kind 0 sends a "RESULT" bundle to two
 * fragment managers and sets the same code as the result of a PHSettingsActivity host. Any other
 * kind passes the target to TotoManager.b and returns its value. In every case the target must
 * match the type that branch casts to.
 */
package settings;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zipoapps.premiumhelper.toto.TotoManager;
import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SettingsResultCallback implements Function0 {
    /**
     * Chooses the branch in invoke: 0 for the fragment result path, any other value for the
     * TotoManager path.
     */
    public final int kind;
    public final java.lang.Object target;

    public SettingsResultCallback(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (kind) {
            case 0: {
                // Reports the result code to both fragment managers and the hosting settings activity
                Fragment fragment = (com.zipoapps.premiumhelper.ui.settings.a_2) target;
                Bundle bundle = new Bundle();
                // handleResult in WidgetHelper compares "RESULT" against this same code.
                bundle.putInt("RESULT", 13627834);
                fragment.requireActivity().getSupportFragmentManager().setFragmentResult("RESULT", bundle);
                // Both the activity's manager and the fragment's child manager receive the bundle,
                // so a "RESULT" listener on either one sees it.
                fragment.getChildFragmentManager().setFragmentResult("RESULT", bundle);
                FragmentActivity hostActivity = fragment.requireActivity();
                Activity activity;
                // Only a PHSettingsActivity host gets setResult; any other host leaves activity
                // null and is skipped.
                if (hostActivity instanceof PHSettingsActivity) {
                    activity = (PHSettingsActivity) hostActivity;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    activity.setResult(13627834);
                }
                return Unit.INSTANCE;
            }
            default:
                return com.zipoapps.premiumhelper.toto.TotoManager.b((com.zipoapps.premiumhelper.toto.TotoManager) target);
        }
    }
}
