/*
 * Gson-mapped country record: alpha2 and alpha3 codes, a name and its ItemTimeZone list, each
 * filled from the JSON key in its annotation.
 */
package com.fendedor.newwidget.magicwidgets.widget.clock.item;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemCountry {
    @SerializedName("alpha2")
    public String alpha2;
    @SerializedName("alpha3")
    public String alpha3;
    @SerializedName("name")
    public String name;
    @SerializedName("timezones")
    public ArrayList<ItemTimeZone> timezones;
}
