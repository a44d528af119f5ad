/*
 * Reads the battery percentage and charging state once, at construction, from the system's sticky
 * battery broadcast; with no broadcast, level is 0 and charging is false.
 */
package battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Battery level (0-100) and charging state, read from the system's sticky ACTION_BATTERY_CHANGED.
 */
public final class BatteryInfo {
    public final int level;
    public final boolean charging;

    public BatteryInfo(Context context) {
        // A null receiver only returns the current sticky intent and registers nothing.
        Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int scale = intent == null ? 100 : intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Rescales to 0-100 with integer division, e.g. level 45 on scale 50 gives 90; a scale of
        // 0 or less falls back to 100.
        level = intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (scale > 0 ? scale : 100);
        int status = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging along with one that is charging.
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
