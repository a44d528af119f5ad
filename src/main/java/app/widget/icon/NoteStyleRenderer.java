/*
 * Renders note widgets into a bitmap and holds the preset catalog whose entries set each style's
 * height. renderNoteBitmap gets the side from SizeUtil and the height from scaleForStyle. It draws
 * an optional one-line heading at the top margin, wraps the note into the space left, centres that
 * block vertically, and draws the border last. textPaint builds a fresh paint for each text part,
 * so the font, colour and alignment set for the heading do not carry into the body.
 */
package app.widget.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.work.WidgetCanvas;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.draw.WeatherBorderDrawer;
import app.draw.WrappedText;
import settings.WidgetHelper;
import util.SizeUtil;

/**
 * Draws note widgets (type 5): the note text wrapped in the widget, aligned as the editor sets it.
 */
public final class NoteStyleRenderer {

    /**
     * Note catalog, one entry per preset style of the note editor (0-41). No style is marked
     * premium and all are square; each style has its own preview image.
     */
    public static ArrayList<ItemMainWidget> getPreviewItems() {
        // The list is rebuilt on every call, and scaleForStyle returns the first entry whose style
        // matches, so each style number must appear only once.
        ArrayList<ItemMainWidget> list = new ArrayList<>();
        list.add(new ItemMainWidget(R.drawable.im_note_preview_0, 5, 0, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_1, 5, 1, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_2, 5, 2, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_3, 5, 3, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_4, 5, 4, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_5, 5, 5, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_6, 5, 6, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_7, 5, 7, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_8, 5, 8, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_9, 5, 9, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_10, 5, 10, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_11, 5, 11, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_12, 5, 12, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_13, 5, 13, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_14, 5, 14, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_15, 5, 15, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_16, 5, 16, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_17, 5, 17, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_18, 5, 18, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_19, 5, 19, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_20, 5, 20, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_21, 5, 21, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_22, 5, 22, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_23, 5, 23, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_24, 5, 24, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_25, 5, 25, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_26, 5, 26, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_27, 5, 27, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_28, 5, 28, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_29, 5, 29, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_30, 5, 30, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_31, 5, 31, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_32, 5, 32, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_33, 5, 33, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_34, 5, 34, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_35, 5, 35, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_36, 5, 36, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_37, 5, 37, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_38, 5, 38, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_39, 5, 39, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_40, 5, 40, true, false));
        list.add(new ItemMainWidget(R.drawable.im_note_preview_41, 5, 41, true, false));
        return list;
    }

    // Styles that are not marked small are drawn at 15/32 of the square height.
    public static int scaleForStyle(int size, int style) {
        for (ItemMainWidget preset : getPreviewItems()) {
            // For example, a side of 700 gives 700 * 15 / 32 = 328 for a style not marked small; a
            // style missing from the catalog keeps the full side.
            if (preset.style == style) return preset.small ? size : (size * 15 / 32);
        }
        return size;
    }

    public static Bitmap renderNoteBitmap(Context context, ItemRemiWidget widget) {
        int size = SizeUtil.getWidgetSize(context, 7, 10, 1000);
        int height = scaleForStyle(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = WidgetCanvas.create(bitmap, context, size, height, widget);
        // The margin is 16/240 of the side; for example, a side of 700 gives 11200 / 240 = 46.
        int margin = 16 * size / 240;
        // The alignment row: 0 left, 1 centre, 2 right.
        int x = widget.getAlign() == 0 ? margin : widget.getAlign() == 2 ? size - margin : size / 2;
        int top = margin;

        // Style 28 heads the note with its title and style 32 with the note's date and time, in
        // the second colour and, for style 32 whose editor offers it, the second font.
        String heading = widget.getStyle() == 28 ? widget.getTitle() : widget.getStyle() == 32
                ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(widget.getTime())) : null;
        // Styles other than 28 and 32 get a null heading and skip this step, as does an empty
        // title, so the note starts at the top margin.
        if (heading != null && !heading.isEmpty()) {
            // The heading always uses colour slot 1, and its font slot is 1 only for style 32.
            Paint paint = textPaint(context, widget, widget.getStyle() == 32 ? 1 : 0, 1, size);
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            // drawText takes a baseline, and ascent is negative, so top - ascent puts the tops of
            // the glyphs at top.
            canvas.drawText(heading, x, top - metrics.ascent, paint);
            // top moves down by one line height so the note starts below the heading; for example,
            // an ascent of -30 and a descent of 8 move it 38 px.
            top += metrics.descent - metrics.ascent;
        }

        String note = widget.getNote();
        // A null or empty note skips wrapping, leaving only the heading, if any, and the border.
        if (note != null && !note.isEmpty()) {
            WrappedText wrappedText = new WrappedText(textPaint(context, widget, 0, 0, size));
            // The note is wrapped within the width inside both margins and the height from top
            // down to the bottom margin.
            wrappedText.wrapText(size - 2 * margin, height - top - margin, note);
            // Half of the free space is added above the block to centre it; for example, height
            // 700, top 46, margin 46 and totalHeight 300 give 46 + 308 / 2 = 200.
            wrappedText.drawLines(canvas, x, top + (height - top - margin - wrappedText.totalHeight) / 2);
        }

        // The border is drawn last, so it lies above the text.
        WeatherBorderDrawer.drawBorder(context, size, height, canvas, widget);
        return bitmap;
    }

    /**
     * Font and colour slots are passed separately, so the heading can use colour 1 with font 0 or
     * 1 while the body uses 0 and 0. The text size follows the step value, so a step of 20 on a
     * side of 700 gives 58.3 px.
     */
    private static Paint textPaint(Context context, ItemRemiWidget widget, int font, int color, int size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        WidgetHelper.drawWidgetText(widget, font, context, paint, color);
        paint.setTextAlign(widget.getAlign() == 0 ? Paint.Align.LEFT : widget.getAlign() == 2 ? Paint.Align.RIGHT : Paint.Align.CENTER);
        // The text size is the widget's step value in 240ths of the side, as for quotes.
        paint.setTextSize(widget.getSafeStepPhoto() * size / 240f);
        return paint;
    }
}
