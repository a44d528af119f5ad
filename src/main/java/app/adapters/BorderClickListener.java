/*
 * Handles a tap on one border swatch by reading the ItemBorder at the holder's layout position and
 * taking one of four paths. A null entry opens a color picker dialog, angle 1 starts the
 * activity's picker launcher, and angle 2 opens a gradient dialog. Any other border is applied to
 * the activity's item at once. On that last path the adapter's selected marker also moves, and
 * both the old cell and the new cell are redrawn.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding.ActivityBinding;
import app.dialog.GradientPickerDialog;
import app.dialog.SelectionCallback;
import app.draw.WidgetUtils;
import app.listener.BorderDialogListener;
import app.ui.custom.BaseActivity;
import app.ui.picker.ColorSwatchLayout;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;

import java.util.ArrayList;
import java.util.Iterator;

public final class BorderClickListener implements View.OnClickListener {
    public final BorderPickerAdapter.BorderViewHolder holder;
    public final ColorSwatchLayout view;

    public BorderClickListener(BorderPickerAdapter.BorderViewHolder borderViewHolder, ColorSwatchLayout colorSwatchLayout) {
        this.holder = borderViewHolder;
        this.view = colorSwatchLayout;
    }

    @Override
    public final void onClick(View clicked) {
        int previousIndex;
        BorderPickerAdapter.BorderViewHolder borderViewHolder = this.holder;
        BorderPickerAdapter borderPickerAdapter = borderViewHolder.owner;
        ArrayList<ItemBorder> borders = borderPickerAdapter.borders;
        ActivityBinding activityBinding = borderPickerAdapter.listener;
        // The adapter list must hold an entry at this position, and a null entry marks the
        // custom-color slot.
        ItemBorder itemBorder = borders.get(borderViewHolder.getLayoutPosition());
        ColorSwatchLayout colorSwatchLayout = this.view;
        if (itemBorder == null) {
            // Empty slot: let the user pick a custom color
            r6.c_2 dialogBuilder = r6.c_2.b(colorSwatchLayout.getContext());
            q6.b_2 colorPickerView = dialogBuilder.c;
            AlertDialog.Builder alertBuilder = dialogBuilder.a;
            String string = colorSwatchLayout.getContext().getString(R.string.choose_color);
            alertBuilder.setTitle(string);
            colorPickerView.setRenderer(r6.d_2.a(q6.b_2.b_3.FLOWER));
            colorPickerView.setDensity(12);
            colorPickerView.s.add(new EmptyPickerCallback());
            String string2 = colorSwatchLayout.getContext().getString(R.string.ok);
            // The OK handler gets the dialog builder and a SelectionCallback bound to this holder
            // with tag 6. Cancel gets EmptyDialogListener, which does nothing.
            r6.b_2 positiveListener = new r6.b_2(dialogBuilder, new SelectionCallback(borderViewHolder, 6));
            alertBuilder.setPositiveButton(string2, positiveListener);
            alertBuilder.setNegativeButton(colorSwatchLayout.getContext().getString(R.string.cancel), new EmptyDialogListener());
            dialogBuilder.a().show();
        } else if (itemBorder.angle == 1) {
            // Angle 1 needs the binding's activity to be a BaseActivity, otherwise the cast throws
            // ClassCastException.
            WidgetUtils.launchPicker(((BaseActivity) activityBinding.activity).pickerLauncher);
        } else if (itemBorder.angle == 2) {
            // Angle 2 opens a gradient dialog whose listener keeps this holder.
            new GradientPickerDialog(colorSwatchLayout.getContext(), new BorderDialogListener(borderViewHolder)).show();
        } else {
            ItemBorder chosenBorder = borders.get(borderViewHolder.getLayoutPosition());
            BaseActivity baseActivity = (BaseActivity) activityBinding.activity;
            // The border is applied and the preview refreshed before the list highlight is
            // touched.
            baseActivity.item.setBorder(chosenBorder);
            baseActivity.updatePreview();
            // Find the previously selected border so its item can be redrawn
            Iterator<ItemBorder> it = borders.iterator();
            while (true) {
                if (it.hasNext()) {
                    ItemBorder next = it.next();
                    // The match is by reference. If nothing was selected yet, selected is null and
                    // matches the first null slot, so that slot is redrawn as well.
                    if (borderPickerAdapter.selected == next) {
                        previousIndex = borders.indexOf(next);
                        break;
                    }
                } else {
                    // -1 means the earlier selection is not in the list, so only the new cell is
                    // redrawn.
                    previousIndex = -1;
                    break;
                }
            }
            // The new selection is stored before notifying so that both rebinds see it. For
            // example, moving from index 3 to index 5 redraws 3 and then 5.
            borderPickerAdapter.selected = borders.get(borderViewHolder.getLayoutPosition());
            if (previousIndex != -1) {
                borderPickerAdapter.notifyItemChanged(previousIndex);
            }
            borderPickerAdapter.notifyItemChanged(borderViewHolder.getLayoutPosition());
        }
    }
}
