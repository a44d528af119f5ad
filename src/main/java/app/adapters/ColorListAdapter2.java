/*
 * Shows a list of color swatches in which a null entry is drawn as an "add" swatch with an extra
 * margin (view type 0) and every other entry as a normal swatch, marked when it matches
 * selectedColor. The list starts empty. The constructor starts a background thread with a Handler,
 * and colors arrive through that Handler after construction. Each holder registers a ClickHandler,
 * with code 1 and the holder itself, as the swatch's click listener.
 */
package app.adapters;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ColorItem;
import app.ui.custom.BaseActivity;
import app.ui.custom.ClickHandler;
import app.ui.picker.ColorSwatchLayout;

import java.util.ArrayList;

public final class ColorListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OnColorSelectedListener listener;
    /**
     * Read on every bind through matches(). Changing it affects only rows that are bound again
     * afterwards.
     */
    public ColorItem selectedColor;
    /**
     * May contain null entries, and each null is shown as the add swatch. It is empty until the
     * loader delivers data.
     */
    public final ArrayList<ColorItem> colors;

    /**
     * Adds no behaviour of its own. It gives the add entry a distinct holder class.
     */
    public final class AddColorHolder extends ColorHolder {
        public AddColorHolder(ColorSwatchLayout view) {
            super(view);
        }
    }

    public class ColorHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;
        public final ColorSwatchLayout swatch;
        /**
         * Gives code that holds only the holder, such as the ClickHandler created below, a
         * reference to the enclosing adapter.
         */
        public final ColorListAdapter2 adapter = ColorListAdapter2.this;

        public ColorHolder(ColorSwatchLayout view) {
            super(view);
            this.swatch = view;
            view.setOnClickListener(new ClickHandler(1, this, view));
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(ColorItem color);
    }

    public ColorListAdapter2(BaseActivity activity, ColorItem selectedColor, OnColorSelectedListener listener) {
        this.listener = listener;
        this.selectedColor = selectedColor;
        this.colors = new ArrayList<>();
        // Colors are loaded on a background thread and delivered through the handler
        Handler handler = new Handler(new ColorHandlerCallback(this, activity));
        // new Handler(Callback) binds to the Looper of the calling thread, so the adapter must be
        // created on a thread that has one, such as the main thread.
        new Thread(new DefaultColorLoaderTask(this, activity, handler)).start();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Null maps to type 0 (the add swatch) and a real color maps to type 1. A position outside
        // the list throws.
        return this.colors.get(position) == null ? 0 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorHolder colorHolder = (ColorHolder) holder;
        // A null entry is never selected, so matches() is never called on null.
        boolean selected = this.colors.get(position) != null ? this.colors.get(position).matches(this.selectedColor) : false;
        ColorItem item = this.colors.get(position);
        colorHolder.swatch.updateColor(item, selected);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ColorSwatchLayout swatch = new ColorSwatchLayout(parent.getContext());
        // Only the add type calls updateMargin. Normal swatches keep the default layout.
        if (viewType == 0) {
            AddColorHolder addColorHolder = new AddColorHolder(swatch);
            swatch.updateMargin();
            return addColorHolder;
        }
        return new ColorHolder(swatch);
    }
}
