/*
 * Gson-mapped named group whose icons JSON array fills a list of ItemIcon objects.
 */
package com.fendedor.newwidget.magicwidgets.utils.icon.item;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemData {

    @SerializedName("icons")
    public ArrayList<ItemIcon> icons;
    @SerializedName("name")
    public String name;

}
