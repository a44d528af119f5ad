/*
 * Drives an unpaid user from the main catalog into an editor and through its Save button, then
 * checks that a premium style is stopped at the paywall while a free one is saved. pickAndSave
 * builds a fresh MainActivity, shows page 5, taps the catalog icon at the given position, and
 * builds whatever editor class the recorded intent names. It then taps Save in that editor's
 * options layout. The test reads what the shadow recorded, the next started activity and the
 * result, after the helper returns.
 */
package app.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.MainActivity;
import com.fendedor.newwidget.magicwidgets.MainActivityTest;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNoteTest;
import com.zipoapps.premium.start_like_pro.StartLikeProActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapters.ProItemHolder;

/** The premium gate for an unpaid user, from the main catalog through the editor's save. */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateTest {

    /** Picks the battery catalog entry at the position, opens the editor it asks for and taps Save. */
    static BaseActivity pickAndSave(int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = MainActivityTest.showPage(main, 5);
        ((ProItemHolder) grid.findViewHolderForAdapterPosition(position)).icon.performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        // The editor class comes from the intent's component name, so the helper works for any
        // editor the catalog entry asks for. The same intent is passed on so the editor receives
        // the widget extras the catalog put in it.
        BaseActivity editor = (BaseActivity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ActivityCustomNoteTest.find(editor.layoutOptions, editor.getString(R.string.save)).performClick();
        return editor;
    }

    @Test
    public void premiumStyleOpensThePaywallAndIsNotSavedWhileAFreeOneIs() throws Exception {
        // Battery style 8 (third) is premium.
        BaseActivity locked = pickAndSave(2);
        assertEquals(StartLikeProActivity.class.getName(),
                Shadows.shadowOf(locked).getNextStartedActivity().getComponent().getClassName());
        // A blocked save leaves the editor open and sets no result; only the paywall start is
        // recorded.
        assertFalse(locked.isFinishing());
        assertNull(Shadows.shadowOf(locked).getResultIntent());

        // Battery style 11 (first) is free.
        BaseActivity free = pickAndSave(0);
        assertNull(Shadows.shadowOf(free).getNextStartedActivity());
        assertTrue(free.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(free).getResultCode());
    }
}
