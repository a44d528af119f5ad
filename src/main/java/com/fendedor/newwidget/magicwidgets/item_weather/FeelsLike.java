/*
 * Holds a daily entry's apparent temperatures by part of day. It has no getters, so only Gson sets
 * these values.
 */
package com.fendedor.newwidget.magicwidgets.item_weather;

import com.google.gson.annotations.SerializedName;

public class FeelsLike {

    @SerializedName("day")
    private float day;
    @SerializedName("night")
    private float night;
    @SerializedName("eve")
    private float eve;
    @SerializedName("morn")
    private float morn;

}
