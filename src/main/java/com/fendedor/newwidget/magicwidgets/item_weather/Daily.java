/*
 * Maps one entry of a weather response's daily array, with nested Temp and FeelsLike objects
 * holding temperatures by part of day. Gson fills the fields by their SerializedName keys. The
 * getters expose the date, rain chance, sun times, temperatures and condition list.
 */
package com.fendedor.newwidget.magicwidgets.item_weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Daily {

    @SerializedName("dt")
    private long dt;
    @SerializedName("sunrise")
    private long sunrise;
    @SerializedName("sunset")
    private long sunset;
    @SerializedName("moonrise")
    private long moonrise;
    @SerializedName("moonset")
    private long moonset;
    /**
     * A nested object here, not a single number as in Current. It stays null when the day entry
     * has no temp key, and getTemp then returns null.
     */
    @SerializedName("temp")
    private Temp temp;
    @SerializedName("feels_like")
    private FeelsLike feelsLike;
    @SerializedName("pressure")
    private int pressure;
    @SerializedName("humidity")
    private int humidity;
    @SerializedName("dew_point")
    private float dewPoint;
    @SerializedName("wind_speed")
    private float windSpeed;
    @SerializedName("wind_deg")
    private int windDeg;
    @SerializedName("weather")
    private List<Weather> weather = null;
    @SerializedName("clouds")
    private int clouds;
    @SerializedName("pop")
    private float pop;
    @SerializedName("uvi")
    private float uvi;

    @SerializedName("moon_phase")
    private float moon_phase;
    @SerializedName("snow")
    private float snow;
    /**
     * A plain float, so a day entry without a rain key leaves it at zero.
     */
    @SerializedName("rain")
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

    public final Temp getTemp() {
        return temp;
    }

    public final List<Weather> getWeather() {
        return weather;
    }
}
