/*
 * Gson-mapped sticker listing that keeps its name, id, preview, number, price and url as strings.
 * The empty constructor lets Gson create it, and every field stays null until JSON fills it.
 */
package com.fendedor.newwidget.magicwidgets.item;

import com.google.gson.annotations.SerializedName;

public class ItemSticker {

    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;
    @SerializedName("preview")
    public String preview;
    @SerializedName("number")
    public String number;
    @SerializedName("price")
    public String price;
    @SerializedName("url")
    public String url;

    public ItemSticker() {
    }
}
