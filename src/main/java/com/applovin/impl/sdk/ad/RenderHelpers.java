package com.applovin.impl.sdk.ad;

import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;

/**
 * Project helpers that R8 outlined from the widget renderers and placed in this package.
 */
public final class RenderHelpers {

    /** d - a * b / c, e.g. size - size * 54.5f / 240f. */
    public static float minusShare(float a, float b, float c, float d) {
        return d - a * b / c;
    }

    /** The current weather's entry i. */
    public static Weather currentWeather(ItemWeather itemWeather, int i) {
        return itemWeather.getCurrent().getWeather().get(i);
    }

    /** Appends a and b to sb and returns its text. */
    public static String appendBoth(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
