/*
 * Like MultiCallback, this is one object that serves several callback interfaces and casts owner
 * to whatever each method needs; kind only matters to onColorSelected. For a GridDialog it
 * forwards the chosen masks to the dialog's listener and closes the dialog. For an activity it
 * applies picked masks or a color to the widget and refreshes the preview, and for a
 * RemoteConfigClient it processes a completed task. A mismatch between owner and the method called
 * throws ClassCastException.
 */
package app.dialog;

import android.util.Log;

import abt.ExperimentHandler;
import abt.ExperimentUpdateException;

import app.adapters.ColorListAdapter2;
import app.adapters.MaskListAdapter;
import app.draw.WidgetUtils;
import app.model.ColorItem;
import app.ui.custom.BaseActivity;

import com.applovin.impl.v4_2;
import com.fendedor.newwidget.magicwidgets.widget.calendar.ActivityCustomCalendar;
import com.fendedor.newwidget.magicwidgets.widget.quotes.ActivityCustomQuotes;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.yandex.mobile.ads.impl.wo2;

import configstore.ActivatedConfigCache;
import configstore.ConfigFileStore;

import function.Mapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import remoteconfig.ConfigPublishException;
import remoteconfig.RemoteConfigClient;

import rollouts.RolloutsSubscriptionHandler;

import rolloutstate.RolloutListener;
import rolloutstate.RolloutSnapshot;

public final class ResultListenerAdapter implements MaskListAdapter.MaskSelectListener,
        Mapper, ColorListAdapter2.OnColorSelectedListener,
        GridDialog.SelectionListener, Continuation {

    public final int kind;
    public final Object owner;

    public ResultListenerAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMaskSelected(ArrayList<String> masks) {
        GridDialog dialog = (GridDialog) owner;
        // The pick is handed on before cancel, so the listener gets it while the dialog is still
        // open.
        dialog.listener.onPicked(masks);
        dialog.cancel();
    }

    @Override
    public final Object apply(Object input) {
        return com.applovin.impl.sdk.ad.b_2.w((com.applovin.impl.sdk.ad.b_2) owner, (v4_2) input);
    }

    @Override
    public final void onPicked(ArrayList<String> masks) {
        BaseActivity activity = (BaseActivity) owner;
        activity.widget.setMasks(masks);
        // The image path joins the activity's sticker directory and fileName with "/": a directory
        // "/d/stickers" and a file name "m.png" give "/d/stickers/m.png".
        String path = WidgetUtils.getStickerDir(activity) + "/" +
                activity.fileName;
        activity.widget.setImagePath(path);
        activity.updatePreview();
    }

    @Override
    public void onColorSelected(ColorItem item) {
        int color = item.color;
        switch (kind) {
            // Kind 3 targets the quotes activity and every other kind is treated as the calendar
            // activity; both write color slot 0.
            case 3:
                ActivityCustomQuotes quotesActivity = (ActivityCustomQuotes) owner;
                quotesActivity.widget.setColor(0, color);
                quotesActivity.updatePreview();
                break;
            default:
                BaseActivity calendarActivity = (ActivityCustomCalendar) owner;
                calendarActivity.widget.setColor(0, color);
                calendarActivity.updatePreview();
                break;
        }
    }

    @Override
    public final Object then(Task task) {
        // Returns true whenever the task succeeded, even if the steps below log an error. A failed
        // task returns false and changes nothing.
        RemoteConfigClient remote = (RemoteConfigClient) owner;
        boolean result = false;
        if (task.isSuccessful()) {
            ActivatedConfigCache fetchedConfigs = remote.fetchedConfigs;
            // Each store is changed while holding its own lock, so code that synchronizes on the
            // same object sees either the old state or the new one.
            synchronized (fetchedConfigs) {
                // The fetched cache now holds an already-completed task whose result is null.
                fetchedConfigs.cachedTask = Tasks.forResult(null);
            }
            ConfigFileStore config = fetchedConfigs.storage;
            synchronized (config) {
                // The in-memory cache is reset first, and then the file behind it is deleted.
                config.context.deleteFile(config.fileName);
            }
            com.google.firebase.remoteconfig.internal.b_2 fetchedContainer =
                    (com.google.firebase.remoteconfig.internal.b_2) task.getResult();

            if (fetchedContainer != null) {
                JSONArray jsonArray = fetchedContainer.d;
                ExperimentHandler experimentHandler = remote.experimentHandler;
                // Without an experiment handler, the experiment step is skipped.
                if (experimentHandler != null) {
                    // Parse or update errors are logged, and the rollout step still runs.
                    try {
                        experimentHandler.replaceAll(RemoteConfigClient.parseExperiments(jsonArray));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (ExperimentUpdateException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
                RolloutsSubscriptionHandler rolloutsHandler = remote.rolloutsHandler;
                try {
                    // One snapshot is built from the container, and the same snapshot goes to
                    // every subscriber, each through its own task on the handler's executor.
                    RolloutSnapshot update = rolloutsHandler.stateFactory.fromConfig(fetchedContainer);
                    for (RolloutListener subscriber : rolloutsHandler.subscribers) {
                        rolloutsHandler.executor.execute(new wo2(3, subscriber, update));
                    }
                } catch (ConfigPublishException e) {
                    // A publishing failure is logged, and the method still reports success.
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
                }
            } else {
                // A successful task with a null result skips both steps but still returns true.
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            result = true;
        }
        return result;
    }

}
