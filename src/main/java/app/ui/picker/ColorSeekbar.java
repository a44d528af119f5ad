/*
 * Draws a horizontal slider and turns horizontal finger drags into a progress value from 0 to max.
 * The slider has a gray rounded track, an app-colored fill and a round thumb, all sized from the
 * smaller screen dimension. Touch handling waits until the finger has moved more than 30 px, then
 * locks the gesture either to the slider or to vertical scrolling and tells the attached scroll
 * view which one won. Progress changes go to the registered SeekListener as they happen, and
 * onStopTracking follows at the end of the gesture. While a drag is under way setProgress is
 * ignored, so outside updates cannot fight the finger.
 */
package app.ui.picker;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.MyScrollView;

import app.draw.WidgetUtils;
import app.ui.custom.BaseActivity;

public final class ColorSeekbar extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean dragging;
    public long max;
    public long progress;
    public float touchDownX;
    public float touchDownY;
    // 0: direction not decided yet, 1: horizontal drag on the seekbar, 2: vertical scroll
    public int touchMode;
    public MyScrollView scrollView;

    public ColorSeekbar(BaseActivity context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        max = 100;
        progress = 50;
    }

    public long getMax() {
        return max;
    }

    public long getProgress() {
        return progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // h is the track thickness and corner radius, and a is the side inset and thumb radius; a
        // min screen size of 1000 px gives h = 11 and a = 31.
        float h = 1.1f * WidgetUtils.getMinScreenSize(this.getContext()) / 100;
        float a = 3.1f * WidgetUtils.getMinScreenSize(this.getContext()) / 100;
        paint.setColor(Color.parseColor("#D9D9D9"));
        canvas.drawRoundRect(a, (getHeight() - h) / 2, getWidth() - a, (getHeight() + h) / 2, h, h, paint);

        paint.setColor(getResources().getColor(R.color.color_app));

        // Example: width 600, progress 50 and max 100 give 300. The clamp to [2a, width - a] keeps
        // the fill, which ends a/2 before this point, from vanishing: progress 0 gives 62 and a
        // fill from 31 to 46.5.
        float progressWidth = (float) getWidth() * progress / max;
        //khi progress nô ra ngoài
        if (progressWidth < a * 2) {
            progressWidth = a * 2;
        } else if (progressWidth > getWidth() - a) {
            progressWidth = getWidth() - a;
        }
        canvas.drawRoundRect(a, (getHeight() - h) / 2, progressWidth - a / 2, (getHeight() + h) / 2, h, h, paint);

        // The thumb centre gets its own narrower range [a + 2h, width - a - 2h] so the circle of
        // radius a stays inside the view; with the numbers above that range is [53, 547].
        if (progressWidth < a + 2 * h) {
            progressWidth = a + 2 * h;
        } else if (progressWidth > getWidth() - a - 2 * h) {
            progressWidth = getWidth() - a - 2 * h;
        }
        canvas.drawCircle(progressWidth, this.getHeight() / 2f, a, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchMode = 0;
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Direction is decided once per gesture. Below 30 px of travel on both axes the
                // event is consumed with no effect, and the move that decides the direction does
                // not change progress.
                if (touchMode == 0) {
                    float disX = Math.abs(event.getX() - touchDownX);
                    float disY = Math.abs(event.getY() - touchDownY);

                    if (disX > 30 || disY > 30) {
                        // Ties go to the slider: the scroll view gets false while the slider owns
                        // the gesture and true when vertical scrolling wins.
                        if (disX >= disY) {
                            touchMode = 1;
                            if (scrollView != null) {
                                scrollView.setTouchDis(false);
                            }
                            return true;
                        } else {
                            touchMode = 2;
                            if (scrollView != null) {
                                scrollView.setTouchDis(true);
                            }
                            return true;
                        }
                    } else {
                        break;
                    }
                } else if (touchMode == 2) {
                    // Vertical gestures are swallowed here, so the slider never moves during a
                    // scroll.
                    return true;
                }

                if (!dragging) {
                    dragging = true;
                }
                // Maps touch x linearly onto 0..max and truncates: width 600, max 100 and x 450
                // give 75. Touches past either edge are clamped.
                progress = (int) (max * event.getX() / getWidth());
                if (progress < 0) {
                    progress = 0;
                } else if (progress > max) {
                    progress = max;
                }

                invalidate();

                if (seekListener != null) {
                    seekListener.onProgressChanged(this.progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // This runs whatever touchMode is, so a tap with no movement also moves progress
                // to the lift point before onStopTracking fires.
                if (!dragging) {
                    dragging = true;
                }
                progress = (int) (max * event.getX() / getWidth());
                if (progress < 0) {
                    progress = 0;
                } else if (progress > max) {
                    progress = max;
                }

                invalidate();

                if (seekListener != null) {
                    seekListener.onProgressChanged(this.progress);
                }
                if (seekListener != null) {
                    seekListener.onStopTracking();
                }

                dragging = false;
                if (scrollView != null) {
                    scrollView.setTouchDis(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // onStopTracking is reported here only if a drag had actually started.
                if (dragging && seekListener != null) {
                    seekListener.onStopTracking();
                }
                dragging = false;
                if (scrollView != null) {
                    scrollView.setTouchDis(true);
                }
                return true;
            default:
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the later events of the
        // gesture coming to this view.
        return true;
    }

    public SeekListener seekListener;

    public void setOnSeekBarChange(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    public interface SeekListener {
        void onProgressChanged(long progress);

        void onStopTracking();
    }

    public void setMax(long max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(long progress) {
        // Skipped mid-drag. Unlike the touch path, this does no clamping.
        if (dragging) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    public void setColorSeekbar(int color) {
        if (getWidth() > 0) {
            final LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), 0, 0, color, Shader.TileMode.CLAMP);
        }
        invalidate();
    }

    public void setMyScrollView(MyScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
