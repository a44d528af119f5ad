/*
 * Builds the help screen: a back button, a ViewPager2 of help pages from HelpPagerAdapter, and a
 * TabLayout kept in step with the pager by a TabLayoutMediator. HelpTabOrBatteryColorListener sets
 * up each tab, and TabColorListener recolors tabs as the selection changes.
 */
package com.fendedor.newwidget.magicwidgets.help;

import app.main.BaseActivity;
import help.HelpPagerAdapter;
import app.ui.picker.ClickActionListener;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.applovin.impl.sdk.ad.HelpTabOrBatteryColorListener;
import com.fendedor.newwidget.magicwidgets.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class ActivityHelp extends BaseActivity {
    public static final int DEFAULT_TAB = 0;

    @Override
    public final void onCreate(Bundle myIntent) {
        super.onCreate(myIntent);
        setContentView(R.layout.activity_help);

        findViewById(R.id.im_back).setOnClickListener(new ClickActionListener(this, 2));

        ViewPager2 vpHelp = findViewById(R.id.vp_help);
        // The adapter must be set before attach below, because TabLayoutMediator.attach throws if
        // the ViewPager2 has no adapter yet; attach then creates one tab per adapter item.
        vpHelp.setAdapter(new HelpPagerAdapter());

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabColorListener());
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, vpHelp, new HelpTabOrBatteryColorListener(this, 1));
        tabLayoutMediator.attach();
    }
}
