package com.fendedor.newwidget.magicwidgets.widget.clock.item;

import json.JsonKey;

import java.util.ArrayList;

/**
 * Country record read from JSON, holding the time zones listed for that country.
 */
public class ItemCountry {
    @JsonKey("alpha2")
    public String alpha2;
    @JsonKey("alpha3")
    public String alpha3;
    @JsonKey("name")
    public String name;
    @JsonKey("timezones")
    public ArrayList<ItemTimeZone> timezones;
}
