package settings;

import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity;

import functions.Invocable;
import lang.VoidResult;

public final class SettingsInitCallback implements Invocable {
    /**
     * Always returns the shared VoidResult instance, whatever the settings flag holds.
     */
    @Override
    public final java.lang.Object invoke() {
        int settingsFlag = PHSettingsActivity.d;
        return VoidResult.INSTANCE;
    }
}
