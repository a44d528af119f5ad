package app.widget.render;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import settings.WidgetHelper;

/**
 * Font helpers shared by the widget renderers.
 */
public final class FontLoader {

    /** Sets the typeface of the asset dir + name on paint. */
    public static void applyFont(String dir, String name, AssetManager assets, Paint paint) {
        paint.setTypeface(Typeface.createFromAsset(assets, dir + name));
    }

    /** Applies colour and font slot index to paint and returns the widget's note. */
    public static String applyFontAndGetNote(ItemRemiWidget item, int index, Context context, Paint paint) {
        WidgetHelper.drawWidgetText(item, index, context, paint, index);
        return item.getNote();
    }
}
