package com.fendedor.newwidget.magicwidgets.item_weather;

import gb.b_2;

import java.util.List;

/**
 * One day's entry. Unlike Current, temp and feelsLike are nested objects holding several values
 * for the day.
 */
public class Daily {

    @b_2("dt")
    private long dt;
    @b_2("sunrise")
    private long sunrise;
    @b_2("sunset")
    private long sunset;
    @b_2("moonrise")
    private long moonrise;
    @b_2("moonset")
    private long moonset;
    @b_2("temp")
    private Temp temp;
    @b_2("feels_like")
    private FeelsLike feelsLike;
    @b_2("pressure")
    private int pressure;
    @b_2("humidity")
    private int humidity;
    @b_2("dew_point")
    private float dewPoint;
    @b_2("wind_speed")
    private float windSpeed;
    @b_2("wind_deg")
    private int windDeg;
    @b_2("weather")
    private List<Weather> weather = null;
    @b_2("clouds")
    private int clouds;
    @b_2("pop")
    private float pop;
    @b_2("uvi")
    private float uvi;

    @b_2("moon_phase")
    private float moon_phase;
    @b_2("snow")
    private float snow;
    @b_2("rain")
    private float rain;

    public final long getDt() {
        return dt;
    }

    public final float getPop() {
        return pop;
    }

    public final long getSunrise() {
        return sunrise;
    }

    public final long getSunset() {
        return sunset;
    }

    /**
     * May be null when no temp object was set, so callers then have no min or max to read.
     */
    public final Temp getTemp() {
        return temp;
    }

    /**
     * May return null, because weather starts null.
     */
    public final List<Weather> getWeather() {
        return weather;
    }
}
