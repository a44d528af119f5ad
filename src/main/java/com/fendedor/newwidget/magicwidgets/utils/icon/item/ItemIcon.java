package com.fendedor.newwidget.magicwidgets.utils.icon.item;

import gb.b_2;

import java.util.ArrayList;

public class ItemIcon {
    @b_2("name")
    public String name;

    @b_2("paths")
    public ArrayList<ItemPaths> paths;
    @b_2("size")
    public int size;
}
