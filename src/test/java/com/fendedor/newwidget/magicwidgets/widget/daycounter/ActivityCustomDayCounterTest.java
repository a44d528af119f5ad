/*
 * Opens the day-counter editor for a fresh widget, picks a start date thirty days back through the
 * dialog behind view 654654, and enters a note through the header's third control. It then saves
 * through the last option row. The result intent's data_widget extra is parsed with Gson and
 * checked against the picked day and the typed note, and the preview bitmap is compared before and
 * after the date pick.
 */
package com.fendedor.newwidget.magicwidgets.widget.daycounter;

import static com.fendedor.newwidget.magicwidgets.TestViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.DatePicker;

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

import java.util.Calendar;

import app.dialog.BaseDialog;
import app.dialog.EditTextDialog;

/** The day counter's start date and note. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCustomDayCounterTest {

    @Test
    public void pickedStartDateAndNoteAreSaved() {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(10);
        widget.setStyle(0);
        ActivityCustomDayCounter editor = TestViews.open(ActivityCustomDayCounter.class, widget);
        // Captured before the pick, so the later comparison shows the date change redrew the
        // preview.
        Bitmap before = ((BitmapDrawable) editor.preview.getDrawable()).getBitmap();

        editor.findViewById(654654).performClick();
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -30);
        find(dialog.content, DatePicker.class).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The last child of the dialog's content is its confirm button.
        dialog.content.getChildAt(dialog.content.getChildCount() - 1).performClick();
        assertFalse(before.sameAs(((BitmapDrawable) editor.preview.getDrawable()).getBitmap()));

        ((ViewGroup) editor.findViewById(R.id.rl_top)).getChildAt(2).performClick();
        EditTextDialog edit = (EditTextDialog) ShadowDialog.getLatestDialog();
        edit.input.setText("Since we met");
        edit.content.getChildAt(edit.content.getChildCount() - 1).performClick();

        // The last child of layoutOptions is the save row, which finishes the editor with
        // RESULT_OK.
        editor.layoutOptions.getChildAt(editor.layoutOptions.getChildCount() - 1).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());
        ItemRemiWidget saved = new Gson().fromJson(Shadows.shadowOf(editor).getResultIntent().getStringExtra("data_widget"), ItemRemiWidget.class);
        Calendar savedDay = Calendar.getInstance();
        savedDay.setTimeInMillis(saved.getTime());
        // Only year and day of year are compared, because the date dialog sets no time of day.
        assertEquals(day.get(Calendar.YEAR), savedDay.get(Calendar.YEAR));
        assertEquals(day.get(Calendar.DAY_OF_YEAR), savedDay.get(Calendar.DAY_OF_YEAR));
        assertEquals("Since we met", saved.getNote());
    }
}
