/*
 * Lays out a quote row in a RelativeLayout, with an action label pinned to the end and vertically
 * centred and the quote text filling the space before it. The action holds one click handler at a
 * time, so whichever setActionClick overload runs last decides what a tap does. setQuotes only
 * replaces the text and leaves the action untouched.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import app.draw.WidgetUtils;

import com.fendedor.newwidget.magicwidgets.custom.TextW;

/**
 * One quote row: the quote text and, at the end, an action (Change in the editor, Copy in the
 * suggestion list) that calls the listener it is given.
 */
public final class QuoteView extends RelativeLayout {
    public final TextW quoteText;
    public final TextW copyButton;

    public interface Listener {
        void onRemoveSelected();
    }

    public interface SuggestListener {
        void showSuggestions();
    }

    public QuoteView(Context context) {
        super(context);
        // The margin is a twenty-fifth of the smaller screen side, and vertical paddings use half
        // of it; for example, 1080 gives 43 and 21.
        int margin = WidgetUtils.getMinScreenSize(context) / 25;
        copyButton = new TextW(context);
        // The action needs its generated id before the text is added, because the text's START_OF
        // rule refers to that id to stop short of the action.
        copyButton.setId(View.generateViewId());
        copyButton.setStyle(3.8f, 600);
        copyButton.setTextColor(Color.parseColor("#FFC610"));
        copyButton.setPadding(margin, margin / 2, margin, margin / 2);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.addRule(ALIGN_PARENT_END);
        actionParams.addRule(CENTER_VERTICAL);
        addView(copyButton, actionParams);

        quoteText = new TextW(context);
        quoteText.setStyle(3.8f, 400);
        quoteText.setPadding(0, margin / 2, 0, margin / 2);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // With a width of MATCH_PARENT limited by START_OF, the text takes all the width left of
        // the action and wraps there instead of running under it.
        textParams.addRule(START_OF, copyButton.getId());
        textParams.setMargins(margin, 0, 0, 0);
        addView(quoteText, textParams);
    }

    public final void setQuotes(String quotes) {
        quoteText.setText(quotes);
    }

    public final void setActionClick(Listener listener) {
        // The lambda keeps the listener it was given; a later call to either overload replaces
        // this handler.
        copyButton.setOnClickListener(v -> listener.onRemoveSelected());
    }

    public final void setActionClick(SuggestListener listener) {
        copyButton.setOnClickListener(v -> listener.showSuggestions());
    }
}
