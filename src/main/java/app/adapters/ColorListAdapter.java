/*
 * Shows ColorItem swatches, starting from WidgetUtils.getGradientColorList, and reports taps to an
 * OnColorSelectedListener. The battery-screen constructor enables a header view type at position 0
 * and starts a ColorLoaderTask thread. That task's posted append and its message 1 reach
 * BatteryHandlerCallback on the handler's thread, which redraws the list. The CallbackRelay
 * constructor skips loading and preselects the first color.
 */
package app.adapters;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CallbackRelay;
import app.dialog.ResultCallback;
import app.draw.WidgetUtils;
import app.model.ColorItem;
import app.ui.picker.ColorSwatchLayout;
import com.fendedor.newwidget.magicwidgets.widget.battery.ActivityCustomBattery;

import java.util.ArrayList;

public final class ColorListAdapter extends RecyclerView.Adapter {
    public final ColorListAdapter2.OnColorSelectedListener callback;
    public final ArrayList<ColorItem> colors;
    /**
     * May be null, in which case no row is drawn as selected.
     */
    public ColorItem selectedColor;
    /**
     * When true, position 0 uses the header view type with its extra margin.
     */
    public final boolean withDefault;

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ColorSwatchLayout swatch;

        public ColorViewHolder(ColorSwatchLayout swatchLayout) {
            super(swatchLayout);
            swatch = swatchLayout;

            // A tap stores the selection and redraws every row before calling the listener, so the
            // listener sees the adapter already updated.
            swatchLayout.setOnClickListener(view -> {
                ColorItem selected = colors.get(getLayoutPosition());

                ColorListAdapter2.OnColorSelectedListener callback2;
                callback2 = callback;
                selectedColor = selected;
                notifyDataSetChanged();
                callback2.onColorSelected(selected);
            });
        }
    }

    public final class ColorHeaderHolder extends ColorViewHolder {
        public ColorHeaderHolder(ColorSwatchLayout swatchLayout) {
            super(swatchLayout);
        }
    }

    /**
     * Passing a ResultCallback here assumes it is an OnColorSelectedListener, since it is assigned
     * to that field type.
     */
    public ColorListAdapter(ActivityCustomBattery activity, ColorItem selectedColor, ResultCallback callback) {
        this.callback = callback;
        colors = WidgetUtils.getGradientColorList();
        this.selectedColor = selectedColor;

        // The Handler binds to the constructing thread's Looper, so the refresh runs on that
        // thread.
        Handler handler = new Handler(new BatteryHandlerCallback(this, activity));
        new Thread(new ColorLoaderTask(this, activity, handler)).start();
        withDefault = true;
    }

    public ColorListAdapter(CallbackRelay callback) {
        this.callback = callback;
        colors = WidgetUtils.getGradientColorList();
        // Requires getGradientColorList to return at least one color, or get(0) throws.
        selectedColor = colors.get(0);
        withDefault = false;
    }

    @Override
    public int getItemViewType(int position) {
        return (withDefault && position == 0) ? 0 : 1;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) { // default
            ColorSwatchLayout swatchLayout = new ColorSwatchLayout(parent.getContext());
            // Only the header swatch gets updateMargin.
            swatchLayout.updateMargin();
            return new ColorHeaderHolder(swatchLayout);
        } else {
            ColorSwatchLayout swatchLayout = new ColorSwatchLayout(parent.getContext());
            return new ColorViewHolder(swatchLayout);
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Selection uses isSameColor rather than identity, so every row for which it reports a
        // match is drawn selected.
        boolean selected = selectedColor != null && selectedColor.isSameColor(colors.get(position));
        ColorSwatchLayout swatchLayout = ((ColorViewHolder) holder).swatch;
        swatchLayout.updateColor(colors.get(position), selected);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
