/*
 * Builds the help activity and runs the main looper so the pager and the tabs get filled. It
 * checks that both have one entry per item of HelpPagerAdapter.PAGES, and that page 0 is a
 * TextView showing PAGES[0].
 */
package com.fendedor.newwidget.magicwidgets.help;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fendedor.newwidget.magicwidgets.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import help.HelpPagerAdapter;

/** Help shows its pages, one tab each; the first page's text is on screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void showsPages() {
        ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = help.findViewById(R.id.vp_help);
        TabLayout tabs = help.findViewById(R.id.tab_layout);
        assertEquals(HelpPagerAdapter.PAGES.length, pager.getAdapter().getItemCount());
        assertEquals(HelpPagerAdapter.PAGES.length, tabs.getTabCount());
        // ViewPager2 holds its pages in an internal RecyclerView, its first child, so the page's
        // view is read through that list's holder at position 0.
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        assertEquals(HelpPagerAdapter.PAGES[0], ((TextView) rv.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }
}
