/*
 * Top-level weather record for one place. Gson fills the coordinates, timezone and the current,
 * hourly and daily sections from JSON. Setters let the coordinates and a display name be assigned
 * after parsing. The loading flag is parsed, but it has no accessor.
 */
package com.fendedor.newwidget.magicwidgets.item_weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemWeather {

    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("timezone_offset")
    private int timezoneOffset;
    @SerializedName("name")
    private String name;
    @SerializedName("current")
    private Current current;
    @SerializedName("hourly")
    private List<Hourly> hourly = null;
    @SerializedName("daily")
    private List<Daily> daily = null;

    @SerializedName("loading")
    private boolean loading;

    public final Current getCurrent() {
        return current;
    }

    public final List<Daily> getDaily() {
        return daily;
    }

    public final List<Hourly> getHourly() {
        return hourly;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLon() {
        return lon;
    }

    public final String getName() {
        return name;
    }

    public final String getTimezone() {
        return timezone;
    }

    public final int getTimezoneOffset() {
        return timezoneOffset;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
