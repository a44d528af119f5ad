package com.applovin.impl.sdk.ad;

import app.adapters.BorderListAdapter;
import app.select.SelectListener;
import app.ui.custom.BaseActivity;

import com.fendedor.newwidget.magicwidgets.item.ItemBorder;

/**
 * Project code that R8 placed in this package: the colour picker's OK for BorderListAdapter's
 * first row, which sets a border of the picked colour.
 */
public final class e_2 implements SelectListener {
    public final Object target;

    public e_2(Object target) {
        this.target = target;
    }

    @Override
    public void onBorderSelected(int color) {
        BorderListAdapter adapter = ((BorderListAdapter.BorderItemHolder) target).outer;
        BaseActivity activity = (BaseActivity) adapter.adapterListener.b;
        activity.item.setItemBorder(new ItemBorder(color));
        activity.updatePreview();
        adapter.selectedPath = null;
        adapter.notifyDataSetChanged();
    }
}
