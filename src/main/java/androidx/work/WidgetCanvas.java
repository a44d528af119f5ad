package androidx.work;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import app.contact.WidgetRenderer;

/**
 * Project helper (R8 outlined it from the widget renderers into this package).
 */
public final class WidgetCanvas {

    /** A canvas on bitmap, clipped to the widget's rounded corners, with its background drawn. */
    public static Canvas create(Bitmap bitmap, Context context, int w, int h, ItemRemiWidget item) {
        Canvas canvas = new Canvas(bitmap);
        WidgetRenderer.drawClippedWidget(context, w, h, canvas, item);
        return canvas;
    }
}
