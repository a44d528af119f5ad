package app.click;

import android.os.Handler;
import android.view.View;

import app.adapters.StickerStoreAdapter;
import app.draw.PremiumUtils;
import app.main.StickerDownloadHandler;

import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;
import com.fendedor.newwidget.magicwidgets.item.ItemSticker;

/**
 * Kind 1: a tapped pack in the sticker store. A downloaded pack (no price) does nothing; a premium
 * pack without premium opens the paywall; any other is downloaded behind the loading dialog.
 */
public final class StoreClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StoreClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        StickerStoreAdapter.StickerStoreHolder holder = (StickerStoreAdapter.StickerStoreHolder) target;
        ActivityStickerStore store = holder.adapter.listener.store;
        ItemSticker sticker = store.stickers.get(holder.getLayoutPosition());
        if (sticker.price == null || sticker.price.isEmpty()) return;
        if (!sticker.price.equalsIgnoreCase("free") && !holder.adapter.premium) {
            PremiumUtils.openPremium(store, "sticker_store");
            return;
        }
        store.loading.show();
        new Handler(new StickerDownloadHandler(store, sticker)).sendEmptyMessage(0);
    }
}
