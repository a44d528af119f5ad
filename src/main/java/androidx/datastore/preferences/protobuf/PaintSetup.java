package androidx.datastore.preferences.protobuf;

import android.graphics.Paint;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

/**
 * Project helper (R8 outlined it from the widget renderers into this package).
 */
public final class PaintSetup {

    /** Sets paint's style and the widget's colour colorIndex, and returns its font fontIndex. */
    public static String styleColorFont(Paint paint, Paint.Style style, ItemRemiWidget widget, int colorIndex, int fontIndex) {
        paint.setStyle(style);
        paint.setColor(widget.getColorAt(colorIndex));
        return widget.getFontAt(fontIndex);
    }
}
