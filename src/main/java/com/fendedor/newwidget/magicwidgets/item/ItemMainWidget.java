package com.fendedor.newwidget.magicwidgets.item;

import json.JsonKey;

/**
 * The only constructor sets every field, so the false defaults of small and isPremium are always
 * overwritten.
 */
public class ItemMainWidget {
    @JsonKey("image")
    public int image;
    @JsonKey("type")
    public int type;
    @JsonKey("style")
    public int style;
    @JsonKey("small")
    public boolean small = false;
    @JsonKey("isPremium")
    public boolean isPremium = false;

    public ItemMainWidget(int image, int type, int style, boolean small, boolean isPremium) {
        this.image = image;
        this.type = type;
        this.style = style;
        this.small = small;
        this.isPremium = isPremium;
    }
}
