package com.fendedor.newwidget.magicwidgets.item_weather;

import gb.b_2;

public class Weather {

    @b_2("id")
    private int id;
    @b_2("main")
    private String main;
    @b_2("description")
    private String description;
    @b_2("icon")
    private String icon;

    /**
     * Locally built entries always get id 800. The description field stays null.
     */
    public Weather(String icon, String main) {
        this.icon = icon;
        this.main = main;
        id = 800;
    }

    public final String getIcon() {
        return icon;
    }

    public final int getId() {
        return id;
    }

    public final String getMain() {
        return main;
    }
}
