package com.fendedor.newwidget.magicwidgets.widget.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.dialog.DateTimePickerDialog;

/** Issue 17: the header clock sets the countdown's target; the preview counts down to it, a past target shows zeros. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCustomCountdownTest {

    @Test
    public void clockIconSetsTargetAndPreviewCountsToIt() throws Exception {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(8);
        ActivityCustomCountdown countdown = open(widget);
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_YEAR, 5);
        target.set(Calendar.HOUR_OF_DAY, 9);
        target.set(Calendar.MINUTE, 30);

        countdown.findViewById(654654).performClick();
        DateTimePickerDialog dialog = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) dialog.datePicker).getChildAt(0)).updateDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        String save = countdown.getString(R.string.save);
        ActivityCustomNoteTest.find(dialog.getWindow().getDecorView(), save).performClick();
        TimePicker time = (TimePicker) ((ViewGroup) dialog.timePicker).getChildAt(1);
        time.setHour(9);
        time.setMinute(30);
        ActivityCustomNoteTest.find(dialog.getWindow().getDecorView(), save).performClick();
        Bitmap future = ActivityCustomNoteTest.preview(countdown);

        ItemRemiWidget saved = ActivityCustomNoteTest.save(countdown);
        Calendar got = Calendar.getInstance();
        got.setTimeInMillis(saved.getTime());
        for (int field : new int[]{Calendar.YEAR, Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE}) {
            assertEquals(target.get(field), got.get(field));
        }

        // The same widget once its target has passed, by a day or by a month: zeros either way.
        saved.setTime(System.currentTimeMillis() - 86400000L);
        Bitmap past = ActivityCustomNoteTest.preview(open(saved));
        saved.setTime(System.currentTimeMillis() - 30 * 86400000L);
        assertTrue(past.sameAs(ActivityCustomNoteTest.preview(open(saved))));
        assertFalse(future.sameAs(past));
    }

    static ActivityCustomCountdown open(ItemRemiWidget widget) {
        return TestViews.open(ActivityCustomCountdown.class, widget);
    }
}
