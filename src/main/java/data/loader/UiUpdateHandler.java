/*
 * Applies loaded data to one of two screens, chosen by the kind fixed at construction: stickers go
 * to the sticker store, cities to the location picker. Each branch first checks that the activity
 * is not destroyed, finishing or changing configuration, so a message arriving after the screen is
 * gone changes nothing. Every message is reported handled.
 */
package data.loader;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import app.dialog.ResultCallback;
import com.fendedor.newwidget.magicwidgets.ActivityStickerStore;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.widget.clock.ActivityPickLocation;

import java.util.ArrayList;

public final class UiUpdateHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    public UiUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Kind 0 updates the sticker store. Any other kind appends the loaded cities and refreshes
        // the location list.
        switch (kind) {
            case 0:
            {
                // For kind 0 the target must be a ResultCallback whose own target is the sticker
                // store; any other type throws ClassCastException.
                final ResultCallback callback = (ResultCallback) target;
                ArrayList items = (ArrayList) message.obj;
                final ActivityStickerStore activity = (ActivityStickerStore) callback.target;
                if (!activity.isDestroyed() &&
                    !activity.isFinishing() &&
                    !activity.isChangingConfigurations()) {
                    // The progress bar is hidden even when the result turns out empty.
                    activity.progressBar.setVisibility(View.GONE);
                    activity.stickers.addAll(items);
                    // Size is checked after appending, so the error toast shows only when both the
                    // message and the existing list were empty.
                    if (activity.stickers.size() == 0) {
                        Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                    } else {
                        activity.stickerAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            }
            default:
            {
                final ActivityPickLocation activity = (ActivityPickLocation) target;
                if (!activity.isDestroyed() &&
                    !activity.isFinishing() &&
                    !activity.isChangingConfigurations()) {
                    activity.cities.addAll((ArrayList) message.obj);
                    // Filtering with an empty query re-runs the adapter's filter over the grown
                    // city list.
                    activity.cityAdapter.filter("");
                }
                return true;
            }
        }
    }
}
