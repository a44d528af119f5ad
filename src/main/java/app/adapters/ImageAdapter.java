/*
 * Recycler adapter that shows one square cell per image URL, loading each image with Glide. Each
 * holder attaches a click listener to itself when it is made and keeps a reference to the adapter,
 * which also holds the ResultCallback. Binding only swaps in the image for the URL at that
 * position.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ImageClickListener;
import app.dialog.ResultCallback;
import app.draw.WidgetUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<String> urls;
    public final ResultCallback listener;

    public final class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageItemView itemView;
        public final ImageAdapter adapter = ImageAdapter.this;

        public ImageHolder(ImageItemView imageItemView) {
            super(imageItemView);
            this.itemView = imageItemView;
            // The listener is set once per holder rather than on each bind, and it receives the
            // holder with tag 1.
            imageItemView.setOnClickListener(new ImageClickListener(this, 1));
        }
    }

    public final class ImageItemView extends LinearLayout {
        public final ImageView imageView;

        public ImageItemView(Context context) {
            super(context);
            // A cell is a third of 75% of the shorter screen side, and the padding is a fifth of
            // that, using integer division. For example, a 1080 px short side gives 810, so each
            // cell is 270 px with 54 px padding, and three cells span 75% of that side.
            int minScreenSize = (WidgetUtils.getMinScreenSize(getContext()) * 75) / 100;
            int size = minScreenSize / 3;
            int padding = size / 5;
            ImageView imageView2 = new ImageView(context);
            this.imageView = imageView2;
            imageView2.setPadding(padding, padding, padding, padding);
            imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(imageView2, size, size);
        }
    }

    public ImageAdapter(ArrayList<String> urls, ResultCallback listener) {
        this.urls = urls;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.urls.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageItemView imageItemView = ((ImageHolder) holder).itemView;
        String url = this.urls.get(position);
        // Glide's into() on a recycled ImageView replaces whatever request that view still had
        // pending.
        Glide.with(imageItemView.getContext()).load(url).into(imageItemView.imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageHolder(new ImageItemView(viewGroup.getContext()));
    }
}
