package style;

import android.content.Context;
import android.graphics.Paint;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import app.draw.WidgetUtils;
import reminder.WidgetRenderer;

/**
 * Applies a font to the paint and returns the day-counter value of the widget.
 */
public final class StyleResolver {

    public static int resolve(Context context, Paint paint, String font, ItemRemiWidget widget) {
        WidgetUtils.setFontFromAsset(context, paint, font);
        return WidgetRenderer.daysSince(widget.getTime());
    }
}
