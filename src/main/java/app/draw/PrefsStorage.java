/*
 * Reads and writes widget and weather state in the private "sharedpreferences" file, storing the
 * widget list and the weather item as Gson JSON strings. Every accessor either goes through
 * getPrefs or opens the same file by name, so all of them share one set of keys. A missing widget
 * list reads as an empty list, and a missing or unparsable weather item reads as null.
 */
package app.draw;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class PrefsStorage {
    public static ArrayList<ItemRemiWidget> getWidgetList(Context context) {
        ArrayList<ItemRemiWidget> widgets;
        String json = getPrefs(context).getString("arr_widget", "");
        // An empty string means the key was never written, or was removed by saveWidgetList when
        // it was given an empty list.
        if (json.isEmpty()) {
            widgets = null;
        } else {
            // Gson can also return null here, for example for the JSON literal null, and the check
            // below turns that into an empty list.
            widgets = (ArrayList) new Gson().fromJson(json, new TypeToken<ArrayList<ItemRemiWidget>>() {
            }.getType());
        }
        if (widgets != null) {
            return widgets;
        }
        return new ArrayList<>();
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
    }

    public static ItemWeather getWeather(Context context) {
        String json = getPrefs(context).getString("item_weather", "");
        if (json.isEmpty()) {
            return null;
        }
        try {
            return (ItemWeather) new Gson().fromJson(json, (new TypeToken<ItemWeather>() {
            }).getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static int[] getWidgetTypeAndStyle(Context context) {
        // Returns {type, style}, with -1 for any value that was never saved.
        return new int[]{getPrefs(context).getInt("type_widget", -1), context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getInt("style_widget", -1)};
    }

    public static String getSpeedUnit(int unit) {
        // 0 maps to km/h, 1 maps to m/s, and any other value, including a negative one, maps to
        // mph.
        return unit != 0 ? unit != 1 ? "mph" : "m/s" : "km/h";
    }

    public static void saveWidgetList(Context context, ArrayList<ItemRemiWidget> widgets) {
        // A null or empty list removes the key instead of storing "[]", so the next getWidgetList
        // builds a fresh empty list.
        if (widgets == null || widgets.size() == 0) {
            getPrefs(context).edit().remove("arr_widget").apply();
        } else {
            getPrefs(context).edit().putString("arr_widget", new Gson().toJson(widgets)).apply();
        }
    }

    public static void saveWeather(Context context, ItemWeather itemWeather) {
        // The load time in epoch milliseconds and the weather JSON are written by two separate
        // apply() edits.
        context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putLong("time_load_weathers", System.currentTimeMillis()).apply();
        context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putString("item_weather", new Gson().toJson(itemWeather)).apply();
    }

    public static void savePhotoChange(int position, Context context) {
        // Overwrites any earlier change_photo value; the position is stored without a range check.
        getPrefs(context).edit().putInt("change_photo", position).apply();
    }
}
