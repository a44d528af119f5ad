package search;

import com.fendedor.newwidget.magicwidgets.custom.ViewSearch;
import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityAllContact;

/**
 * Search field of the contact chooser (kind 3): filters the list of all contacts.
 */
public final class TextChangeListener implements ViewSearch.OnTextChangeListener {
    public final ActivityAllContact activity;
    public final int kind;

    public TextChangeListener(ActivityAllContact activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSearchTextChanged(String query) {
        activity.allAdapter.filter(query);
    }
}
