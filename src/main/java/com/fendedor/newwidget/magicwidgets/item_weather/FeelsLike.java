package com.fendedor.newwidget.magicwidgets.item_weather;

import gb.b_2;

/**
 * Feels-like values by part of the day for a Daily entry. It exposes no getters.
 */
public class FeelsLike {

    @b_2("day")
    private float day;
    @b_2("night")
    private float night;
    @b_2("eve")
    private float eve;
    @b_2("morn")
    private float morn;

}
