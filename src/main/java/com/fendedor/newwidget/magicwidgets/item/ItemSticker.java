package com.fendedor.newwidget.magicwidgets.item;

import json.JsonKey;

/**
 * Sticker catalogue entry. Every field is a string, including number and price, and starts null.
 */
public class ItemSticker {

    @JsonKey("name")
    public String name;
    @JsonKey("id")
    public String id;
    @JsonKey("preview")
    public String preview;
    @JsonKey("number")
    public String number;
    @JsonKey("price")
    public String price;
    @JsonKey("url")
    public String url;

    public ItemSticker() {
    }
}
