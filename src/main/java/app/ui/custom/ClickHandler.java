/*
 * Click listener with two uses, chosen by kind. Kind 0 is a step button that raises a seekbar by
 * one and reports it through that seekbar's listener. Any other kind handles a tap on a
 * colour-list row. A row holding a colour becomes the adapter's selection. A null row opens a
 * colour picker dialog.
 */
package app.ui.custom;

import app.adapters.ColorListAdapter2;
import app.adapters.PaletteColorListener;
import app.model.ColorItem;
import app.ui.picker.ColorSeekbar;
import app.ui.picker.ColorSwatchLayout;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.applovin.impl.TextColorOrPickedColorListener;
import com.fendedor.newwidget.magicwidgets.R;
import com.yandex.mobile.ads.impl.wv2;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 means target is a ColorSeekbar and payload its SeekListener; any other value means target
     * is a row holder and payload the swatch view. A mismatched pair throws ClassCastException in
     * onClick.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                final ColorSeekbar seekbar = (ColorSeekbar) target;
                final ColorSeekbar.SeekListener listener = (ColorSeekbar.SeekListener) payload;
                // Steps by one and caps at 100: 99 becomes 100, and 100 stays 100. Both listener
                // calls run so the change applies and the preview redraws, as after a drag.
                long val = seekbar.getProgress() + 1L;
                if (val > 100) val = 100;
                seekbar.setProgress(val);
                listener.onProgressChanged(val);
                listener.onStopTracking();
                break;
            default:
                final ColorListAdapter2.ColorHolder holder = (ColorListAdapter2.ColorHolder) target;
                final ColorSwatchLayout color = (ColorSwatchLayout) payload;
                final ColorListAdapter2 adapter = holder.adapter;
                final ArrayList<ColorItem> items = adapter.colors;
                final ColorItem currentItem = items.get(holder.getLayoutPosition());

                // The clicked row's item is read by its layout position, so the adapter's colors
                // list must match what is on screen.
                if (currentItem != null) {
                    // find where the currently selected colour sits in the list
                    int newSelectedPosition = 0;
                    // The search starts at 1 with 0 as the default, so 0 results both when item 0
                    // matches and when nothing matches.
                    for (int i = 1; i < items.size(); i++) {
                        if (items.get(i).sameAs(adapter.selectedColor)) {
                            newSelectedPosition = i;
                            break;
                        }
                    }
                    // Tapping the row that is already selected does nothing. Otherwise both the
                    // old and the new row are redrawn so their selection state updates, and the
                    // listener gets the new colour.
                    if (newSelectedPosition != holder.getLayoutPosition()) {
                        adapter.selectedColor = currentItem;
                        adapter.notifyItemChanged(newSelectedPosition);
                        adapter.notifyItemChanged(holder.getLayoutPosition());
                        adapter.listener.onColorSelected(adapter.selectedColor);
                    }
                } else {
                    // an empty entry opens the colour picker dialog
                    final r6.c_2 builder = r6.c_2.b(color.getContext());
                    final q6.b_2 colorPickerView = builder.c;
                    final AlertDialog.Builder dialogBuilder = builder.a;
                    dialogBuilder.setTitle(color.getContext().getString(R.string.choose_color));
                    colorPickerView.setRenderer(r6.d_2.a(q6.b_2.b_3.FLOWER));
                    colorPickerView.setDensity(12);
                    colorPickerView.listeners.add(new PaletteColorListener());
                    final String okText = color.getContext().getString(R.string.ok);
                    final r6.b_2 positiveListener = new r6.b_2(builder, new TextColorOrPickedColorListener(holder));
                    dialogBuilder.setPositiveButton(okText, positiveListener);
                    dialogBuilder.setNegativeButton(color.getContext().getString(R.string.cancel), new wv2(1));
                    builder.a().show();
                }
                break;
        }
    }
}
