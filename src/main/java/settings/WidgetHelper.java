/*
 * Combines a ValueValidator whose range check is chosen by kind with static helpers for widget
 * paint setup and string building. The paint helpers read a colour and a font entry from an
 * ItemRemiWidget by index. The string helpers build on a StringBuilder and return the built text.
 */
package settings;

import app.draw.WidgetUtils;

import kotlin.Unit;

import validation.ValueValidator;

public final class WidgetHelper implements ValueValidator {
    public final int kind;

    public WidgetHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the size of the current weather list; itemCount returns the same value.
     */
    public static int countWeatherDays(com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather item) {
        return item.getCurrent().getWeather().size();
    }

    public static android.graphics.RectF computePathBounds(android.graphics.Path path, boolean exact) {
        android.graphics.RectF bounds = new android.graphics.RectF();
        path.computeBounds(bounds, exact);
        return bounds;
    }

    /**
     * Sets the paint colour from the widget's colour entry at colorIndex and returns the font
     * entry at fontIndex.
     */
    public static java.lang.String applyColorAndGetLabel(com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget item, int colorIndex, android.graphics.Paint paint, int fontIndex) {
        paint.setColor(item.getColorAt(colorIndex));
        return item.getFontAt(fontIndex);
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text. With "Day " already in
     * sb, the arguments (3, "s") return "Day 3s".
     */
    public static java.lang.String appendAndBuild(java.lang.StringBuilder sb, int number, java.lang.String suffix) {
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    public static int itemCount(com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather item) {
        return countWeatherDays(item);
    }

    public static java.lang.StringBuilder concatStrings(java.lang.String first, java.lang.String second, java.lang.String third) {
        return new java.lang.StringBuilder(first).append(second).append(third);
    }

    /**
     * Only prepares the paint: WidgetUtils loads the font named by the entry at fontIndex into it,
     * then the colour at colorIndex is set.
     */
    public static void drawWidgetText(com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget item, int fontIndex, android.content.Context context, android.graphics.Paint paint, int colorIndex) {
        WidgetUtils.setFontFromAsset(context, paint, item.getFontAt(fontIndex));
        paint.setColor(item.getColorAt(colorIndex));
    }

    /**
     * Kinds 3, 4 and 6 and any other value, 0 included, accept a Long of zero or more. Kind 5
     * accepts a Double from 0.0 to 1.0 inclusive, so it takes 0.5 and rejects 1.01. Double.compare
     * ranks -0.0 below 0.0 and NaN above 1.0, so kind 5 rejects both. A value of the wrong boxed
     * type throws ClassCastException.
     */
    @Override
    public boolean isValid(java.lang.Object value) {
        switch (kind) {
            case 3:
                return java.lang.Long.compare(((java.lang.Long) value).longValue(), 0L) >= 0;
            case 4:
                return java.lang.Long.compare(((java.lang.Long) value).longValue(), 0L) >= 0;
            case 5:
                return java.lang.Double.compare(((java.lang.Double) value).doubleValue(), 0.0d) >= 0 && java.lang.Double.compare(((java.lang.Double) value).doubleValue(), 1.0d) <= 0;
            case 6:
                return java.lang.Long.compare(((java.lang.Long) value).longValue(), 0L) >= 0;
            default:
                return java.lang.Long.compare(((java.lang.Long) value).longValue(), 0L) >= 0;
        }
    }

    public void handleResult(android.os.Bundle bundle) {
        // Reacts only to the 13627834 code that SettingsResultCallback kind 0 sends; other bundles
        // pass through untouched.
        if (bundle.getInt("RESULT") == 13627834) {
            int settingsFlag = com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity.d;
            Unit result = Unit.INSTANCE;
        }
    }

    /**
     * The callback argument is not kept, and kind is set to 0, which falls through to the
     * non-negative Long check.
     */
    public WidgetHelper(SettingsInitCallback callback) {
        this.kind = 0;
    }
}
