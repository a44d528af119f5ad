// Stands in for florent37's SingleDateAndTimePicker (no registry serves it), with only the members
// the app's date dialogs call: it hands on to Android's own DatePicker and TimePicker, showing the
// date part, the time part or both according to the setDisplay* flags.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * The library shows a separate wheel for each date and time field. Here the display flags can only
 * show or hide Android's whole date picker or time picker. Hiding years alone therefore changes
 * nothing, because months still keeps the date picker visible.
 */
public class SingleDateAndTimePicker extends LinearLayout {
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private boolean years = true, months = true, daysOfMonth = true, days = true, hours = true, minutes = true;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context));
        addView(datePicker, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(timePicker, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void updateParts() {
        datePicker.setVisibility(years || months || daysOfMonth || days ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(hours || minutes ? View.VISIBLE : View.GONE);
    }

    public void setDisplayYears(boolean b) { years = b; updateParts(); }

    public void setDisplayMonths(boolean b) { months = b; updateParts(); }

    public void setDisplayDaysOfMonth(boolean b) { daysOfMonth = b; updateParts(); }

    public void setDisplayDays(boolean b) { days = b; updateParts(); }

    public void setDisplayHours(boolean b) { hours = b; updateParts(); }

    public void setDisplayMinutes(boolean b) { minutes = b; updateParts(); }

    public void setMinDate(Date date) { datePicker.setMinDate(date.getTime()); }

    public void setMaxDate(Date date) { datePicker.setMaxDate(date.getTime()); }

    public void setDefaultDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
    }

    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
        return c.getTime();
    }

    // Look of the wheels: Android's pickers keep their own style.
    public void setTextSize(int size) { }

    public void setVisibleItemCount(int count) { }

    public void setCurved(boolean curved) { }

    public void setSelectedTextColor(int color) { }

    public void setTextColor(int color) { }

    public void setTypeface(Typeface typeface) { }

    public void setSelectorColor(int color) { }
}
