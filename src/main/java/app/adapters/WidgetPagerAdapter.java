/*
 * Supplies a ViewPager2 with one WidgetSlot fragment per entry in widgetsList. Each slot is told
 * its widget type through its arguments and recorded in slots by page position. applyWidgetSize
 * writes a widget's type and style into the preview and main adapters of every slot recorded so
 * far, then refreshes those adapters.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fendedor.newwidget.magicwidgets.MainActivity;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import model.FontItem;
import app.pages.WidgetSlot;

import java.util.ArrayList;

public final class WidgetPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;
    public final ArrayList<FontItem> widgetsList;
    /**
     * Sized once from the list at construction, so page positions must stay below that size. An
     * entry stays null until its page is created and is replaced if the page is created again.
     */
    public final WidgetSlot[] slots;

    public WidgetPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList widgetsList, MainActivity activity) {
        super(fragmentManager, lifecycle);
        this.widgetsList = widgetsList;
        this.slots = new WidgetSlot[widgetsList.size()];
        this.activity = activity;
    }

    public final void applyWidgetSize(ItemRemiWidget widget) {
        for (WidgetSlot widgetSlot : this.slots) {
            // Pages that were never created are skipped.
            if (widgetSlot != null) {
                WidgetPreviewAdapter previewAdapter = widgetSlot.previewAdapter;
                if (previewAdapter != null) {
                    int type = widget.getType();
                    int style = widget.getStyle();
                    // Writes into the adapter's own array in place, and binding reads that same
                    // array, so notifyDataSetChanged applies the new values.
                    int[] defaultIds = previewAdapter.defaultIds;
                    defaultIds[0] = type;
                    defaultIds[1] = style;
                    previewAdapter.notifyDataSetChanged();
                }
                MainWidgetAdapter mainAdapter = widgetSlot.mainAdapter;
                if (mainAdapter != null) {
                    int type2 = widget.getType();
                    int style2 = widget.getStyle();
                    int[] styleIds = mainAdapter.styleIds;
                    styleIds[0] = type2;
                    styleIds[1] = style2;
                    mainAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Page i shows widget type i + 1, in the order of WidgetUtils.getPagerItems.
     */
    @Override
    public final Fragment createFragment(int position) {
        WidgetSlot slot = new WidgetSlot();
        Bundle args = new Bundle();
        // Position 0 gives type 1, position 1 gives type 2, and so on.
        args.putInt("type", position + 1);
        slot.setArguments(args);
        // Recording the slot here lets applyWidgetSize reach its adapters later.
        this.slots[position] = slot;
        return slot;
    }

    @Override
    public final int getItemCount() {
        return this.widgetsList.size();
    }
}
