/*
 * Describes one weather condition with a numeric id, a main label, a text description and an icon
 * code. It is either parsed by Gson or built directly.
 */
package com.fendedor.newwidget.magicwidgets.item_weather;

import com.google.gson.annotations.SerializedName;

public class Weather {

    @SerializedName("id")
    private int id;
    @SerializedName("main")
    private String main;
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private String icon;

    /**
     * Sets id to 800 and leaves description null, so getDescription returns null for objects made
     * this way.
     */
    public Weather(String icon, String main) {
        this.icon = icon;
        this.main = main;
        id = 800;
    }

    public final String getIcon() {
        return icon;
    }

    public final int getId() {
        return id;
    }

    public final String getMain() {
        return main;
    }

    public final String getDescription() {
        return description;
    }
}
