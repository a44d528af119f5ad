/*
 * Shows a grey downward arrow inside a circle in a square view, turned in 45 degree steps chosen
 * by rotationStep. When highlighted is true the circle takes another colour. The arrow path and
 * stroke width are built on the first draw from the view width and reused.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.LinearLayout;

import app.draw.WidgetUtils;

public final class RotatingArrowLayout extends LinearLayout {
    public final RotatingArrowView arrowView;

    public final class RotatingArrowView extends View {
        public Path arrowPath;
        public final Paint paint;
        /**
         * Values 0 to 7 turn the arrow 0 to 315 degrees clockwise about the centre; any other
         * value leaves it unrotated.
         */
        public int rotationStep;
        public boolean highlighted;

        public RotatingArrowView(Context context) {
            super(context);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The width is used for both axes, so the view is treated as square, as it is added.
            // For a width of 151 the shaft runs from (75.5, 37.75) down to (75.5, 113.25), and
            // each head stroke goes back 7.55 to the side and 7.55 up.
            if (arrowPath == null) {
                int width = this.getWidth();
                arrowPath = new Path();
                arrowPath.moveTo((width) / 2f, width / 4f);
                arrowPath.lineTo((width) / 2f, (width - (width / 4f)));
                arrowPath.lineTo((width) / 2f - width / 20f, (width - (width / 4f )) - width / 20f);
                arrowPath.lineTo((width) / 2f, (width - (width / 4f)));
                arrowPath.lineTo((width) / 2f + width / 20f, (width - (width / 4f)) - width / 20f);
                arrowPath.lineTo((width) / 2f, (width - (width / 4f)));

                float strokeWidth = width / 40f;
                // The stroke width is width/40 but never below 3; for a width of 151 it is 3.775.
                paint.setStrokeWidth(strokeWidth < 3 ? 3: strokeWidth);
            }
            // The colour is reset to grey on every draw because highlighting recolours this same
            // paint for the circle; otherwise the arrow would keep that colour on later draws.
            paint.setColor(Color.parseColor("#B0B0B0"));
            // save and restore keep the rotation to the arrow, so the circle is drawn unrotated.
            canvas.save();
            // Each step turns the arrow by 45 degrees
            switch (rotationStep) {
                case 0: break;
                case 1: canvas.rotate(45, getWidth() / 2f, getHeight() /2f); break;
                case 2: canvas.rotate(90, getWidth() / 2f, getHeight() /2f); break;
                case 3: canvas.rotate(135, getWidth() / 2f, getHeight() /2f); break;
                case 4: canvas.rotate(180, getWidth() / 2f, getHeight() /2f); break;
                case 5: canvas.rotate(225, getWidth() / 2f, getHeight() /2f); break;
                case 6: canvas.rotate(270, getWidth() / 2f, getHeight() /2f); break;
                case 7: canvas.rotate(315, getWidth() / 2f, getHeight() /2f); break;
            }
            canvas.drawPath(arrowPath, paint);
            canvas.restore();

            if (highlighted) {
                paint.setColor(Color.parseColor("#0C9059"));
            }

            canvas.drawCircle(getWidth() / 2f, getHeight() /2f, getWidth() * 7.2f / 20, paint);
        }
    }

    public RotatingArrowLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        arrowView = new RotatingArrowView(context);
        int size = WidgetUtils.getMinScreenSize(context);
        addView(arrowView, 14 * size / 100, 14 * size / 100);
    }
}
