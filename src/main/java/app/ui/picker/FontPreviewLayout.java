/*
 * Draws the word "Font" in black, centred and as large as fits, in a view 16 per cent of
 * getMinScreenSize wide. The text size and position are worked out on the first draw and reused.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import app.draw.WidgetUtils;

public final class FontPreviewLayout extends LinearLayout {
    public boolean selected;
    public final FontSampleView fontView;

    public final class FontSampleView extends View {
        public final Paint textPaint;
        public Rect bounds;
        public float x;
        public float y;

        public FontSampleView(Context context) {
            super(context);
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // This layout is cached, so a later size change keeps the old text size and position.
            // The inset of getMinScreenSize/25 replaces the view's own padding, which onDraw does
            // not read.
            if (bounds == null) {
                int padding = WidgetUtils.getMinScreenSize(getContext()) / 25;
                bounds = new Rect(padding, 0, getWidth() - padding, getHeight());

                // Measure at 100px, then scale the text size to fit the bounds
                textPaint.setTextSize(100f);
                Rect textBounds = new Rect();
                String sample = "Font";
                textPaint.getTextBounds(sample, 0, sample.length(), textBounds);

                // Text size scales linearly, so a measurement at 100px gives the fitting size
                // directly, and the smaller ratio wins so the text fits both ways with 5% to
                // spare. For example, bounds of 86 by 120 and a 100px measure of 180 by 75 give
                // min(45.4, 152), about 45.4.
                textPaint.setTextSize(Math.min((bounds.width() * 0.95f / textBounds.width()) * 100f,
                        (float) bounds.height() * 0.95f / textBounds.height() * 100f));

                textPaint.getTextBounds(sample, 0, sample.length(), textBounds);

                // The baseline is put half the text height below the middle, which centres the
                // measured box when it sits on the baseline. x is the middle because the paint
                // centres text on it.
                y = (bounds.top + bounds.height() / 2f) + textBounds.height() / 2f;
                x = bounds.exactCenterX();
            }

            canvas.drawText("Font", x, y, textPaint);
        }
    }

    public FontPreviewLayout(Context context) {
        super(context);
        int size = WidgetUtils.getMinScreenSize(context);
        int padding = size / 20;
        fontView = new FontSampleView(context);
        fontView.setPadding(padding, 0, padding, 0);
        addView(fontView, 16 * size / 100, LayoutParams.MATCH_PARENT);
    }
}
