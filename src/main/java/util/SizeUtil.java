package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import app.contact.WidgetRenderer;
import app.draw.WidgetUtils;

/**
 * Widget bitmap sizes. The renderers call the same size under several names.
 */
public final class SizeUtil {
    /**
     * num/den of the shorter screen side, but never below min: (ctx, 7, 10, 1000) gives 1000 px
     * on a 1080 px screen and 1050 px on a 1500 px one (as drawWeatherSquare writes out).
     */
    public static int getWidgetSize(Context context, int num, int den, int min) {
        return Math.max(min, WidgetUtils.getMinScreenSize(context) * num / den);
    }

    public static int getPreviewSize(Context context, int num, int den, int min) {
        return getWidgetSize(context, num, den, min);
    }

    public static int computeSize(Context context, int num, int den, int min) {
        return getWidgetSize(context, num, den, min);
    }

    public static int widgetSize(Context context, int num, int den, int min) {
        return getWidgetSize(context, num, den, min);
    }

    public static int measureSize(Context context, int num, int den, int min) {
        return getWidgetSize(context, num, den, min);
    }

    public static int scale(Context context, int num, int den, int min) {
        return getWidgetSize(context, num, den, min);
    }

    public static int scaledSize(Context context, int num, int den, int min) {
        return getWidgetSize(context, num, den, min);
    }

    public static int scaledScreenSize(Context context, int num, int den, int min) {
        return getWidgetSize(context, num, den, min);
    }

    public static int dimen(Context context, int num, int den, int min) {
        return getWidgetSize(context, num, den, min);
    }

    /**
     * A canvas on the bitmap, clipped to the widget's rounded shape at the style's height, with
     * the widget's background drawn.
     */
    public static Canvas createCanvas(Bitmap bitmap, Context context, int width, ItemRemiWidget item) {
        Canvas canvas = new Canvas(bitmap);
        WidgetRenderer.drawWidgetWithHeight(context, width, canvas, item);
        return canvas;
    }

    /**
     * Height of the photo widget for the given width: the photo widget is square.
     */
    public static int getHeight(int width, ItemRemiWidget item) {
        return width;
    }
}
