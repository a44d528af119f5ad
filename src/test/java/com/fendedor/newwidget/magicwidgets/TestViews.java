/*
 * Helpers the tests share: opening an editor with the extras the main activity sends, following a
 * chain of started activities, and laying out and searching view trees. They also write a
 * one-colour PNG and start the local content server, publishing its address.
 */
package com.fendedor.newwidget.magicwidgets;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

import content.ContentServer;

/** Helpers the tests share. */
public class TestViews {

    /** The editor as MainActivity.openWidgetEditor opens it for the widget. */
    public static <T extends Activity> T open(Class<T> editor, ItemRemiWidget widget) {
        // The widget travels as Gson JSON under data_widget, and data_is_pro is false, matching an
        // unpaid user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), editor)
                .putExtra("data_widget", new Gson().toJson(widget)).putExtra("data_is_pro", false);
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    /** Starts the intent's activity and follows each activity it starts; returns the last one. */
    public static Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        // The loop stops when an activity starts nothing or starts an intent without a component,
        // such as the share chooser. If the first intent is already null, the method returns null.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Measures and lays out the root at its own size. */
    public static void layout(View root) {
        // The root's current bounds become exact measure specs, so a root that was never laid out
        // stays at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    public static RecyclerView findList(View view, RecyclerView.Adapter<?> adapter) {
        // Matches by adapter identity, not by type, and returns the first such list found
        // depth-first, or null.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // The root itself is tested first, so a root of the requested type is returned without
        // searching its children.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A PNG of one colour at path. */
    public static File png(int color, int w, int h, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The content stand-in serving files, with content.base pointing at it. */
    public static HttpServer serveContent(File files) throws Exception {
        HttpServer server = ContentServer.start(0, files);
        // Port 0 lets the system choose a free port. The chosen port is read back and published
        // through content.base, which is where the app's content requests go.
        System.setProperty("content.base", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
