/*
 * Filters cities from allItems into items and shows each one as a single text row built in code.
 * Each holder styles its TextW, pads it from the screen width and attaches a ClickDispatcher of
 * kind 2 that receives the holder, so a tap can reach this adapter and its activity through owner.
 * Binding shows the city, its country and its GMT offset.
 */
package app.location;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ClickDispatcher;

import com.fendedor.newwidget.magicwidgets.custom.TextW;
import com.fendedor.newwidget.magicwidgets.item.ItemTimeShow;
import com.fendedor.newwidget.magicwidgets.widget.clock.ActivityPickLocation;

import java.util.ArrayList;

/**
 * City list of the location picker. items holds the cities of the full list that match the last
 * filter; it stays empty until the first filter call.
 */
public final class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ItemTimeShow> allItems;
    public final ArrayList<ItemTimeShow> items = new ArrayList<>();
    public final ActivityPickLocation activity;

    public final class LocationHolder extends RecyclerView.ViewHolder {
        public final TextW textView;
        /**
         * Lets the click dispatcher reach the filtered list and the picker activity from the
         * holder.
         */
        public final LocationAdapter owner = LocationAdapter.this;

        public LocationHolder(TextW textView) {
            super(textView);
            this.textView = textView;
            textView.setStyle(4.2f, 400);
            // The padding follows the screen width: on a 1080-pixel screen, 1080 / 25 gives 43 on
            // the sides and 43 / 2 gives 21 above and below.
            int padding = textView.getResources().getDisplayMetrics().widthPixels / 25;
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setOnClickListener(new ClickDispatcher(this, 2));
        }
    }

    public LocationAdapter(ArrayList<ItemTimeShow> allItems, ActivityPickLocation activity) {
        this.allItems = allItems;
        this.activity = activity;
    }

    /**
     * Keeps the cities whose city or country name contains text (already lowercased by the caller).
     */
    public final void filter(String text) {
        // Clearing first keeps one filter's results from piling onto the last; an empty text keeps
        // every city, since every string contains "".
        items.clear();
        for (ItemTimeShow city : allItems) {
            // Each city is tested once, so one matching both names is still added only once.
            if (city.shortname.toLowerCase().contains(text) || city.nameCountry.toLowerCase().contains(text)) {
                items.add(city);
            }
        }
        // A full refresh, because a filter can change any row.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes the filtered list, not allItems.
        ItemTimeShow city = items.get(position);
        ((LocationHolder) holder).textView.setText(city.shortname + ", " + city.nameCountry + "  (GMT" + city.offset + ")");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TextW textView = new TextW(viewGroup.getContext());
        // Full width makes the whole row the tap target.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LocationHolder(textView);
    }
}
