package labels;

import android.content.Context;

import com.fendedor.newwidget.magicwidgets.R;

import java.text.DateFormatSymbols;

/**
 * Date words for the widgets: the "day"/"days" label for a day count, and weekday and month names
 * in the device's language. The renderers call each under several names.
 */
public final class WeekdayNames {
    /**
     * Counts of 0 and 1 take the singular, 2 and above the plural, as the year and month labels
     * beside it do.
     */
    public static String getShortName(int count, Context context) {
        return context.getString(count < 2 ? R.string.day : R.string.days);
    }

    public static String getLocalName(int count, Context context) {
        return getShortName(count, context);
    }

    public static String weekdayName(int count, Context context) {
        return getShortName(count, context);
    }

    public static String weekdayLabel(int count, Context context) {
        return getShortName(count, context);
    }

    public static String labelForCount(int count, Context context) {
        return getShortName(count, context);
    }

    public static String shortLabelForCount(int count, Context context) {
        return getShortName(count, context);
    }

    public static String getDaysLabel(int count, Context context) {
        return getShortName(count, context);
    }

    public static String label(int count, Context context) {
        return getShortName(count, context);
    }

    public static String labelFor(int count, Context context) {
        return getShortName(count, context);
    }

    public static String daysText(int count, Context context) {
        return getShortName(count, context);
    }

    public static String daysLabel(int count, Context context) {
        return getShortName(count, context);
    }

    private static DateFormatSymbols symbols(Context context) {
        return DateFormatSymbols.getInstance(context.getResources().getConfiguration().locale);
    }

    /**
     * Full weekday name for a Calendar.DAY_OF_WEEK value (1 = Sunday).
     */
    public static String getDayName(int dayOfWeek, Context context) {
        return symbols(context).getWeekdays()[dayOfWeek];
    }

    public static String getName(int dayOfWeek, Context context) {
        return getDayName(dayOfWeek, context);
    }

    /**
     * Short weekday name ("Mon") for a Calendar.DAY_OF_WEEK value.
     */
    public static String getShortDayName(int dayOfWeek, Context context) {
        return symbols(context).getShortWeekdays()[dayOfWeek];
    }

    public static String getForecastDayName(int dayOfWeek, Context context) {
        return getShortDayName(dayOfWeek, context);
    }

    /**
     * Full month name for a Calendar.MONTH value (0 = January).
     */
    public static String getMonthName(int month, Context context) {
        return symbols(context).getMonths()[month];
    }

    public static String monthName(int month, Context context) {
        return getMonthName(month, context);
    }

    public static String getFullName(int month, Context context) {
        return getMonthName(month, context);
    }
}
