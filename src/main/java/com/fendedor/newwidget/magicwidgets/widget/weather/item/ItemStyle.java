/*
 * Icon style entry, filled by Gson from the name, thumb, link and price keys, or built from a base
 * URL and a style name.
 */
package com.fendedor.newwidget.magicwidgets.widget.weather.item;

public class ItemStyle {
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    @com.google.gson.annotations.SerializedName("thumb")
    private String thumb;
    @com.google.gson.annotations.SerializedName("link")
    private String link;
    @com.google.gson.annotations.SerializedName("price")
    private int price;

    public final String getLink() {
        return link;
    }

    public final String getName() {
        return name;
    }

    public ItemStyle() {
    }

    public final int getPrice() {
        return price;
    }

    public final String getThumb() {
        return thumb;
    }

    public ItemStyle(String url, String name) {
        this.name = name;
        // The thumbnail path joins the base, the name and thumb.png; base "b" with name "rain"
        // gives "b/rain/thumb.png".
        this.thumb = url + "/" + name + "/thumb.png";
    }
}
