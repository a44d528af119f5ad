/*
 * Recycler adapter that lists the quote sentences from the arr_quote_sentence string array, one
 * QuoteView per row. The array is read once in the constructor, so the count and the texts stay
 * fixed for the adapter's life. Each holder is set up once with a copy label and an action
 * listener tied to that holder, and binding only changes the text.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.QuotesSuggestDialog;
import app.handler.QuotesCallbacks;
import app.ui.picker.QuoteView;

import com.fendedor.newwidget.magicwidgets.R;

public final class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final QuotesSuggestDialog listener;
    public final String[] quotes;

    public final class QuoteHolder extends RecyclerView.ViewHolder {
        public final QuoteView quoteView;
        public final QuoteAdapter adapter = QuoteAdapter.this;

        public QuoteHolder(QuoteView quoteView2) {
            super(quoteView2);
            this.quoteView = quoteView2;
            // A very high line limit lets long quotes show in full instead of being cut off.
            quoteView2.quoteText.setMaxLines(1000);
            quoteView2.copyButton.setText(R.string.copy);
            // QuotesCallbacks receives the holder with tag 6. Through the holder's adapter it can
            // reach the dialog stored in listener.
            quoteView2.setActionClick(new QuotesCallbacks(this, 6));
        }
    }

    public QuoteAdapter(Context context, QuotesSuggestDialog quotesSuggestDialog) {
        this.listener = quotesSuggestDialog;
        this.quotes = context.getResources().getStringArray(R.array.arr_quote_sentence);
    }

    @Override
    public final int getItemCount() {
        return this.quotes.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuoteHolder quoteHolder = (QuoteHolder) holder;
        quoteHolder.quoteView.setQuotes(this.quotes[position]);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QuoteHolder(new QuoteView(viewGroup.getContext()));
    }
}
