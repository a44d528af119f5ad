/*
 * Holds one calendar event as a plain data object whose fields Gson maps to the JSON keys named in
 * the annotations; the description uses the capitalised key "Description". Values are set only
 * through the two constructors and read through final getters.
 */
package com.fendedor.newwidget.magicwidgets.widget.calendar.item;

import com.google.gson.annotations.SerializedName;

public class ItemEvent {

    @SerializedName("title")
    private String title;
    @SerializedName("Description")
    private String Description;
    @SerializedName("startDate")
    private long startDate;
    @SerializedName("endDate")
    private long endDate;
    @SerializedName("allDay")
    private int allDay;
    @SerializedName("color")
    private int color;

    public ItemEvent(String title, String desc, long startDate, long endDate, int allDay, int color) {
        this.title = title;
        Description = desc;
        this.startDate = startDate;
        this.endDate = endDate;
        this.allDay = allDay;
        this.color = color;
    }

    /**
     * Short form with only title and color: allDay becomes -1 instead of the int default 0, the
     * two dates keep 0 and the description stays null.
     */
    public ItemEvent(String title, int color) {
        this.title = title;
        this.allDay = -1;
        this.color = color;
    }


    public final int getAllDay() {
        return this.allDay;
    }

    public final int getColor() {
        return this.color;
    }

    public final long getEndDate() {
        return this.endDate;
    }

    public final long getStartDate() {
        return this.startDate;
    }

    public final String getTitle() {
        return this.title;
    }
}
