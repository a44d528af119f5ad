/*
 * One object that stands in for many callback interfaces, with each method casting owner to the
 * type that method needs. Only the method that matches the owner it was built with can run; any
 * other throws ClassCastException. For a GridDialog it appends loaded masks to the dialog's
 * adapter. For the quotes or calendar activity it opens the suggestion dialog or sets a color, and
 * for a TaskCompletionSource it forwards a task's outcome.
 */
package app.dialog;

import android.view.View;

import app.adapters.ColorListAdapter2;
import app.adapters.MaskListAdapter;
import app.model.ColorItem;
import app.quotes.RecommendedQuotesHandler;
import app.ui.custom.BaseActivity;
import app.ui.picker.QuoteView;

import com.applovin.impl.h3_2;
import com.applovin.impl.j3_2;
import com.applovin.impl.v4_2;
import com.fendedor.newwidget.magicwidgets.widget.calendar.ActivityCustomCalendar;
import com.fendedor.newwidget.magicwidgets.widget.quotes.ActivityCustomQuotes;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.vungle.ads.i1_2;

import data.loader.MaskCallback;

import function.Mapper;

import java.util.ArrayList;

public final class MultiCallback implements MaskCallback, h3_2.a_2, Mapper,
        com.vungle.ads.internal.h_2.b_2, QuoteView.SuggestListener, ColorListAdapter2.OnColorSelectedListener,
        Continuation {

    public final Object owner;

    public MultiCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object a(Object o) {
        // Both owner and the argument are cast to Long and passed on.
        return j3_2.c((Long) owner, (Long) o);
    }

    @Override
    public final Object apply(Object input) {
        return com.applovin.impl.sdk.ad.b_2.h((com.applovin.impl.sdk.ad.b_2) owner,
                (v4_2) input);
    }

    @Override
    public final void showSuggestions() {
        ActivityCustomQuotes activity = (ActivityCustomQuotes) owner;
        new QuotesSuggestDialog(activity,
                new RecommendedQuotesHandler(activity)).show();
    }

    @Override
    public final void onColorSelected(ColorItem item) {
        BaseActivity activity = (ActivityCustomCalendar) owner;
        // This writes color slot 1, while the calendar case in ResultListenerAdapter writes slot
        // 0.
        activity.widget.setColor(1, item.color);
        activity.updatePreview();
    }

    @Override
    public final void onImpression(View view) {
        i1_2.a((i1_2) owner, view);
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) owner;
        // The trySet variants do not throw if the source is already complete. A failed task with
        // no exception, such as a cancelled one, leaves the source untouched.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        return null;
    }

    @Override
    public final void onMasksLoaded(ArrayList<ArrayList<String>> masks) {
        GridDialog dialog = (GridDialog) owner;
        // Results that arrive after the dialog has closed are dropped.
        if (!dialog.isShowing()) {
            return;
        }
        MaskListAdapter maskListAdapter = dialog.adapter;
        // Masks are appended rather than replacing what the adapter already holds, and then the
        // whole list is refreshed.
        maskListAdapter.masks.addAll(masks);
        maskListAdapter.notifyDataSetChanged();
    }

}
