/*
 * Holds the current-conditions block of a weather JSON response. Gson fills each private field by
 * its SerializedName key. Only the timestamp, temperature, humidity, wind speed and condition list
 * are exposed through getters.
 */
package com.fendedor.newwidget.magicwidgets.item_weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Current {

    @SerializedName("dt")
    private long dt;
    @SerializedName("sunrise")
    private long sunrise;
    @SerializedName("sunset")
    private long sunset;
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
    @SerializedName("wind_deg")
    private int windDeg;
    /**
     * Stays null when the JSON has no weather array, so getWeather can return null as well as an
     * empty list.
     */
    @SerializedName("weather")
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

    public final List<Weather> getWeather() {
        return weather;
    }

    public final float getWindSpeed() {
        return windSpeed;
    }
}
