/*
 * Shows one square image tile with a caption for each ItemBgWeather entry, and sends a tap on a
 * tile back to ActivityCustomWeather through the listener's activity. Each tile is a fifth of the
 * screen's smaller side. The caption is the weather description for the item's code, and the image
 * is loaded from the weather background directory by the item's name. On a tap, the tapped
 * position and the request code are written to the activity first, so both are in place before the
 * image picker starts.
 */
package adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.draw.WidgetUtils;

import com.bumptech.glide.Glide;
import com.fendedor.newwidget.magicwidgets.custom.TextW;
import com.fendedor.newwidget.magicwidgets.item.ItemBgWeather;
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather$DismissListener;

import java.io.File;
import java.util.ArrayList;

/**
 * The weather editor's 14 condition backgrounds (day on a light, night on a dark tile). A tap
 * picks an image for that slot: activityLauncher (code 11) leads to the 1:1 crop (69).
 */
public final class BgWeatherAdapter extends RecyclerView.Adapter<BgWeatherAdapter.BgHolder> {
    /**
     * The caller's list itself is kept, not a copy, so later changes to it appear on the next
     * bind, and getItemCount reads its size.
     */
    public final ArrayList<ItemBgWeather> items;
    public final ActivityCustomWeather$DismissListener listener;

    public BgWeatherAdapter(ArrayList<ItemBgWeather> items, ActivityCustomWeather$DismissListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public final class BgHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextW label;

        public BgHolder(LinearLayout row, ImageView image, TextW label) {
            super(row);
            this.image = image;
            this.label = label;
            row.setOnClickListener(v -> {
                ActivityCustomWeather activity = listener.activity;
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder is
                // being rebound or removed, and that value is stored unchanged.
                activity.selectedPosition = getAdapterPosition();
                activity.requestCode = 11;
                WidgetUtils.launchImagePicker(activity.activityLauncher);
            });
        }
    }

    @Override
    public BgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: a smaller screen side of 1080 px gives 216 px tiles with 13 px of padding on
        // each side (216 / 16 in integer division).
        int size = WidgetUtils.getMinScreenSize(parent.getContext()) / 5;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        row.setPadding(size / 16, size / 16, size / 16, size / 16);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(image, size, size);
        TextW label = new TextW(parent.getContext());
        label.setStyle(3, 400);
        // -2 is LayoutParams.WRAP_CONTENT for both sides, so the caption is only as large as its
        // text, centred under the square image.
        row.addView(label, -2, -2);
        return new BgHolder(row, image, label);
    }

    @Override
    public void onBindViewHolder(BgHolder holder, int position) {
        ItemBgWeather item = items.get(position);
        holder.label.setText(WidgetUtils.getWeatherDescription(item.getCode(), holder.itemView.getContext()));
        holder.image.setBackgroundColor(item.isNight() ? Color.parseColor("#263238") : Color.parseColor("#B3E5FC"));
        // Holders are recycled, so clearing is needed: without it, an entry with no name would
        // keep showing the image of the item bound before it.
        if (item.getName() == null) Glide.with(holder.image).clear(holder.image);
        else Glide.with(holder.image).load(new File(WidgetUtils.getWeatherBgDir(holder.itemView.getContext()), item.getName())).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
