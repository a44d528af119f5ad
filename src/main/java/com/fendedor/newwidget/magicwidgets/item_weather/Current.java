package com.fendedor.newwidget.magicwidgets.item_weather;

import gb.b_2;

import java.util.List;

/**
 * Current conditions. Times such as dt, sunrise and sunset are held as long values, and the
 * weather list stays null unless it is filled in.
 */
public class Current {

    @b_2("dt")
    private long dt;
    @b_2("sunrise")
    private long sunrise;
    @b_2("sunset")
    private long sunset;
    @b_2("temp")
    private float temp;
    @b_2("feels_like")
    private float feelsLike;
    @b_2("pressure")
    private int pressure;
    @b_2("humidity")
    private int humidity;
    @b_2("dew_point")
    private float dewPoint;
    @b_2("uvi")
    private float uvi;
    @b_2("clouds")
    private int clouds;
    @b_2("visibility")
    private int visibility;
    @b_2("wind_speed")
    private float windSpeed;
    @b_2("wind_deg")
    private int windDeg;
    @b_2("weather")
    private List<Weather> weather = null;

    public final long getDt() {
        return dt;
    }

    public final int getHumidity() {
        return humidity;
    }

    public final float getTemp() {
        return temp;
    }

    /**
     * May return null, because weather starts null.
     */
    public final List<Weather> getWeather() {
        return weather;
    }

    public final float getWindSpeed() {
        return windSpeed;
    }
}
