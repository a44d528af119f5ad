/*
 * Edits a photo widget. A gallery list shows the widget's photo paths and a picker adds new ones.
 * When the style is 0 or a mask is set, a horizontal list offers masks that are loaded on a
 * background thread. onCreate keeps two lists: savedPaths, which the gallery shows and
 * onActivityResult appends to, and workingPaths, a copy taken before any edit. Picked images go to
 * SelectionCallback, and a successful result with request code 69 reaches onActivityResult. On
 * exit the two lists are compared in opposite directions: back deletes files added during the
 * visit, and discardUnusedPhotos deletes original files the user removed.
 */
package com.fendedor.newwidget.magicwidgets.widget.photo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CallbackRelay;
import app.dialog.SelectionCallback;

import app.ui.custom.BaseActivity;

import app.adapters.MaskListAdapter;
import app.draw.WidgetUtils;

import com.applovin.impl.DeleteFilesTask;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;

import data.loader.MaskHandler;
import data.loader.MaskLoader;

import listener.BorderDialogListener;

import gallery.GalleryAdapter;

import java.util.ArrayList;

public class ActivityCustomPhoto extends BaseActivity {

    public GalleryAdapter gridAdapter;
    public MaskListAdapter processingAdapter;
    public int mode;
    public ArrayList<String> workingPaths;
    public static final int MODE_NONE = 0;
    public ActivityResultLauncher<Intent> cropLauncher;
    public ArrayList<String> savedPaths;
    public String pendingPhotoPath;
    public ImageView emptyView;
    public TextW emptyHint;

    // Only the photo widget's one style (0) has a shape; a widget that already has a mask keeps it.
    public final int getShapeType() {
        return item.getStyle();
    }

    public final boolean supportsMask() {
        return item.getMask() != null;
    }

    public final void updateEmptyState() {
        // The placeholder image and hint show together only while the config's photo list is
        // empty, and both hide otherwise.
        if (WidgetStyleConfig.getPhoto().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            emptyHint.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful result for request code 69 adds a photo; a cancelled pick or any other
        // request leaves the list unchanged.
        if (resultCode != RESULT_OK || requestCode != 69) {
            return;
        }
        // The full path joins the photo directory and pendingPhotoPath with a slash, e.g.
        // directory /d/photos and a.jpg give /d/photos/a.jpg, so pendingPhotoPath must already
        // name the new file when this result arrives.
        savedPaths.add(WidgetUtils.getPhotoDir(this) + "/" + pendingPhotoPath);
        updateEmptyState();
        gridAdapter.notifyItemInserted(savedPaths.size());
        refreshPreview();
    }

    @Override
    public final void onBackPressed() {
        // Paths in the current list that were not in the original list
        ArrayList<String> added = new ArrayList<>();
        // The nested scan compares each current path with every original, and a path listed twice
        // is collected twice; e.g. original [a, b] and current [a, b, c] give [c].
        for (String currentPath : savedPaths) {
            boolean found = false;
            for (String originalPath : workingPaths) {
                if (currentPath.equals(originalPath)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                added.add(currentPath);
            }
        }
        // Files picked during this visit are deleted on a separate thread so that back navigation
        // does not wait on disk work; no thread starts when nothing was added.
        if (added.size() > 0) {
            new Thread(new DeleteFilesTask(3, this, added)).start();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshPreview();
        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started; SelectionCallback receives the picker's result.
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SelectionCallback(this, 1));
        RecyclerView photoList = addRecyclerView(ViewGroup.LayoutParams.WRAP_CONTENT, contentLayout);
        // workingPaths is a separate copy filled before any edit, so later changes to savedPaths
        // leave it as the reference for the back and discard comparisons.
        workingPaths = new ArrayList<>();
        workingPaths.addAll(WidgetStyleConfig.getPhotoPaths());
        // savedPaths is the list the gallery is built on and the one compared against workingPaths
        // when the screen is left.
        savedPaths = WidgetStyleConfig.getPhotoPaths();
        photoList.setAdapter(gridAdapter = new GalleryAdapter(savedPaths, new GalleryAdapter.Listener() {
            @Override
            public void onAddPhoto() {
                // The picked image comes back to SelectionCallback, which crops it (mode 11).
                mode = 11;
                WidgetUtils.launchImagePicker(cropLauncher);
            }

            @Override
            public void onPhotoRemoved() {
                // After a photo is removed, the placeholder and the preview are re-evaluated for
                // the shorter list.
                updateEmptyState();
                refreshPreview();
            }
        }));
        // The placeholder views are added after the photo list, so they sit below it in
        // contentLayout.
        contentLayout.addView(emptyView = new ImageView(this));
        emptyView.setImageResource(R.drawable.ic_pager_photo);
        contentLayout.addView(emptyHint = new TextW(this));
        emptyHint.setText(R.string.no_photo);
        if (getShapeType() == 0 || supportsMask()) {
            addTitle(R.string.mask);
            RecyclerView maskList = addRecyclerView(ViewGroup.LayoutParams.WRAP_CONTENT, contentLayout);
            maskList.setAdapter(processingAdapter = new MaskListAdapter(new CallbackRelay(this)));
            maskList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            BorderDialogListener listener = new BorderDialogListener(this);
            // The Handler is created on the main thread, so MaskHandler processes on the UI thread
            // the messages that MaskLoader sends from its own thread.
            Handler handler = new Handler(new MaskHandler(listener));
            new Thread(new MaskLoader(this, handler)).start();
        }
        addCommonSections();
        addStyleSections();
        addFooter();
        // Runs last, once the placeholder views exist, to set their initial visibility.
        updateEmptyState();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is null only if onCreate never reached the registration.
        if (cropLauncher != null) {
            cropLauncher.unregister();
        }
    }

    @Override
    public final void discardUnusedPhotos() {
        // Paths in the original list that are no longer in the current list
        ArrayList<String> removed = new ArrayList<>();
        // This is the reverse of the back-press comparison: original [a, b] with current [b] gives
        // [a], so files the user removed are deleted while kept and newly added ones stay.
        for (String originalPath : workingPaths) {
            boolean found = false;
            for (String currentPath : savedPaths) {
                if (originalPath.equals(currentPath)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                removed.add(originalPath);
            }
        }


        if (removed.size() > 0) {
            new Thread(new DeleteFilesTask(3, this, removed)).start();
        }
        // The base class continues as soon as the deletion thread starts, without waiting for it
        // to finish.
        super.discardUnusedPhotos();
    }
}
