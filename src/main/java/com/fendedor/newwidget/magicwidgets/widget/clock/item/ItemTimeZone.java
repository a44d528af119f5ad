/*
 * Gson-mapped time-zone record that keeps name, offset and shortname as strings; Gson can use the
 * no-argument constructor, and the other constructor sets all three fields directly.
 */
package com.fendedor.newwidget.magicwidgets.widget.clock.item;

import com.google.gson.annotations.SerializedName;

public class ItemTimeZone {

    @SerializedName("name")
    public String name;
    @SerializedName("offset")
    public String offset;
    @SerializedName("shortname")
    public String shortname;

    public ItemTimeZone() {
    }

    public ItemTimeZone(String name, String offset, String shortname) {
        this.name = name;
        this.offset = offset;
        this.shortname = shortname;
    }
}
