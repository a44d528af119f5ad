/*
 * Holds a daily entry's temperatures by part of day, plus the day's minimum and maximum. Only day,
 * max and min have getters; Gson fills the others.
 */
package com.fendedor.newwidget.magicwidgets.item_weather;

import com.google.gson.annotations.SerializedName;

public class Temp {

    @SerializedName("day")
    private float day;
    @SerializedName("min")
    private float min;
    @SerializedName("max")
    private float max;
    @SerializedName("night")
    private float night;
    @SerializedName("eve")
    private float eve;
    @SerializedName("morn")
    private float morn;

    public final float getDay() {
        return day;
    }

    public final float getMax() {
        return max;
    }

    public final float getMin() {
        return min;
    }

}
