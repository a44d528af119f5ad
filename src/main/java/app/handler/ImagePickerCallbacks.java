/*
 * Implements six callback interfaces over one target, whose required type depends on the method
 * called. onSelected writes a string as the day counter's text. apply hands a QuotesCallbacks
 * target and the item to b_2.z. execute schedules every stored destination. resolveRegistration
 * returns the FirebaseMessaging instance. onActivityResult crops a picked image to the activity's
 * aspect ratio.
 */
package app.handler;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.dialog.StringCallback;

import com.applovin.impl.v4_2;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.widget.daycounter.ActivityCustomDayCounter;
import com.google.firebase.messaging.FirebaseMessaging;
import com.yalantis.ucrop.UCrop;

import component.Container;
import component.Factory;
import component.ServiceKey;

import extra.CallbackExtra;

import function.Mapper;

import java.io.File;

import app.ui.custom.BaseActivity;

import owner.CallbackOwner;

import pipeline.Pipeline;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import storage.SyncGuard;

import transport.Destination;

import work.Initializer;

import app.draw.WidgetUtils;

public final class ImagePickerCallbacks implements StringCallback, Mapper, ActivityResultCallback, Pipeline.Stage, SyncGuard.Block, Factory {
    public final Object target;

    public ImagePickerCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onSelected(String path) {
        // The target must be an ActivityCustomDayCounter. The value is stored with setText, not
        // setPath, unlike DayCounterCallbacks.
        BaseActivity activity = (ActivityCustomDayCounter) this.target;
        activity.config.setText(path);
        activity.updatePreview();
    }

    @Override
    public Object apply(Object item) {
        QuotesCallbacks quote = (QuotesCallbacks) target;
        return com.applovin.impl.sdk.ad.b_2.z(quote, (v4_2) item);
    }

    @Override
    public Object execute() {
        // Schedule every destination loaded from the store
        Initializer manager = (Initializer) target;
        // loadAll's result is walked once, and each destination is scheduled with 1 as the second
        // argument. An empty result schedules nothing. The method always returns null.
        for (Destination destination : manager.store.loadAll()) {
            manager.scheduler.schedule(destination, 1);
        }
        return null;
    }

    @Override
    public Object resolveRegistration(Container registration) {
        // The registrar's factory (private in firebase-messaging) builds the FirebaseMessaging component.
        return FirebaseMessaging.getInstance();
    }

    @Override
    public void onActivityResult(Object result) {
        var activityResult = (ActivityResult) result;
        // If result is OK code
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            var activity = (BaseActivity) this.target;
            // Get intent data
            Intent data = activityResult.getData();
            // If data not null, get image attributes and crop image
            if (data != null) {
                Uri imageUri = data.getData();
                // Like the sticker flow, the name is the current epoch milliseconds plus ".jpg".
                // It is stored in backgroundName and written under the background directory.
                activity.backgroundName = System.currentTimeMillis() + ".jpg";
                String path = WidgetUtils.getBackgroundDir(activity) + "/" + activity.backgroundName;
                try {
                    // The aspect comes from the activity. For example, aspectX 2 and aspectY 1
                    // asks for a crop twice as wide as tall within 1500×1500, which is at most
                    // 1500×750. Request code 12 tells this crop apart from the sticker crop's 13.
                    UCrop.of(imageUri, Uri.fromFile(new File(path))).withAspectRatio(activity.aspectX, activity.aspectY)
                            .withMaxResultSize(1500, 1500).start(activity, 12);
                } catch (Exception e) {
                    // Retry with a MediaStore URI built from the image id
                    String[] filePathColumn = {MediaStore.Images.Media._ID};
                    // The fallback needs the query to return a non-null cursor with at least one
                    // row. Otherwise an error toast shows.
                    Cursor cursor = activity.getContentResolver().query(imageUri, filePathColumn, null, null, null);
                    // This has the same guard as the sticker crop. A null or empty cursor shows an
                    // error toast, and the cursor is closed only if it exists.
                    if (cursor == null || !cursor.moveToFirst()) {
                        if (cursor != null) cursor.close();
                        WidgetUtils.showToast(R.string.error, activity);
                        return;
                    }
                    // The single projected column, _ID, is read at index 0. It is rebuilt into an
                    // external-content URI for the retry.
                    long id = cursor.getLong(0);
                    Uri newUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    cursor.close();
                    UCrop.of(newUri, Uri.fromFile(new File(path))).withAspectRatio(activity.aspectX, activity.aspectY)
                            .withMaxResultSize(1500, 1500).start(activity, 12);
                }
            } else {
                // Show error
                WidgetUtils.showToast(R.string.error, (BaseActivity) this.target);
            }
        }
    }

    public ImagePickerCallbacks(CallbackOwner owner, CallbackExtra extra) {
        this.target = owner;
    }

}
