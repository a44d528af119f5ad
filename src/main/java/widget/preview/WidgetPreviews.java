/*
 * Builds quote-widget preview bitmaps and supplies the list of preset widget entries that the
 * layouts depend on. renderWidgetBitmap picks a layout from the widget's style number and creates
 * a square bitmap, or a shorter one when adjustHeightForStyle says so. It lets WidgetCanvas.create
 * paint the base, overlays a text layer from renderTextLayer when the note is non-empty, and then
 * draws the border. adjustHeightForStyle scans getPresetWidgets to find the style's small flag.
 * renderTextBitmap is a variant of renderTextLayer that takes color, font, alignment and text from
 * the caller and adds no shadow. The class has no fields, so calls share no state.
 */
package widget.preview;

import app.widget.render.ConfigAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.work.WidgetCanvas;

import util.SizeUtil;

import com.applovin.impl.sdk.ad.RenderHelpers;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import java.util.ArrayList;

import app.draw.IconDrawer;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;
import app.draw.WrappedText;

/**
 * Holds only static methods. Layout positions inside it are fractions of the preview size, mostly
 * over a 240 base, so every style scales with whatever size SizeUtil returns.
 */
public final class WidgetPreviews {

    /**
     * Returns a new list on every call, so callers may change it freely, but adjustHeightForStyle
     * rebuilds all 58 entries each time it runs. Styles 0 through 57 each appear exactly once, in
     * the order listed rather than in numeric order, and the second constructor argument is 9 in
     * every entry.
     */
    public static ArrayList<ItemMainWidget> getPresetWidgets() {
        ArrayList<ItemMainWidget> presets = new ArrayList<>();
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_31, 9, 31, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_4, 9, 4, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_5, 9, 5, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_6, 9, 6, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_7, 9, 7, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_8, 9, 8, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_9, 9, 9, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_10, 9, 10, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_11, 9, 11, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_12, 9, 12, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_13, 9, 13, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_14, 9, 14, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_15, 9, 15, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_16, 9, 16, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_17, 9, 17, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_18, 9, 18, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_19, 9, 19, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_20, 9, 20, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_21, 9, 21, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_0, 9, 0, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_1, 9, 1, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_22, 9, 22, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_23, 9, 23, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_2, 9, 2, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_24, 9, 24, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_25, 9, 25, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_26, 9, 26, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_27, 9, 27, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_28, 9, 28, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_29, 9, 29, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_30, 9, 30, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_3, 9, 3, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_32, 9, 32, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_33, 9, 33, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_34, 9, 34, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_35, 9, 35, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_36, 9, 36, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_37, 9, 37, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_38, 9, 38, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_39, 9, 39, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_40, 9, 40, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_41, 9, 41, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_42, 9, 42, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_43, 9, 43, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_44, 9, 44, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_45, 9, 45, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_46, 9, 46, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_47, 9, 47, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_48, 9, 48, false, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_49, 9, 49, true, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_50, 9, 50, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_51, 9, 51, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_52, 9, 52, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_53, 9, 53, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_54, 9, 54, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_55, 9, 55, false, false));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_56, 9, 56, true, true));
        presets.add(new ItemMainWidget(R.drawable.im_quotes_preview_57, 9, 57, true, false));
        return presets;
    }

    /**
     * Every branch follows the same sequence: size, bitmap, base canvas, optional text layer,
     * border, return. The branches differ only in the text box size, the placement offsets and
     * whether the height is shortened. The caller owns the returned bitmap.
     */
    public static Bitmap renderWidgetBitmap(Context context, ItemRemiWidget widget) {
        switch (widget.getStyle()) {
            case 1: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                // ARGB_8888 keeps a per-pixel alpha channel, so anything WidgetCanvas.create or
                // the border leaves unpainted stays transparent.
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, widgetSize, widget);
                // A null or empty note skips the text layer completely, and the preview then shows
                // only the base and the border.
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // Each integer product is formed before the division, which keeps precision:
                    // with widgetSize 480 the box is 480*110/240 = 220 wide and 480*176/240 = 352
                    // tall.
                    Bitmap textLayer = renderTextLayer(context, widgetSize, widgetSize * 110 / 240, widgetSize * 176 / 240, widget);
                    // The trimmed layer is usually smaller than the box it was sized for, so
                    // centering uses the layer's real width and height rather than the box.
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, (widgetSize - textLayer.getHeight()) / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    // drawBitmap has already copied the pixels into the preview, so the temporary
                    // layer can be freed at once.
                    textLayer.recycle();
                }
                // The border is drawn after the text so that it sits on top of any text that
                // reaches the edge.
                WeatherBorderDrawer.drawBorder(context, widgetSize, widgetSize, canvas, widget);
                return bitmap;
            }
            case 2: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, widgetSize, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    Bitmap textLayer = renderTextLayer(context, widgetSize, widgetSize * 119 / 240, widgetSize * 129 / 240, widget);
                    // X is fixed at 112/240 of the width instead of centered, and Y is centered
                    // and then raised by 10/240; with widgetSize 480 the layer starts at x 224 and
                    // is lifted 20 pixels.
                    canvas.drawBitmap(textLayer, widgetSize * 112e0f / 240e0f, ((widgetSize - textLayer.getHeight()) / 2.0f) - (((widgetSize * 10) / 240e0f)), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, widgetSize, canvas, widget);
                return bitmap;
            }
            // All these styles share one layout, and their height comes from adjustHeightForStyle,
            // so the same branch handles both full-height and wide presets.
            case 3:
            case 5:
            case 8:
            case 9:
            case 13:
            case 17:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 27:
            case 28:
            case 31:
            case 33:
            case 34:
            case 36:
            case 39:
            case 40:
            case 42:
            case 52:
            case 45:
            case 47:
            case 48:
            case 51:
            case 55: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                int finalHeight = adjustHeightForStyle(widgetSize, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, finalHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, finalHeight, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // The width uses a 512 base and the height uses finalHeight; with widgetSize
                    // 480 and a wide preset (finalHeight 225) the box is 480*462/512 = 433 by
                    // 225*198/240 = 185.
                    Bitmap textLayer = renderTextLayer(context, widgetSize, widgetSize * 462 / 512, finalHeight * 198 / 240, widget);
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, (finalHeight - textLayer.getHeight()) / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, finalHeight, canvas, widget);
                return bitmap;
            }
            case 4: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, widgetSize, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    Bitmap textLayer = renderTextLayer(context, widgetSize, widgetSize * 96 / 240, widgetSize * 81 / 240, widget);
                    // The layer is centered on the line at 195/240 of the height by subtracting
                    // half its height; with widgetSize 480 that line is at y 390, so a 60-pixel
                    // layer starts at 360.
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, widgetSize * 195.0f / 240e0f - (textLayer.getHeight() / 2.0f), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, widgetSize, canvas, widget);
                return bitmap;
            }
            case 6: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, widgetSize, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    Bitmap textLayer = renderTextLayer(context, widgetSize, widgetSize * 148 / 240, widgetSize * 108 / 240, widget);
                    // Paint(2) passes the same flag value as Paint.FILTER_BITMAP_FLAG, which the
                    // other branches name, so the bitmap is scaled with filtering here too.
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, RenderHelpers.minusShare(widgetSize, 30e0f, 240e0f, (widgetSize - textLayer.getHeight()) / 2.0f), new Paint(2));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, widgetSize, canvas, widget);
                return bitmap;
            }
            case 7: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, widgetSize, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // The text sits in a band 196/240 wide and 56/240 tall whose top edge is at
                    // 170/240 of the height.
                    int boxWidth = widgetSize * 196 / 240;
                    int availableHeight = widgetSize * 56 / 240;
                    Bitmap textLayer = renderTextLayer(context, widgetSize, boxWidth, availableHeight, widget);
                    // The layer is centered inside the band, not inside the whole preview: with
                    // widgetSize 480 the band is 112 tall and starts at 340, so an 80-pixel layer
                    // lands at (112-80)/2+340 = 356.
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, ((availableHeight - textLayer.getHeight()) / 2.0f) + widgetSize * 170.0f / 240e0f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, widgetSize, canvas, widget);
                return bitmap;
            }
            case 10: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, widgetSize, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // Uses the same band size as style 7, but its top edge is at 53/240 of the
                    // height instead of 170/240.
                    int boxWidth = widgetSize * 196 / 240;
                    int availableHeight = widgetSize * 56 / 240;
                    Bitmap textLayer = renderTextLayer(context, widgetSize, boxWidth, availableHeight, widget);
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, ((availableHeight - textLayer.getHeight()) / 2.0f) + widgetSize * 53.0f / 240.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, widgetSize, canvas, widget);
                return bitmap;
            }
            case 12: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                int finalHeight = adjustHeightForStyle(widgetSize, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, finalHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, finalHeight, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // The box width uses the 512 base, while the horizontal shift is
                    // widgetSize*23/523. The layer is centered within the box and not within the
                    // preview, so the box's left edge lies at that shift.
                    int boxWidth = widgetSize * 325 / 512;
                    int availableHeight = finalHeight * 155 / 240;
                    Bitmap textLayer = renderTextLayer(context, widgetSize, boxWidth, availableHeight, widget);
                    // The vertical offset of 23/240 is applied to finalHeight, so it shrinks along
                    // with a wide preset.
                    canvas.drawBitmap(textLayer, ((boxWidth - textLayer.getWidth()) / 2.0f) + ((widgetSize * 23.0f) / 523e0f), ((availableHeight - textLayer.getHeight()) / 2.0f) + ((finalHeight * 23) / 240e0f), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, finalHeight, canvas, widget);
                return bitmap;
            }
            case 11: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, widgetSize, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    Bitmap textLayer = renderTextLayer(context, widgetSize, widgetSize * 202 / 240, widgetSize * 148 / 240, widget);
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, (widgetSize - textLayer.getHeight()) / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, widgetSize, canvas, widget);
                return bitmap;
            }
            case 14: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, widgetSize, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // The box height 174/240 is computed again in the drawBitmap call below, and
                    // the two expressions must change together or the centering will drift.
                    int boxWidth = widgetSize * 202 / 240;
                    Bitmap textLayer = renderTextLayer(context, widgetSize, boxWidth, widgetSize * 174 / 240, widget);
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, (((widgetSize * 174 / 240) - textLayer.getHeight()) / 2.0f) + ((widgetSize * 41) / 240e0f), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, widgetSize, canvas, widget);
                return bitmap;
            }
            case 16: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                int finalHeight = adjustHeightForStyle(widgetSize, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, finalHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, finalHeight, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // A wide box of 448/512 of the width, with its top 25/240 of finalHeight from
                    // the top.
                    int boxWidth = widgetSize * 448 / 512;
                    int availableHeight = finalHeight * 126 / 240;
                    Bitmap textLayer = renderTextLayer(context, widgetSize, boxWidth, availableHeight, widget);
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, ((availableHeight - textLayer.getHeight()) / 2.0f) + ((finalHeight * 25) / 240e0f), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, finalHeight, canvas, widget);
                return bitmap;
            }
            case 18: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, widgetSize, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // The box is 201 by 152 on the 240 base, and its top starts 14/240 down, just
                    // under the top edge.
                    int boxWidth = widgetSize * 201 / 240;
                    int availableHeight = widgetSize * 152 / 240;
                    Bitmap textLayer = renderTextLayer(context, widgetSize, boxWidth, availableHeight, widget);
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, ((availableHeight - textLayer.getHeight()) / 2.0f) + widgetSize * 14.0f / 240e0f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, widgetSize, canvas, widget);
                return bitmap;
            }
            case 29: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, widgetSize, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // A box 214 by 101 on the 240 base that fills the lower part of the preview
                    // from 124/240 down.
                    int boxWidth = widgetSize * 214 / 240;
                    int availableHeight = widgetSize * 101 / 240;
                    Bitmap textLayer = renderTextLayer(context, widgetSize, boxWidth, availableHeight, widget);
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, ((availableHeight - textLayer.getHeight()) / 2.0f) + widgetSize * 124.0f / 240e0f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, widgetSize, canvas, widget);
                return bitmap;
            }
            // Any style without its own case, including numbers outside 0 to 57, gets a square
            // preview with a centered box of 200/240 on each side.
            default: {
                int widgetSize = SizeUtil.getPreviewSize(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = WidgetCanvas.create(bitmap, context, widgetSize, widgetSize, widget);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    int boxWidth = widgetSize * 200 / 240;
                    int availableHeight = widgetSize * 200 / 240;
                    Bitmap textLayer = renderTextLayer(context, widgetSize, boxWidth, availableHeight, widget);
                    canvas.drawBitmap(textLayer, (widgetSize - textLayer.getWidth()) / 2.0f, (widgetSize - textLayer.getHeight()) / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    textLayer.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, widgetSize, widgetSize, canvas, widget);
                return bitmap;
            }
        }
    }

    // Presets that are not marked small use a wide layout with 15/32 of the base height.
    public static int adjustHeightForStyle(int baseHeight, int style) {
        // A linear search that returns at the first preset whose style matches. A style not found
        // in the list keeps baseHeight unchanged.
        for (ItemMainWidget preset : getPresetWidgets()) {
            if (preset.style != style) {
                continue;
            }
            // The multiply comes before the divide, and the result truncates: 480 gives 7200/32 =
            // 225, and 100 gives 1500/32 = 46.
            return preset.small ? baseHeight : (baseHeight * 15) / 32;
        }
        return baseHeight;
    }

    /**
     * Produces a tightly cropped, shadowed image of the widget's note that fits within boxWidth by
     * boxHeight before the shadow is added. The returned bitmap belongs to the caller, who must
     * recycle it, as renderWidgetBitmap does.
     */
    public static Bitmap renderTextLayer(Context context, int widgetSize, int boxWidth, int boxHeight, ItemRemiWidget widget) {
        // A new ARGB_8888 bitmap starts fully transparent, which is what lets trimTransparent find
        // the bounds of the drawn text.
        Bitmap textBox = Bitmap.createBitmap(boxWidth, boxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(textBox);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Color index 0 is used for the text, and index 1 is used below for the shadow.
        textPaint.setColor(widget.getColorAt(0));
        WidgetUtils.setFontFromAsset(context, textPaint, widget.getFontAt(0));
        // The first argument multiplies getSafeStepPhoto() by widgetSize, so the result follows
        // the preview size and not the box size, and the same paint is passed twice.
        WrappedText wrappedText = ConfigAdapter.buildSeekBar(widget.getSafeStepPhoto() * widgetSize, 240.0f, textPaint, textPaint);
        // Wrapping is limited by both box dimensions, so long notes are handled inside WrappedText
        // and never widen the bitmap.
        wrappedText.wrapText(boxWidth, boxHeight, widget.getNote());
        // With CENTER alignment the x given is the middle of each line, so boxWidth/2 centers the
        // text in the box, and y 0 starts it at the top.
        wrappedText.drawLines(canvas, boxWidth / 2, 0);
        // Trimming removes the empty margins, so the returned size matches the actual text, which
        // is why every layout in renderWidgetBitmap centers on the layer's own width and height.
        Bitmap textOutline = IconDrawer.trimTransparent(textBox);
        // The untrimmed box is no longer needed once the trimmed copy exists, and freeing it right
        // away limits peak bitmap memory.
        textBox.recycle();
        // The shadow size is boxHeight/10 with integer division, for example 352/10 = 35. Its
        // strength comes from getAlphaShadow() and its color from index 1.
        Bitmap shadowed = IconDrawer.addShadow(textOutline, widget.getAlphaShadow(), boxHeight / 10, widget.getColorAt(1), -1);
        textOutline.recycle();
        return shadowed;
    }

    /**
     * Unlike renderTextLayer, this method takes the color, font asset, alignment and text from the
     * caller instead of from the widget. It adds no shadow and returns only the trimmed text,
     * which the caller must recycle.
     */
    public static Bitmap renderTextBitmap(Context context, int widgetSize, int boxWidth, int boxHeight, ItemRemiWidget widget, int textColor, String fontAsset, Paint.Align textAlign, String note) {
        Bitmap textBox = Bitmap.createBitmap(boxWidth, boxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(textBox);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(textAlign);
        textPaint.setColor(textColor);
        WidgetUtils.setFontFromAsset(context, textPaint, fontAsset);
        WrappedText wrappedText = ConfigAdapter.buildSeekBar(widget.getSafeStepPhoto() * widgetSize, 240.0f, textPaint, textPaint);
        wrappedText.wrapText(boxWidth, boxHeight, note);
        // Only CENTER moves the anchor to the middle of the box; every other alignment draws with
        // x 0 as its anchor.
        if (textAlign == Paint.Align.CENTER) {
            wrappedText.drawLines(canvas, boxWidth / 2, 0);
        } else {
            wrappedText.drawLines(canvas, 0, 0);
        }
        // As in renderTextLayer, trimming gives the result the text's real size, so callers place
        // it by the returned bitmap's dimensions rather than by boxWidth and boxHeight.
        Bitmap textOutline = IconDrawer.trimTransparent(textBox);
        textBox.recycle();
        return textOutline;
    }
}
