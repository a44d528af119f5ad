/*
 * Recycler adapter that shows each ItemMainWidget as a preview drawn by the weather widget
 * renderer, marking premium styles with a pro icon. Weather data is loaded lazily when the first
 * holder is created. It comes from saved prefs if present, otherwise from the weather_default.json
 * asset, with a new ItemWeather if parsing throws. The same weather and one blank placeholder
 * widget are used for every row. Selection clicks are wired only when a listener was given.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.draw.PremiumUtils;
import app.draw.PrefsStorage;
import app.draw.WidgetUtils;
import app.weather.draw.WeatherWidgetRenderer;

import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class WidgetPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A single blank ItemRemiWidget shared by every preview render.
     */
    public final ItemRemiWidget placeholder;

    public final OnWidgetSelectListener listener;
    public ItemWeather weather;
    public final ArrayList<ItemMainWidget> items;
    /**
     * Element 0 is compared with an item's type and element 1 with its style. The item that
     * matches both never shows the pro icon.
     */
    public final int[] defaultIds;

    public WidgetPreviewAdapter(ArrayList<ItemMainWidget> arrayList, int[] iArr, OnWidgetSelectListener onWidgetSelectListener) {
        this.items = arrayList;
        this.listener = onWidgetSelectListener;
        this.placeholder = new ItemRemiWidget();
        this.defaultIds = iArr;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ProItemHolder, so this cast holds for every holder it
        // made.
        ProItemHolder mainWidgetHolder = (ProItemHolder) holder;
        ItemMainWidget itemMainWidget = this.items.get(position);
        ImageView imageView = mainWidgetHolder.icon;
        ImageView imageView2 = mainWidgetHolder.proIcon;
        // weather is filled in onCreateViewHolder, which RecyclerView always calls before binding
        // that holder.
        imageView.setImageBitmap(WeatherWidgetRenderer.renderWidget(imageView.getContext(), this.weather, itemMainWidget.style, this.placeholder));
        if (!PremiumUtils.isPremium()) {
            int type = itemMainWidget.type;
            int[] iArr = this.defaultIds;
            // The icon shows only for a non-premium user viewing a premium item that isn't the
            // default type and style. For example, with defaultIds {3, 2}, an item of type 3 and
            // style 2 hides it even when isPremium is true.
            if ((type != iArr[0] || itemMainWidget.style != iArr[1]) && itemMainWidget.isPremium) {
                imageView2.setVisibility(0);
                return;
            }
        }
        // Every other case hides the icon, which also clears an icon left over from a recycled
        // row.
        imageView2.setVisibility(8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // This runs here because the parent view supplies the first Context, and the null check
        // limits it to one run per adapter.
        if (this.weather == null) {
            ItemWeather savedWeather = PrefsStorage.getWeather(viewGroup.getContext());
            this.weather = savedWeather;
            if (savedWeather == null) {
                String readAssetText = WidgetUtils.readAssetText(viewGroup.getContext(), "weather_default.json");
                try {
                    // A parse exception falls back to a new ItemWeather.
                    this.weather = (ItemWeather) new Gson().fromJson(readAssetText, new WeatherTypeToken().getType());
                } catch (Exception ignored) {
                    this.weather = new ItemWeather();
                }
            }
        }
        ProItemHolder mainWidgetHolder = new ProItemHolder(new RelativeLayout(viewGroup.getContext()));
        if (this.listener != null) {
            // The listener receives the holder, the callback and the shared item list.
            mainWidgetHolder.icon.setOnClickListener(new WidgetSelectListener(mainWidgetHolder, this.listener, this.items));
        }
        return mainWidgetHolder;
    }
}
