/*
 * Handles a tap on a sticker-row tile by its position: the first three positions are fixed
 * actions, and every later position is a sticker pack. The activity comes from the tapped view's
 * context. The adapter is found through the RecyclerView that currently holds the tile, so the
 * listener itself keeps only the holder.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StickerAdapter;
import app.dialog.ImageListDialog;
import app.draw.WidgetUtils;
import app.handler.DayCounterCallbacks;
import app.handler.ImageCropCallbacks;
import app.ui.custom.BaseActivity;

import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;

/**
 * Kind 1: a tile of the editor's sticker row. 0 Default clears the image, 1 picks and crops an own
 * sticker (ImageCropCallbacks, crop code 13), 2 opens the sticker store, and a pack opens its images.
 */
public final class StickerClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StickerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter.StickerHolder holder = (StickerAdapter.StickerHolder) target;
        BaseActivity activity = (BaseActivity) view.getContext();
        // If the tile is not attached to a RecyclerView, getParent returns null and this line
        // throws.
        StickerAdapter adapter = (StickerAdapter) ((RecyclerView) holder.itemView.getParent()).getAdapter();
        int position = holder.getLayoutPosition();
        switch (position) {
            case 0:
                new DayCounterCallbacks(activity).onSelected(null);
                break;
            case 1:
                WidgetUtils.launchImagePicker(activity.getActivityResultRegistry().register("sticker",
                        new ActivityResultContracts.StartActivityForResult(), new ImageCropCallbacks(activity)));
                break;
            case 2:
                activity.startActivity(new Intent(activity, ActivityStickerStore.class));
                break;
            default:
                // Positions from 3 up index stickers directly, with nothing subtracted for the
                // fixed tiles, so stickers must have at least position + 1 entries.
                new ImageListDialog(activity, adapter.stickers.get(position).name, new DayCounterCallbacks(activity)).show();
        }
    }
}
