/*
 * Gson-mapped time-zone entry holding strings for an alpha3 code, a country name, a name, an
 * offset and a short name. The offset is kept as text, so any arithmetic on it needs the caller to
 * parse it first.
 */
package com.fendedor.newwidget.magicwidgets.item;

import com.google.gson.annotations.SerializedName;

public class ItemTimeShow {
    @SerializedName("alpha3")
    public String alpha3;
    @SerializedName("nameCountry")
    public String nameCountry;
    @SerializedName("name")
    public String name;
    @SerializedName("offset")
    public String offset;
    @SerializedName("shortname")
    public String shortname;

    public ItemTimeShow(String alpha3, String nameCountry, String name, String offset, String shortname) {
        this.alpha3 = alpha3;
        this.nameCountry = nameCountry;
        this.name = name;
        this.offset = offset;
        this.shortname = shortname;
    }
}
