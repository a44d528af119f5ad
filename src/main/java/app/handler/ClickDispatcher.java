/*
 * Routes a click by the kind fixed at construction, and casts the target to the type that kind
 * expects. A mismatched pair fails with a ClassCastException. Kind 0 opens a date picker seeded
 * with the day counter's stored time. The chosen time comes back through
 * ImageCropCallbacks.onTimestamp. Kind 1 hands the target and view to l0_2.c. Any other kind
 * treats the target as an icon row and copies that icon's paths into the contact activity's
 * config.
 */
package app.handler;

import android.view.View;

import app.dialog.DatePickerDialog;

import com.applovin.impl.sdk.ad.IconAdapterOwner;
import com.fendedor.newwidget.magicwidgets.utils.icon.item.ItemPaths;
import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityCustomContact;
import com.fendedor.newwidget.magicwidgets.widget.daycounter.ActivityCustomDayCounter;
import com.vungle.ads.l0_2;

import java.util.ArrayList;

import app.ui.custom.BaseActivity;

import app.adapters.IconListAdapter;

public final class ClickDispatcher implements android.view.View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object instance, int dispatchType) {
        kind = dispatchType;
        target = instance;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                // Day counter dialog.
                BaseActivity activity = (ActivityCustomDayCounter) target;
                // The stored time becomes the picker's initial date. The picker caps its
                // selectable range at the current moment.
                long date = activity.config.getTime();
                DatePickerDialog dialog = new DatePickerDialog(activity, date, new ImageCropCallbacks(activity));
                dialog.show();
            }
            case 1 -> {
                l0_2.c((l0_2) target, view);
            }
            default -> {
                // Icon item
                IconListAdapter.IconHolder holder = (IconListAdapter.IconHolder) target;
                IconListAdapter adapter = holder.adapter;
                IconAdapterOwner appearance = adapter.adAppearance;
                // The layout position indexes adapter.icons, so it is only meaningful while the
                // holder is laid out and the list matches what is shown.
                int position = holder.getLayoutPosition();
                ArrayList<ItemPaths> paths = adapter.icons.get(position).paths;

                // The object in appearance.owner must be an ActivityCustomContact.
                BaseActivity activity = (ActivityCustomContact) appearance.owner;
                // The new paths only appear once updatePreview runs.
                activity.config.setIconPaths(paths);
                activity.updatePreview();
            }
        }
    }
}
