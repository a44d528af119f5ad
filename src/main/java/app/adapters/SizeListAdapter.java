/*
 * Always shows eight rows. Each row's arrow view is drawn at a rotation step equal to its position
 * and highlighted when that position equals selectedSize. Clicks go through a ClickHandler with
 * code 4 and the holder.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ClickHandler;
import app.dialog.SelectionCallback;
import app.ui.picker.RotatingArrowLayout;

public final class SizeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SelectionCallback listener;
    /**
     * Positions run from 0 to 7, so a value outside that range highlights no row.
     */
    public int selectedSize;

    public final class SizeHolder extends RecyclerView.ViewHolder {
        public final RotatingArrowLayout arrow;
        public final SizeListAdapter outer = SizeListAdapter.this;

        public SizeHolder(RotatingArrowLayout view) {
            super(view);
            this.arrow = view;
            view.setOnClickListener(new ClickHandler(this, 4));
        }
    }

    public SizeListAdapter(int selectedSize, SelectionCallback listener) {
        this.listener = listener;
        this.selectedSize = selectedSize;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The count is fixed at 8 and does not depend on any data.
        return 8;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RotatingArrowLayout arrow = ((SizeHolder) holder).arrow;
        boolean isSelected = this.selectedSize == position;
        RotatingArrowLayout.RotatingArrowView arrowView = arrow.arrowView;
        // Position 3, for example, draws the arrow at rotation step 3.
        arrowView.rotationStep = position;
        arrowView.highlighted = isSelected;
        // The field writes above do not redraw the view by themselves, so invalidate() forces the
        // new step and highlight to show.
        arrowView.invalidate();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SizeHolder(new RotatingArrowLayout(parent.getContext()));
    }
}
