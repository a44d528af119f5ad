/*
 * Robolectric tests of PrefsStorage's JSON round trips in shared preferences. A saved widget list
 * reads back with its note and colour slot. Stored weather JSON binds snake_case keys to the
 * model, and malformed text reads back as null.
 */
package app.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PrefsStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedWidgetListComesBackWithItsFields() {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setNote("Buy milk");
        widget.setColorAt(1, 0xFF123456);
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        list.add(widget);
        PrefsStorage.saveWidgetList(context, list);

        // Reading back through getWidgetList, not the original object, shows the fields survived
        // serialisation.
        ItemRemiWidget back = PrefsStorage.getWidgetList(context).get(0);
        assertEquals("Buy milk", back.getNote());
        assertEquals(0xFF123456, back.getColorAt(1));
    }

    @Test
    public void storedWeatherBindsItsSnakeCaseFields() {
        // Raw JSON is written directly so that the key mapping itself is checked. commit is
        // synchronous, so the read that follows sees it.
        PrefsStorage.getPrefs(context).edit().putString("item_weather",
                "{\"timezone_offset\":7200,\"current\":{\"feels_like\":21.5,\"wind_speed\":3.25}}").commit();
        ItemWeather weather = PrefsStorage.getWeather(context);
        assertEquals(7200, weather.getTimezoneOffset());
        assertEquals(3.25f, weather.getCurrent().getWindSpeed(), 0f);

        // Malformed stored JSON must not throw; getWeather is expected to return null instead.
        PrefsStorage.getPrefs(context).edit().putString("item_weather", "{not json").commit();
        assertNull(PrefsStorage.getWeather(context));
    }
}
