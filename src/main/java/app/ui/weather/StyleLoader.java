/*
 * Runnable that builds the weather style list. It makes a local style from each entry in the
 * weather icon directory. It then reads a JSON list from a remote address and appends each server
 * style whose name is not already in the list. The merged list goes into the activity's styles
 * through the handler, followed by an empty message with code 1.
 */
package app.ui.weather;

import android.os.Handler;

import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;
import com.fendedor.newwidget.magicwidgets.widget.weather.item.ItemStyle;
import com.google.gson.Gson;

import app.draw.WidgetUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class StyleLoader implements Runnable {
    public final Handler handler;
    public final ActivityCustomWeather activity;

    public StyleLoader(ActivityCustomWeather activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        final Handler h = handler;
        final ActivityCustomWeather c = activity;
        String iconFolder = WidgetUtils.getIconWeatherDir(c);
        final File stylesFolder = new File(iconFolder);
        // File.list returns null when the directory is missing or unreadable; the check below then
        // leaves the local list empty.
        final String[] styles = stylesFolder.list();
        final ArrayList<ItemStyle> localStyles = new ArrayList<>();
        if (styles != null && styles.length > 0) {
            for (final String file : styles) {
                localStyles.add(new ItemStyle(iconFolder, file));
            }
        }
        // Local entries are added before the server list, so on a name clash the local one is
        // kept.
        // The system property "content.base" points the list at the content stand-in (stubs/content).
        String onlineStyles = WidgetUtils.readUrlText(System.getProperty("content.base", "https://downloads.example") + "/style_weather_new.json");
        try {
            Type listType = new StyleListType().getType();
            ArrayList<ItemStyle> listFromServer = (ArrayList<ItemStyle>) new Gson().fromJson(onlineStyles, listType);
            // Gson returns null for null or empty input, and that case skips the merge with no
            // exception.
            if (listFromServer != null && listFromServer.size() > 0) {
                final int serverStyleCount = listFromServer.size();
                int index = 0;
                // Each server style is checked by name against the whole current list, and the
                // size is re-read per item, so styles appended earlier count too. For example,
                // local [A] with server [B, A, B] gives [A, B].
                while (index < serverStyleCount) {
                    final ItemStyle item = listFromServer.get(index);
                    boolean found = false;
                    final int localStyleCount = localStyles.size();
                    int i = 0;
                    while (i < localStyleCount) {
                        final ItemStyle styleL2 = localStyles.get(i);
                        // Null local entries are skipped. A local entry with a null name would
                        // throw here, the catch would swallow it, and the rest of the server list
                        // would be dropped.
                        if (styleL2 != null && styleL2.getName().equals(item.getName())) {
                            found = true;
                            break;
                        }
                        i++;
                    }
                    if (!found) {
                        localStyles.add(item);
                    }
                    index++;
                }
            }
        } catch (final Exception ignored) {
        }
        // The styles join the adapter's list on the handler's thread, ahead of the refresh; a
        // failed server list still shows the local styles.
        h.post(() -> c.styles.addAll(localStyles));
        h.sendEmptyMessage(1);
    }
}
