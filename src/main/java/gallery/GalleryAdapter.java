/*
 * Shows an add tile followed by one square thumbnail per stored file path. Picture i sits at
 * adapter position i + 1, so binding, deleting and counting all shift by one. Tapping the add tile
 * calls onAddPhoto, and a delete mark removes its path from the shared list and calls
 * onPhotoRemoved.
 */
package gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.draw.WidgetUtils;

import com.bumptech.glide.Glide;
import com.fendedor.newwidget.magicwidgets.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The photo widget's pictures. Position 0 is the "+" tile that adds one; each picture after it
 * has a delete mark that takes it out of the list, which is kept by reference.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.PhotoHolder> {
    public final ArrayList<String> paths;
    public final Listener listener;

    public interface Listener {
        void onAddPhoto();

        void onPhotoRemoved();
    }

    public final class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final ImageView delete;

        public PhotoHolder(Context context) {
            super(new FrameLayout(context));
            // Tiles are the size of the mask tiles: 14% of the smaller screen side.
            int size = WidgetUtils.getMinScreenSize(context) * 14 / 100;
            FrameLayout frame = (FrameLayout) itemView;
            // Padding is a fourteenth of the tile, e.g. a 151 px tile at 1080 gives 10.
            frame.setPadding(size / 14, size / 14, size / 14, size / 14);
            photo = new ImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(photo, size, size);
            delete = new ImageView(context);
            delete.setImageResource(R.drawable.ic_delete);
            frame.addView(delete, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.END));
            photo.setOnClickListener(v -> {
                // Only the add tile reacts to a photo tap; picture taps do nothing.
                if (getLayoutPosition() == 0) listener.onAddPhoto();
            });
            delete.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Rejects the add tile at 0 and NO_POSITION at -1.
                if (position < 1) return;
                // E.g. the mark at position 3 removes paths[2], while notifyItemRemoved takes the
                // adapter position.
                paths.remove(position - 1);
                notifyItemRemoved(position);
                listener.onPhotoRemoved();
            });
        }
    }

    public GalleryAdapter(ArrayList<String> paths, Listener listener) {
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra one is the add tile, so an empty list still shows it.
        return paths.size() + 1;
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        // The add tile hides its delete mark.
        holder.delete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (position == 0) {
            // Clearing first stops a pending load from a recycled picture holder from replacing
            // the add icon.
            Glide.with(holder.photo).clear(holder.photo);
            holder.photo.setImageResource(R.drawable.ic_add_new_widget);
        } else {
            Glide.with(holder.photo).load(new File(paths.get(position - 1))).into(holder.photo);
        }
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(parent.getContext());
    }
}
