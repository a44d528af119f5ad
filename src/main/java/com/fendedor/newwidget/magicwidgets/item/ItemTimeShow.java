package com.fendedor.newwidget.magicwidgets.item;

import json.JsonKey;

/**
 * Entry kept in ItemRemiWidget's clock list. offset is stored as the given string and never parsed
 * here.
 */
public class ItemTimeShow {
    @JsonKey("alpha3")
    public String alpha3;
    @JsonKey("nameCountry")
    public String nameCountry;
    @JsonKey("name")
    public String name;
    @JsonKey("offset")
    public String offset;
    @JsonKey("shortname")
    public String shortname;

    public ItemTimeShow(String alpha3, String nameCountry, String name, String offset, String shortname) {
        this.alpha3 = alpha3;
        this.nameCountry = nameCountry;
        this.name = name;
        this.offset = offset;
        this.shortname = shortname;
    }
}
