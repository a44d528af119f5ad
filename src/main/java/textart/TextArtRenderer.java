package textart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.work.WidgetCanvas;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import java.util.ArrayList;

import app.draw.WeatherBorderDrawer;
import settings.WidgetHelper;
import svg.SvgPathParser;
import util.SizeUtil;

/**
 * Draws photo widgets (type 3): the widget's current photo, centre-cropped to the square and
 * clipped by its mask when it has one.
 */
public final class TextArtRenderer {

    public static Bitmap renderWidget(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, size, widget);

        ArrayList<String> photos = widget.getPhoto();
        // getStepPhoto is the index of the photo shown now; WidgetUpdater advances it.
        Bitmap photo = photos.isEmpty() ? null : BitmapFactory.decodeFile(photos.get(Math.min(Math.max(0, widget.getStepPhoto()), photos.size() - 1)));
        if (photo != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            int side = Math.min(photo.getWidth(), photo.getHeight());
            int left = (photo.getWidth() - side) / 2;
            int top = (photo.getHeight() - side) / 2;
            canvas.save();
            if (widget.getMask() != null && !widget.getMask().isEmpty()) {
                Path path = new Path();
                for (String maskPath : widget.getMask()) {
                    path.addPath(SvgPathParser.parse(maskPath));
                }
                // The mask box is its bounds plus the same margin on both sides, on the larger
                // axis, scaled to the widget side.
                RectF bounds = WidgetHelper.computePathBounds(path, true);
                float scale = size / Math.max(bounds.width() + bounds.left * 2f, bounds.height() + bounds.top * 2f);
                canvas.scale(scale, scale);
                canvas.clipPath(path);
                canvas.scale(1 / scale, 1 / scale);
            }
            canvas.drawBitmap(photo, new Rect(left, top, left + side, top + side), new RectF(0, 0, size, size), paint);
            canvas.restore();
            photo.recycle();
        }

        // drawBorder draws nothing for a masked photo widget.
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, widget);
        return bitmap;
    }
}
