package com.fendedor.newwidget.magicwidgets.widget.weather.item;

public class ItemStyle {
    @gb.b_2("name")
    private String name;
    @gb.b_2("thumb")
    private String thumb;
    @gb.b_2("link")
    private String link;
    @gb.b_2("price")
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

    /**
     * Builds the thumbnail path from the base and the name. For example, "base" and "rain" give
     * "base/rain/thumb.png". link stays null and price stays 0.
     */
    public ItemStyle(String url, String name) {
        this.name = name;
        this.thumb = url + "/" + name + "/thumb.png";
    }
}
