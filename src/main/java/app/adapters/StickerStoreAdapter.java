/*
 * Recycler adapter for the sticker store, binding each ItemSticker from a caller-supplied list
 * into a StickerItemView. The list is kept by reference, so changes the caller makes show up after
 * a matching notify call. Each holder sets two listeners once, one on the whole item and one on
 * its delete icon. Both receive the holder, through which they can reach the adapter, its listener
 * and its premium flag.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.StoreClickListener;
import app.dialog.DialogClickListener;
import app.ui.picker.StickerItemView;

import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;
import com.fendedor.newwidget.magicwidgets.item.ItemSticker;

import java.util.ArrayList;

public final class StickerStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ActivityStickerStore.StickerStoreListener listener;
    /**
     * Public and mutable after construction; nothing in this class reads it.
     */
    public boolean premium;

    public final ArrayList<ItemSticker> stickers;

    public final class StickerStoreHolder extends RecyclerView.ViewHolder {
        public final StickerItemView stickerView;
        public final StickerStoreAdapter adapter = StickerStoreAdapter.this;

        public StickerStoreHolder(StickerItemView stickerItemView) {
            super(stickerItemView);
            this.stickerView = stickerItemView;
            stickerItemView.setOnClickListener(new StoreClickListener(this, 1));
            // The delete icon gets its own listener with tag 4, separate from the item click
            // listener with tag 1.
            stickerItemView.deleteIcon.setOnClickListener(new DialogClickListener(this, 4));
        }
    }

    public StickerStoreAdapter(boolean premium, ArrayList<ItemSticker> arrayList, ActivityStickerStore.StickerStoreListener stickerStoreListener) {
        this.stickers = arrayList;
        this.listener = stickerStoreListener;
        this.premium = premium;
    }

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StickerStoreHolder) holder).stickerView.setData(this.stickers.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StickerStoreHolder(new StickerItemView(viewGroup.getContext()));
    }
}
