/*
 * Lists masks, each a list of strings, and hands each one to a MaskLayout for drawing. The list
 * starts with a null entry for no mask. Every row uses one holder type and sends clicks through an
 * EditNoteClickListener with code 3 and the holder.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.handler.EditNoteClickListener;
import app.ui.picker.MaskLayout;

import java.util.ArrayList;

public final class MaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MaskSelectListener listener;
    /**
     * Index 0 is null, and further masks are appended through the public field.
     */
    public final ArrayList<ArrayList<String>> masks;

    public interface MaskSelectListener {
        void onMaskSelected(ArrayList<String> mask);
    }

    public final class MaskHolder extends RecyclerView.ViewHolder {
        public final MaskLayout maskLayout;
        /**
         * Gives code that holds only the holder, such as the click listener, a reference to the
         * adapter.
         */
        public final MaskListAdapter adapter = MaskListAdapter.this;

        public MaskHolder(MaskLayout view) {
            super(view);
            this.maskLayout = view;
            view.setOnClickListener(new EditNoteClickListener(this, 3));
        }
    }

    public MaskListAdapter(MaskSelectListener listener) {
        this.listener = listener;
        ArrayList arrayList = new ArrayList();
        this.masks = arrayList;
        // The first entry stands for no mask
        arrayList.add(null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.masks.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MaskHolder) holder).maskLayout.setMask(this.masks.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row gets a newly built MaskLayout. The mask is supplied later, at bind time.
        return new MaskHolder(new MaskLayout(parent.getContext()));
    }
}
