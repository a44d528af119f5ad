/*
 * Gson-mapped entry for one icon path, holding its id, path data and opacity as strings.
 */
package com.fendedor.newwidget.magicwidgets.utils.icon.item;

import com.google.gson.annotations.SerializedName;

public class ItemPaths {

    @SerializedName("id")
    public String id;
    @SerializedName("data")
    public String data;
    @SerializedName("opacity")
    public String opacity;

    public ItemPaths(){}

    /**
     * Arguments come in id, opacity, data order, which differs from the field order.
     */
    public ItemPaths(String id, String opacity, String data) {
        this.id = id;
        this.data = data;
        this.opacity = opacity;
    }
}
