/*
 * Turns lists of SVG path-data strings into a BitmapDrawable. render gives every path the same
 * colour and a square size. createDrawable parses each string, measures the box around all the
 * paths together, and maps that box into the target size. It then fills the paths one by one, each
 * in its own colour, so later paths paint over earlier ones.
 */
package app.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import com.fendedor.newwidget.magicwidgets.utils.icon.item.ItemPaths;

import java.util.ArrayList;

/**
 * Draws an icon made of SVG path strings, each in its own colour, fitted into a w x h drawable.
 */
public final class IconRenderer {
    public static final byte[][] iconData = new byte[0][];

    public static final class IconPath {
        public final String data;
        public final int color;

        public IconPath(String data, int color) {
            this.data = data;
            this.color = color;
        }
    }

    public static Drawable render(int color, int px, Context context, ArrayList<ItemPaths> paths) {
        ArrayList<IconPath> list = new ArrayList<>();
        for (ItemPaths path : paths) {
            list.add(new IconPath(path.data, color));
        }
        // Passing px for both sides makes the bitmap square; for example, 96 gives a 96 x 96
        // bitmap.
        return createDrawable(px, px, context, list);
    }

    /**
     * The union of the paths keeps its aspect and is centred in the drawable.
     */
    public static Drawable createDrawable(int w, int h, Context context, ArrayList<IconPath> paths) {
        Path all = new Path();
        ArrayList<Path> parsed = new ArrayList<>();
        for (IconPath iconPath : paths) {
            // PathParser throws on malformed path data, so a single bad string stops the whole
            // drawable from being built.
            Path path = PathParser.createPathFromPathData(iconPath.data);
            parsed.add(path);
            all.addPath(path);
        }
        RectF bounds = new RectF();
        all.computeBounds(bounds, true);
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio. Example: a 24 x 12 box in a 96 x 96 target is scaled by 4
        // to 96 x 48 and moved 24 px down.
        matrix.setRectToRect(bounds, new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.concat(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < parsed.size(); i++) {
            // Index i pairs each parsed path with its IconPath colour; this holds because both
            // lists were filled in the same loop.
            paint.setColor(paths.get(i).color);
            canvas.drawPath(parsed.get(i), paint);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
