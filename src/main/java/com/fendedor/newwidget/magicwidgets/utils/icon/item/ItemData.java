package com.fendedor.newwidget.magicwidgets.utils.icon.item;

import gb.b_2;

import java.util.ArrayList;

public class ItemData {

    @b_2("icons")
    public ArrayList<ItemIcon> icons;
    @b_2("name")
    public String name;

}
