/*
 * Gson-mapped icon with a name, an integer size and a list of ItemPaths entries, each bound to its
 * JSON key.
 */
package com.fendedor.newwidget.magicwidgets.utils.icon.item;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemIcon {
    @SerializedName("name")
    public String name;

    @SerializedName("paths")
    public ArrayList<ItemPaths> paths;
    @SerializedName("size")
    public int size;
}
