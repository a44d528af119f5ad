/*
 * Draws contact widgets as bitmaps in 25 numbered styles and builds a list of ItemMainWidget
 * entries, one per style. renderWidget switches on the item's style number. Each branch takes the
 * same base width from SizeUtil and keeps the bitmap square or cuts it to 15/32 of the width
 * through getAdjustedHeight. It then draws avatars made by createAvatarBitmap, often wrapped in
 * IconDrawer shadows, glows or outlines, and sizes multi-contact labels with computeTextSize so
 * they share one size. Most branches pass the finished canvas to WeatherBorderDrawer.drawBorder
 * last, so the border overlays everything else. All methods are static and share no state, and
 * most intermediate bitmaps are recycled right after their last draw, so any reordering must keep
 * each draw before its matching recycle call.
 */
package app.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

import util.SizeUtil;

import settings.WidgetHelper;

import com.applovin.impl.sdk.ad.RenderHelpers;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.utils.icon.item.ItemPaths;
import com.google.android.gms.measurement.internal.BitmapDraw;

import java.util.ArrayList;
import java.util.Iterator;

import app.draw.IconDrawer;
import app.draw.IconRenderer;
import app.draw.WeatherBorderDrawer;
import app.draw.WidgetUtils;
import app.widget.render.FontLoader;
import layout.CenterAlign;
import svg.SvgPathParser;
import model.ContactItem;

/**
 * Has only static methods and no fields, so each call works only from the Context and item it is
 * given, and calls can run in any order.
 */
