/*
 * A Kotlin no-argument function that reads PHSettingsActivity.d into a local and then returns
 * Unit.
 */
package settings;

import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SettingsInitCallback implements Function0 {
    @Override
    public final java.lang.Object invoke() {
        int settingsFlag = PHSettingsActivity.d;
        return Unit.INSTANCE;
    }
}
