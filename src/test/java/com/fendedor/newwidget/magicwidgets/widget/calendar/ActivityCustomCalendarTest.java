/*
 * Robolectric tests of the calendar widget editor. `drawsTheNextEventsTitle` registers
 * `CalendarProvider` under the calendar authority, grants `READ_CALENDAR`, inserts one event and
 * opens the editor. `deniedPermissionFinishesTheEditor` opens the editor without the grant and
 * answers the Dexter permission activity with a denial. `CalendarProvider` keeps inserted rows in
 * a list, answers instance-range queries from it and empties it on delete, so event state lives in
 * the provider instance set up for that test.
 */
package com.fendedor.newwidget.magicwidgets.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Instances;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.utils.BaseProvider;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCustomCalendarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void drawsTheNextEventsTitle() {
        // Robolectric has no calendar provider: a small one below holds the events.
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        // Granted before the editor opens; the second test leaves this permission ungranted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        long now = System.currentTimeMillis();
        ContentValues event = new ContentValues();
        event.put(Events.TITLE, "Dentist");
        event.put(Events.DTSTART, now);
        // The event lasts one minute from now, so it overlaps any queried range that includes the
        // present.
        event.put(Events.DTEND, now + 60_000);
        app.getContentResolver().insert(Events.CONTENT_URI, event);

        ActivityCustomCalendar editor = open();
        // The preview is captured while the event exists.
        Bitmap shown = ((BitmapDrawable) editor.preview.getDrawable()).getBitmap();
        app.getContentResolver().delete(Events.CONTENT_URI, null, null);
        // After all events are deleted, a fresh render of the same item must differ, showing that
        // the captured preview drew the event.
        assertFalse(shown.sameAs(BaseProvider.renderPreview(app, editor.item)));
    }

    @Test
    public void deniedPermissionFinishesTheEditor() {
        ActivityCustomCalendar editor = open();
        // Without the grant, opening the editor starts Dexter's activity. It is built from that
        // started intent so its permission request can be answered.
        Activity asker = Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asker).getLastRequestedPermission();
        // Answers the last request with a denial for one permission; idling the main looper then
        // runs the work this posts.
        asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The editor must be finishing, and the latest toast must carry the `permission_denied`
        // text.
        assertTrue(editor.isFinishing());
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }

    private ActivityCustomCalendar open() {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(4);
        widget.setStyle(0);
        return TestViews.open(ActivityCustomCalendar.class, widget);
    }

    /** Holds inserted events; answers instance queries (instances/when/begin/end) with those overlapping the range. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Per-instance store: `insert` appends the values as given, and `delete` clears them all.
         */
        private final List<ContentValues> events = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            events.add(values);
            // The returned id is the list size after adding, so the first insert gets 1.
            return ContentUris.withAppendedId(uri, events.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<String> path = uri.getPathSegments();
            // Instance URIs have paths like instances/when/<begin>/<end>, so segments 2 and 3 are
            // the range in milliseconds. A URI with fewer segments throws here.
            long begin = Long.parseLong(path.get(2)), end = Long.parseLong(path.get(3));
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues e : events) {
                // Keeps events overlapping [begin, end] inclusively: an event ending exactly at
                // begin, or starting exactly at end, still counts.
                if (e.getAsLong(Events.DTSTART) > end || e.getAsLong(Events.DTEND) < begin) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    // `Instances.BEGIN` and `Instances.END` are answered from the stored `DTSTART`
                    // and `DTEND`. Other columns are looked up by their own name, and a column
                    // never inserted comes out null.
                    String column = projection[i].equals(Instances.BEGIN) ? Events.DTSTART : projection[i].equals(Instances.END) ? Events.DTEND : projection[i];
                    row[i] = e.get(column);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Clears every event regardless of URI or selection, and reports how many there were.
            int count = events.size();
            events.clear();
            return count;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
