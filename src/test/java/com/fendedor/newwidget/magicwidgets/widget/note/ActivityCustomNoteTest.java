/*
 * Drives the note editor for a new widget and holds the helpers that the countdown, photo and
 * quotes editor tests reuse. open builds a widget with type 5 and the given style and starts the
 * editor through TestViews. editText, list, row and click reach the edit dialog and the option
 * rows. preview reads the bitmap shown in the editor, and save clicks the last option row and
 * parses the Gson-encoded widget from the result's data_widget extra. row and click pump the main
 * looper and lay out the window, because the option lists fill and bind asynchronously, and each
 * test compares preview bitmaps with sameAs before and after a change.
 */
package com.fendedor.newwidget.magicwidgets.widget.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.adapters.BorderListAdapter;
import app.adapters.ColorListAdapter2;
import app.adapters.FontListAdapter;
import app.dialog.ConfigDialog;
import app.dialog.EditTextDialog;
import app.widget.icon.NoteStyleRenderer;

/** The note editor as MainActivity.openWidgetEditor opens it for a new widget. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCustomNoteTest {

    /** A colour, a font and a border picked in the option rows redraw the preview and come back saved. */
    @Test
    public void optionRowsChangePreviewAndSave() throws Exception {
        ActivityCustomNote note = open(0);
        editText(note, "Milk, eggs");
        // Each row is found by its adapter class rather than its position in layoutOptions, so the
        // test does not depend on row order.
        RecyclerView colorRow = list(note, ColorListAdapter2.class), fontRow = list(note, FontListAdapter.class), borderRow = list(note, BorderListAdapter.class);
        ColorListAdapter2 colors = (ColorListAdapter2) colorRow.getAdapter();
        row(note, colorRow, 1); // the colours load on a background thread
        int pick = 1;
        while (colors.colors.get(pick).sameAs(colors.selectedColor)) pick++;
        Bitmap before = preview(note);
        click(note, colorRow, pick);
        // The assignment inside the assertion resets the baseline, so each later check compares
        // against the state after the previous pick.
        assertFalse(before.sameAs(before = preview(note)));
        FontListAdapter fonts = (FontListAdapter) fontRow.getAdapter();
        click(note, fontRow, 1);
        assertFalse(before.sameAs(before = preview(note)));
        BorderListAdapter borders = (BorderListAdapter) borderRow.getAdapter();
        click(note, borderRow, 3);
        assertFalse(before.sameAs(preview(note)));

        ItemRemiWidget saved = save(note);
        // The saved values must match the adapters' entries at the clicked positions.
        assertEquals(colors.colors.get(pick).color, saved.getColorAt(0));
        assertEquals(fonts.fontNames.get(1), saved.getFontAt(0));
        assertEquals(borders.borders.get(3).path, saved.getItemBorder().path);
        assertEquals("Milk, eggs", saved.getNote());
    }

    /** Back (icon, key) asks only when something changed; Discard leaves with no widget, Save returns it. */
    @Test
    public void backWithChangesAsksToDiscardOrSave() throws Exception {
        ActivityCustomNote note = open(3);
        // Nothing has changed since opening, so back leaves at once without showing the
        // ConfigDialog.
        back(note);
        assertTrue(note.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfigDialog);

        // The same change is answered once with Discard and once with Save, each on a freshly
        // opened editor.
        for (int answer : new int[]{R.string.discard, R.string.save}) {
            note = open(3);
            click(note, list(note, FontListAdapter.class), 1);
            // The hardware back key is sent as a down-up pair, a second route besides the header
            // icon that back() uses.
            note.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            note.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // A pending change keeps the activity open until the dialog is answered.
            assertFalse(note.isFinishing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ConfigDialog);
            find(dialog.getWindow().getDecorView(), note.getString(answer)).performClick();
            assertTrue(note.isFinishing());
            Intent result = Shadows.shadowOf(note).getResultIntent();
            if (answer == R.string.discard) {
                assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(note).getResultCode());
                // Discard sets no result intent, so no widget reaches the caller.
                assertNull(result);
            } else {
                assertEquals(Activity.RESULT_OK, Shadows.shadowOf(note).getResultCode());
                ItemRemiWidget saved = new Gson().fromJson(result.getStringExtra("data_widget"), ItemRemiWidget.class);
                assertEquals(((FontListAdapter) list(note, FontListAdapter.class).getAdapter()).fontNames.get(1), saved.getFontAt(0));
            }
        }
    }

    /** The edit icon's text is saved and drawn; an empty text is refused with the "empty" toast. */
    @Test
    public void editIconTextIsSavedAndDrawn() throws Exception {
        ActivityCustomNote note = open(7);
        Bitmap empty = preview(note);
        note.findViewById(687465).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.input.setText("");
        find(dialog.getWindow().getDecorView(), note.getString(R.string.save)).performClick();
        // An empty text is refused: the toast shows, the dialog stays open and the preview keeps
        // the same bitmap.
        assertEquals(note.getString(R.string.empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(empty.sameAs(preview(note)));

        editText(note, "Call mum");
        assertFalse(empty.sameAs(preview(note)));
        assertEquals("Call mum", save(note).getNote());
    }

    /** The alignment row moves the note; style 28 heads the note with its title. */
    @Test
    public void alignmentRowMovesTheNoteAndStyle28ShowsItsTitle() throws Exception {
        ActivityCustomNote note = open(0);
        editText(note, "Milk");
        RadioGroup align = TestViews.find(note.layoutOptions, RadioGroup.class);
        align.check(1);
        Bitmap left = preview(note);
        align.check(3);
        assertFalse(left.sameAs(preview(note)));

        // A style 28 note saved without edits carries its preset title.
        ItemRemiWidget todo = save(open(28));
        assertEquals("TO DO LIST", todo.getTitle());
        // NoteStyleRenderer draws the saved item directly, so the effect of the title is checked
        // without the editor: clearing the title must change the bitmap.
        Bitmap titled = NoteStyleRenderer.renderNoteBitmap(note, todo);
        todo.setTitle(null);
        assertFalse(titled.sameAs(NoteStyleRenderer.renderNoteBitmap(note, todo)));
    }

    public static ActivityCustomNote open(int style) {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(5);
        widget.setStyle(style);
        return TestViews.open(ActivityCustomNote.class, widget);
    }

    /** Types the text into the edit icon's dialog and saves it there. */
    public static void editText(ActivityCustomNote note, String text) {
        note.findViewById(687465).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.input.setText(text);
        find(dialog.getWindow().getDecorView(), note.getString(R.string.save)).performClick();
        // The dialog closes only when the text is accepted, so this assertion fails for an empty
        // text.
        assertFalse(dialog.isShowing());
    }

    public static void back(Activity editor) {
        ((ViewGroup) editor.findViewById(R.id.rl_top)).getChildAt(0).performClick();
        // Runs whatever the back click posted to the main thread before the caller checks
        // isFinishing or the latest dialog.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes any BaseActivity so other editors can share it; the last child of layoutOptions is the
     * save row, and it must finish with RESULT_OK.
     */
    public static ItemRemiWidget save(app.ui.custom.BaseActivity note) {
        ViewGroup options = note.layoutOptions;
        options.getChildAt(options.getChildCount() - 1).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(note).getResultCode());
        return new Gson().fromJson(Shadows.shadowOf(note).getResultIntent().getStringExtra("data_widget"), ItemRemiWidget.class);
    }

    public static Bitmap preview(app.ui.custom.BaseActivity note) {
        // The preview's drawable is cast to BitmapDrawable, and the bitmap returned is the one
        // shown now, so callers keep it for later comparison.
        return ((BitmapDrawable) note.preview.getDrawable()).getBitmap();
    }

    /** The editor's first option list with that adapter. */
    public static RecyclerView list(app.ui.custom.BaseActivity editor, Class<?> adapter) {
        for (int i = 0; i < editor.layoutOptions.getChildCount(); i++) {
            View row = editor.layoutOptions.getChildAt(i);
            if (row instanceof RecyclerView && adapter.isInstance(((RecyclerView) row).getAdapter())) return (RecyclerView) row;
        }
        // Null when no direct child of layoutOptions is a RecyclerView with that adapter; nested
        // views are not searched.
        return null;
    }

    public static void click(Activity activity, RecyclerView list, int position) throws Exception {
        row(activity, list, position).performClick();
        // Idled so the redraw that the click posts lands before the caller reads the preview.
        ShadowLooper.idleMainLooper();
    }

    /** The list's row at position once it is loaded and laid out. */
    public static View row(Activity activity, RecyclerView list, int position) throws Exception {
        RecyclerView.ViewHolder holder = null;
        // Polls up to 100 times at 20 ms, about two seconds, pumping the looper and laying out on
        // each pass, because a row exists only after its data arrives and a layout pass binds it;
        // if none appears, the dereference below ends the test with an exception.
        for (int n = 0; holder == null && n < 100; n++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            TestViews.layout(activity.getWindow().getDecorView());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    public static View find(View view, String text) {
        // contentEquals compares against the shown CharSequence, so styled text matches too; the
        // search is depth-first, the first match wins, and null means nothing matched.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
