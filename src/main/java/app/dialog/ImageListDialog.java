/*
 * Dialog that lists the images of one sticker folder in a grid and reports the path the user taps.
 * onCreate builds a three-column RecyclerView over the shared imagePaths list. It then starts a
 * WorkRunnable thread that scans the folder and hands results to a Handler on the creating thread.
 * That handler's RefreshHandlerCallback refreshes the adapter. A tap goes through ResultCallback
 * kind 0, which closes the dialog and passes the path to the listener.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageAdapter;
import app.draw.WidgetUtils;
import app.handler.DayCounterCallbacks;

import java.util.ArrayList;

public final class ImageListDialog extends BaseDialog {
    public final String directory;
    /**
     * Filled by WorkRunnable via the handler; the adapter reads this same list.
     */
    public final ArrayList<String> imagePaths;
    public final DayCounterCallbacks listener;

    public ImageListDialog(Context context, String directory, DayCounterCallbacks listener) {
        super(context);
        this.listener = listener;
        this.directory = directory;
        this.imagePaths = new ArrayList<>();
    }

    public ImageAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int widgetSize = WidgetUtils.getMinScreenSize(getContext());

        // The folder name doubles as the title.
        addTitleText(directory);


        RecyclerView recyclerView = new RecyclerView(getContext());




        // The height is 75% of the smaller screen side; for example, 1080 px gives 810 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, widgetSize * 75 / 100);

        params.addRule(RelativeLayout.BELOW, closeButtonId);
        content.addView(recyclerView, params);

        // Kind 0 makes a tap cancel this dialog and forward the chosen path.
        adapter = new ImageAdapter(imagePaths, new ResultCallback(this,0));
        recyclerView.setAdapter(adapter);
        final int columns = 3;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columns));

        RefreshHandlerCallback refresh=new RefreshHandlerCallback(this);
        // Built on the thread running onCreate, so the posted list update and the refresh run on
        // that thread's looper.
        Handler handler = new Handler(refresh);

        Runnable runnable = new WorkRunnable(0, this, handler);
        // The folder scan runs off this thread; the grid starts empty and fills when the scan's
        // message arrives.
        new Thread(runnable).start();
    }

}