public final class WidgetRenderer {
    /**
     * Builds a fresh list on each call with one entry for each style number from 0 to 24, each
     * used once, in the order listed here rather than numeric order. The third argument is the
     * number renderWidget switches on, the second is 7 for every entry, and the two flags vary per
     * style. A new entry needs a matching case in renderWidget, or it falls to the default branch.
     */
    public static ArrayList<ItemMainWidget> buildStyleList() {
        ArrayList<ItemMainWidget> result = new ArrayList<>();
        result.add(new ItemMainWidget(R.drawable.im_contact_style_10, 7, 10, false, false));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_0, 7, 0, true, false));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_12, 7, 12, true, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_2, 7, 2, false, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_3, 7, 3, false, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_4, 7, 4, true, false));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_6, 7, 6, true, false));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_7, 7, 7, true, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_8, 7, 8, true, false));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_5, 7, 5, false, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_9, 7, 9, true, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_11, 7, 11, true, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_13, 7, 13, true, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_1, 7, 1, true, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_14, 7, 14, false, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_15, 7, 15, true, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_16, 7, 16, true, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_17, 7, 17, false, false));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_18, 7, 18, true, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_19, 7, 19, false, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_20, 7, 20, true, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_21, 7, 21, true, false));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_22, 7, 22, true, true));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_23, 7, 23, false, false));
        result.add(new ItemMainWidget(R.drawable.im_contact_style_24, 7, 24, true, true));
        return result;
    }

    /**
     * 将 Path 按比例居中铺满画布并按其裁剪。
     */
    public static void fitPathToCanvas(Canvas canvas, Path path) {
        // The scale treats the path's left and top offsets as equal margins on both sides of its
        // bounds. A path whose bounds start at 10 with a width of 100 therefore needs a 120-unit
        // box, and on a 240-pixel canvas the scale is 2.
        RectF pathBounds = WidgetHelper.computePathBounds(path, true);
        float scale = (float) canvas.getWidth() / Math.max(
                pathBounds.width() + (pathBounds.left * 2),
                pathBounds.height() + (pathBounds.top * 2));
        canvas.scale(scale, scale);
        // Splits any leftover space evenly to center the padded box. With a square canvas and a
        // square padded box, as in the 120-unit example at scale 2, both offsets are zero. The
        // translate comes after the scale, so it is measured in scaled units.
        float offsetX = (((canvas.getWidth() - ((pathBounds.width() + (pathBounds.left * 2)) * scale)) / 2));
        float offsetY = (((canvas.getHeight() - ((pathBounds.height() + (pathBounds.top * 2)) * scale)) / 2));
        canvas.translate(offsetX, offsetY);
        // The clip is set while the path's own units are scaled, so it lands on the fitted
        // outline.
        canvas.clipPath(path);
        // Undoing only the scale lets callers draw in pixel coordinates inside the clip, as
        // createAvatarBitmap does with a size×size rect. The translation and the clip stay on the
        // canvas, because nothing here saves or restores it.
        float inverseScale = 1.0f / scale;
        canvas.scale(inverseScale, inverseScale);
    }

    /**
     * 按圆角裁剪画布，再绘制背景。
     */
    public static void drawClippedWidget(Context context, int width, int height, Canvas canvas, ItemRemiWidget item) {
        // The round value is a percent of the height: round 20 on a 240-pixel-high widget gives a
        // 48-pixel radius on each corner.
        float cornerRadius = (item.getRound() * (float) height) / 100f;
        Path clipPath = new Path();
        clipPath.addRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip is set before drawing and never restored, so the background and everything the
        // caller draws later on this canvas stay inside the rounded rectangle.
        canvas.clipPath(clipPath);
        drawBorder(context, width, height, canvas, item);
    }

    /**
     * 按样式调整后的高度裁剪并绘制背景。
     */
    public static void drawWidgetWithHeight(Context context, int width, Canvas canvas, ItemRemiWidget item) {
        // The height comes from the width, so wide styles get a shorter clip: a 320-wide style 3
        // widget is clipped to 320×150, and a square style to 320×320.
        drawClippedWidget(context, width, getAdjustedHeight(width, item.getStyle()), canvas, item);
    }

    /**
     * 绘制边框/背景（支持图片、渐变色）。
     */
    public static void drawBorder(Context context, float width, float height, Canvas canvas, ItemRemiWidget item) {
        // With no background setting nothing is drawn, and the canvas stays as the caller set it
        // up.
        ItemBorder border = item.getItemBackground();
        if (border == null) return;
        Bitmap bgBitmap = null;
        // A file name takes priority over colors. A name containing "online" is looked up in the
        // online background folder, and any other name in the local one.
        if (border.path != null && !border.path.isEmpty()) {
            if (border.path.contains("online")) {
                bgBitmap = BitmapFactory.decodeFile(WidgetUtils.getOnlineBackgroundDir(context) + "/" + border.path);
            } else {
                bgBitmap = BitmapFactory.decodeFile(WidgetUtils.getBackgroundDir(context) + "/" + border.path);
            }
        }
        // decodeFile returns null for a missing or unreadable file, which falls through to the
        // color settings instead of failing.
        if (bgBitmap != null) {
            // The image is stretched to the full width×height without keeping its aspect ratio,
            // and the colors are then ignored.
            BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, bgBitmap, null, new RectF(0.0f, 0.0f, width, height));
            return;
        }
        // An absent or empty color list draws nothing, and a single color fills the whole clip
        // area flat.
        if (border.arrColor == null || border.arrColor.size() <= 0) return;
        if (border.arrColor.size() == 1) {
            canvas.drawColor(border.arrColor.get(0));
            return;
        }
        // Shaders take a primitive array, so the boxed list is copied out.
        int[] colors = new int[border.arrColor.size()];
        for (int i = 0; i < border.arrColor.size(); i++) {
            colors[i] = border.arrColor.get(i);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With radian set, the colors sweep around the center and are mirrored so the sweep ends
        // on its first color, which hides the seam at the start angle. Two colors A,B become
        // A,B,B,A, and three colors A,B,C become A,B,B,C,C,A. With null positions the entries are
        // spaced evenly around the circle.
        if (border.radian) {
            int[] shaderColors = new int[colors.length * 2];
            if (colors.length == 2) {
                shaderColors[0] = colors[0];
                shaderColors[1] = colors[1];
                shaderColors[2] = colors[1];
                shaderColors[3] = colors[0];
            } else if (colors.length == 3) {
                shaderColors[0] = colors[0];
                shaderColors[1] = colors[1];
                shaderColors[2] = colors[1];
                shaderColors[4] = colors[2];
                shaderColors[3] = colors[2];
                shaderColors[5] = colors[0];
            }
            paint.setShader(new SweepGradient(width / 2.0f, height / 2.0f, shaderColors, null));
        } else {
            // angle picks the gradient direction, always across a span of width, including the
            // vertical directions. 0 runs top to bottom, 1 top-right to bottom-left, 2 right to
            // left, 3 bottom-right to top-left, 4 bottom to top, 5 bottom-left to top-right, 6
            // left to right and 7 top-left to bottom-right. CLAMP holds the end colors beyond the
            // span. An angle outside 0–7 sets no shader, so drawPaint uses the paint's plain
            // color.
            switch (border.angle) {
                case 0:
                    paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, width, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 1:
                    paint.setShader(new LinearGradient(width, 0.0f, 0.0f, width, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 2:
                    paint.setShader(new LinearGradient(width, 0.0f, 0.0f, 0.0f, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 3:
                    paint.setShader(new LinearGradient(width, width, 0.0f, 0.0f, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 4:
                    paint.setShader(new LinearGradient(0.0f, width, 0.0f, 0.0f, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 5:
                    paint.setShader(new LinearGradient(0.0f, width, width, 0.0f, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 6:
                    paint.setShader(new LinearGradient(0.0f, 0.0f, width, 0.0f, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 7:
                    paint.setShader(new LinearGradient(0.0f, 0.0f, width, width, colors, null, Shader.TileMode.CLAMP));
                    break;
            }
        }
        // drawPaint covers the whole current clip, so the corners or path the caller clipped to
        // give the filled shape.
        canvas.drawPaint(paint);
    }

    /**
     * 按 Path 裁剪画布并绘制内容区域。
     */
    public static void drawPathContent(Context context, Path path, float width, float height, Canvas canvas, ItemRemiWidget item) {
        // The scale maps the width of the path's bounds onto the target height: a path 130 units
        // wide and a target 260 pixels high give a scale of 2.
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        float originalWidth = bounds.width();
        float scale = height / originalWidth;
        // save and restore keep the scale and the path clip from leaking into later drawing on the
        // caller's canvas.
        canvas.save();
        canvas.scale(scale, scale);
        canvas.clipPath(path);
        // drawBorder runs in scaled units, so the size is divided back by the scale: 260 pixels
        // become 130 units, which fill the full 260 pixels again once scaled.
        float scaledW = width / scale;
        float scaledH = height / scale;
        drawBorder(context, scaledW, scaledH, canvas, item);
        canvas.restore();
    }

    /**
     * 绘制带阴影的头像图标，阴影方式随样式变化。
     */
    public static void drawStyledIcon(Context context, Canvas canvas, float x, float y, float size, ContactItem contact, ItemRemiWidget item) {
        // The avatar is rendered at the target size rounded down to whole pixels.
        Bitmap avatar = createAvatarBitmap(context, (int) size, contact, item);
        int style = item.getStyle();
        // The shadow mode depends on the style: styles 5 and below get -1, style 6 gets 0, style
        // 18 gets -1, and every other style gets 7. renderRoundAvatarStyle repeats the same
        // expression, so the two must change together.
        int shadowMode = style > 5 ? (style == 6 ? 0 : (style != 18 ? 7 : -1)) : -1;
        // The shadow radius is a tenth of the icon size, 16 pixels for a 160-pixel icon, and its
        // color is the item's color at index 1.
        Bitmap shadowBitmap = IconDrawer.applyShadow(avatar, item.getAlphaShadow(), (int) (size / 10.0f), item.getColorAt(1), shadowMode);
        // The avatar is recycled before the shadowed bitmap is drawn, so this relies on
        // applyShadow returning a bitmap other than its input.
        avatar.recycle();
        // The result is scaled into the size×size square at x, y. Styles 17, 18 and 23 pass a
        // larger square and a shifted origin so the shadow spreads beyond the visible icon.
        canvas.drawBitmap(shadowBitmap, null, new RectF(x, y, x + size, size + y), new Paint(Paint.FILTER_BITMAP_FLAG));
        shadowBitmap.recycle();
    }

    /**
     * 直接绘制头像图标（无阴影）。
     */
    public static void drawPlainIcon(Context context, Canvas canvas, float x, float y, float size, ContactItem contact, ItemRemiWidget item) {
        // Same as drawStyledIcon without the shadow step. Styles 14, 19, 20, 21 and 22 use it and
        // draw their own rings or frames around it.
        Bitmap avatar = createAvatarBitmap(context, (int) size, contact, item);
        canvas.drawBitmap(avatar, null, new RectF(x, y, x + size, size + y), new Paint(Paint.FILTER_BITMAP_FLAG));
        avatar.recycle();
    }

    /**
     * Picks the renderer for the item's style. Styles 0–2 and 4–9 go to their own methods, the
     * rest are drawn inline here, and any unknown number falls back to style 0. Every branch
     * measures the same base width and makes an ARGB_8888 bitmap. All branches except styles 7 and
     * 8 set up the canvas with SizeUtil.createCanvas.
     */
    public static Bitmap renderWidget(Context context, ItemRemiWidget item) {
        switch (item.getStyle()) {
            case 0:
                return renderDefaultStyle(context, item);
            case 1:
                return renderDualTextStyle(context, item);
            case 2:
                return renderGridStyle(context, item);
            case 3:
                // Every branch asks SizeUtil for the base width with the same arguments, so all
                // styles share one width and differ only in height and layout.
                int dp72 = SizeUtil.measureSize(context, 7, 10, 1000);
                // Style 3 is one of the wide styles, so its height is 15/32 of the width.
                int adjustedHeight3 = getAdjustedHeight(dp72, item.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(dp72, adjustedHeight3, Bitmap.Config.ARGB_8888);
                Canvas canvas = SizeUtil.createCanvas(bitmap, context, dp72, item);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    // Padding is 6% of the width, and the avatar square fills the height minus top
                    // and bottom padding. A 320-wide widget gets padding 19, height 150 and a
                    // 112-pixel icon.
                    int padding = (dp72 * 6) / 100;
                    int icon = adjustedHeight3 - (padding * 2);
                    // This style draws only the first contact.
                    drawStyledIcon(context, canvas, padding, padding, icon, item.getContacts().get(0), item);
                    String label = item.getContacts().get(0).label;
                    if (label != null && !label.isEmpty()) {
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // The helper receives this paint and index 0. Its returned string is used
                        // as a font name, and a null or empty one keeps the default typeface.
                        String fontName = WidgetHelper.applyColorAndGetLabel(item, 0, paint, 0);
                        if (fontName != null && !fontName.isEmpty()) {
                            FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
                        }
                        // The label band starts two paddings right of the icon, ends at 94% of the
                        // width, and is 6% of the width tall around the vertical center. At width
                        // 320 that is the rect 150,66 to 300,84.
                        WeatherBorderDrawer.drawFittedText(canvas, paint, Paint.Align.LEFT, label, new Rect(icon + (padding * 2), (adjustedHeight3 / 2) - ((dp72 * 3) / 100), (dp72 * 94) / 100, (adjustedHeight3 / 2) + ((dp72 * 3) / 100)));
                    }
                }
                // The border goes on last so it overlays the avatar and label, and it is drawn
                // even when there are no contacts.
                WeatherBorderDrawer.drawBorder(context, dp72, adjustedHeight3, canvas, item);
                return bitmap;
            case 4:
                return renderRowStyle(context, item);
            case 5:
                return renderNineGridStyle(context, item);
            case 6:
                return renderRoundAvatarStyle(context, item);
            case 7:
                return renderBlurStyle(context, item);
            case 8:
                return renderCircleStyle(context, item);
            case 9:
                return renderCircleAvatarStyle(context, item);
            case 10:
                // Style 10 lays out one row of circular slots, four across, on a wide canvas.
                int dp710 = SizeUtil.measureSize(context, 7, 10, 1000);
                int adjustedHeight10 = getAdjustedHeight(dp710, item.getStyle());
                Bitmap bitmap2 = Bitmap.createBitmap(dp710, adjustedHeight10, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = SizeUtil.createCanvas(bitmap2, context, dp710, item);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    // The gap is 1% of the width, and four icons share the rest with five gaps: at
                    // width 320 the gap is 3 and each icon is 76 pixels.
                    int gap = dp710 / 100;
                    int iconW = (dp710 - (gap * 5)) / 4;
                    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    textPaint.setColor(item.getColorAt(0));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    String fontName = item.getFontAt(0);
                    if (fontName != null && !fontName.isEmpty()) {
                        FontLoader.applyFont("fonts/", fontName, context.getAssets(), textPaint);
                    }
                    // One text size serves every label. It is the largest size that fits each
                    // label into a box as wide as an icon plus 2% of the width and 4% of the width
                    // tall, 82×12 at width 320.
                    textPaint.setTextSize(computeTextSize(0, 0, iconW + (dp710 / 50), (dp710 * 4) / 100, textPaint, item.getContacts()));
                    // A dark filled disc is built once at icon size. It serves only as the source
                    // for the shadow and glow layers below, and those layers are reused for every
                    // contact.
                    Bitmap roundBmp = Bitmap.createBitmap(iconW, iconW, Bitmap.Config.ARGB_8888);
                    Canvas roundCanvas = new Canvas(roundBmp);
                    Path clipPath = new Path();
                    clipPath.addCircle(iconW / 2.0f, iconW / 2.0f, iconW / 2.0f, Path.Direction.CW);
                    roundCanvas.clipPath(clipPath);
                    Paint grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    grayPaint.setColor(Color.parseColor("#272A2F"));
                    roundCanvas.drawPaint(grayPaint);
                    int shadowR = iconW / 10;
                    // Both layers come from the same disc: a black one at alpha 100 with mode 0,
                    // and a glow in the item's color at index 1 at the item's shadow alpha with
                    // mode 4.
                    Bitmap shadow = IconDrawer.applyShadow(roundBmp, 100, shadowR, Color.BLACK, 0);
                    Bitmap glow = IconDrawer.applyShadow(roundBmp, item.getAlphaShadow(), shadowR, item.getColorAt(1), 4);
                    // The disc can be recycled once both layers exist, because only the layers are
                    // drawn.
                    roundBmp.recycle();
                    // setFlags swaps anti-aliasing for bitmap filtering, since this paint only
                    // draws scaled bitmaps from here on.
                    grayPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    // Icons are centered vertically, then raised by three gaps to make room for
                    // the labels: at height 150 and icon 76 the top is 37 − 9 = 28.
                    float iconTop = ((adjustedHeight10 - iconW) / 2.0f) - (gap * 3);
                    for (int i = 0; i < item.getContacts().size(); i++) {
                        // Column i starts one gap in and steps by icon plus gap. At width 320 the
                        // fourth icon, i = 3, spans 240 to 316.
                        float x = (iconW + gap) * i + gap;
                        RectF iconRect = new RectF(x, iconTop, x + iconW, iconW + iconTop);
                        // Shadow, then glow, then avatar go into the same slot, so the avatar sits
                        // on top of both layers.
                        canvas2.drawBitmap(shadow, null, iconRect, grayPaint);
                        canvas2.drawBitmap(glow, null, iconRect, grayPaint);
                        Bitmap avatarBmp = createAvatarBitmap(context, iconW, item.getContacts().get(i), item);
                        // The avatar is inset by a fifth of the icon on each side and covers the
                        // middle 60%: a 76-pixel slot holds a 45.6-pixel avatar.
                        canvas2.drawBitmap(avatarBmp, null, new RectF(x + (iconW / 5.0f), iconTop + (iconW / 5.0f), x + iconW - (iconW / 5.0f), iconW + iconTop - (iconW / 5.0f)), grayPaint);
                        avatarBmp.recycle();
                        String label2 = item.getContacts().get(i).label;
                        if (label2 != null && !label2.isEmpty()) {
                            // The centered label's baseline sits four gaps below the bottom of the
                            // raised slot: 116 at height 150, against a slot bottom of 104.
                            canvas2.drawText(label2, x + (iconW / 2.0f), (adjustedHeight10 + iconW) / 2.0f + gap, textPaint);
                        }
                    }
                    // The shared layers are recycled only after the loop, because every contact
                    // draws them.
                    shadow.recycle();
                    glow.recycle();
                }
                WeatherBorderDrawer.drawBorder(context, dp710, adjustedHeight10, canvas2, item);
                return bitmap2;
            case 11:
                // Style 11 is square and draws one contact inside three concentric discs.
                int dp711 = SizeUtil.measureSize(context, 7, 10, 1000);
                Bitmap bitmap3 = Bitmap.createBitmap(dp711, dp711, Bitmap.Config.ARGB_8888);
                Canvas canvas3 = SizeUtil.createCanvas(bitmap3, context, dp711, item);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    // The disc is two thirds of the width, and each ring is 8% of the disc. At
                    // width 300 the disc is 200 pixels and each ring is 16, which gives radii of
                    // 100, 84 and 68.
                    int iconW = (dp711 * 2) / 3;
                    float padW = (iconW * 8) / 100.0f;
                    Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // The outer ring is a diagonal gradient across the disc. The inner ring
                    // repeats it with the colors swapped, so the two rings shade in opposite
                    // directions.
                    bgPaint.setShader(new LinearGradient(0.0f, 0.0f, iconW, iconW, new int[]{Color.parseColor("#3E444F"), Color.parseColor("#202429")}, null, Shader.TileMode.CLAMP));
                    Bitmap roundBmp2 = Bitmap.createBitmap(iconW, iconW, Bitmap.Config.ARGB_8888);
                    Canvas roundCanvas2 = new Canvas(roundBmp2);
                    Path clipPath2 = new Path();
                    clipPath2.addCircle(iconW / 2.0f, iconW / 2.0f, iconW / 2.0f, Path.Direction.CW);
                    // Each ring is drawn under its own save and restore, so the next, smaller
                    // circle starts from a fresh clip.
                    roundCanvas2.save();
                    roundCanvas2.clipPath(clipPath2);
                    roundCanvas2.drawPaint(bgPaint);
                    roundCanvas2.restore();
                    clipPath2.reset();
                    clipPath2.addCircle(iconW / 2.0f, iconW / 2.0f, (iconW / 2.0f) - padW, Path.Direction.CW);
                    roundCanvas2.save();
                    roundCanvas2.clipPath(clipPath2);
                    bgPaint.setShader(new LinearGradient(0.0f, 0.0f, iconW, iconW, new int[]{Color.parseColor("#191C20"), Color.parseColor("#454C58")}, null, Shader.TileMode.CLAMP));
                    roundCanvas2.drawPaint(bgPaint);
                    roundCanvas2.restore();
                    clipPath2.reset();
                    // The last clip is kept, not restored, because the avatar drawn next must stay
                    // inside the innermost circle.
                    clipPath2.addCircle(iconW / 2.0f, iconW / 2.0f, (iconW / 2.0f) - (padW * 2), Path.Direction.CW);
                    roundCanvas2.clipPath(clipPath2);
                    // Clearing the shader and replacing the flags turns the gradient paint into a
                    // filtered bitmap paint.
                    bgPaint.setShader(null);
                    bgPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    Bitmap avatarBmp2 = createAvatarBitmap(context, iconW, item.getContacts().get(0), item);
                    // The avatar fills the square inset by two rings, 32 to 168 in the 200-pixel
                    // disc, and the clip cuts it to the inner circle.
                    roundCanvas2.drawBitmap(avatarBmp2, null, new RectF(padW * 2, padW * 2, iconW - (padW * 2), iconW - (padW * 2)), bgPaint);
                    avatarBmp2.recycle();
                    int shadowR2 = iconW / 10;
                    // Here the shadow and glow come from the finished disc with the avatar, unlike
                    // style 10, and use modes 7 and 3.
                    Bitmap shadow2 = IconDrawer.applyShadow(roundBmp2, 100, shadowR2, Color.BLACK, 7);
                    Bitmap glow2 = IconDrawer.applyShadow(roundBmp2, item.getAlphaShadow(), shadowR2, item.getColorAt(1), 3);
                    // The disc sits 7.7% of the width from the top and is centered horizontally:
                    // 50,23.1 to 250,223.1 at width 300.
                    float top = (dp711 * 7.7f) / 100.0f;
                    RectF centerRect = new RectF((dp711 - iconW) / 2.0f, top, (iconW + dp711) / 2.0f, top + iconW);
                    canvas3.drawBitmap(shadow2, null, centerRect, bgPaint);
                    canvas3.drawBitmap(glow2, null, centerRect, bgPaint);
                    shadow2.recycle();
                    glow2.recycle();
                    // roundBmp2 is recycled only after both layers have been made from it.
                    roundBmp2.recycle();
                    String label3 = item.getContacts().get(0).label;
                    if (label3 != null && !label3.isEmpty()) {
                        Paint textPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                        String fontName2 = WidgetHelper.applyColorAndGetLabel(item, 0, textPaint2, 0);
                        if (fontName2 != null && !fontName2.isEmpty()) {
                            FontLoader.applyFont("fonts/", fontName2, context.getAssets(), textPaint2);
                        }
                        // The label is centered in a band from 10% to 90% of the width and from
                        // 70% to 81% of the height.
                        WeatherBorderDrawer.drawCenteredTextInRect(canvas3, textPaint2, label3, new Rect(dp711 / 10, (dp711 * 70) / 100, (dp711 * 9) / 10, (dp711 * 81) / 100));
                    }
                }
                WeatherBorderDrawer.drawBorder(context, dp711, dp711, canvas3, item);
                return bitmap3;
            case 12:
                // Style 12 is square and frames the first contact in a shape parsed from an SVG
                // path, with an outline and a glow.
                int dp712 = SizeUtil.measureSize(context, 7, 10, 1000);
                Bitmap bitmap4 = Bitmap.createBitmap(dp712, dp712, Bitmap.Config.ARGB_8888);
                Canvas canvas4 = SizeUtil.createCanvas(bitmap4, context, dp712, item);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    // The shape is three quarters of the width: 240 pixels at width 320.
                    int icon12 = (dp712 * 3) / 4;
                    Paint paint12 = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint12.setShader(new LinearGradient(0.0f, 0.0f, icon12, icon12, new int[]{Color.parseColor("#3E444F"), Color.parseColor("#202429")}, null, Shader.TileMode.CLAMP));
                    Bitmap shapeBmp = Bitmap.createBitmap(icon12, icon12, Bitmap.Config.ARGB_8888);
                    Canvas shapeCanvas = new Canvas(shapeBmp);
                    Path shapePath = new Path();
                    // The path is parsed in its own units. fitPathToCanvas scales it to the bitmap
                    // only through the canvas, so shapePath keeps those units and can be fitted
                    // again for the mask below.
                    shapePath.addPath(SvgPathParser.parse("M75.32,6.02L123.4,54.1A15,15 0,0 1,123.4 75.32L75.32,123.4A15,15 98.76,0 1,54.1 123.4L6.02,75.32A15,15 64.59,0 1,6.02 54.1L54.1,6.02A15,15 106.23,0 1,75.32 6.02z"));
                    fitPathToCanvas(shapeCanvas, shapePath);
                    // drawPaint fills only the clipped shape with the diagonal gradient.
                    shapeCanvas.drawPaint(paint12);
                    // The shader is cleared so paint12 can be reused for the bitmaps, the text and
                    // the icon tint.
                    paint12.setShader(null);
                    // The white outline stroke along shapePath is a fiftieth of the shape size,
                    // 4.8 pixels for 240.
                    Bitmap outlined = IconDrawer.applyOutline(shapeBmp, icon12 / 50.0f, shapePath, new int[]{Color.WHITE});
                    // The fill bitmap is recycled once the outlined copy exists.
                    shapeBmp.recycle();
                    int shadowR3 = icon12 / 10;
                    // A black shadow at alpha 100 and a glow in the color at index 1, both with a
                    // radius of a tenth of the shape, 24 pixels for 240.
                    Bitmap shadow3 = IconDrawer.applyShadow(outlined, 100, shadowR3, Color.BLACK, 7);
                    Bitmap glow3 = IconDrawer.applyShadow(outlined, item.getAlphaShadow(), shadowR3, item.getColorAt(1), 3);
                    // Placement matches style 11: centered and 7.7% of the width from the top,
                    // 40,24.64 to 280,264.64 at width 320.
                    float top12 = (dp712 * 7.7f) / 100.0f;
                    RectF dstRect = new RectF((dp712 - icon12) / 2.0f, top12, (icon12 + dp712) / 2.0f, top12 + icon12);
                    paint12.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas4.drawBitmap(shadow3, null, dstRect, paint12);
                    canvas4.drawBitmap(glow3, null, dstRect, paint12);
                    shadow3.recycle();
                    glow3.recycle();
                    outlined.recycle();
                    // A second bitmap clipped by the same shape acts as a mask, so the avatar is
                    // cut to the shape.
                    Bitmap maskBmp = Bitmap.createBitmap(icon12, icon12, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(maskBmp);
                    fitPathToCanvas(maskCanvas, shapePath);
                    Bitmap avatarBmp3 = createAvatarBitmap(context, icon12, item.getContacts().get(0), item);
                    maskCanvas.drawBitmap(avatarBmp3, null, new RectF(0.0f, 0.0f, icon12, icon12), paint12);
                    // The masked avatar is inset by 23% of the shape on each side, 55.2 pixels at
                    // 240, which leaves a 129.6-pixel avatar in the middle of the outline.
                    canvas4.drawBitmap(maskBmp, null, new RectF(dstRect.left + ((icon12 * 23) / 100.0f), dstRect.top + ((icon12 * 23) / 100.0f), dstRect.right - ((icon12 * 23) / 100.0f), dstRect.bottom - ((icon12 * 23) / 100.0f)), paint12);
                    String label4 = item.getContacts().get(0).label;
                    if (label4 != null && !label4.isEmpty()) {
                        // The label sets paint12's color. The icon below is drawn in paint12's
                        // current color, so it matches the label only when a label was drawn.
                        String fontName4 = WidgetHelper.applyColorAndGetLabel(item, 0, paint12, 0);
                        if (fontName4 != null && !fontName4.isEmpty()) {
                            FontLoader.applyFont("fonts/", fontName4, context.getAssets(), paint12);
                        }
                        // The label is left-aligned and fitted into a band from 10% to 75% of the
                        // width and from 81% to 90% of the height.
                        WeatherBorderDrawer.drawFittedText(canvas4, paint12, Paint.Align.LEFT, label4, new Rect((dp712 * 10) / 100, (dp712 * 81) / 100, (dp712 * 75) / 100, (dp712 * 90) / 100));
                    }
                    // The icon square spans 78% to 93% of the width on both axes, 15% of the
                    // width, in the bottom-right corner.
                    Rect dstRect2 = new Rect((dp712 * 78) / 100, (dp712 * 78) / 100, (dp712 * 93) / 100, (dp712 * 93) / 100);
                    // Custom vector icons take priority, and otherwise the built-in call bitmap is
                    // drawn.
                    if (item.getIcons() != null && item.getIcons().size() != 0) {
                        ArrayList<ItemPaths> paths = item.getIcons();
                        Drawable drawable = IconRenderer.render(paint12.getColor(), dstRect2.width(), context, paths);
                        drawable.setBounds(dstRect2);
                        drawable.draw(canvas4);
                    } else {
                        Bitmap srcBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_call);
                        paint12.setFlags(Paint.FILTER_BITMAP_FLAG);
                        // SRC_IN keeps only the icon's alpha shape and fills it with the paint
                        // color, so the bitmap's own colors are discarded.
                        paint12.setColorFilter(new PorterDuffColorFilter(paint12.getColor(), PorterDuff.Mode.SRC_IN));
                        canvas4.drawBitmap(srcBmp, null, dstRect2, paint12);
                        srcBmp.recycle();
                    }
                }
                WeatherBorderDrawer.drawBorder(context, dp712, dp712, canvas4, item);
                return bitmap4;
            case 13:
                // Style 13 is square: a white disc feeds the glow, and the first contact's avatar
                // sits inside it.
                int dp713 = SizeUtil.measureSize(context, 7, 10, 1000);
                Bitmap bitmap5 = Bitmap.createBitmap(dp713, dp713, Bitmap.Config.ARGB_8888);
                Canvas canvas5 = SizeUtil.createCanvas(bitmap5, context, dp713, item);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    // At width 300 the disc is 200 pixels, and the avatar is inset by 15.6% of it,
                    // 31.2 pixels, on each side.
                    int icon13 = (dp713 * 2) / 3;
                    Bitmap roundBmp3 = Bitmap.createBitmap(icon13, icon13, Bitmap.Config.ARGB_8888);
                    Canvas roundCanvas3 = new Canvas(roundBmp3);
                    Path clipPath3 = new Path();
                    clipPath3.addCircle(icon13 / 2.0f, icon13 / 2.0f, icon13 / 2.0f, Path.Direction.CW);
                    roundCanvas3.clipPath(clipPath3);
                    roundCanvas3.drawColor(Color.WHITE);
                    // roundBmp3 itself is never drawn directly; only the bitmap applyShadow
                    // returns, with mode -1 and a radius of a tenth of the disc, reaches the
                    // widget.
                    Bitmap glow13 = IconDrawer.applyShadow(roundBmp3, item.getAlphaShadow(), icon13 / 10, item.getColorAt(1), -1);
                    float top13 = (dp713 * 7.7f) / 100.0f;
                    RectF dstRect13 = new RectF((dp713 - icon13) / 2.0f, top13, (icon13 + dp713) / 2.0f, top13 + icon13);
                    Paint paint13 = new Paint(Paint.FILTER_BITMAP_FLAG);
                    canvas5.drawBitmap(glow13, null, dstRect13, paint13);
                    glow13.recycle();
                    roundBmp3.recycle();
                    // The avatar goes over the glow at the inset square, from 81.2 to 218.8
                    // horizontally at width 300.
                    float avatarInset = (icon13 * 15.6f) / 100.0f;
                    Bitmap avatarBmp4 = createAvatarBitmap(context, icon13, item.getContacts().get(0), item);
                    canvas5.drawBitmap(avatarBmp4, null, new RectF(dstRect13.left + avatarInset, dstRect13.top + avatarInset, dstRect13.right - avatarInset, dstRect13.bottom - avatarInset), paint13);
                    avatarBmp4.recycle();
                    String label5 = item.getContacts().get(0).label;
                    if (label5 != null && !label5.isEmpty()) {
                        // setFlags swaps filtering for anti-aliasing for the text. The flags
                        // are switched back to filtering for the call icon.
                        paint13.setFlags(Paint.ANTI_ALIAS_FLAG);
                        // The text takes the item's color and font at index 0 directly rather than
                        // through WidgetHelper.
                        paint13.setColor(item.getColorAt(0));
                        String fontName3 = item.getFontAt(0);
                        if (fontName3 != null && !fontName3.isEmpty()) {
                            FontLoader.applyFont("fonts/", fontName3, context.getAssets(), paint13);
                        }
                        WeatherBorderDrawer.drawFittedText(canvas5, paint13, Paint.Align.LEFT, label5, new Rect((dp713 * 10) / 100, (dp713 * 81) / 100, (dp713 * 75) / 100, (dp713 * 90) / 100));
                    }
                    Rect dstRect23 = new Rect((dp713 * 78) / 100, (dp713 * 78) / 100, (dp713 * 93) / 100, (dp713 * 93) / 100);
                    if (item.getIcons() != null && item.getIcons().size() != 0) {
                        ArrayList<ItemPaths> paths2 = item.getIcons();
                        // As in style 12, the icon uses paint13's current color, which is the
                        // label color only when a label was drawn and otherwise the paint's
                        // initial color.
                        Drawable drawable2 = IconRenderer.render(paint13.getColor(), dstRect23.width(), context, paths2);
                        drawable2.setBounds(dstRect23);
                        drawable2.draw(canvas5);
                    } else {
                        Bitmap callIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_call);
                        paint13.setFlags(Paint.FILTER_BITMAP_FLAG);
                        paint13.setColorFilter(new PorterDuffColorFilter(paint13.getColor(), PorterDuff.Mode.SRC_IN));
                        canvas5.drawBitmap(callIcon, null, dstRect23, paint13);
                        callIcon.recycle();
                    }
                }
                WeatherBorderDrawer.drawBorder(context, dp713, dp713, canvas5, item);
                return bitmap5;
            case 14:
                // Style 14 draws one row of avatars, each with a ring drawable around it, on a
                // wide canvas, with positions given in 240ths of the height.
                int dp714 = SizeUtil.measureSize(context, 7, 10, 1000);
                int adjustedHeight14 = getAdjustedHeight(dp714, item.getStyle());
                Bitmap bitmap6 = Bitmap.createBitmap(dp714, adjustedHeight14, Bitmap.Config.ARGB_8888);
                Canvas canvas6 = SizeUtil.createCanvas(bitmap6, context, dp714, item);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    // At width 320 and height 150: icon 46, margin (320 − 184) / 5 = 27, top 31,
                    // ring padding 1 and text baseline 116.875.
                    int iconW14 = (adjustedHeight14 * 75) / 240;
                    int margin14 = (dp714 - (iconW14 * 4)) / 5;
                    int top14 = (adjustedHeight14 * 50) / 240;
                    int ringPad = (adjustedHeight14 * 3) / 240;
                    float textY14 = (adjustedHeight14 * 187) / 240.0f;
                    Paint textPaint14 = new Paint(Paint.ANTI_ALIAS_FLAG);
                    textPaint14.setColor(item.getColorAt(0));
                    textPaint14.setTextAlign(Paint.Align.CENTER);
                    WidgetUtils.setFontFromAsset(context, textPaint14, item.getFontAt(0));
                    // The text box runs from 5% to 33% of the width and from 33% to 37% of the
                    // width vertically, 89×13 at width 320. It is measured on the width even
                    // though the rest of this layout uses the height.
                    textPaint14.setTextSize(computeTextSize(dp714 / 20, (dp714 * 33) / 100, (dp714 * 33) / 100, (dp714 * 37) / 100, textPaint14, item.getContacts()));
                    // One drawable is fetched, and its bounds are reset for each contact.
                    Drawable ringDrawable = context.getDrawable(R.drawable.im_contact_style14);
                    for (int i14 = 0; i14 < item.getContacts().size(); i14++) {
                        // Slot x is margin + i·(icon + margin): 27, 100, 173 and 246 at width 320.
                        int x14 = (iconW14 + margin14) * i14 + margin14;
                        // The avatar is drawn before the ring, so the ring overlays the avatar's
                        // edge.
                        drawPlainIcon(context, canvas6, x14, top14, iconW14, item.getContacts().get(i14), item);
                        // The ring extends ringPad beyond the icon on every side.
                        ringDrawable.setBounds(x14 - ringPad, top14 - ringPad, x14 + ringPad + iconW14, top14 + ringPad + iconW14);
                        ringDrawable.draw(canvas6);
                        String label6 = item.getContacts().get(i14).label;
                        if (label6 != null && !label6.isEmpty()) {
                            canvas6.drawText(label6, x14 + (iconW14 / 2.0f), textY14, textPaint14);
                        }
                    }
                }
                WeatherBorderDrawer.drawBorder(context, dp714, adjustedHeight14, canvas6, item);
                return bitmap6;
            case 15:
                // Style 15 draws the avatar and a decoration onto a separate overlay so that one
                // glow pass covers both.
                int dp715 = SizeUtil.measureSize(context, 7, 10, 1000);
                Bitmap bitmap7 = Bitmap.createBitmap(dp715, dp715, Bitmap.Config.ARGB_8888);
                Canvas canvas7 = SizeUtil.createCanvas(bitmap7, context, dp715, item);
                // The overlay is full widget size and starts transparent. The decoration below is
                // drawn on it even when there are no contacts.
                Bitmap overlayBmp = Bitmap.createBitmap(dp715, dp715, Bitmap.Config.ARGB_8888);
                Canvas overlayCanvas = new Canvas(overlayBmp);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    Paint paint15 = new Paint(Paint.FILTER_BITMAP_FLAG);
                    // The avatar is 140/240 of the width and is placed at 50/240 and 29/240, which
                    // is a 140-pixel avatar at 50,29 when the width is 240.
                    Bitmap avatar15 = createAvatarBitmap(context, (dp715 * 140) / 240, item.getContacts().get(0), item);
                    overlayCanvas.drawBitmap(avatar15, (50.0f * dp715) / 240.0f, (29.0f * dp715) / 240.0f, paint15);
                    avatar15.recycle();
                    String label15 = item.getContacts().get(0).label;
                    if (label15 != null && !label15.isEmpty()) {
                        // The label is drawn straight onto canvas7, not the overlay, so it gets no
                        // glow. setFlags switches from filtering to anti-aliasing before the text
                        // is drawn.
                        paint15.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint15.setColor(item.getColorAt(0));
                        WidgetUtils.setFontFromAsset(context, paint15, item.getFontAt(0));
                        // The first three bounds scale 10, 201 and 230 units of a 240-unit grid to
                        // the width, and the fourth comes from RenderHelpers.minusShare.
                        WeatherBorderDrawer.drawCenteredText(canvas7, paint15, label15, (dp715 * 10.0f) / 240.0f, (dp715 * 201.0f) / 240.0f, (dp715 * 230.0f) / 240.0f, RenderHelpers.minusShare(dp715, 20.0f, 240.0f, dp715));
                    }
                }
                Drawable dotDrawable = context.getDrawable(R.drawable.im_contact_style15);
                // The decoration goes on the overlay after the avatar, so it sits above the avatar
                // and is included in the glow.
                dotDrawable.setBounds((int) ((38.0f * dp715) / 240.0f), (int) ((14.0f * dp715) / 240.0f), (int) RenderHelpers.minusShare(dp715, 13.1f, 240.0f, dp715), (int) RenderHelpers.minusShare(dp715, 49.9f, 240.0f, dp715));
                dotDrawable.draw(overlayCanvas);
                // The glow radius is a 24th of the width, 10 pixels at 240, in mode 7 with the
                // color at index 1.
                int shadowR15 = dp715 / 24;
                Bitmap glowBmp = IconDrawer.applyShadow(overlayBmp, item.getAlphaShadow(), shadowR15, item.getColorAt(1), 7);
                overlayBmp.recycle();
                // The glowed overlay covers the whole widget and is drawn after the label.
                canvas7.drawBitmap(glowBmp, null, new RectF(0.0F, 0.0F, dp715, dp715), new Paint(Paint.FILTER_BITMAP_FLAG));
                glowBmp.recycle();
                WeatherBorderDrawer.drawBorder(context, dp715, dp715, canvas7, item);
                return bitmap7;
            case 16:
                // Style 16 is like style 15 without the overlay or glow, and its decoration is
                // drawn straight onto the widget over the avatar and label.
                int dp716 = SizeUtil.measureSize(context, 7, 10, 1000);
                Bitmap bitmap8 = Bitmap.createBitmap(dp716, dp716, Bitmap.Config.ARGB_8888);
                Canvas canvas8 = SizeUtil.createCanvas(bitmap8, context, dp716, item);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    Paint paint16 = new Paint(Paint.FILTER_BITMAP_FLAG);
                    // The avatar size of 162.63/240 of the width is truncated to whole pixels, 162
                    // at width 240.
                    Bitmap avatar16 = createAvatarBitmap(context, (int) ((162.63f * dp716) / 240.0f), item.getContacts().get(0), item);
                    canvas8.drawBitmap(avatar16, (39.28f * dp716) / 240.0f, (20.64f * dp716) / 240.0f, paint16);
                    avatar16.recycle();
                    String label16 = item.getContacts().get(0).label;
                    if (label16 != null && !label16.isEmpty()) {
                        paint16.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint16.setColor(item.getColorAt(0));
                        WidgetUtils.setFontFromAsset(context, paint16, item.getFontAt(0));
                        WeatherBorderDrawer.drawCenteredText(canvas8, paint16, label16, (dp716 * 10.0f) / 240.0f, (dp716 * 203.0f) / 240.0f, (dp716 * 230.0f) / 240.0f, RenderHelpers.minusShare(dp716, 16.0f, 240.0f, dp716));
                    }
                }
                // The decoration is drawn even when there are no contacts.
                Drawable dotDrawable16 = context.getDrawable(R.drawable.im_contact_style16);
                dotDrawable16.setBounds((int) ((30.55f * dp716) / 240.0f), (int) ((13.0f * dp716) / 240.0f), (int) RenderHelpers.minusShare(dp716, 31.55f, 240.0f, dp716), (int) RenderHelpers.minusShare(dp716, 48.0f, 240.0f, dp716));
                dotDrawable16.draw(canvas8);
                WeatherBorderDrawer.drawBorder(context, dp716, dp716, canvas8, item);
                return bitmap8;
            case 17:
                // Style 17 draws one row of shadowed avatars on a wide canvas, each with a thin
                // circle and a label, with positions given in 240ths of the height.
                int dp717 = SizeUtil.measureSize(context, 7, 10, 1000);
                int adjustedHeight17 = getAdjustedHeight(dp717, item.getStyle());
                Bitmap bitmap9 = Bitmap.createBitmap(dp717, adjustedHeight17, Bitmap.Config.ARGB_8888);
                Canvas canvas9 = SizeUtil.createCanvas(bitmap9, context, dp717, item);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    // At width 320 and height 150: icon 50, margin 24 and top 29.
                    int iconW17 = (adjustedHeight17 * 80) / 240;
                    int margin17 = (dp717 - (iconW17 * 4)) / 5;
                    int top17 = (adjustedHeight17 * 47) / 240;
                    Paint textPaint17 = new Paint(Paint.ANTI_ALIAS_FLAG);
                    textPaint17.setColor(item.getColorAt(0));
                    textPaint17.setTextAlign(Paint.Align.CENTER);
                    WidgetUtils.setFontFromAsset(context, textPaint17, item.getFontAt(0));
                    // The text box is 98/240 of the height wide and 21/240 of it tall, 61×13 at
                    // height 150.
                    textPaint17.setTextSize(computeTextSize(0, 0, (adjustedHeight17 * 98) / 240, (adjustedHeight17 * 21) / 240, textPaint17, item.getContacts()));
                    // The paint also draws the rings. Its stroke width is 2/240 of the height,
                    // 1.25 pixels at 150.
                    textPaint17.setStrokeWidth((adjustedHeight17 * 2.0f) / 240.0f);
                    for (int i17 = 0; i17 < item.getContacts().size(); i17++) {
                        int x17 = (iconW17 + margin17) * i17 + margin17;
                        // The styled icon is drawn a fifth larger on each side so its shadow
                        // spreads past the visible icon: a 50-pixel icon at 24,29 becomes a
                        // 70-pixel square at 14,19.
                        int iconOff17 = iconW17 / 5;
                        drawStyledIcon(context, canvas9, x17 - iconOff17, top17 - iconOff17, iconW17 + (iconOff17 * 2), item.getContacts().get(i17), item);
                        textPaint17.setStyle(Paint.Style.STROKE);
                        // The circle traces the icon's true bounds in the text color. The style is
                        // set back to FILL right after, so the label is filled rather than
                        // outlined.
                        canvas9.drawCircle(x17 + (iconW17 / 2.0f), top17 + (iconW17 / 2.0f), iconW17 / 2.0f, textPaint17);
                        textPaint17.setStyle(Paint.Style.FILL);
                        String label17 = item.getContacts().get(i17).label;
                        if (label17 != null && !label17.isEmpty()) {
                            canvas9.drawText(label17, x17 + (iconW17 / 2.0f), (adjustedHeight17 * 187) / 240.0f, textPaint17);
                        }
                    }
                }
                WeatherBorderDrawer.drawBorder(context, dp717, adjustedHeight17, canvas9, item);
                return bitmap9;
            case 18:
                // Style 18 draws one large shadowed avatar with a white ring on a square canvas.
                int dp718 = SizeUtil.measureSize(context, 7, 10, 1000);
                Bitmap bitmap10 = Bitmap.createBitmap(dp718, dp718, Bitmap.Config.ARGB_8888);
                Canvas canvas10 = SizeUtil.createCanvas(bitmap10, context, dp718, item);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    Paint paint18 = new Paint(Paint.FILTER_BITMAP_FLAG);
                    // At width 240 the icon is 136 and the spread 27, so the styled square is 190
                    // pixels at 25,3.
                    int iconW18 = (dp718 * 136) / 240;
                    int iconOff18 = iconW18 / 5;
                    float top18 = (30.0f * dp718) / 240.0f;
                    // drawStyledIcon gives style 18 shadow mode -1, and the square is widened by a
                    // fifth of the icon on each side to make room for the shadow.
                    drawStyledIcon(context, canvas10, ((dp718 - iconW18) / 2.0f) - iconOff18, top18 - iconOff18, iconW18 + (iconOff18 * 2), item.getContacts().get(0), item);
                    paint18.setStyle(Paint.Style.STROKE);
                    paint18.setStrokeWidth((dp718 * 4.0f) / 240.0f);
                    paint18.setColor(Color.WHITE);
                    // The ring is centered on the widget's horizontal middle and the icon's
                    // vertical middle with the icon's radius, 120,98 with radius 68 at width 240,
                    // and is 4/240 of the width thick.
                    canvas10.drawCircle(dp718 / 2.0f, top18 + (iconW18 / 2.0f), iconW18 / 2.0f, paint18);
                    paint18.setStyle(Paint.Style.FILL);
                    String label18 = item.getContacts().get(0).label;
                    if (label18 != null && !label18.isEmpty()) {
                        // The flags switch from filtering to anti-aliasing, and the color changes
                        // from the white ring to the item's color at index 0 for the label.
                        paint18.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint18.setColor(item.getColorAt(0));
                        WidgetUtils.setFontFromAsset(context, paint18, item.getFontAt(0));
                        WeatherBorderDrawer.drawCenteredText(canvas10, paint18, label18, (dp718 * 10.0f) / 240.0f, (dp718 * 201.0f) / 240.0f, (dp718 * 230.0f) / 240.0f, RenderHelpers.minusShare(dp718, 20.0f, 240.0f, dp718));
                    }
                }
                WeatherBorderDrawer.drawBorder(context, dp718, dp718, canvas10, item);
                return bitmap10;
            case 19:
                int dp719 = SizeUtil.measureSize(context, 7, 10, 1000);
                // Style 19 is like style 14, but the ring drawable goes under the avatar.
                int adjustedHeight19 = getAdjustedHeight(dp719, item.getStyle());
                Bitmap bitmap11 = Bitmap.createBitmap(dp719, adjustedHeight19, Bitmap.Config.ARGB_8888);
                Canvas canvas11 = SizeUtil.createCanvas(bitmap11, context, dp719, item);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    // At width 320 and height 150: icon 51, margin 23, top 33 and ring padding 2,
                    // which is 2.9375 truncated.
                    int iconW19 = (adjustedHeight19 * 82) / 240;
                    int margin19 = (dp719 - (iconW19 * 4)) / 5;
                    int top19 = (adjustedHeight19 * 53) / 240;
                    int ringPad19 = (int) ((4.7f * adjustedHeight19) / 240.0f);
                    float textY19 = (adjustedHeight19 * 187) / 240.0f;
                    Paint textPaint19 = new Paint(Paint.ANTI_ALIAS_FLAG);
                    textPaint19.setColor(item.getColorAt(0));
                    textPaint19.setTextAlign(Paint.Align.CENTER);
                    WidgetUtils.setFontFromAsset(context, textPaint19, item.getFontAt(0));
                    // The text box is 104/240 of the height wide and 18/240 of it tall, 65×11 at
                    // height 150.
                    textPaint19.setTextSize(computeTextSize(0, 0, (adjustedHeight19 * 104) / 240, (adjustedHeight19 * 18) / 240, textPaint19, item.getContacts()));
                    textPaint19.setStrokeWidth((adjustedHeight19 * 2.0f) / 240.0f);
                    Drawable ringDrawable19 = context.getDrawable(R.drawable.im_contact_style19);
                    for (int i19 = 0; i19 < item.getContacts().size(); i19++) {
                        int x19 = (iconW19 + margin19) * i19 + margin19;
                        // The ring is drawn first, so the avatar covers its inner part.
                        ringDrawable19.setBounds(x19 - ringPad19, top19 - ringPad19, x19 + ringPad19 + iconW19, top19 + ringPad19 + iconW19);
                        ringDrawable19.draw(canvas11);
                        drawPlainIcon(context, canvas11, x19, top19, iconW19, item.getContacts().get(i19), item);
                        String label19 = item.getContacts().get(i19).label;
                        if (label19 != null && !label19.isEmpty()) {
                            canvas11.drawText(label19, x19 + (iconW19 / 2.0f), textY19, textPaint19);
                        }
                    }
                }
                WeatherBorderDrawer.drawBorder(context, dp719, adjustedHeight19, canvas11, item);
                return bitmap11;
            case 20:
                // Style 20 draws a frame drawable behind everything, then an avatar, an attachment
                // drawable over it and the label.
                int dp720 = SizeUtil.measureSize(context, 7, 10, 1000);
                Bitmap bitmap12 = Bitmap.createBitmap(dp720, dp720, Bitmap.Config.ARGB_8888);
                Canvas canvas12 = SizeUtil.createCanvas(bitmap12, context, dp720, item);
                // The frame is drawn before the contact check, so it appears even with no
                // contacts.
                Drawable borderDrawable20 = context.getDrawable(R.drawable.im_contact_style20);
                borderDrawable20.setBounds((dp720 * 3) / 240, 0, (int) RenderHelpers.minusShare(dp720, 3.77f, 240.0f, dp720), dp720);
                borderDrawable20.draw(canvas12);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    Paint paint20 = new Paint(Paint.FILTER_BITMAP_FLAG);
                    // At width 240 the avatar is 121 pixels, centered horizontally and 53 pixels
                    // from the top.
                    int iconW20 = (dp720 * 121) / 240;
                    drawPlainIcon(context, canvas12, (dp720 - iconW20) / 2.0f, (53.0f * dp720) / 240.0f, iconW20, item.getContacts().get(0), item);
                    // This drawable is drawn after the avatar, so it overlaps it, and the label is
                    // drawn on top of both.
                    Drawable attachDrawable20 = context.getDrawable(R.drawable.im_contact_style20_1);
                    attachDrawable20.setBounds((dp720 * 28) / 240, (dp720 * 166) / 240, (int) RenderHelpers.minusShare(dp720, 35.06f, 240.0f, dp720), dp720 - ((dp720 * 35) / 240));
                    attachDrawable20.draw(canvas12);
                    String label20 = item.getContacts().get(0).label;
                    if (label20 != null && !label20.isEmpty()) {
                        paint20.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint20.setColor(item.getColorAt(0));
                        WidgetUtils.setFontFromAsset(context, paint20, item.getFontAt(0));
                        // All four bounds scale a 240-unit grid to the width, and the last two go
                        // through RenderHelpers.minusShare.
                        WeatherBorderDrawer.drawCenteredText(canvas12, paint20, label20, (dp720 * 56.0f) / 240.0f, (dp720 * 176.0f) / 240.0f, RenderHelpers.minusShare(dp720, 61.0f, 240.0f, dp720), RenderHelpers.minusShare(dp720, 49.0f, 240.0f, dp720));
                    }
                }
                WeatherBorderDrawer.drawBorder(context, dp720, dp720, canvas12, item);
                return bitmap12;
            case 21:
                // Style 21 draws a frame drawable and one avatar, with no label.
                int dp721 = SizeUtil.measureSize(context, 7, 10, 1000);
                Bitmap bitmap13 = Bitmap.createBitmap(dp721, dp721, Bitmap.Config.ARGB_8888);
                Canvas canvas13 = SizeUtil.createCanvas(bitmap13, context, dp721, item);
                Drawable borderDrawable21 = context.getDrawable(R.drawable.im_contact_style21);
                borderDrawable21.setBounds((dp721 * 2) / 240, (dp721 * 3) / 240, dp721 - ((dp721 * 2) / 240), dp721 - ((dp721 * 2) / 240));
                borderDrawable21.draw(canvas13);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    // At width 240 the 119-pixel avatar is placed at 59,60.5.
                    int iconW21 = (dp721 * 119) / 240;
                    drawPlainIcon(context, canvas13, (59.0f * dp721) / 240.0f, (dp721 * 60.5f) / 240.0f, iconW21, item.getContacts().get(0), item);
                }
                WeatherBorderDrawer.drawBorder(context, dp721, dp721, canvas13, item);
                return bitmap13;
            case 22:
                // Style 22 draws a frame inset by 7/240 of the width and a large centered avatar,
                // then a second drawable at the lower left over them.
                int dp722 = SizeUtil.measureSize(context, 7, 10, 1000);
                Bitmap bitmap14 = Bitmap.createBitmap(dp722, dp722, Bitmap.Config.ARGB_8888);
                Canvas canvas14 = SizeUtil.createCanvas(bitmap14, context, dp722, item);
                Drawable borderDrawable22 = context.getDrawable(R.drawable.im_contact_style22);
                borderDrawable22.setBounds((dp722 * 7) / 240, (dp722 * 7) / 240, dp722 - ((dp722 * 7) / 240), dp722 - ((dp722 * 7) / 240));
                borderDrawable22.draw(canvas14);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    // The avatar is 202/240 of the width: 202 pixels centered with a 19-pixel
                    // margin at width 240.
                    int iconW22 = (dp722 * 202) / 240;
                    drawPlainIcon(context, canvas14, (dp722 - iconW22) / 2.0f, (dp722 - iconW22) / 2.0f, iconW22, item.getContacts().get(0), item);
                }
                // This drawable is drawn after the avatar and regardless of contacts, so it always
                // overlays the avatar.
                Drawable attachDrawable22 = context.getDrawable(R.drawable.im_contact_style22_1);
                // At width 240 the bounds are 3,125 to 89,226.
                attachDrawable22.setBounds((dp722 * 3) / 240, (dp722 * 125) / 240, dp722 - ((dp722 * 151) / 240), dp722 - ((dp722 * 14) / 240));
                attachDrawable22.draw(canvas14);
                WeatherBorderDrawer.drawBorder(context, dp722, dp722, canvas14, item);
                return bitmap14;
            case 23:
                // Style 23 is like style 17 without the drawn circle, with a slightly taller text
                // box and a lower baseline.
                int dp723 = SizeUtil.measureSize(context, 7, 10, 1000);
                int adjustedHeight23 = getAdjustedHeight(dp723, item.getStyle());
                Bitmap bitmap15 = Bitmap.createBitmap(dp723, adjustedHeight23, Bitmap.Config.ARGB_8888);
                Canvas canvas15 = SizeUtil.createCanvas(bitmap15, context, dp723, item);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    int iconW23 = (adjustedHeight23 * 80) / 240;
                    int margin23 = (dp723 - (iconW23 * 4)) / 5;
                    int top23 = (adjustedHeight23 * 47) / 240;
                    Paint textPaint23 = new Paint(Paint.ANTI_ALIAS_FLAG);
                    textPaint23.setColor(item.getColorAt(0));
                    textPaint23.setTextAlign(Paint.Align.CENTER);
                    WidgetUtils.setFontFromAsset(context, textPaint23, item.getFontAt(0));
                    // The text box is 104/240 by 22/240 of the height: 65×13 at height 150.
                    textPaint23.setTextSize(computeTextSize(0, 0, (adjustedHeight23 * 104) / 240, (adjustedHeight23 * 22) / 240, textPaint23, item.getContacts()));
                    textPaint23.setStrokeWidth((adjustedHeight23 * 2.0f) / 240.0f);
                    for (int i23 = 0; i23 < item.getContacts().size(); i23++) {
                        int x23 = (iconW23 + margin23) * i23 + margin23;
                        int iconOff23 = iconW23 / 5;
                        // This uses the same fifth-per-side spread as style 17, so the shadow
                        // surrounds the visible icon.
                        drawStyledIcon(context, canvas15, x23 - iconOff23, top23 - iconOff23, iconW23 + (iconOff23 * 2), item.getContacts().get(i23), item);
                        String label23 = item.getContacts().get(i23).label;
                        if (label23 != null && !label23.isEmpty()) {
                            // The baseline is at 191/240 of the height, 119.375 at 150.
                            canvas15.drawText(label23, (iconW23 / 2.0f) + x23, (adjustedHeight23 * 191) / 240.0f, textPaint23);
                        }
                    }
                }
                WeatherBorderDrawer.drawBorder(context, dp723, adjustedHeight23, canvas15, item);
                return bitmap15;
            case 24:
                // Style 24 repeats style 15's overlay-and-glow layout with slightly different
                // sizes.
                int dp724 = SizeUtil.measureSize(context, 7, 10, 1000);
                Bitmap bitmap16 = Bitmap.createBitmap(dp724, dp724, Bitmap.Config.ARGB_8888);
                Canvas canvas16 = SizeUtil.createCanvas(bitmap16, context, dp724, item);
                Bitmap overlayBmp24 = Bitmap.createBitmap(dp724, dp724, Bitmap.Config.ARGB_8888);
                Canvas overlayCanvas24 = new Canvas(overlayBmp24);
                if (item.getContacts() != null && item.getContacts().size() > 0) {
                    Paint paint24 = new Paint(Paint.FILTER_BITMAP_FLAG);
                    // The avatar is 141/240 of the width: 141 pixels at 50,29 when the width is
                    // 240.
                    Bitmap avatar24 = createAvatarBitmap(context, (dp724 * 141) / 240, item.getContacts().get(0), item);
                    overlayCanvas24.drawBitmap(avatar24, (50.0f * dp724) / 240.0f, (29.0f * dp724) / 240.0f, paint24);
                    avatar24.recycle();
                    String label24 = item.getContacts().get(0).label;
                    if (label24 != null && !label24.isEmpty()) {
                        paint24.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint24.setColor(item.getColorAt(0));
                        WidgetUtils.setFontFromAsset(context, paint24, item.getFontAt(0));
                        WeatherBorderDrawer.drawCenteredText(canvas16, paint24, label24, (dp724 * 10.0f) / 240.0f, (dp724 * 203.0f) / 240.0f, (dp724 * 230.0f) / 240.0f, RenderHelpers.minusShare(dp724, 18.0f, 240.0f, dp724));
                    }
                }
                // The decoration goes on the overlay after the avatar and before the glow, so both
                // share one glow pass.
                Drawable dotDrawable24 = context.getDrawable(R.drawable.im_contact_style24);
                dotDrawable24.setBounds((int) ((39.14f * dp724) / 240.0f), (int) ((15.0f * dp724) / 240.0f), (int) RenderHelpers.minusShare(dp724, 15.87f, 240.0f, dp724), (int) RenderHelpers.minusShare(dp724, 52.0f, 240.0f, dp724));
                dotDrawable24.draw(overlayCanvas24);
                // The glow radius is a 24th of the width, 10 at 240.
                int shadowR24 = dp724 / 24;
                Bitmap glowBmp24 = IconDrawer.applyShadow(overlayBmp24, item.getAlphaShadow(), shadowR24, item.getColorAt(1), 7);
                overlayBmp24.recycle();
                canvas16.drawBitmap(glowBmp24, null, new RectF(0.0f, 0.0f, dp724, dp724), new Paint(Paint.FILTER_BITMAP_FLAG));
                glowBmp24.recycle();
                WeatherBorderDrawer.drawBorder(context, dp724, dp724, canvas16, item);
                return bitmap16;
            // Unknown style numbers reuse style 0's layout.
            default:
                return renderDefaultStyle(context, item);
        }
    }

    /**
     * The wide styles 2, 3, 5, 10, 14, 17, 19 and 23 get 15/32 of the width with integer division,
     * and all other styles are square. A width of 320 gives 150, and 241 gives 112 (3615 / 32).
     * Styles 7 and 8 also call this but are not in the list, so they stay square.
     */
    public static int getAdjustedHeight(int dp, int styleIndex) {
        return (styleIndex == 2 || styleIndex == 3 || styleIndex == 5 || styleIndex == 10
                || styleIndex == 14 || styleIndex == 17 || styleIndex == 19
                || styleIndex == 23) ? (dp * 15) / 32 : dp;
    }

    /**
     * 计算多个联系人名称在给定区域内的统一字号。
     */
    public static float computeTextSize(int x, int y, int right, int bottom, Paint paint, ArrayList<ContactItem> items) {
        // Null or empty labels are skipped so they cannot shrink the shared size. If none remain,
        // the result is the 1000000 starting value, which is never used for drawing because each
        // caller draws only non-empty labels.
        ArrayList<String> labels = new ArrayList<>();
        Iterator<ContactItem> it = items.iterator();
        while (it.hasNext()) {
            ContactItem contact = it.next();
            if (contact.label != null && !contact.label.isEmpty()) {
                labels.add(contact.label);
            }
        }
        return computeFittingTextSize(x, y, right, bottom, paint, labels);
    }

    /**
     * Measures each text at size 100, scales that to 95% of the box on whichever axis is tighter,
     * and keeps the smallest result so every text fits. For an 89×13 box and text bounds of 300×70
     * at size 100: min(84.55 / 300, 12.35 / 70) × 100 = 17.64. The paint is left at size 100, so
     * callers must set the returned size themselves.
     */
    public static float computeFittingTextSize(int left, int top, int right, int bottom, Paint paint, ArrayList<String> texts) {
        float textSize = 1000000.0f;
        Rect box = new Rect(left, top, right, bottom);
        for (String text : texts) {
            // Bounds are measured at a fixed size of 100, so they scale linearly to the fitted
            // size.
            paint.setTextSize(100.0f);
            Rect textBounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), textBounds);
            float fittedSize = Math.min((box.width() * 0.95f) / textBounds.width(), (box.height() * 0.95f) / textBounds.height()) * 100.0f;
            if (textSize > fittedSize) {
                textSize = fittedSize;
            }
        }
        return textSize;
    }

    /**
     * Applies the same fitting rule over an array. The box is anchored at the origin, so only its
     * width and height matter.
     */
    public static float computeFittingTextSizeArray(int width, int height, Paint paint, String[] texts) {
        float textSize = 1000000.0f;
        Rect box = new Rect(0, 0, width, height);
        for (String text : texts) {
            paint.setTextSize(100.0f);
            Rect textBounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), textBounds);
            float fittedSize = Math.min((box.width() * 0.95f) / textBounds.width(), (box.height() * 0.95f) / textBounds.height()) * 100.0f;
            if (textSize > fittedSize) {
                textSize = fittedSize;
            }
        }
        return textSize;
    }

    /**
     * Fits a single text: the width and height are truncated to whole pixels, then the tighter of
     * the two 95% ratios is scaled from size 100. The paint's size is left at 100.
     */
    public static float computeSingleTextSize(float width, float height, Paint paint, String text) {
        Rect box = new Rect(0, 0, (int) width, (int) height);
        paint.setTextSize(100.0f);
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return Math.min((box.width() * 0.95f) / textBounds.width(), (box.height() * 0.95f) / textBounds.height()) * 100.0f;
    }

    /**
     * 创建联系人头像 Bitmap：有 SVG 路径则按路径裁剪，否则裁成圆形；有照片则绘制照片，无则显示灰底首字母。
     */
    public static Bitmap createAvatarBitmap(Context context, int size, ContactItem contact, ItemRemiWidget item) {
        // The avatar goes into its own square bitmap, which the caller receives and must recycle.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A contact with SVG path strings is cut to the union of those paths fitted to the square,
        // and any other contact to the circle inscribed in the square.
        boolean hasPaths = contact.paths != null && contact.paths.size() > 0;
        String imagePath = contact.imagePath;
        Path maskPath = new Path();
        if (hasPaths) {
            for (String s : contact.paths) {
                maskPath.addPath(SvgPathParser.parse(s));
            }
            // fitPathToCanvas clips and then undoes its scale, so the size×size rects below are in
            // pixels.
            fitPathToCanvas(canvas, maskPath);
        } else {
            maskPath.addOval(new RectF(0.0f, 0.0f, size, size), Path.Direction.CW);
            canvas.clipPath(maskPath);
        }
        // An absent or empty image path skips loading, and a load that returns null also falls
        // through to the initials.
        Bitmap decoded = (imagePath != null && !imagePath.isEmpty()) ? BitmapLoader.loadBitmap(context, imagePath) : null;
        if (decoded != null) {
            // The photo is stretched to the square without keeping its aspect ratio and is
            // recycled right away; only the clipped copy is returned.
            canvas.drawBitmap(decoded, null, new RectF(0, 0, size, size), new Paint(Paint.FILTER_BITMAP_FLAG));
            decoded.recycle();
            return bitmap;
        }
        // Without a photo, a light gray fill with dark initials stands in, using the item's font
        // at index 0.
        canvas.drawColor(Color.parseColor("#D9D9D9"));
        String initials = WidgetUtils.getInitials(contact.label);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#454545"));
        String fontName = item.getFontAt(0);
        if (fontName != null && !fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, context.getAssets(), textPaint);
        }
        // The initials box is 40% of the size, or 60% for exactly two characters, and is centered.
        // For size 100 that is 30 to 70 for one letter and 20 to 80 for two.
        int textSize = (size * 4) / 10;
        if (initials.length() == 2) {
            textSize = (size * 6) / 10;
        }
        WeatherBorderDrawer.drawCenteredTextInRect(canvas, textPaint, initials, new Rect((size - textSize) / 2, (size - textSize) / 2, (size + textSize) / 2, (size + textSize) / 2));
        return bitmap;
    }

    /**
     * Style 0 and the fallback for unknown styles: one shadowed avatar two thirds of the width,
     * centered and 5.7% of the width from the top, with the label below.
     */
    public static Bitmap renderDefaultStyle(Context context, ItemRemiWidget item) {
        int size = SizeUtil.measureSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = SizeUtil.createCanvas(bitmap, context, size, item);
        if (item.getContacts() != null && item.getContacts().size() > 0) {
            int iconSize = (size * 2) / 3;
            // At width 300 the avatar is 200 pixels at 50,17, with the top truncated to a whole
            // pixel.
            drawStyledIcon(context, canvas, (size - iconSize) / 2.0f, (int) ((size * 5.7f) / 100.0f), iconSize, item.getContacts().get(0), item);
            String label = item.getContacts().get(0).label;
            if (label != null && !label.isEmpty()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                String fontName = WidgetHelper.applyColorAndGetLabel(item, 0, paint, 0);
                if (fontName != null && !fontName.isEmpty()) {
                    FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
                }
                // The label band runs from 10% to 90% of the width and from 70% to 81% of the
                // height.
                WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, label, new Rect(size / 10, (size * 70) / 100, (size * 9) / 10, (size * 81) / 100));
            }
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }

    /**
     * Style 1 draws up to two contacts on a diagonal, each with a label beside it, and no further
     * contacts.
     */
    public static Bitmap renderDualTextStyle(Context context, ItemRemiWidget item) {
        int size = SizeUtil.measureSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = SizeUtil.createCanvas(bitmap, context, size, item);
        if (item.getContacts() != null && item.getContacts().size() > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            String fontName = WidgetHelper.applyColorAndGetLabel(item, 0, paint, 0);
            if (fontName != null && !fontName.isEmpty()) {
                FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
            }
            // Both labels share one size, fitted to a box 46% of the width wide and 6% tall,
            // 138×18 at width 300.
            paint.setTextSize(computeTextSize((size * 52) / 100, (size * 24) / 100, (size * 98) / 100, (size * 30) / 100, paint, item.getContacts()));
            // The icons are half the width. The first sits 2% in from the top-left and the second
            // starts at 48%, so they meet on the diagonal.
            int iconSize = (size * 5) / 10;
            drawStyledIcon(context, canvas, (size * 2.0f) / 100.0f, (size * 2.0f) / 100.0f, iconSize, item.getContacts().get(0), item);
            String label = item.getContacts().get(0).label;
            if (label != null && !label.isEmpty()) {
                // The first label is left-aligned, starting at 52% of the width to the right of
                // the first icon, with its baseline at 29%.
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, (size * 52) / 100.0f, (size * 29) / 100.0f, paint);
            }
            if (item.getContacts().size() > 1) {
                drawStyledIcon(context, canvas, (size * 48.0f) / 100.0f, (size * 48.0f) / 100.0f, iconSize, item.getContacts().get(1), item);
                String label2 = item.getContacts().get(1).label;
                if (label2 != null && !label2.isEmpty()) {
                    // The second label is right-aligned so it ends at 48%, just left of the second
                    // icon, with its baseline at 75%.
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label2, (size * 48) / 100.0f, (size * 75) / 100.0f, paint);
                }
            }
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }

    /**
     * Style 2 draws one row of three shadowed avatars with labels on a wide canvas.
     */
    public static Bitmap renderGridStyle(Context context, ItemRemiWidget item) {
        int size = SizeUtil.measureSize(context, 7, 10, 1000);
        int adjustedHeight = getAdjustedHeight(size, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, adjustedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = SizeUtil.createCanvas(bitmap, context, size, item);
        if (item.getContacts() != null && item.getContacts().size() > 0) {
            // The gap is 3% of the width, and three icons share the rest with four gaps: at width
            // 320 the gap is 9 and each icon 94.
            int gap = (size * 3) / 100;
            int iconW = (size - (gap * 4)) / 3;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(item.getColorAt(0));
            paint.setTextAlign(Paint.Align.CENTER);
            String fontName = item.getFontAt(0);
            if (fontName != null && !fontName.isEmpty()) {
                FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
            }
            // The text box spans 5% to 33% of the width and 33% to 37% of it vertically, 89×13 at
            // width 320.
            paint.setTextSize(computeTextSize(size / 20, (size * 33) / 100, (size * 33) / 100, (size * 37) / 100, paint, item.getContacts()));
            for (int i = 0; i < item.getContacts().size(); i++) {
                drawStyledIcon(context, canvas, (iconW + gap) * i + gap, gap, iconW, item.getContacts().get(i), item);
                String label = item.getContacts().get(i).label;
                if (label != null && !label.isEmpty()) {
                    // Label centers follow (31i + 19)% of the width: 60.8, 160 and 259.2 at width
                    // 320, close to the icon centers at 56, 159 and 262. The baseline is at 37% of
                    // the width, 118.4, which is inside the 150-pixel height.
                    canvas.drawText(label, (((i * 31) + 19) * size) / 100.0f, (size * 37) / 100.0f, paint);
                }
            }
        }
        WeatherBorderDrawer.drawBorder(context, size, adjustedHeight, canvas, item);
        return bitmap;
    }

    /**
     * Style 4 draws a square grid of shadowed avatars, three per row, with row positions from
     * CenterAlign.
     */
    public static Bitmap renderRowStyle(Context context, ItemRemiWidget item) {
        int size = SizeUtil.measureSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = SizeUtil.createCanvas(bitmap, context, size, item);
        if (item.getContacts() != null && item.getContacts().size() > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(item.getColorAt(0));
            paint.setTextAlign(Paint.Align.CENTER);
            String fontName = item.getFontAt(0);
            if (fontName != null && !fontName.isEmpty()) {
                FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
            }
            // At width 300: pad 6, icon (300 − 24) / 3 = 92, gap 2 and doublePad 12.
            int pad = (size * 2) / 100;
            int iconW = (size - (pad * 4)) / 3;
            int gap = pad / 3;
            int doublePad = pad * 2;
            // At width 300 the text box runs from 2 to 96 across and is 18 tall, about one icon
            // wide.
            paint.setTextSize(computeTextSize(gap, 0, (doublePad / 3) + iconW, (size * 6) / 100, paint, item.getContacts()));
            for (int index = 0; index < item.getContacts().size(); index++) {
                // Contacts fill the grid row by row, so index 4 lands in column 1 of row 1, whose
                // top CenterAlign computes from the row number.
                int column = index % 3;
                int rowTop = CenterAlign.computeCenter(index / 3, size, 2, doublePad);
                drawStyledIcon(context, canvas, (iconW + pad) * column + pad, rowTop, iconW, item.getContacts().get(index), item);
                String label = item.getContacts().get(index).label;
                if (label != null && !label.isEmpty()) {
                    // The label is centered under its icon, with its baseline 6% of the width
                    // below the icon's bottom.
                    canvas.drawText(label, (iconW / 2.0f) + ((iconW + pad) * column) + pad, rowTop + iconW + ((size * 6) / 100.0f), paint);
                }
            }
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }

    /**
     * Style 5 draws one row of four shadowed avatars on a wide canvas, with the same slot geometry
     * as style 10 but without its separate shadow layers.
     */
    public static Bitmap renderNineGridStyle(Context context, ItemRemiWidget item) {
        int size = SizeUtil.measureSize(context, 7, 10, 1000);
        int adjustedHeight = getAdjustedHeight(size, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, adjustedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = SizeUtil.createCanvas(bitmap, context, size, item);
        if (item.getContacts() != null && item.getContacts().size() > 0) {
            // At width 320: gap 3, icon 76 and height 150.
            int gap = size / 100;
            int iconW = (size - (gap * 5)) / 4;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(item.getColorAt(0));
            paint.setTextAlign(Paint.Align.CENTER);
            String fontName = item.getFontAt(0);
            if (fontName != null && !fontName.isEmpty()) {
                FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
            }
            paint.setTextSize(computeTextSize(0, 0, (size / 50) + iconW, (size * 4) / 100, paint, item.getContacts()));
            for (int index = 0; index < item.getContacts().size(); index++) {
                // Icons are centered vertically and raised by three gaps, to a top of 28 at width
                // 320. The label baselines sit four gaps below the icons' bottom, at 116.
                drawStyledIcon(context, canvas, (iconW + gap) * index + gap, ((adjustedHeight - iconW) / 2.0f) - (gap * 3), iconW, item.getContacts().get(index), item);
                String label = item.getContacts().get(index).label;
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, (iconW / 2.0f) + ((iconW + gap) * index) + gap, ((adjustedHeight + iconW) / 2.0f) + gap, paint);
                }
            }
        }
        WeatherBorderDrawer.drawBorder(context, size, adjustedHeight, canvas, item);
        return bitmap;
    }

    /**
     * Style 6 draws one avatar cut to an SVG shape, outlined in white and shadowed, with the label
     * below.
     */
    public static Bitmap renderRoundAvatarStyle(Context context, ItemRemiWidget item) {
        int size = SizeUtil.measureSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = SizeUtil.createCanvas(bitmap, context, size, item);
        if (item.getContacts() != null && item.getContacts().size() > 0) {
            int iconSize = (size * 2) / 3;
            ContactItem firstContact = item.getContacts().get(0);
            // The first contact is copied with a fixed path list, so the avatar takes that shape
            // while the item's own contact keeps its paths.
            ContactItem contactItem = new ContactItem(0);
            contactItem.id = firstContact.id;
            contactItem.label = firstContact.label;
            contactItem.imagePath = firstContact.imagePath;
            contactItem.paths = new ArrayList<>();
            contactItem.paths.add("M75.32,6.02L123.4,54.1A15,15 0,0 1,123.4 75.32L75.32,123.4A15,15 98.76,0 1,54.1 123.4L6.02,75.32A15,15 64.59,0 1,6.02 54.1L54.1,6.02A15,15 106.23,0 1,75.32 6.02z");
            Bitmap avatarBmp = createAvatarBitmap(context, iconSize, contactItem, item);
            // The outline follows the same path strings the avatar was clipped with.
            Path outlinePath = new Path();
            if (contactItem.paths == null || contactItem.paths.size() <= 0) {
                outlinePath.addOval(new RectF(0.0f, 0.0f, iconSize, iconSize), Path.Direction.CW);
            } else {
                for (String pathStr : contactItem.paths) {
                    outlinePath.addPath(SvgPathParser.parse(pathStr));
                }
            }
            // The outline width is iconSize/34, about 5.88 pixels for a 200-pixel icon at width
            // 300.
            Bitmap outlined = IconDrawer.applyOutline(avatarBmp, iconSize / 34.0f, outlinePath, new int[]{Color.WHITE});
            // The shadow mode uses the same expression as drawStyledIcon, which gives 0 for style
            // 6. The radius is a tenth of the icon, 20 pixels.
            Bitmap shadow = IconDrawer.applyShadow(outlined, item.getAlphaShadow(), iconSize / 10, item.getColorAt(1), item.getStyle() > 5 ? (item.getStyle() == 6 ? 0 : (item.getStyle() != 18 ? 7 : -1)) : -1);
            // Placed like style 0, centered and 5.7% of the width from the top, but the top is not
            // truncated here.
            BitmapDraw.draw(Paint.FILTER_BITMAP_FLAG, canvas, shadow, null, new RectF((size - iconSize) / 2.0f, (size * 5.7f) / 100.0f, ((size - iconSize) / 2.0f) + iconSize, ((size * 5.7f) / 100.0f) + iconSize));
            avatarBmp.recycle();
            outlined.recycle();
            shadow.recycle();
            String label = item.getContacts().get(0).label;
            if (label != null && !label.isEmpty()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                String fontName = WidgetHelper.applyColorAndGetLabel(item, 0, paint, 0);
                if (fontName != null && !fontName.isEmpty()) {
                    FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
                }
                // The label band runs from 71% to 80% of the height.
                WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, label, new Rect(size / 10, (size * 71) / 100, (size * 9) / 10, (size * 80) / 100));
            }
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }

    /**
     * Style 7 fills the widget with the first contact's photo and draws a blurred strip across the
     * bottom under the label and a call icon. Without a photo, the item background is drawn
     * instead. Without contacts, the bitmap stays transparent and no border is drawn.
     */
    public static Bitmap renderBlurStyle(Context context, ItemRemiWidget item) {
        int size = SizeUtil.measureSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // A plain canvas is used here instead of SizeUtil.createCanvas, and the branches below set
        // up the background and clip themselves.
        Canvas canvas = new Canvas(bitmap);
        if (item.getContacts() != null && item.getContacts().size() != 0) {
            ContactItem contact = item.getContacts().get(0);
            Bitmap decoded = (contact.imagePath != null && !contact.imagePath.isEmpty()) ? BitmapLoader.loadBitmap(context, contact.imagePath) : null;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (decoded == null) {
                // With no photo, drawWidgetWithHeight clips to rounded corners and paints the
                // configured background.
                drawWidgetWithHeight(context, size, canvas, item);
            } else {
                // Style 7 is not a wide style, so the clip is the full square. The radius is the
                // round percent of the width: round 20 on a 300-pixel widget gives 60.
                int adjustedHeight = getAdjustedHeight(size, item.getStyle());
                float cornerRadius = (item.getRound() * (float) size) / 100f;
                Path clipPath = new Path();
                clipPath.addRoundRect(new RectF(0, 0, size, adjustedHeight), cornerRadius, cornerRadius, Path.Direction.CW);
                canvas.clipPath(clipPath);
                // White underneath shows through any transparent parts of the photo.
                canvas.drawColor(Color.WHITE);
                // The photo is stretched over the whole square without keeping its aspect ratio.
                // The blurred copy below comes from the same photo, so its bottom 28% matches this
                // one's.
                canvas.drawBitmap(decoded, null, new RectF(0, 0, size, size), new Paint(Paint.FILTER_BITMAP_FLAG));
                // The blur runs on a half-size copy with a quarter of the pixels: a 1000×800 photo
                // is blurred at 500×400.
                Bitmap scaled = Bitmap.createScaledBitmap(decoded,
                        Math.round(decoded.getWidth() * 0.5f),
                        Math.round(decoded.getHeight() * 0.5f), false);
                // A mutable copy is needed because setPixels writes the result back into it.
                Bitmap blurBmp = scaled.copy(scaled.getConfig(), true);
                int bw = blurBmp.getWidth();
                int bh = blurBmp.getHeight();
                int wh = bw * bh;
                int[] pix = new int[wh];
                blurBmp.getPixels(pix, 0, bw, 0, 0, bw, bh);
                // wm and hm are the last column and row, and they clamp reads at the right and
                // bottom edges.
                int wm = bw - 1;
                int hm = bh - 1;
                int[] r = new int[wh];
                int[] g = new int[wh];
                int[] b = new int[wh];
                // vmin caches the clamped index of the pixel that enters the window next, per
                // column in the horizontal pass and per row in the vertical pass, so it is sized
                // for the longer of the two.
                int[] vmin = new int[Math.max(bw, bh)];
                // 半径为 16 的 stack blur：先水平、后垂直
                int radius = 16;
                int div = radius * 2 + 1;
                // The triangle weights 1..17..1 sum to (radius + 1)² = 289. dv[sum] therefore
                // divides any weighted channel sum, at most 255 × 289, by 289 through a table
                // lookup.
                int divSum = (radius + 1) * (radius + 1);
                int[] dv = new int[256 * divSum];
                for (int i = 0; i < 256 * divSum; i++) {
                    dv[i] = i / divSum;
                }
                // The stack holds the 33 window entries per channel as a ring buffer and is reused
                // for every row and column.
                int[][] stack = new int[div][3];
                // yi walks the output arrays pixel by pixel, and yw is the start of the current
                // row in pix.
                int yi = 0;
                int yw = 0;
                for (int y = 0; y < bh; y++) {
                    int rsum = 0;
                    int gsum = 0;
                    int bsum = 0;
                    int routsum = 0;
                    int goutsum = 0;
                    int boutsum = 0;
                    int rinsum = 0;
                    int ginsum = 0;
                    int binsum = 0;
                    // Fills the window for x = 0. Indices left of the edge clamp to column 0, so
                    // the edge pixel is repeated radius times.
                    for (int i = -radius; i <= radius; i++) {
                        int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                        int[] sir = stack[i + radius];
                        sir[0] = (p & 0xff0000) >> 16;
                        sir[1] = (p & 0xff00) >> 8;
                        sir[2] = p & 0xff;
                        // The weight is radius + 1 − |i|: 17 at the center and 1 at the ends.
                        int rbs = radius + 1 - Math.abs(i);
                        rsum += sir[0] * rbs;
                        gsum += sir[1] * rbs;
                        bsum += sir[2] * rbs;
                        // Entries right of the center go to the in-sums, and the center and the
                        // entries left of it go to the out-sums. Each step subtracts the out-sums
                        // and adds the in-sums, which shifts every triangle weight by one place.
                        if (i > 0) {
                            rinsum += sir[0];
                            ginsum += sir[1];
                            binsum += sir[2];
                        } else {
                            routsum += sir[0];
                            goutsum += sir[1];
                            boutsum += sir[2];
                        }
                    }
                    // stackPointer marks the center entry in the ring.
                    int stackPointer = radius;
                    for (int x = 0; x < bw; x++) {
                        // Writes the averaged channels for this pixel before the window slides.
                        r[yi] = dv[rsum];
                        g[yi] = dv[gsum];
                        b[yi] = dv[bsum];
                        rsum -= routsum;
                        gsum -= goutsum;
                        bsum -= boutsum;
                        // The oldest entry, radius slots behind the center, leaves the window, and
                        // its slot is reused for the incoming pixel.
                        int[] sir = stack[(stackPointer - radius + div) % div];
                        routsum -= sir[0];
                        goutsum -= sir[1];
                        boutsum -= sir[2];
                        // The incoming column, x + radius + 1 clamped to wm, is the same on every
                        // row, so it is computed only on row 0.
                        if (y == 0) {
                            vmin[x] = Math.min(x + radius + 1, wm);
                        }
                        int p = pix[yw + vmin[x]];
                        sir[0] = (p & 0xff0000) >> 16;
                        sir[1] = (p & 0xff00) >> 8;
                        sir[2] = p & 0xff;
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                        rsum += rinsum;
                        gsum += ginsum;
                        bsum += binsum;
                        // After the pointer advances, the entry now at the center moves from the
                        // in-half to the out-half.
                        stackPointer = (stackPointer + 1) % div;
                        sir = stack[stackPointer];
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                        rinsum -= sir[0];
                        ginsum -= sir[1];
                        binsum -= sir[2];
                        yi++;
                    }
                    yw += bw;
                }
                // The vertical pass reads the horizontal results from r, g and b and writes the
                // final colors into pix.
                for (int x = 0; x < bw; x++) {
                    int rsum = 0;
                    int gsum = 0;
                    int bsum = 0;
                    int routsum = 0;
                    int goutsum = 0;
                    int boutsum = 0;
                    int rinsum = 0;
                    int ginsum = 0;
                    int binsum = 0;
                    // yp starts radius rows above the top, and Math.max clamps those reads to row
                    // 0.
                    int yp = -radius * bw;
                    for (int i = -radius; i <= radius; i++) {
                        int index = Math.max(0, yp) + x;
                        int[] sir = stack[i + radius];
                        sir[0] = r[index];
                        sir[1] = g[index];
                        sir[2] = b[index];
                        int rbs = radius + 1 - Math.abs(i);
                        rsum += r[index] * rbs;
                        gsum += g[index] * rbs;
                        bsum += b[index] * rbs;
                        if (i > 0) {
                            rinsum += sir[0];
                            ginsum += sir[1];
                            binsum += sir[2];
                        } else {
                            routsum += sir[0];
                            goutsum += sir[1];
                            boutsum += sir[2];
                        }
                        // yp stops advancing once i reaches the last row index, so an image
                        // shorter than the window keeps reading its bottom row.
                        if (i < hm) {
                            yp += bw;
                        }
                    }
                    int stackPointer = radius;
                    int pos = x;
                    for (int y = 0; y < bh; y++) {
                        // The pixel's alpha byte is kept and only its RGB bytes are replaced, so
                        // transparent areas stay transparent.
                        pix[pos] = pix[pos] & ~0xffffff | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                        rsum -= routsum;
                        gsum -= goutsum;
                        bsum -= boutsum;
                        int[] sir = stack[(stackPointer - radius + div) % div];
                        routsum -= sir[0];
                        goutsum -= sir[1];
                        boutsum -= sir[2];
                        // The incoming row offsets, min(y + radius + 1, hm) × bw, are computed on
                        // column 0 and reused. They overwrite the horizontal pass's values, which
                        // are no longer needed.
                        if (x == 0) {
                            vmin[y] = Math.min(y + radius + 1, hm) * bw;
                        }
                        int p = x + vmin[y];
                        sir[0] = r[p];
                        sir[1] = g[p];
                        sir[2] = b[p];
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                        rsum += rinsum;
                        gsum += ginsum;
                        bsum += binsum;
                        stackPointer = (stackPointer + 1) % div;
                        sir = stack[stackPointer];
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                        rinsum -= sir[0];
                        ginsum -= sir[1];
                        binsum -= sir[2];
                        pos += bw;
                    }
                }
                // Writes the blurred pixels back into blurBmp.
                blurBmp.setPixels(pix, 0, bw, 0, 0, bw, bh);
                decoded.recycle();
                // The paint carries a 50-pixel normal blur mask filter for this one draw and drops
                // it right after, so the label below is drawn without it.
                paint.setMaskFilter(new BlurMaskFilter(50.0f, BlurMaskFilter.Blur.NORMAL));
                // The source is the bottom 28% of the blurred copy, and the destination is the
                // bottom 28% of the widget. For example, rows 288 to 400 of a 500×400 copy are
                // drawn onto rows 216 to 300 of a 300-pixel widget.
                Rect src = new Rect(0, (blurBmp.getHeight() * 72) / 100, blurBmp.getWidth(), blurBmp.getHeight());
                RectF dst = new RectF(0.0f, (size * 72) / 100.0f, size, size);
                canvas.drawBitmap(blurBmp, src, dst, paint);
                blurBmp.recycle();
                paint.setMaskFilter(null);
            }
            String label = contact.label;
            if (label != null && !label.isEmpty()) {
                // The same paint is reused for the label and gets its color here. The call icon
                // below takes the paint's current color, which is the label's color only when a
                // label was drawn.
                String fontName = WidgetHelper.applyColorAndGetLabel(item, 0, paint, 0);
                if (fontName != null && !fontName.isEmpty()) {
                    FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
                }
                WeatherBorderDrawer.drawFittedText(canvas, paint, Paint.Align.LEFT, label, new Rect((size * 10) / 100, (size * 81) / 100, (size * 75) / 100, (size * 90) / 100));
            }
            Rect dstRect = new Rect((size * 78) / 100, (size * 78) / 100, (size * 93) / 100, (size * 93) / 100);
            // Without custom icons, the built-in call bitmap is tinted with the paint's current
            // color through SRC_IN and drawn in the bottom-right 15% square.
            if (item.getIcons() == null || item.getIcons().size() == 0) {
                Bitmap iconBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_call);
                // setFlags replaces all flags. It drops anti-aliasing and turns on bitmap
                // filtering for the scaled icon.
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                paint.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(iconBmp, null, dstRect, paint);
                iconBmp.recycle();
            } else {
                ArrayList<ItemPaths> paths = item.getIcons();
                Drawable drawable = IconRenderer.render(paint.getColor(), dstRect.width(), context, paths);
                drawable.setBounds(dstRect);
                drawable.draw(canvas);
            }
            // The border is drawn only when there is a contact, so an empty item returns a blank
            // bitmap.
            WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        }
        return bitmap;
    }

    /**
     * Style 8 is a round widget: an outer ring filled from the item's border setting, the photo or
     * background in an inner circle, and the label on a dark band.
     */
    public static Bitmap renderCircleStyle(Context context, ItemRemiWidget item) {
        int size = SizeUtil.measureSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // With no contacts, the transparent bitmap is returned untouched, with no ring or border.
        if (item.getContacts() == null || item.getContacts().size() == 0) {
            return bitmap;
        }
        // The ring fill comes from getItemBorder, not the background setting, and is black when
        // that is absent.
        ItemBorder border = item.getItemBorder();
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path clipPath = new Path();
        clipPath.addOval(new RectF(0, 0, size, size), Path.Direction.CW);
        // save and restore limit this first circle clip to the ring fill, so the next clip starts
        // from the full canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        if (border == null) {
            paint.setColor(Color.BLACK);
            canvas.drawPaint(paint);
        } else {
            WeatherBorderDrawer.drawBorderFill(context, canvas, size, size, border);
        }
        canvas.restore();
        clipPath.reset();
        // The inner circle's margin is the border percent of a sixth of the width: border 50 on a
        // 300-pixel widget gives a 25-pixel ring.
        float margin = ((item.getBorder() * (size / 6.0f)) / 100.0f);
        RectF iconRect = new RectF(margin, margin, size - margin, size - margin);
        clipPath.addOval(iconRect, Path.Direction.CW);
        // This clip is kept, so the photo or background, the band and the label are all cut to the
        // inner circle.
        canvas.clipPath(clipPath);
        ContactItem contact = item.getContacts().get(0);
        Bitmap decoded = (contact.imagePath != null && !contact.imagePath.isEmpty()) ? BitmapLoader.loadBitmap(context, contact.imagePath) : null;
        if (decoded != null) {
            // The photo is stretched into the inner circle's bounding square.
            canvas.drawBitmap(decoded, null, iconRect, new Paint(Paint.FILTER_BITMAP_FLAG));
            decoded.recycle();
        } else {
            // Without a photo, drawWidgetWithHeight fills the inner circle with the item
            // background and adds its own rounded-corner clip.
            drawWidgetWithHeight(context, size, canvas, item);
        }
        String label = item.getContacts().get(0).label;
        if (label != null && !label.isEmpty()) {
            // A translucent black band covers the area from 70% of the height to the bottom,
            // clipped to the inner circle, under the label.
            paint.setColor(Color.parseColor("#34000000"));
            canvas.drawRect(new RectF(0.0f, (size * 70) / 100.0f, size, size), paint);
            // The paint is reused: first for the band, then for the label in the item's color at
            // index 0.
            paint.setColor(item.getColorAt(0));
            String fontName = item.getFontAt(0);
            if (fontName != null && !fontName.isEmpty()) {
                FontLoader.applyFont("fonts/", fontName, context.getAssets(), paint);
            }
            // The label is centered in a box from 25% to 75% of the width and from 79% to 89% of
            // the height.
            WeatherBorderDrawer.drawCenteredTextInRect(canvas, paint, label, new Rect((size * 25) / 100, (size * 79) / 100, (size * 75) / 100, (size * 89) / 100));
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }

    /**
     * Style 9 draws one centered circular slot with shadow and glow layers and the first contact's
     * avatar inset inside it, built like one slot of style 10.
     */
    public static Bitmap renderCircleAvatarStyle(Context context, ItemRemiWidget item) {
        int size = SizeUtil.measureSize(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = SizeUtil.createCanvas(bitmap, context, size, item);
        if (item.getContacts() != null && item.getContacts().size() > 0) {
            // At width 300 the slot is 200 pixels and sits 23.1 from the top, and the avatar is
            // inset 40 pixels, a fifth of the slot, on each side.
            int iconSize = (size * 2) / 3;
            Bitmap roundBmp = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            Canvas roundCanvas = new Canvas(roundBmp);
            Path clipPath = new Path();
            clipPath.addCircle(iconSize / 2.0f, iconSize / 2.0f, iconSize / 2.0f, Path.Direction.CW);
            roundCanvas.clipPath(clipPath);
            // The paint fills the disc first, then switches to filtering to draw the layers and
            // the avatar.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#272A2F"));
            roundCanvas.drawPaint(paint);
            int shadowR = iconSize / 10;
            // A black shadow at alpha 100 with mode 0 and a glow in the color at index 1 at the
            // item's alpha with mode 4, both with a 20-pixel radius for a 200-pixel slot.
            Bitmap shadow = IconDrawer.applyShadow(roundBmp, 100, shadowR, Color.BLACK, 0);
            Bitmap glow = IconDrawer.applyShadow(roundBmp, item.getAlphaShadow(), shadowR, item.getColorAt(1), 4);
            RectF dstRect = new RectF((size - iconSize) / 2.0f, (size * 7.7f) / 100.0f, (size + iconSize) / 2.0f, iconSize + ((size * 7.7f) / 100.0f));
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(shadow, null, dstRect, paint);
            canvas.drawBitmap(glow, null, dstRect, paint);
            shadow.recycle();
            glow.recycle();
            // The disc is recycled once both layers are drawn, because only the layers appear in
            // the output.
            roundBmp.recycle();
            Bitmap avatarBmp = createAvatarBitmap(context, iconSize, item.getContacts().get(0), item);
            canvas.drawBitmap(avatarBmp, null, new RectF((iconSize / 5.0f) + dstRect.left, (iconSize / 5.0f) + dstRect.top, dstRect.right - (iconSize / 5.0f), dstRect.bottom - (iconSize / 5.0f)), paint);
            avatarBmp.recycle();
            String label = item.getContacts().get(0).label;
            if (label != null && !label.isEmpty()) {
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                String fontName = WidgetHelper.applyColorAndGetLabel(item, 0, textPaint, 0);
                if (fontName != null && !fontName.isEmpty()) {
                    FontLoader.applyFont("fonts/", fontName, context.getAssets(), textPaint);
                }
                // The label band runs from 75% to 85% of the height and from 10% to 90% of the
                // width.
                WeatherBorderDrawer.drawCenteredTextInRect(canvas, textPaint, label, new Rect(size / 10, (size * 75) / 100, (size * 9) / 10, (size * 85) / 100));
            }
        }
        WeatherBorderDrawer.drawBorder(context, size, size, canvas, item);
        return bitmap;
    }
}
