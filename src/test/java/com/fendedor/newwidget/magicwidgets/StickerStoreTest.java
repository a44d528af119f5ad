/*
 * Tests the sticker store against a local HTTP content server whose address reaches the app
 * through the content.base system property. The first test serves the stub files and seeds one
 * local pack. It expects a list of Local then Shapes, downloads Shapes by tapping its card, and
 * deletes it through the confirmation dialog. The second points content.base where nothing
 * listens, so only the local pack shows. Loading runs off the main thread, so waitFor polls.
 */
package com.fendedor.newwidget.magicwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.item.ItemSticker;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.draw.WidgetUtils;

/** The sticker store against the content stand-in: list, download, delete; local packs without a remote list. */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {
    private HttpServer server;

    /**
     * The property and the server are cleared after every test, so a later test never reads a base
     * URL that points at a stopped server.
     */
    @After
    public void tearDown() {
        System.clearProperty("content.base");
        if (server != null) server.stop(0);
    }

    @Test
    public void listsDownloadsAndDeletesPacks() throws Exception {
        server = TestViews.serveContent(new File("stubs/content/files"));
        String packs = localPack();
        ActivityStickerStore store = Robolectric.buildActivity(ActivityStickerStore.class).setup().get();
        waitFor(() -> store.stickers.size() == 2);
        assertEquals("Local", store.stickers.get(0).name);
        assertEquals("Shapes", store.stickers.get(1).name);
        assertEquals("free", store.stickers.get(1).price);

        card(store, 1).performClick();
        // The download counts as finished once the pack's price turns null; the file check then
        // proves the sticker landed under the pack directory.
        waitFor(() -> store.stickers.get(1).price == null);
        assertTrue(new File(packs, "Shapes/1.png").isFile());
        assertEquals("2", store.stickers.get(1).number);
        assertEquals(View.VISIBLE, ((app.ui.picker.StickerItemView) card(store, 1)).deleteIcon.getVisibility());

        ((app.ui.picker.StickerItemView) card(store, 1)).deleteIcon.performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), store.getString(R.string.delete)));
        waitFor(() -> !new File(packs, "Shapes").exists());
        assertEquals(1, store.stickers.size());
        assertEquals("Local", store.stickers.get(0).name);
    }

    @Test
    public void withoutRemoteListLocalPacksShow() throws Exception {
        // Nothing is expected to accept connections on port 1 of the loopback address, so fetching
        // the remote list fails and only locally stored packs remain.
        System.setProperty("content.base", "http://127.0.0.1:1");
        localPack();
        ActivityStickerStore store = Robolectric.buildActivity(ActivityStickerStore.class).setup().get();
        waitFor(() -> store.stickers.size() == 1);
        ItemSticker local = store.stickers.get(0);
        assertEquals("Local", local.name);
        assertNull(local.price);
    }

    private static String localPack() throws Exception {
        String packs = WidgetUtils.getPackStickerDir(RuntimeEnvironment.getApplication());
        File dir = new File(packs, "Local");
        dir.mkdirs();
        // The local pack reuses the stub thumbnail, copied as thumb.png into a folder named Local;
        // Files.copy fails if that file already exists.
        Files.copy(new File("stubs/content/files/Shapes/thumb.png").toPath(), new File(dir, "thumb.png").toPath());
        return packs;
    }

    private static View card(ActivityStickerStore store, int position) {
        RecyclerView rv = store.findViewById(R.id.rv_sticker);
        // The list is measured and laid out at a fixed 1080 by 4000 so that view holders exist;
        // for a position that is not laid out, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean click(View view, String text) {
        // The search is depth-first. The first TextView whose text matches is clicked, and
        // performClick's result is returned, so false can also mean a match with no click
        // listener.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (click(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, which is about five seconds. Each round idles the
        // main looper so posted callbacks run, and the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
