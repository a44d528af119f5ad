/*
 * Serves as a callback whose target type and role depend on the method called. kind matters only
 * to apply. onRemoveSelected applies the tapped quote to the quotes activity and closes the
 * suggestion dialog. onColorSelected sets color slot 1 on a day counter. getItems returns the
 * target list.
 */
package app.handler;

import app.dialog.QuotesSuggestDialog;

import com.applovin.impl.b7_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.fendedor.newwidget.magicwidgets.widget.daycounter.ActivityCustomDayCounter;
import com.fendedor.newwidget.magicwidgets.widget.quotes.ActivityCustomQuotes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.adapters.QuoteAdapter;
import app.adapters.ColorListAdapter2;

import app.ui.picker.QuoteView;

import function.Mapper;

import app.model.ColorItem;

import storage.EntryStore;

public final class QuotesCallbacks implements ColorListAdapter2.OnColorSelectedListener, Mapper, EntryStore.ListProvider, QuoteView.Listener {
    public final Object target;
    public final int kind;

    public QuotesCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRemoveSelected() {
        // Whatever the method's name, it writes the quote at the tapped row as the config text,
        // refreshes the quotes, and then closes the dialog.
        QuoteAdapter.QuoteHolder holder = (QuoteAdapter.QuoteHolder) target;
        QuoteAdapter adapter = holder.adapter;
        QuotesSuggestDialog dialog = adapter.listener;
        int position = holder.getLayoutPosition();
        // The layout position indexes the adapter's quotes array, so it has to match the row on
        // screen.
        String quote = adapter.quotes[position];
        ActivityCustomQuotes activity = (ActivityCustomQuotes) dialog.source.activity;
        activity.config.setText(quote);
        activity.updateQuotes();
        // The dialog closes only after the config and quotes are updated.
        dialog.cancel();
    }

    @Override
    public void onColorSelected(ColorItem item) {
        ActivityCustomDayCounter c = (ActivityCustomDayCounter) target;
        // This uses slot 1. DayCounterCallbacks writes slot 0 on the same config.
        c.config.setColor(1, item.color);
        c.updatePreview();
    }

    @Override
    public List getItems() {
        // The target is cast and returned as is, so callers get the same list object, not a copy.
        return (ArrayList) target;
    }

    @Override
    public Object apply(Object item) {
        // kind selects the delegate. Kind 1 passes the item as a v4_2 and kind 2 as a JSONArray.
        // Any other kind uses AppLovinNativeAdImpl.a with a v4_2.
        return switch (kind) {
            case 1 -> {
                yield b7_2.n1((b7_2) target, (v4_2) item);
            }
            case 2 -> {
                com.applovin.impl.sdk.ad.b_2 b = (com.applovin.impl.sdk.ad.b_2) target;
                yield com.applovin.impl.sdk.ad.b_2.B(b, (JSONArray) item);
            }
            default -> {
                yield AppLovinNativeAdImpl.a((AppLovinNativeAdImpl) target, (v4_2) item);
            }
        };
    }
}
