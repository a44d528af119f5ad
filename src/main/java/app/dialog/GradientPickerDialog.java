/*
 * Dialog for choosing a gradient border: a round preview, a sweep/linear toggle, a list of linear
 * directions, a colour grid and an OK button. The border starts with two colours and is changed in
 * place by the callbacks wired in onCreate. SelectionCallback type 0, for example, sets a new
 * angle and calls applyGradient, which rebuilds the preview's shader and restyles the toggle. OK
 * goes through ClickDispatcher type 0, which cancels the dialog and hands the same border object
 * to the listener. onCreate must run before applyGradient, because it creates the preview, the
 * buttons and the list that applyGradient touches.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorListAdapter;
import app.adapters.SizeListAdapter;
import app.draw.WidgetUtils;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;

public final class GradientPickerDialog extends BaseDialog {
    /**
     * Mutable state shared with the callbacks. The same instance is passed to the listener on OK.
     */
    public final ItemBorder border;
    public final OnBorderChangeListener listener;
    public TextW linearButton;
    /**
     * These views are created in onCreate and stay null until then.
     */
    public GradientPreview preview;
    public RecyclerView colorList;
    public TextW sweepButton;

    public GradientPickerDialog(Context context, OnBorderChangeListener onBorderChangeListener) {
        super(context);
        this.listener = onBorderChangeListener;
        this.border = new ItemBorder();
        this.border.setArrColor(Color.parseColor("#1CD6FF"), Color.parseColor("#26E3AB"));
    }

    /**
     * Rebuilds the preview's shader from the border's colour list, then highlights the active mode
     * button. When radian is true, a sweep gradient centred in the preview is used. Otherwise
     * angle picks the start and end points of a linear gradient across a square whose side is
     * size.
     */
    public final void applyGradient() {
        Paint paint = this.preview.fillPaint;
        // Matches the preview's side set in onCreate, min screen size / 3, so the gradient spans
        // the drawn circle.
        int size = WidgetUtils.getMinScreenSize(this.preview.getContext()) / 3;
        // Colours are copied into an int array in list order, which is the order the gradient runs
        // from its start point to its end point.
        int count = this.border.arrColor.size();
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            colors[i] = this.border.arrColor.get(i);
        }
        if (this.border.radian) {
            float center = size / 2.0f;
            // The colours go through expandColors before the sweep is built. With null positions,
            // a SweepGradient spreads them evenly around the centre.
            paint.setShader(new SweepGradient(center, center, WidgetUtils.expandColors(colors), null));
        } else {
            float end = size;
            // Each case sets a start point and an end point in the square. Case 0 runs top to
            // bottom, from (0,0) to (0,size), case 2 right to left, case 4 bottom to top, case 6
            // left to right, and the odd cases run along diagonals. An angle outside 0 to 7 leaves
            // the previous shader on the paint.
            switch (this.border.angle) {
                case 0:
                    paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, end, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 1:
                    paint.setShader(new LinearGradient(end, 0.0f, 0.0f, end, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 2:
                    paint.setShader(new LinearGradient(end, 0.0f, 0.0f, 0.0f, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 3:
                    paint.setShader(new LinearGradient(end, end, 0.0f, 0.0f, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 4:
                    paint.setShader(new LinearGradient(0.0f, end, 0.0f, 0.0f, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 5:
                    paint.setShader(new LinearGradient(0.0f, end, end, 0.0f, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 6:
                    paint.setShader(new LinearGradient(0.0f, 0.0f, end, 0.0f, colors, null, Shader.TileMode.CLAMP));
                    break;
                case 7:
                    paint.setShader(new LinearGradient(0.0f, 0.0f, end, end, colors, null, Shader.TileMode.CLAMP));
                    break;
            }
        }
        // invalidate makes GradientPreview redraw with the new shader.
        this.preview.invalidate();
        if (this.border.radian) {
            this.sweepButton.setBackground(WidgetUtils.createTransparentBackground(Color.parseColor("#FFC610"), getContext(), true));
            this.sweepButton.setTextColor(Color.WHITE);
            this.linearButton.setTextColor(Color.parseColor("#FFC610"));
            this.linearButton.setBackgroundColor(Color.TRANSPARENT);
            // In sweep mode the direction list is INVISIBLE rather than GONE, so it keeps its
            // space and the colour grid anchored below it does not move.
            this.colorList.setVisibility(RecyclerView.INVISIBLE);
            return;
        }
        this.linearButton.setBackground(WidgetUtils.createTransparentBackground(Color.parseColor("#FFC610"), getContext(), true));
        this.linearButton.setTextColor(Color.WHITE);
        this.sweepButton.setTextColor(Color.parseColor("#FFC610"));
        this.sweepButton.setBackgroundColor(Color.TRANSPARENT);
        this.colorList.setVisibility(RecyclerView.VISIBLE);
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int size = WidgetUtils.getMinScreenSize(getContext());
        addTitle(R.string.color_gradient);
        this.preview = new GradientPreview(getContext());
        // Fixed ids let each following view be anchored under it.
        this.preview.setId(3235);
        int previewSize = size / 3;
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewSize, previewSize);
        // The preview sits under BaseDialog's close button, using the id BaseDialog provides.
        previewParams.addRule(RelativeLayout.BELOW, this.closeButtonId);
        previewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.content.addView(this.preview, previewParams);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setId(3236);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Zero-width weighted spacers before, between and after the two buttons share the free
        // width equally, which spreads the buttons evenly across the row.
        linearLayout.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 10, 1.0f));
        this.sweepButton = new TextW(getContext());
        this.sweepButton.setText(R.string.sweep);
        this.sweepButton.setTextColor(Color.parseColor("#FFC610"));
        int sweepPadding = this.margin;
        this.sweepButton.setPadding(sweepPadding * 3, sweepPadding, sweepPadding * 3, sweepPadding);
        this.sweepButton.setOnClickListener(new ActionClickListener(this, 0));
        linearLayout.addView(this.sweepButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 10, 1.0f));
        this.linearButton = new TextW(getContext());
        this.linearButton.setText(R.string.linear);
        this.linearButton.setTextColor(Color.parseColor("#FFC610"));
        int linearPadding = this.margin;
        this.linearButton.setPadding(linearPadding * 3, linearPadding, linearPadding * 3, linearPadding);
        this.linearButton.setOnClickListener(new ClickListener(this, 0));
        linearLayout.addView(this.linearButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 10, 1.0f));
        RelativeLayout.LayoutParams buttonRowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonRowParams.addRule(RelativeLayout.BELOW, this.preview.getId());
        this.content.addView(linearLayout, buttonRowParams);
        this.colorList = new RecyclerView(getContext());
        this.colorList.setId(3237);
        // The direction list starts on the border's current angle and reports choices through
        // SelectionCallback type 0.
        this.colorList.setAdapter(new SizeListAdapter(this.border.angle, new SelectionCallback(this, 0)));
        this.colorList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        RelativeLayout.LayoutParams angleListParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        angleListParams.setMargins(0, this.margin / 2, 0, this.margin);
        angleListParams.addRule(RelativeLayout.BELOW, linearLayout.getId());
        this.content.addView(this.colorList, angleListParams);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setId(3238);
        recyclerView.setAdapter(new ColorListAdapter(new CallbackRelay(this)));
        // The colour grid scrolls horizontally in two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        RelativeLayout.LayoutParams colorGridParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        colorGridParams.setMargins(0, 0, 0, this.margin);
        colorGridParams.addRule(RelativeLayout.BELOW, this.colorList.getId());
        this.content.addView(recyclerView, colorGridParams);
        View okButton = addButton(R.string.ok, "#FFC610");
        RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        okParams.addRule(RelativeLayout.BELOW, recyclerView.getId());
        okParams.setMargins(this.margin * 2, this.margin / 2, this.margin * 2, this.margin * 2);
        this.content.addView(okButton, okParams);
        okButton.setOnClickListener(new ClickDispatcher(this, 0));
        // Called once here so the preview and the toggle match the border's initial state before
        // any user choice.
        applyGradient();
    }

    /**
     * Receives the edited border when OK is pressed.
     */
    public interface OnBorderChangeListener {
        void onBorderChanged(ItemBorder border);
    }

    public final class GradientPreview extends View {
        public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public GradientPreview(Context context) {
            super(context);
            fillPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The circle's radius is 9/20 of the width, which leaves 5% of the width free on each
            // side. For example, a width of 360 gives a radius of 162.
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, getWidth() * 9.0f / 20.0f, fillPaint);
        }
    }
}
