/*
 * On a tap, reads the entry at the holder's layout position in its ImageAdapter's urls list and
 * passes it to that adapter's listener.
 */
package app.click;

import android.view.View;

import app.adapters.ImageAdapter;

/**
 * An ImageAdapter tile: its path goes to the adapter's listener.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter.ImageHolder holder;
    public final int kind;

    public ImageClickListener(ImageAdapter.ImageHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ImageAdapter adapter = holder.adapter;
        // The position is read at click time, so the entry matches the tile on screen even after
        // the list has shifted.
        adapter.listener.onSelected(adapter.urls.get(holder.getLayoutPosition()));
    }
}
