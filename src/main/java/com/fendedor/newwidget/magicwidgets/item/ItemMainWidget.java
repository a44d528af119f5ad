/*
 * Gson-mapped entry for one widget choice: an image reference, a type, a style index, and flags
 * for small size and premium status, all public and all set together by the constructor.
 */
package com.fendedor.newwidget.magicwidgets.item;

import com.google.gson.annotations.SerializedName;

public class ItemMainWidget {
    @SerializedName("image")
    public int image;
    @SerializedName("type")
    public int type;
    @SerializedName("style")
    public int style;
    @SerializedName("small")
    public boolean small = false;
    @SerializedName("isPremium")
    public boolean isPremium = false;

    public ItemMainWidget(int image, int type, int style, boolean small, boolean isPremium) {
        this.image = image;
        this.type = type;
        this.style = style;
        this.small = small;
        this.isPremium = isPremium;
    }
}
