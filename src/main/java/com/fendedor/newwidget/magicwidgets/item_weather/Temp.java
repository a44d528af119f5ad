package com.fendedor.newwidget.magicwidgets.item_weather;

import gb.b_2;

/**
 * Daily temperatures. Only day, max and min are readable, and the other values stay internal.
 */
public class Temp {

    @b_2("day")
    private float day;
    @b_2("min")
    private float min;
    @b_2("max")
    private float max;
    @b_2("night")
    private float night;
    @b_2("eve")
    private float eve;
    @b_2("morn")
    private float morn;

    public final float getDay() {
        return day;
    }

    public final float getMax() {
        return max;
    }

    public final float getMin() {
        return min;
    }

}
