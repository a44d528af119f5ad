/*
 * Gson-mapped record pairing a weather code and a day/night flag with an image path; the path is
 * read and written under the JSON key "path", though the field is called name.
 */
package com.fendedor.newwidget.magicwidgets.item;

import com.google.gson.annotations.SerializedName;

public class ItemBgWeather {
    @SerializedName("code")
    private final int code;
    @SerializedName("path")
    private String name;
    @SerializedName("isNight")
    private final boolean isNight;

    public ItemBgWeather(int code, boolean check) {
        this.code = code;
        isNight = check;
    }

    public final boolean isNight() {
        return isNight;
    }

    public final int getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
