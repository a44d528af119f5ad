/*
 * Shows a grid of icon-style thumbnails, one per entry in styles. The entry whose name matches
 * selected is highlighted, and styles that carry a link get a badge. A null entry stands for the
 * built-in style: its thumbnail comes from the app assets, and it counts as selected when selected
 * is null. setSelected replaces the name and rebinds every row. A tap only reports the position to
 * the PickerDialog listener, so the highlight changes only when setSelected is called.
 */
package adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.draw.WidgetUtils;
import app.picker.PickerDialog;

import com.bumptech.glide.Glide;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.widget.weather.item.ItemStyle;

import java.util.ArrayList;

/**
 * The weather editor's icon styles. Entry null is the bundled set; a style with a link is still to
 * be downloaded, with the premium badge when it has a price and premium is not bought. A tap
 * passes the position to the listener.
 */
public final class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleHolder> {
    public final ArrayList<ItemStyle> styles;
    public final boolean premium;
    public final PickerDialog.Listener listener;
    /**
     * Name of the highlighted style; null highlights the null entry. Names are compared with
     * equals, so two styles with the same name would both be highlighted.
     */
    public String selected;

    public StyleAdapter(ArrayList<ItemStyle> styles, boolean premium, String selected, PickerDialog.Listener listener) {
        this.styles = styles;
        this.premium = premium;
        this.selected = selected;
        this.listener = listener;
    }

    public void setSelected(String name) {
        selected = name;
        // A full refresh is used because both the old and the new highlighted rows must be
        // rebound, and their positions are not tracked.
        notifyDataSetChanged();
    }

    public final class StyleHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final ImageView badge;

        public StyleHolder(FrameLayout row, ImageView thumb, ImageView badge) {
            super(row);
            this.thumb = thumb;
            this.badge = badge;
            // The raw position is passed on, and it can be NO_POSITION (-1) during layout changes;
            // the listener maps it back to styles itself.
            row.setOnClickListener(v -> listener.onAngleSelected(getAdapterPosition()));
        }
    }

    @Override
    public StyleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = WidgetUtils.getMinScreenSize(parent.getContext()) / 5;
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setPadding(size / 16, size / 16, size / 16, size / 16);
        ImageView thumb = new ImageView(parent.getContext());
        thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        row.addView(thumb, size, size);
        ImageView badge = new ImageView(parent.getContext());
        // The badge is a quarter of the thumbnail's size. In a FrameLayout with no gravity set, it
        // sits in the top-left corner.
        row.addView(badge, size / 4, size / 4);
        return new StyleHolder(row, thumb, badge);
    }

    @Override
    public void onBindViewHolder(StyleHolder holder, int position) {
        ItemStyle style = styles.get(position);
        String name = style == null ? null : style.getName();
        // Example: with selected null, only the null entry or a style whose getName returns null
        // is highlighted; with selected "x", only a style named "x" is.
        boolean isSelected = name == null ? selected == null : name.equals(selected);
        holder.itemView.setBackgroundColor(isSelected ? Color.parseColor("#0C9059") : Color.TRANSPARENT);
        Glide.with(holder.thumb).load(style == null ? "file:///android_asset/weather_big/thumb.png" : style.getThumb()).into(holder.thumb);
        // Example: a linked style with price 2 shows the premium badge when premium is false and
        // the download badge when it is true. A linked style with price 0 always shows the
        // download badge.
        if (style == null || style.getLink() == null) holder.badge.setImageDrawable(null);
        else holder.badge.setImageResource(style.getPrice() > 0 && !premium ? R.drawable.ic_premium_theme : R.drawable.ic_download_theme);
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }
}
