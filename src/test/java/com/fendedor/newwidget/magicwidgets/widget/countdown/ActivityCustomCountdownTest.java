/*
 * Drives the countdown editor under Robolectric the way a user would. The view with id 654654
 * opens a DateTimePickerDialog, and pick steps through its date page and then its time page. The
 * saved widget comes back through the shared note-test helpers. The first test checks that a
 * future target draws differently from a past one, and that two past targets draw alike. The
 * second test stores the saved widget with PrefsStorage and calls MyTimerBroadcast directly twice:
 * the first call must post exactly one notification, and the second, after the notifications are
 * cleared, must post none for the same target.
 */
package com.fendedor.newwidget.magicwidgets.widget.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.service.MyTimerBroadcast;
import com.fendedor.newwidget.magicwidgets.utils.BaseProvider;
import com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.dialog.DateTimePickerDialog;
import app.draw.PrefsStorage;

/** The header clock sets the countdown's target; the preview counts down to it, a past target shows zeros. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCustomCountdownTest {

    @Test
    public void clockIconSetsTargetAndPreviewCountsToIt() throws Exception {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(8);
        ActivityCustomCountdown countdown = open(widget);
        // A new countdown is seeded with October 30, 2:45, ahead of now.
        Calendar seed = Calendar.getInstance();
        // The item holds the target in epoch milliseconds, so reading it into a Calendar lets the
        // test check the hour of day in the local zone.
        seed.setTimeInMillis(countdown.item.getTime());
        assertTrue(seed.getTimeInMillis() > System.currentTimeMillis());
        assertEquals(2, seed.get(Calendar.HOUR_OF_DAY));
        // Five days ahead at 9:30, with seconds left as they are now; that is why the later loop
        // compares only year, day of year, hour and minute.
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_YEAR, 5);
        target.set(Calendar.HOUR_OF_DAY, 9);
        target.set(Calendar.MINUTE, 30);

        pick(countdown, target);
        // Kept from before saving so it can be compared with the past-target previews below.
        Bitmap future = ActivityCustomNoteTest.preview(countdown);

        ItemRemiWidget saved = ActivityCustomNoteTest.save(countdown);
        Calendar got = Calendar.getInstance();
        got.setTimeInMillis(saved.getTime());
        // YEAR with DAY_OF_YEAR pins the calendar day; seconds and milliseconds are skipped
        // because the pickers set nothing finer than the minute.
        for (int field : new int[]{Calendar.YEAR, Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE}) {
            assertEquals(target.get(field), got.get(field));
        }

        // The same widget once its target has passed, by a day or by a month: zeros either way.
        saved.setTime(System.currentTimeMillis() - 86400000L);
        // Each open reads the time from the widget passed in, so the same saved object serves both
        // past cases after each setTime.
        Bitmap past = ActivityCustomNoteTest.preview(open(saved));
        // The long literal keeps the product a long: 30 × 86,400,000 = 2,592,000,000 ms, which is
        // past the int range.
        saved.setTime(System.currentTimeMillis() - 30 * 86400000L);
        assertTrue(past.sameAs(ActivityCustomNoteTest.preview(open(saved))));
        // Shows the zeros come from the target having passed, not from anything every target
        // draws.
        assertFalse(future.sameAs(past));
    }

    @Test
    public void aTargetAheadIsNotifiedOnceWhenReachedAndOneInThePastArmsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(8);
        widget.setStyle(4); // free, titled "My Love"
        ActivityCustomCountdown countdown = open(widget);
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_YEAR, -1);
        pick(countdown, target);
        // A target one day in the past leaves sound disabled.
        assertFalse(countdown.item.isEnbSound());
        // Undoing the day and adding a minute makes the picked target one minute ahead of now.
        target.add(Calendar.DAY_OF_YEAR, 1);
        target.add(Calendar.MINUTE, 1);
        pick(countdown, target);

        ItemRemiWidget saved = ActivityCustomNoteTest.save(countdown);
        // Gives the saved item a placed widget id from the shadow AppWidgetManager before it is
        // stored.
        saved.addIdWidget(Shadows.shadowOf(AppWidgetManager.getInstance(app)).createWidget(BaseProvider.class, R.layout.widget_layout));
        // The minute passes: the target now lies behind.
        saved.setTime(System.currentTimeMillis() - 1000);
        // The intent carries no widget, so the stored list is where the receiver can find this
        // item; it must be saved before onReceive runs.
        PrefsStorage.saveWidgetList(app, new ArrayList<>(List.of(saved)));
        ShadowNotificationManager notifications = Shadows.shadowOf(app.getSystemService(NotificationManager.class));
        // Calling onReceive directly, with no alarm, lets the test choose exactly when the check
        // runs.
        new MyTimerBroadcast().onReceive(app, new Intent(app, MyTimerBroadcast.class));
        assertEquals(1, notifications.size());
        // The notification text is the widget's title.
        assertEquals("My Love", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));

        // Clearing the notifications means anything counted next could only come from a second
        // firing for the same target.
        app.getSystemService(NotificationManager.class).cancelAll();
        new MyTimerBroadcast().onReceive(app, new Intent(app, MyTimerBroadcast.class));
        assertEquals(0, notifications.size());
    }

    /** Sets the target through the header clock's date-time dialog. */
    private static void pick(ActivityCustomCountdown countdown, Calendar target) {
        // The click shows the dialog at once, so getLatestDialog returns it straight away.
        countdown.findViewById(654654).performClick();
        DateTimePickerDialog dialog = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) dialog.datePicker).getChildAt(0)).updateDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        String save = countdown.getString(R.string.save);
        // The first Save moves on to the time page, whose picker is filled next; the second Save
        // below applies the time.
        ActivityCustomNoteTest.find(dialog.getWindow().getDecorView(), save).performClick();
        // The TimePicker is the second child of its page's ViewGroup.
        TimePicker time = (TimePicker) ((ViewGroup) dialog.timePicker).getChildAt(1);
        time.setHour(target.get(Calendar.HOUR_OF_DAY));
        time.setMinute(target.get(Calendar.MINUTE));
        ActivityCustomNoteTest.find(dialog.getWindow().getDecorView(), save).performClick();
    }

    /**
     * Used by both tests; TestViews.open starts the editor with the given widget.
     */
    static ActivityCustomCountdown open(ItemRemiWidget widget) {
        return TestViews.open(ActivityCustomCountdown.class, widget);
    }
}
