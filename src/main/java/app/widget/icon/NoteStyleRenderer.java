package app.widget.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.work.z_2;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import java.util.ArrayList;

import app.draw.WeatherBorderDrawer;
import app.draw.WrappedText;
import settings.WidgetHelper;
import util.SizeUtil;

/**
 * Draws note widgets (type 5): the note text wrapped and centred in the widget.
 */
public final class NoteStyleRenderer {

    /**
     * Note catalog, one entry per preset style of the note editor (0-41). No style is marked
     * premium and all are square; the preview is the shared placeholder image.
     */
    public static ArrayList<ItemMainWidget> getPreviewItems() {
        ArrayList<ItemMainWidget> list = new ArrayList<>();
        for (int style = 0; style < 42; style++) {
            list.add(new ItemMainWidget(R.drawable.icon_preview, 5, style, true, false));
        }
        return list;
    }

    // Styles that are not marked small are drawn at 15/32 of the square height.
    public static int scaleForStyle(int size, int style) {
        for (ItemMainWidget preset : getPreviewItems()) {
            if (preset.style == style) return preset.small ? size : (size * 15 / 32);
        }
        return size;
    }

    public static Bitmap renderNoteBitmap(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        int height = scaleForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = z_2.c(bitmap, context, size, height, widget);

        String note = widget.getNote();
        if (note != null && !note.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            WidgetHelper.drawWidgetText(widget, 0, context, paint, 0);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text size is the widget's step value in 240ths of the side, as for quotes.
            paint.setTextSize(widget.getSafeStepPhoto() * size / 240f);
            WrappedText wrappedText = new WrappedText(paint);
            int margin = 16 * size / 240;
            wrappedText.wrapText(size - 2 * margin, height - 2 * margin, note);
            wrappedText.drawLines(canvas, size / 2, (height - wrappedText.totalHeight) / 2);
        }

        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }
}
