/*
 * Quote suggestion dialog. After the base panel it adds a title and a vertical list whose
 * QuoteAdapter receives this dialog. The RecommendedQuotesHandler passed in is kept in the public
 * source field, and onCreate does not read it.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.QuoteAdapter;
import app.draw.WidgetUtils;
import app.quotes.RecommendedQuotesHandler;

import com.fendedor.newwidget.magicwidgets.R;

public final class QuotesSuggestDialog extends BaseDialog {

    public final RecommendedQuotesHandler source;

    public QuotesSuggestDialog(Context context, RecommendedQuotesHandler recommendedQuotesHandler) {
        super(context);
        this.source = recommendedQuotesHandler;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addTitle(R.string.quotes_suggest);
        int size = WidgetUtils.getMinScreenSize(getContext());

        RecyclerView recyclerView = new RecyclerView(getContext());
        QuoteAdapter adapter = new QuoteAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The list is as tall as the minimum screen size, while the panel is 75% of that size
        // wide. A size of 1080 gives a list 1080 px tall in an 810 px wide panel, with 21 px (1080
        // / 50) below it.
        RelativeLayout.LayoutParams recyclerParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        recyclerParam.addRule(RelativeLayout.BELOW, closeButtonId);
        recyclerParam.setMargins(0, 0, 0, size / 50);
        content.addView(recyclerView, recyclerParam);
    }

}
