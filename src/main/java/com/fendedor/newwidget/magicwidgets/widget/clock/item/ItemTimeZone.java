package com.fendedor.newwidget.magicwidgets.widget.clock.item;

import json.JsonKey;

/**
 * Time zone entry read from JSON. Offset stays text and is never parsed here.
 */
public class ItemTimeZone {

    @JsonKey("name")
    public String name;
    @JsonKey("offset")
    public String offset;
    @JsonKey("shortname")
    public String shortname;

    public ItemTimeZone() {
    }

    public ItemTimeZone(String name, String offset, String shortname) {
        this.name = name;
        this.offset = offset;
        this.shortname = shortname;
    }
}
