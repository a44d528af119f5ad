/*
 * Covers the quotes editor: picking a suggested quote, editing its text, and loading its preset
 * image from a local server. The first test goes from the copy button through the suggestion
 * dialog's list and then through the header's edit dialog, saving after each step with the shared
 * note-test helpers. The second test serves stubs/content/files with TestViews.serveContent and
 * waits for the preview to change once the image has been written to the online background
 * directory. Its finally block clears the content.base system property and stops the server
 * whatever the outcome.
 */
package com.fendedor.newwidget.magicwidgets.widget.quotes;

import static com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest.preview;
import static com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.adapters.QuoteAdapter;
import app.dialog.EditTextDialog;
import app.draw.WidgetUtils;

/** A suggested quote and an edited text go into the quotes widget; the preset image is downloaded and drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCustomQuotesTest {

    @Test
    public void suggestedQuoteThenEditedTextAreSaved() throws Exception {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(9);
        widget.setStyle(0);
        ActivityCustomQuotes editor = TestViews.open(ActivityCustomQuotes.class, widget);
        Bitmap before = preview(editor);

        editor.quotesView.copyButton.performClick();
        Dialog suggest = ShadowDialog.getLatestDialog();
        RecyclerView list = TestViews.find(suggest.getWindow().getDecorView(), RecyclerView.class);
        // Index 2 of the string array is the quote that the third row shows.
        String quote = editor.getResources().getStringArray(R.array.arr_quote_sentence)[2];
        ((QuoteAdapter.QuoteHolder) holder(suggest, list, 2)).quoteView.copyButton.performClick();
        // Copying from a row closes the suggestion dialog and puts the quote into the editor.
        assertFalse(suggest.isShowing());
        assertEquals(quote, editor.quotesView.quoteText.getText().toString());
        // The assignment resets the baseline so the edited text is later compared with the quote's
        // preview.
        assertFalse(before.sameAs(before = preview(editor)));
        assertEquals(quote, save(editor).getQuotes());

        ((ViewGroup) editor.findViewById(R.id.rl_top)).getChildAt(1).performClick();
        EditTextDialog edit = (EditTextDialog) ShadowDialog.getLatestDialog();
        // The edit dialog opens with the current quote already filled in.
        assertEquals(quote, edit.input.getText().toString());
        edit.input.setText("Keep going.");
        // The last child of the dialog's content is its confirm button.
        edit.content.getChildAt(edit.content.getChildCount() - 1).performClick();
        assertEquals("Keep going.", editor.quotesView.quoteText.getText().toString());
        assertFalse(before.sameAs(preview(editor)));
        assertEquals("Keep going.", save(editor).getQuotes());
    }

    @Test
    public void presetImageIsDownloadedAndDrawn() throws Exception {
        HttpServer server = TestViews.serveContent(new File("stubs/content/files"));
        try {
            ItemRemiWidget widget = new ItemRemiWidget();
            widget.setType(9);
            Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityCustomQuotes.class).putExtra("data_widget", new Gson().toJson(widget));
            // Only create runs at first, so the preview can be captured before the image arrives.
            ActivityController<ActivityCustomQuotes> controller = Robolectric.buildActivity(ActivityCustomQuotes.class, start).create();
            Bitmap before = preview(controller.get());
            // The file where the downloaded image is expected to land.
            File image = new File(WidgetUtils.getOnlineBackgroundDir(controller.get()), "online9000.jpg");
            ActivityCustomQuotes editor = controller.start().postCreate(null).resume().visible().get();
            // Polls up to 100 times at 50 ms, about five seconds, until the preview differs.
            for (int n = 0; n < 100 && before.sameAs(preview(editor)); n++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // An equal length shows the served style0.jpg was written in full.
            assertEquals(new File("stubs/content/files/style0.jpg").length(), image.length());
            assertFalse(before.sameAs(preview(editor)));
        } finally {
            System.clearProperty("content.base");
            server.stop(0);
        }
    }

    static RecyclerView.ViewHolder holder(Dialog dialog, RecyclerView list, int position) throws Exception {
        RecyclerView.ViewHolder holder = null;
        // Up to 50 passes of idling and laying out the dialog; returns null if the row never
        // binds.
        for (int n = 0; holder == null && n < 50; n++) {
            ShadowLooper.idleMainLooper();
            TestViews.layout(dialog.getWindow().getDecorView());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder;
    }
}
