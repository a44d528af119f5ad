// Stands in for the QuadFlask colour picker's ColorPickerView (com.flask.colorpicker), no registry
// serves it: a wheel of dots (hue by angle, saturation by distance, `density` rings); a touch
// selects the colour under the finger and tells the listeners.
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A touch takes the hue and saturation of the exact point touched, with brightness always full.
 * The library snaps the choice to the nearest drawn dot and lets a lightness slider change
 * brightness.
 */
public class ColorPickerView extends View {
    public enum RendererType { FLOWER, CIRCLE }

    public final ArrayList<ColorPickerCallback> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Object renderer = RendererType.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private float selX = -1, selY = -1;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(Object renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float c = getWidth() / 2f, radius = c * 0.9f, step = radius / (density - 1);
        float[] hsv = {0, 0, 1};
        for (int ring = 0; ring < density; ring++) {
            int count = ring == 0 ? 1 : ring * 6;
            float dot = renderer == RendererType.FLOWER ? step * (0.3f + 0.2f * ring / density) : step * 0.45f;
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = ring / (float) (density - 1);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.HSVToColor(hsv));
                canvas.drawCircle(c + (float) Math.cos(angle) * step * ring, c - (float) Math.sin(angle) * step * ring, dot, paint);
            }
        }
        if (selX >= 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(step / 6);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(selX, selY, step / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float c = getWidth() / 2f, dx = event.getX() - c, dy = c - event.getY();
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        float sat = Math.min(1f, (float) Math.hypot(dx, dy) / (c * 0.9f));
        selectedColor = Color.HSVToColor(new float[]{hue < 0 ? hue + 360 : hue, sat, 1});
        selX = event.getX();
        selY = event.getY();
        onColorPicked();
        invalidate();
        return true;
    }

    protected void onColorPicked() {
        for (ColorPickerCallback listener : listeners) listener.onColorPicked();
    }
}
