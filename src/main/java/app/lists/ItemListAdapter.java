/*
 * Holds only the row callback and a holder type that points back to its adapter.
 */
package app.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list whose rows app.dialog.ClickHandler kind 3 reports by position.
 */
public class ItemListAdapter {
    public Listener listener;

    public interface Listener {
        void onItemClick(int position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * From outer, a row's click handler reaches listener without any other reference.
         */
        public final ItemListAdapter outer;

        public ItemHolder(View view, ItemListAdapter outer) {
            super(view);
            this.outer = outer;
        }
    }
}
