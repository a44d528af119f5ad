/*
 * Recycler adapter for the store's saved widgets, showing each widget's rendered preview with its
 * type name and icon. Even positions get a right-padded holder and odd positions a left-padded
 * one. The type and style read from prefs at construction mark one widget that never shows a pro
 * badge. setEditing switches an edit overlay on every row through a payload update. Each holder
 * attaches its click and delete listeners once, at creation.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.draw.PremiumUtils;
import app.draw.PrefsStorage;
import app.draw.WidgetUtils;
import model.FontItem;
import app.ui.picker.WidgetView;

import com.applovin.impl.PremiumOrDeleteClickListener;
import com.applovin.impl.BackOrPreviewClickListener;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.store.ActivityStore;
import com.fendedor.newwidget.magicwidgets.utils.BaseProvider;

import java.util.ArrayList;

public final class WidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean editing;
    /**
     * Per-type title and icon entries, looked up by widget type minus one.
     */
    public final ArrayList<FontItem> fonts;
    public final ActivityStore.StoreView listener;
    public final int currentStyle;
    public final int currentType;
    public final ArrayList<ItemRemiWidget> widgets;

    public class WidgetHolder extends RecyclerView.ViewHolder {
        public final WidgetView widgetView;

        public WidgetHolder(WidgetView widgetView2) {
            super(widgetView2);
            this.widgetView = widgetView2;
            widgetView2.setOnClickListener(new BackOrPreviewClickListener(this, 4));
            widgetView2.setOnDelClick(new PremiumOrDeleteClickListener(this, 3));
        }
    }

    public final class LeftWidgetHolder extends WidgetHolder {
        public LeftWidgetHolder(WidgetView widgetView) {
            super(widgetView);
        }
    }

    public final class RightWidgetHolder extends WidgetHolder {
        public RightWidgetHolder(WidgetView widgetView) {
            super(widgetView);
        }
    }

    public WidgetAdapter(Activity activity, ArrayList<ItemRemiWidget> widgets, ActivityStore.StoreView storeView) {
        super();
        this.widgets = widgets;
        this.listener = storeView;
        this.fonts = WidgetUtils.getPagerItems();
        // Element 0 is read as the type and element 1 as the style. They are read only here, so a
        // later change in prefs appears only in a new adapter.
        int[] widgetTypeAndStyle = PrefsStorage.getWidgetTypeAndStyle(activity);
        this.currentType = widgetTypeAndStyle[0];
        this.currentStyle = widgetTypeAndStyle[1];
    }

    public final void setEditing(boolean editing) {
        this.editing = editing;
        // The Boolean.TRUE payload marks a partial update. This adapter only overrides the
        // two-argument onBindViewHolder, so every row is still rebound in full, preview bitmap
        // included.
        notifyItemRangeChanged(0, this.widgets.size(), Boolean.TRUE);
    }

    @Override
    public final int getItemCount() {
        return this.widgets.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Even positions use type 2 (right holder) and odd ones type 1 (left holder). For example,
        // position 0 is padded on the right and position 1 on the left.
        return position % 2 == 0 ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped for any holder not created by this adapter.
        if (holder instanceof WidgetHolder) {
            WidgetView widgetView = ((WidgetHolder) holder).widgetView;
            ItemRemiWidget itemRemiWidget = this.widgets.get(position);
            boolean isEditing = this.editing;
            View editOverlay = widgetView.editOverlay;
            ImageView proIcon = widgetView.proIcon;
            // The pro badge is hidden when the user is premium, when the widget isn't a premium
            // one, when it matches the saved type and style, or when its ads count is at least 2.
            // It is shown only in the remaining case.
            if (PremiumUtils.isPremium() || !WidgetUtils.isPremiumWidget(itemRemiWidget) || ((itemRemiWidget.getType() == this.currentType && itemRemiWidget.getStyle() == this.currentStyle) || itemRemiWidget.getAdsNum() >= 2)) {
                proIcon.setVisibility(8);
            } else {
                proIcon.setVisibility(0);
            }
            if (isEditing) {
                editOverlay.setVisibility(0);
            } else {
                editOverlay.setVisibility(8);
            }
            // A new preview bitmap is rendered on every bind, including rebinds caused by toggling
            // editing.
            widgetView.widgetImage.setImageBitmap(BaseProvider.renderPreview(widgetView.getContext(), itemRemiWidget));
            // Type 1 maps to index 0, so a type of 0 or one larger than the list size throws
            // IndexOutOfBoundsException.
            widgetView.nameText.setText(this.fonts.get(itemRemiWidget.getType() - 1).title);
            widgetView.typeIcon.setImageResource(this.fonts.get(itemRemiWidget.getType() - 1).iconRes);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            LeftWidgetHolder leftWidgetHolder = new LeftWidgetHolder(new WidgetView(viewGroup.getContext()));
            // The padding is a fiftieth of the shorter screen side, applied on the side chosen by
            // the holder type. For example, 1080 px gives 21 px.
            leftWidgetHolder.widgetView.setPadding(WidgetUtils.getMinScreenSize(leftWidgetHolder.widgetView.getContext()) / 50, 0, 0, 0);
            return leftWidgetHolder;
        }
        RightWidgetHolder rightWidgetHolder = new RightWidgetHolder(new WidgetView(viewGroup.getContext()));
        rightWidgetHolder.widgetView.setPadding(0, 0, WidgetUtils.getMinScreenSize(rightWidgetHolder.widgetView.getContext()) / 50, 0);
        return rightWidgetHolder;
    }
}
