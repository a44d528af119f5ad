package com.fendedor.newwidget.magicwidgets.item_weather;

import gb.b_2;

import java.util.List;

/**
 * Root object holding current, hourly and daily data. Both lists start null, so getHourly and
 * getDaily may return null.
 */
public class ItemWeather {

    @b_2("lat")
    private double lat;
    @b_2("lon")
    private double lon;
    @b_2("timezone")
    private String timezone;
    @b_2("timezone_offset")
    private int timezoneOffset;
    @b_2("name")
    private String name;
    @b_2("current")
    private Current current;
    @b_2("hourly")
    private List<Hourly> hourly = null;
    @b_2("daily")
    private List<Daily> daily = null;

    @b_2("loading")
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

    /**
     * Only lat, lon and name can be changed after creation. The other fields keep whatever was
     * filled in.
     */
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
