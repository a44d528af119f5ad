/*
 * Represents one hourly forecast entry. Gson builds it through the no-arg constructor, or code
 * builds it directly from a timestamp, one Weather and a temperature. Getters expose the time,
 * temperature, UV index and conditions.
 */
package com.fendedor.newwidget.magicwidgets.item_weather;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Hourly {

    @SerializedName("dt")
    private long dt;
    @SerializedName("temp")
    private float temp;
    @SerializedName("feels_like")
    private float feelsLike;
    @SerializedName("pressure")
    private int pressure;
    @SerializedName("humidity")
    private int humidity;
    @SerializedName("dew_point")
    private float dewPoint;
    @SerializedName("uvi")
    private float uvi;
    @SerializedName("clouds")
    private int clouds;
    @SerializedName("visibility")
    private int visibility;
    @SerializedName("wind_speed")
    private float windSpeed;
    @SerializedName("wind_gust")
    private float windGust;
    @SerializedName("wind_deg")
    private int windDeg;
    @SerializedName("weather")
    private List<Weather> weather = null;
    @SerializedName("pop")
    private float pop;
    /**
     * A nested object with a 1h key, unlike the float rain field in Daily.
     */
    @SerializedName("rain")
    private Rain rain;

    /**
     * Every other field keeps its default, so getUvi returns zero. The weather list holds exactly
     * the one passed entry, even when that entry is null.
     */
    public Hourly(long dt, Weather weather, float temp) {
        this.dt = dt;
        this.weather = new ArrayList<>();
        this.weather.add(weather);
        this.temp = temp;
    }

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
