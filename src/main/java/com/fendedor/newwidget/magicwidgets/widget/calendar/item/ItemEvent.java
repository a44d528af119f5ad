package com.fendedor.newwidget.magicwidgets.widget.calendar.item;

import gb.b_2;

/**
 * Both constructors store their arguments as given, with no null or range checks.
 */
public class ItemEvent {

    @b_2("title")
    private String title;
    @b_2("Description")
    private String Description;
    @b_2("startDate")
    private long startDate;
    @b_2("endDate")
    private long endDate;
    @b_2("allDay")
    private int allDay;
    @b_2("color")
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
     * Title-and-color form. allDay is set to -1, both dates stay 0 and the description stays null.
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
