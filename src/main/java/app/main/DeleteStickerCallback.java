package app.main;

import app.dialog.OverlayDrawer;

import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;
import com.fendedor.newwidget.magicwidgets.item.ItemSticker;

/**
 * The delete confirmation of a downloaded pack in the sticker store: the card leaves the list and
 * the pack folder is deleted off the main thread.
 */
public final class DeleteStickerCallback implements OverlayDrawer {
    public final ActivityStickerStore store;
    public final ItemSticker item;

    public DeleteStickerCallback(ActivityStickerStore store, ItemSticker item) {
        this.store = store;
        this.item = item;
    }

    @Override
    public void onConfirm() {
        int position = store.stickers.indexOf(item);
        if (position < 0) return;
        store.stickers.remove(position);
        store.stickerAdapter.notifyItemRemoved(position);
        new StickerFolderLauncher(store, item.name).run();
    }
}
