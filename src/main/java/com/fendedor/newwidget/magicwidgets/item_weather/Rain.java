package com.fendedor.newwidget.magicwidgets.item_weather;

import gb.b_2;

/**
 * Rain for one Hourly entry. The field name has a leading underscore because a Java identifier
 * cannot begin with a digit.
 */
public class Rain {

    @b_2("1h")
    private double _1h;

}
