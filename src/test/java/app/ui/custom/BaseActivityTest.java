package app.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.TestViews;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest;
import com.fendedor.newwidget.magicwidgets.widget.photo.ActivityCustomPhoto;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.dialog.ConfigDialog;

/**
 * The base's leave branch as the photo editor rests on it: onBackPressed deletes the photos added
 * in this session, so a photo added and then saved from the back question must stay on disk.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void photoAddedThenSavedFromBackKeyIsKeptDiscardedIsDeleted() throws Exception {
        for (int answer : new int[]{R.string.save, R.string.discard}) {
            ItemRemiWidget widget = new ItemRemiWidget();
            widget.setType(3);
            ActivityCustomPhoto photo = TestViews.open(ActivityCustomPhoto.class, widget);
            // The cropped photo comes back from uCrop (request 69) as pendingPhotoPath in the photo directory.
            photo.pendingPhotoPath = "added" + answer + ".jpg";
            File file = new File(app.draw.WidgetUtils.getPhotoDir(photo), photo.pendingPhotoPath);
            assertTrue(file.createNewFile());
            photo.onActivityResult(69, Activity.RESULT_OK, null);

            photo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            photo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ConfigDialog);
            ActivityCustomNoteTest.find(dialog.getWindow().getDecorView(), photo.getString(answer)).performClick();
            Thread.sleep(300); // the deleting thread
            if (answer == R.string.save) {
                String saved = Shadows.shadowOf(photo).getResultIntent().getStringExtra("data_widget");
                assertEquals(file.getPath(), new Gson().fromJson(saved, ItemRemiWidget.class).getPhoto().get(0));
                assertTrue(file.exists());
            } else {
                assertFalse(file.exists());
            }
        }
    }
}
