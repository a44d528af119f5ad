package listener;

import app.adapters.MaskListAdapter;

import com.fendedor.newwidget.magicwidgets.widget.photo.ActivityCustomPhoto;

import data.loader.MaskCallback;

import java.util.ArrayList;

/**
 * The masks read from mask.json go into the photo editor's mask list, after its "no mask" entry.
 */
public final class BorderDialogListener implements MaskCallback {
    public final ActivityCustomPhoto activity;

    public BorderDialogListener(ActivityCustomPhoto activity) {
        this.activity = activity;
    }

    @Override
    public void onMasksLoaded(ArrayList<ArrayList<String>> masks) {
        MaskListAdapter adapter = activity.processingAdapter;
        adapter.masks.addAll(masks);
        adapter.notifyDataSetChanged();
    }
}
