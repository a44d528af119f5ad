/*
 * Click handler for a ProItemHolder row. It reads the ItemMainWidget at the holder's layout
 * position, copies its type and style into a new ItemRemiWidget, and has MainActivity open the
 * editor with it.
 */
package app.adapters;

import android.view.View;

import com.fendedor.newwidget.magicwidgets.MainActivity;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import java.util.ArrayList;

public final class WidgetSelectListener implements View.OnClickListener {
    public final ProItemHolder holder;
    public final ArrayList widgets;
    public final OnWidgetSelectListener activity;

    public WidgetSelectListener(ProItemHolder holder, OnWidgetSelectListener activity, ArrayList widgets) {
        this.holder = holder;
        this.activity = activity;
        this.widgets = widgets;
    }

    @Override
    public void onClick(View v) {
        // widgets is a raw list whose elements must be ItemMainWidget, and activity must be a
        // MainActivity; otherwise the casts throw ClassCastException.
        ItemMainWidget widget = (ItemMainWidget) widgets.get(holder.getLayoutPosition());
        ItemRemiWidget selectedWidget = new ItemRemiWidget();
        selectedWidget.setType(widget.type);
        selectedWidget.setStyle(widget.style);
        ((MainActivity) activity).openWidgetEditor(selectedWidget);
    }
}
