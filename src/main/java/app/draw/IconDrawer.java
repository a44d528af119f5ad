package app.draw;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Bitmap and path helpers shared by the widget renderers.
 */
public final class IconDrawer {
    /**
     * Scales the path so its bounds are width wide, draws it with its top-left corner at x,y and
     * returns the y of its bottom edge.
     */
    public static float drawIcon(Canvas canvas, Path path, Paint paint, float width, float x, float y) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        float scale = bounds.width() > 0 ? width / bounds.width() : 1f;
        Matrix matrix = new Matrix();
        matrix.setTranslate(-bounds.left, -bounds.top);
        matrix.postScale(scale, scale);
        matrix.postTranslate(x, y);
        Path scaled = new Path();
        path.transform(matrix, scaled);
        canvas.drawPath(scaled, paint);
        return y + bounds.height() * scale;
    }

    public static float drawPath(Canvas canvas, Path path, Paint paint, float width, float x, float y) {
        return drawIcon(canvas, path, paint, width, x, y);
    }

    /**
     * Returns a bitmap of the same size: a blurred copy of the source's shape in color at alpha
     * (0-255), offset by half the radius toward direction (the 0-7 angle code of ItemBorder, -1 for
     * none), with the source drawn over it.
     */
    public static Bitmap applyShadow(Bitmap src, int alpha, int radius, int color, int direction) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (radius > 0) {
            Paint blur = new Paint(Paint.ANTI_ALIAS_FLAG);
            blur.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
            int[] offset = new int[2];
            Bitmap shape = src.extractAlpha(blur, offset);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
            paint.setAlpha(Math.max(0, Math.min(255, alpha)));
            float shift = radius / 2f;
            int[] dx = {0, -1, -1, -1, 0, 1, 1, 1};
            int[] dy = {1, 1, 0, -1, -1, -1, 0, 1};
            boolean moved = direction >= 0 && direction < 8;
            canvas.drawBitmap(shape, offset[0] + (moved ? dx[direction] * shift : 0), offset[1] + (moved ? dy[direction] * shift : 0), paint);
            shape.recycle();
        }
        canvas.drawBitmap(src, 0, 0, null);
        return out;
    }

    public static Bitmap addShadow(Bitmap src, int alpha, int radius, int color, int direction) {
        return applyShadow(src, alpha, radius, color, direction);
    }

    /**
     * Returns a bitmap of the same size: the source clipped to the path (given in its own units and
     * fitted to the bitmap) with a stroke of the given width along it, in one colour or a gradient.
     */
    public static Bitmap applyOutline(Bitmap src, float stroke, Path path, int[] colors) {
        int width = src.getWidth();
        int height = src.getHeight();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(bounds, new RectF(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2), Matrix.ScaleToFit.FILL);
        Path fitted = new Path();
        path.transform(matrix, fitted);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.save();
        canvas.clipPath(fitted);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.restore();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        if (colors.length > 1) {
            paint.setShader(new LinearGradient(0, 0, width, height, colors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(colors[0]);
        }
        canvas.drawPath(fitted, paint);
        return out;
    }

    /**
     * Crops away the fully transparent border; a bitmap with nothing drawn is returned as is.
     */
    public static Bitmap trim(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0) return src;
        return Bitmap.createBitmap(src, left, top, right - left + 1, bottom - top + 1);
    }

    public static Bitmap trimTransparent(Bitmap src) {
        return trim(src);
    }

    public static Bitmap crop(Bitmap src) {
        return trim(src);
    }

    public static Bitmap cropContent(Bitmap src) {
        return trim(src);
    }

    public static Bitmap cropToContent(Bitmap src) {
        return trim(src);
    }

    public static Bitmap makeIcon(Bitmap src) {
        return trim(src);
    }

    public static Bitmap scaleBitmap(Bitmap src) {
        return trim(src);
    }
}
