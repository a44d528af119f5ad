package com.fendedor.newwidget.magicwidgets.utils.icon.item;

import gb.b_2;

public class ItemPaths {

    @b_2("id")
    public String id;
    @b_2("data")
    public String data;
    @b_2("opacity")
    public String opacity;

    public ItemPaths(){}

    public ItemPaths(String id, String opacity, String data) {
        this.id = id;
        this.data = data;
        this.opacity = opacity;
    }
}
