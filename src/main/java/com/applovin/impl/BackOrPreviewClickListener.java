package com.applovin.impl;

import android.view.View;

import app.adapters.WidgetAdapter;
import app.dialog.PreviewDialog;
import app.dialog.WidgetPreviewDialog;
import app.draw.PremiumUtils;
import app.draw.WidgetUtils;

import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;
import com.fendedor.newwidget.magicwidgets.store.ActivityStore;
import com.fendedor.newwidget.magicwidgets.store.PinRequestCallback;

/**
 * Project click listeners that R8 placed in this package. Kind 3: the sticker store's back button.
 * Kind 4: a widget in "my widgets" opens its preview; a premium widget for a non-premium user gets
 * the premium preview, any other the one that sets it on the home screen.
 */
public final class BackOrPreviewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackOrPreviewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((ActivityStickerStore) target).onBackPressed();
            return;
        }
        WidgetAdapter.WidgetHolder holder = (WidgetAdapter.WidgetHolder) target;
        ActivityStore activity = (ActivityStore) holder.widgetView.getContext();
        ActivityStore.StoreView storeView = activity.storeView;
        int position = holder.getAdapterPosition();
        if (position == -1) {
            return;
        }
        storeView.pendingWidget = storeView.widgets.get(position);
        if (!PremiumUtils.isPremium() && WidgetUtils.isPremiumWidget(storeView.pendingWidget)) {
            storeView.dialog = new PreviewDialog(activity, storeView.pendingWidget, true, storeView);
        } else {
            storeView.dialog = new WidgetPreviewDialog(activity, storeView.pendingWidget, true, new PinRequestCallback(storeView));
        }
        storeView.dialog.show();
    }
}
