package com.applovin.impl;

import android.view.View;

import app.adapters.WidgetAdapter;
import app.draw.PremiumUtils;
import app.draw.PrefsStorage;
import app.state.ViewMode;

import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;
import com.fendedor.newwidget.magicwidgets.store.ActivityStore;

/**
 * Project click listeners that R8 placed in this package. Kind 2: the sticker store's premium icon.
 * Kind 3: a widget's delete button in "my widgets" removes it from the saved list.
 */
public final class PremiumOrDeleteClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PremiumOrDeleteClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            PremiumUtils.openPremium((ActivityStickerStore) target, "sticker_store");
            return;
        }
        WidgetAdapter.WidgetHolder holder = (WidgetAdapter.WidgetHolder) target;
        ActivityStore.StoreView storeView = ((ActivityStore) holder.widgetView.getContext()).storeView;
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        storeView.widgets.remove(position);
        PrefsStorage.saveWidgetList(storeView.getContext(), storeView.widgets);
        storeView.adapter.notifyItemRemoved(position);
        if (storeView.widgets.isEmpty()) {
            storeView.setMode(ViewMode.NO_ITEM);
        }
    }
}
