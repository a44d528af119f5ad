/*
 * Mask picker dialog. After the base panel, it adds a title and a three-column grid of masks, then
 * loads the masks on a new background thread. The loader reports through a Handler made on the
 * thread that runs onCreate, and that Handler's MaskHandler gets a MultiCallback for this dialog.
 * MultiCallback.onMasksLoaded appends the results to adapter. A selection in the grid goes to
 * ResultListenerAdapter, which hands it to listener and cancels the dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MaskListAdapter;
import app.main.BaseActivity;

import com.fendedor.newwidget.magicwidgets.R;

import data.loader.MaskHandler;
import data.loader.MaskLoader;

import java.util.ArrayList;

public final class GridDialog extends BaseDialog {

    public MaskListAdapter adapter;
    public final SelectionListener listener;

    public GridDialog(BaseActivity ctx, SelectionListener listener) {
        super(ctx);
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addTitle(R.string.mask);
        RecyclerView recyclerView = new RecyclerView(this.getContext());

        ResultListenerAdapter listenerAdapter = new ResultListenerAdapter(this, 0);
        // adapter is assigned before the loader starts, because the load result reads it from this
        // dialog.
        adapter = new MaskListAdapter(listenerAdapter);
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, closeButtonId);
        content.addView(recyclerView, params);
        Context ctx = this.getContext();
        MultiCallback multiCallback = new MultiCallback(this);
        MaskHandler saver = new MaskHandler(multiCallback);
        // This Handler uses the Looper of the current thread, so results are handled there and not
        // on the loader thread.
        Handler loadHandler = new Handler(saver);
        MaskLoader loader = new MaskLoader(ctx, loadHandler);
        new Thread(loader).start();
    }

    /**
     * Receives the mask ids the user picked.
     */
    public interface SelectionListener {

        void onPicked(ArrayList<String> maskIds);

    }

}
