/*
 * Handles taps on a border row by looking up the tapped entry in the adapter's list at the
 * holder's layout position. The "border_default" entry clears the widget border, and any file
 * entry applies itself; both refresh the preview and move the selection highlight. The
 * "border_gradient" entry only opens a GradientPickerDialog. A null entry, the list's first row,
 * opens a flower-style color picker dialog instead.
 */
package app.adapters;

import android.view.View;

import app.colordialog.ColorDialogBuilder;
import app.colordialog.ColorDialogClickListener;
import app.colordialog.RendererFactory;
import app.colorpicker.ColorPickerCallback;
import app.colorpicker.ColorPickerView;
import app.dialog.GradientPickerDialog;
import app.ui.custom.BaseActivity;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;
import settings.CallbackAdapter;

import java.util.ArrayList;

public final class BorderClickListener2 implements View.OnClickListener {

    public final BorderListAdapter.BorderItemHolder holder;
    public final BorderListAdapter.BorderItemView row;

    public BorderClickListener2(BorderListAdapter.BorderItemHolder holder, BorderListAdapter.BorderItemView row) {
        this.holder = holder;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        ArrayList<ItemBorder> data = holder.outer.borders;
        // The listener's owner is cast to BaseActivity in the two apply branches, so that owner
        // must be a BaseActivity.
        com.applovin.impl.sdk.ad.AdapterOwner borderListener = holder.outer.adapterListener;

        // getLayoutPosition returns -1 when the row is not laid out, and ArrayList.get(-1) then
        // throws.
        ItemBorder item = data.get(holder.getLayoutPosition());
        if (item != null) {
            if (item.path.equals("border_default")) {
                BaseActivity activity = (BaseActivity) borderListener.owner;
                activity.widget.setItemBorder(null);
                activity.updatePreview();
                BorderListAdapter adapter = holder.outer;
                int previousIndex = -1;

                // Finds the previously highlighted row so it can be redrawn without the ring.
                // previousIndex stays -1 when selectedPath is null or matches no entry.
                for (ItemBorder border : data) {
                    if (border != null && border.path.equals(adapter.selectedPath)) {
                        previousIndex = data.indexOf(border);
                        break;
                    }
                }

                // selectedPath is changed before the rebinds run, because onBindViewHolder decides
                // the highlight by comparing each row's path with it.
                adapter.selectedPath = "border_default";
                if (previousIndex != -1)
                    adapter.notifyItemChanged(previousIndex);

                // If the tapped row was already selected, it is simply notified twice.
                adapter.notifyItemChanged(holder.getLayoutPosition());
            } else if (item.path.equals("border_gradient")) {
                // This branch leaves the preview and the highlight unchanged; the dialog gets the
                // holder wrapped in a CallbackAdapter.
                GradientPickerDialog pickerDialog = new GradientPickerDialog(row.getContext(), new CallbackAdapter(holder));
                pickerDialog.show();

            } else {
                BaseActivity activity = (BaseActivity) borderListener.owner;
                activity.widget.setItemBorder(item);
                activity.updatePreview();
                BorderListAdapter adapter = holder.outer;
                int previousIndex = -1;

                for (ItemBorder border : data) {
                    if (border != null && border.path.equals(adapter.selectedPath)) {
                        previousIndex = data.indexOf(border);
                        break;
                    }
                }

                adapter.selectedPath = item.path;
                if (previousIndex != -1)
                    adapter.notifyItemChanged(previousIndex);

                adapter.notifyItemChanged(holder.getLayoutPosition());
            }
        } else {
            // Null entry: builds a color dialog on the row's context with the FLOWER renderer at
            // density 12.
            ColorDialogBuilder cb = ColorDialogBuilder.with(row.getContext());

            cb.builder.setTitle(row.getContext().getString(R.string.choose_color));
            cb.pickerView.setRenderer(RendererFactory.getRenderer(ColorPickerView.RendererType.FLOWER));
            cb.pickerView.setDensity(12);

            ColorPickerCallback cpc = new DefaultColorPickListener();
            cb.pickerView.listeners.add(cpc);

            String okClick = row.getContext().getString(R.string.ok);
            // The OK listener wraps the builder and a BorderColorOrStyleDownload holding this
            // holder; Cancel uses CancelClickListener.
            cb.builder.setPositiveButton(okClick, new ColorDialogClickListener(cb, new com.applovin.impl.sdk.ad.BorderColorOrStyleDownload(holder)));
            cb.builder.setNegativeButton(row.getContext().getString(R.string.cancel), new CancelClickListener());

            cb.build().show();
        }
    }
}
