/*
 * Shows ItemMainWidget preview images and puts a premium badge on premium items. The badge is left
 * off when the user is premium, or when the item's type and style match those held in styleIds.
 * styleIds is kept by reference, so writing into it and calling notifyDataSetChanged re-evaluates
 * every badge. Click handling is wired only when a listener is supplied.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.draw.PremiumUtils;

import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;

import java.util.ArrayList;

public final class MainWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OnWidgetSelectListener clickListener;
    /**
     * Index 0 holds the type and index 1 the style, so the array needs at least two elements.
     */
    public final int[] styleIds;
    public final ArrayList<ItemMainWidget> widgets;

    public MainWidgetAdapter(ArrayList<ItemMainWidget> widgets, int[] styleIds, OnWidgetSelectListener clickListener) {
        this.widgets = widgets;
        this.clickListener = clickListener;
        this.styleIds = styleIds;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.widgets.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProItemHolder proItemHolder = (ProItemHolder) holder;
        ItemMainWidget mainWidget = this.widgets.get(position);
        ImageView imageView = proItemHolder.icon;
        ImageView imageView2 = proItemHolder.proIcon;
        imageView.setImageResource(mainWidget.image);
        // The premium badge is hidden for the current widget and for premium users
        if (!PremiumUtils.isPremium() && ((mainWidget.type != this.styleIds[0] || mainWidget.style != this.styleIds[1]) && mainWidget.isPremium)) {
            // 0 is View.VISIBLE. Example: with styleIds {2, 3}, a premium item of type 2 and style
            // 4 shows the badge for a non-premium user.
            imageView2.setVisibility(0);
        } else {
            // 8 is View.GONE. This branch also covers an item whose type and style equal styleIds,
            // such as type 2 and style 3 above.
            imageView2.setVisibility(8);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProItemHolder proItemHolder = new ProItemHolder(new RelativeLayout(parent.getContext()));
        // Without a listener the icons are returned without a click listener attached.
        if (this.clickListener == null) {
            return proItemHolder;
        }
        // The listener receives the widgets list itself, so it sees the same items the adapter
        // binds.
        proItemHolder.icon.setOnClickListener(new WidgetSelectListener(proItemHolder, this.clickListener, this.widgets));
        return proItemHolder;
    }
}
