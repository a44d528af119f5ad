/*
 * Wraps the rain amount of an hourly entry under the 1h key.
 */
package com.fendedor.newwidget.magicwidgets.item_weather;

import com.google.gson.annotations.SerializedName;

public class Rain {

    @SerializedName("1h")
    private double _1h;

}
