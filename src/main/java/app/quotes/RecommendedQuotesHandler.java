package app.quotes;

import com.fendedor.newwidget.magicwidgets.widget.quotes.ActivityCustomQuotes;

/**
 * The source of the suggested-quotes dialog: the quotes editor a picked quote goes to.
 */
public final class RecommendedQuotesHandler {
    public final ActivityCustomQuotes activity;

    public RecommendedQuotesHandler(ActivityCustomQuotes activity) {
        this.activity = activity;
    }
}
