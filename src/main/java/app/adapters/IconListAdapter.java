/*
 * Draws each ItemIcon as a square drawable built from its path data, with every path filled in one
 * dark gray. The icons list starts empty and is filled through the public field. iconSize is
 * shared state: it starts at 100 and every holder constructor recomputes it from the screen width.
 * Both binding and the add-type layout then read that recomputed value. Positions 0 and 1 use the
 * add holder type, which has a smaller left margin. Each holder registers a ClickDispatcher with
 * code 2.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.draw.IconRenderer;
import app.draw.WidgetUtils;
import app.handler.ClickDispatcher;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.utils.icon.item.ItemIcon;
import com.fendedor.newwidget.magicwidgets.utils.icon.item.ItemPaths;

import java.nio.BufferOverflowException;
import java.util.ArrayList;
import java.util.Iterator;

public final class IconListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final com.applovin.impl.sdk.ad.IconAdapterOwner adAppearance;
    public final ArrayList<ItemIcon> icons = new ArrayList<>();
    /**
     * Written by each IconHolder constructor. Drawables are built at whatever size was computed
     * last.
     */
    public int iconSize;

    public final class AddIconHolder extends IconHolder {
        public AddIconHolder(View view) {
            super(view);
        }
    }

    public class IconHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final IconListAdapter adapter = IconListAdapter.this;

        public IconHolder(View view) {
            super(view);
            int padding = (int) view.getResources().getDimension(R.dimen.pa_rv_icon);
            // Six icons fit across the screen width
            IconListAdapter.this.iconSize = (WidgetUtils.getScreenWidth(view.getContext()) / 6) - (padding * 2);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(IconListAdapter.this.iconSize, IconListAdapter.this.iconSize);
            params.setMargins(padding, padding, padding, padding);
            this.iconView = view.findViewById(R.id.v_color);
            this.iconView.setLayoutParams(params);
            this.iconView.setPadding(0, padding * 2, padding * 2, padding * 2);
            // The listener is attached to the image view, not to the row root.
            this.iconView.setOnClickListener(new ClickDispatcher(this, 2));
        }
    }

    public IconListAdapter(com.applovin.impl.sdk.ad.IconAdapterOwner adAppearance) {
        this.adAppearance = adAppearance;
        this.iconSize = 100;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.icons.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // The first two positions use the add holder type. With fewer than two icons, only the
        // positions that exist are requested.
        return (position == 0 || position == 1) ? 0 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconHolder iconHolder = (IconHolder) holder;
        // A BufferOverflowException while building the drawable is swallowed. The recycled view
        // then keeps whatever image it showed before.
        try {
            ImageView imageView = iconHolder.iconView;
            Context context = imageView.getContext();
            ItemIcon icon = this.icons.get(position);
            int size = this.iconSize;
            int color = Color.parseColor("#454545");
            byte[][] iconData = IconRenderer.iconData;
            ArrayList arrayList = new ArrayList();
            // Every path of the icon becomes one IconPath, in list order, and all of them share
            // the same fill color.
            Iterator<ItemPaths> it = icon.paths.iterator();
            while (it.hasNext()) {
                ItemPaths next = it.next();
                arrayList.add(new IconRenderer.IconPath(next.data, color));
            }
            // Width and height are both iconSize, so the drawable is square.
            imageView.setImageDrawable(IconRenderer.createDrawable(size, size, context, arrayList));
        } catch (BufferOverflowException ignored) {
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
            AddIconHolder addIconHolder = new AddIconHolder(inflate);
            int dimension = (int) inflate.getResources().getDimension(R.dimen.pa_rv_icon);
            // AddIconHolder's constructor has already run, so iconSize holds the screen-based
            // value here rather than the initial 100.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.iconSize, this.iconSize);
            // The left margin is one forty-fifth of the screen width. For example, 1080 / 45 = 24
            // pixels.
            layoutParams.setMargins(WidgetUtils.getScreenWidth(inflate.getContext()) / 45, dimension, dimension, dimension);
            addIconHolder.iconView.setLayoutParams(layoutParams);
            return addIconHolder;
        }
        return new IconHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
    }
}
