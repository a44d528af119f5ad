/*
 * Supplies four help pages, each a full-size centred text view showing one step from PAGES.
 */
package help;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.custom.TextW;

/** The help pages: how to put a widget on the home screen by hand, one step a page. */
public final class HelpPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String[] PAGES = {
            "1. Touch and hold an empty spot on your home screen.",
            "2. Tap Widgets.",
            "3. Find this app's widget, touch and hold it, and drop it on the home screen.",
            "4. Pick one of your widgets from the list that opens."
    };

    @Override
    public int getItemCount() {
        // The page count follows PAGES, so adding a step adds a page.
        return PAGES.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextW) holder.itemView).setText(PAGES[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextW page = new TextW(parent.getContext());
        // Each page fills the parent, so the step text is centred in the whole page.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setGravity(Gravity.CENTER);
        page.setTextColor(Color.parseColor("#454545"));
        page.setStyle(5.0f, 500);
        // Side padding is a tenth of the parent's width when the holder is created, e.g. 108 px
        // for 1080.
        int padding = parent.getWidth() / 10;
        page.setPadding(padding, 0, padding, 0);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(page) {
        };
    }
}
