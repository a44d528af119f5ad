/*
 * Exercises the photo editor's steps of picking, cropping and masking images under Robolectric.
 * addPhoto taps the grid's first tile and answers the picker with a generated PNG. It then runs
 * the real UCropActivity on the crop intent the editor starts and feeds that activity's result
 * back. pixel samples the preview at a fraction of its size, and nearest snaps the sample to a
 * pure colour so the checks tolerate JPEG noise. The last test checks that discarding deletes the
 * file added during the visit and keeps the one the widget already held.
 */
package com.fendedor.newwidget.magicwidgets.widget.photo;

import static com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest.find;
import static com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest.preview;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.draw.WidgetUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCustomPhotoTest {

    @Test
    public void twoPickedImagesAreCroppedIntoTheListAndDrawn() throws Exception {
        ActivityCustomPhoto editor = open(new ItemRemiWidget());
        addPhoto(editor, Color.RED, 300, 200);
        addPhoto(editor, Color.BLUE, 200, 400);

        ArrayList<String> photos = editor.item.getPhoto();
        assertEquals(2, photos.size());
        for (String path : photos) {
            // Each cropped file lies in the app's photo directory and is square, whether the
            // source was 300x200 or 200x400.
            assertTrue(path.startsWith(WidgetUtils.getPhotoDir(editor)));
            Bitmap cropped = BitmapFactory.decodeFile(path);
            assertEquals(cropped.getWidth(), cropped.getHeight());
        }
        // Photos keep the order they were added in, so index 1 is the blue one.
        assertEquals(Color.BLUE, nearest(BitmapFactory.decodeFile(photos.get(1)).getPixel(0, 0)));
        // The centre of the preview shows the first photo, which is red.
        assertEquals(Color.RED, nearest(pixel(editor, 0.5f)));
    }

    @Test
    public void maskClipsThePreview() throws Exception {
        ActivityCustomPhoto editor = open(withPhoto(Color.GREEN));
        // At 10% in from the corner, the unmasked photo shows green.
        assertEquals(Color.GREEN, nearest(pixel(editor, 0.1f)));
        // Waits up to about two seconds for the mask list to hold at least two entries.
        for (int i = 0; i < 100 && editor.processingAdapter.getItemCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView masks = list(editor, editor.processingAdapter);

        // Position 1 is a mask that keeps the centre green but clears the corner sampled at 10%.
        masks.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Color.GREEN, nearest(pixel(editor, 0.5f)));
        assertNotEquals(Color.GREEN, nearest(pixel(editor, 0.1f)));
        // The first tile is "no mask": the photo fills the corner again.
        masks.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Color.GREEN, nearest(pixel(editor, 0.1f)));
    }

    @Test
    public void backRemovesOnlyThePhotosAddedInThisVisit() throws Exception {
        ItemRemiWidget widget = withPhoto(Color.GREEN);
        File kept = new File(widget.getPhoto().get(0));
        ActivityCustomPhoto editor = open(widget);
        addPhoto(editor, Color.RED, 100, 100);
        File added = new File(editor.item.getPhoto().get(1));
        assertTrue(added.exists());

        ((ViewGroup) editor.findViewById(R.id.rl_top)).getChildAt(0).performClick();
        // Back after adding a photo raises a dialog, and Discard leaves the editor.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.discard)).performClick();
        // The file may be deleted off the main thread, so it is polled for up to two seconds.
        for (int i = 0; i < 100 && added.exists(); i++) Thread.sleep(20);
        assertFalse(added.exists());
        // The photo the widget held before opening survives the discard.
        assertTrue(kept.exists());
        assertTrue(editor.isFinishing());
    }

    private static ActivityCustomPhoto open(ItemRemiWidget widget) {
        widget.setType(3);
        return TestViews.open(ActivityCustomPhoto.class, widget);
    }

    /** A widget that already holds one photo of the given colour. */
    private static ItemRemiWidget withPhoto(int color) throws Exception {
        ItemRemiWidget widget = new ItemRemiWidget();
        // Written into the photo directory, where cropped photos also go, so it stands for a photo
        // kept from an earlier visit.
        File file = TestViews.png(color, 100, 100, WidgetUtils.getPhotoDir(RuntimeEnvironment.getApplication()) + "/old.png");
        widget.getPhoto().add(file.getPath());
        return widget;
    }

    /** The "+" tile, the picker's answer, then the crop screen and its answer, as the app goes. */
    private static void addPhoto(ActivityCustomPhoto editor, int color, int w, int h) throws Exception {
        ((gallery.GalleryAdapter.PhotoHolder) list(editor, editor.gridAdapter).findViewHolderForAdapterPosition(0)).photo.performClick();
        // The tile starts the picker for a result; the same intent is passed back as the request
        // when answering.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        File source = TestViews.png(color, w, h, RuntimeEnvironment.getApplication().getCacheDir() + "/pick" + color + ".png");
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        // setup runs the crop activity through its lifecycle, and its result code and intent are
        // handed straight back to the editor.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(editor).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Thread.sleep(2); // the crop file is named after the clock's milliseconds
    }

    private static int pixel(ActivityCustomPhoto editor, float at) {
        Bitmap shown = preview(editor);
        // at is a fraction of both width and height; for example, 0.5 on a 400x400 bitmap samples
        // pixel (200, 200).
        return shown.getPixel((int) (shown.getWidth() * at), (int) (shown.getHeight() * at));
    }

    /** The pure colour a JPEG-decoded pixel is closest to (transparent stays transparent). */
    private static int nearest(int pixel) {
        // Alpha below 128 counts as transparent, which is what a mask leaves behind.
        if (Color.alpha(pixel) < 128) return Color.TRANSPARENT;
        int best = Color.BLACK;
        for (int c : new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK}) {
            // The strict less-than keeps the earlier candidate on a tie, and black starts as the
            // best.
            if (distance(c, pixel) < distance(best, pixel)) best = c;
        }
        return best;
    }

    private static int distance(int a, int b) {
        // Sums the absolute RGB differences; for example, (250,10,5) is 5+10+5=20 from red and 265
        // from black.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }

    /** The list showing the adapter, laid out so its holders exist. */
    private static RecyclerView list(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = TestViews.findList(activity.getWindow().getDecorView(), adapter);
        // A fixed width of 2000 and a height of up to 800 let the list bind its holders without a
        // window layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        return list;
    }
}
