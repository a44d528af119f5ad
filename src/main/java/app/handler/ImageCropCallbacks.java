/*
 * Bundles four unrelated callbacks that share one target object. Its type depends on the interface
 * being called, and a wrong type fails the cast. onTimestamp stores a picked time on a day
 * counter. onActivityResult starts a square crop of a picked image. then(Object) loads and merges
 * two config stores. then(Task) turns a response Bundle into a token string or an IOException.
 */
package app.handler;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import app.dialog.TimestampCallback;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.widget.daycounter.ActivityCustomDayCounter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

import app.draw.WidgetUtils;

import app.ui.custom.BaseActivity;

import remote.ConfigClient;
import remote.MergeContinuation;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ImageCropCallbacks implements TimestampCallback, ActivityResultCallback, Continuation, SuccessContinuation {

    public final Object target;

    public ImageCropCallbacks(Object target) {
        this.target = target;
    }

    /**
     * Reached through DatePickerConfirmListener after the picker dialog closes, with the selected
     * Date's millisecond value.
     */
    @Override
    public void onTimestamp(long time) {
        // Store the picked time
        ((ActivityCustomDayCounter) this.target).config.setTime(time);
        ((ActivityCustomDayCounter) this.target).updatePreview();
    }

    /**
     * Only RESULT_OK is handled. A cancelled or failed pick does nothing and shows no message.
     */
    @Override
    public void onActivityResult(Object result) {
        var activityResult = (ActivityResult) result;
        var activity = (BaseActivity) this.target;
        // If result is OK code
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // Get intent data
            Intent data = activityResult.getData();
            // If data not null, get image attributes and crop image
            if (data != null) {
                Uri imageUri = data.getData();
                // The file name is the current epoch milliseconds plus ".jpg". For example, 123456
                // gives "123456.jpg". The name is stored on the activity before the crop starts.
                activity.stickerName = System.currentTimeMillis() + ".jpg";
                String path = WidgetUtils.getStickerDir(activity) + "/" + activity.stickerName;
                try {
                    // The crop is fixed at 1:1 and limited to 512×512. Request code 13 is distinct
                    // from the code 12 used for background crops in ImagePickerCallbacks.
                    UCrop.of(imageUri, Uri.fromFile(new File(path))).withAspectRatio(1.0F, 1.0F)
                            .withMaxResultSize(512, 512).start(activity, 13);
                } catch (Exception e) {
                    // Retry with a MediaStore URI built from the image id
                    String[] filePathColumn = {MediaStore.Images.Media._ID};
                    // The fallback needs the query to return a non-null cursor with at least one
                    // row. Otherwise an error toast shows.
                    Cursor cursor = activity.getContentResolver().query(imageUri, filePathColumn, null, null, null);
                    // The short-circuit means close runs only on a non-null cursor, so no cursor
                    // is left open on either exit path.
                    if (cursor == null || !cursor.moveToFirst()) {
                        if (cursor != null) cursor.close();
                        WidgetUtils.showToast(R.string.error, activity);
                        return;
                    }
                    // Column 0 is _ID because the projection asks for that single column.
                    long id = cursor.getLong(0);
                    Uri newUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    cursor.close();
                    UCrop.of(newUri, Uri.fromFile(new File(path))).withAspectRatio(1.0F, 1.0F)
                            .withMaxResultSize(512, 512).start(activity, 13);
                }
            } else {
                // Show error
                WidgetUtils.showToast(R.string.error, activity);
            }
        }
    }

    /**
     * The incoming value is ignored. whenAllComplete waits until both loads finish, whether they
     * succeed or fail. MergeContinuation then runs on core.executor and receives both tasks, so it
     * can read each outcome.
     */
    @Override
    public Task then(Object o) {
        ConfigClient core = (ConfigClient) target;
        Task pending = core.pendingStore.load();
        Task active = core.activeStore.load();
        // Wait for both tasks to complete.
        return Tasks.whenAllComplete(pending, active)
                .continueWithTask(core.executor, new MergeContinuation(core, pending, active));
    }

    @Override
    public Object then(Task task) throws IOException {
        // getResult(IOException.class) rethrows a failed task's IOException as is. Other failures
        // surface as a RuntimeExecutionException.
        Bundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in a fixed order: "registration_id", then "unregistered", then "error".
        // The first non-null value wins.
        String token = result.getString("registration_id");
        if (token != null) {
            return token;
        } else if ((token = result.getString("unregistered")) != null) {
            return token;
        } else {
            String err = result.getString("error");
            // "RST" is mapped to INSTANCE_ID_RESET, and any other error string becomes the
            // exception message. A Bundle with none of the three keys is logged with a stack trace
            // and reported as SERVICE_NOT_AVAILABLE.
            if ("RST".equals(err)) {
                throw new IOException("INSTANCE_ID_RESET");
            } else if (err != null) {
                throw new IOException(err);
            } else {
                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
    }
}
