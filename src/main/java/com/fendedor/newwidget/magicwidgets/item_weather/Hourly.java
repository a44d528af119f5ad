package com.fendedor.newwidget.magicwidgets.item_weather;

import gb.b_2;

import java.util.ArrayList;
import java.util.List;

public class Hourly {

    @b_2("dt")
    private long dt;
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
    @b_2("wind_gust")
    private float windGust;
    @b_2("wind_deg")
    private int windDeg;
    @b_2("weather")
    private List<Weather> weather = null;
    @b_2("pop")
    private float pop;
    @b_2("rain")
    private Rain rain;

    /**
     * Builds an entry from a single Weather. All other numbers keep their zero defaults, and rain
     * stays null.
     */
    public Hourly(long dt, Weather weather, float temp) {
        this.dt = dt;
        this.weather = new ArrayList<>();
        this.weather.add(weather);
        this.temp = temp;
    }

    /**
     * The no-argument form leaves weather null until it is filled in.
     */
    public Hourly() {
    }

    public final long getDt() {
        return dt;
    }

    public final float getTemp() {
        return temp;
    }

    public final float getUvi() {
        return uvi;
    }

    public final List<Weather> getWeather() {
        return weather;
    }
}
