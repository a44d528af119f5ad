/*
 * Builds the settings screen in code as a scrolling list of text rows, each with its own click
 * action. onCreate first makes sure a PremiumHelper PhSettingsFragment is attached without a view,
 * because the share, delete-account and version rows call its preference-click listeners.
 * SettingLayout then adds the rows in a fixed order and leaves out the premium offer for premium
 * users.
 */
package com.fendedor.newwidget.magicwidgets.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import app.dialog.ActionClickListener;
import app.dialog.CallbackRelay;
import app.dialog.ClickListener;
import app.dialog.DialogButtonHandler;
import app.dialog.DialogClickListener2;
import app.dialog.MenuClickHandler;
import app.dialog.SelectionCallback;
import app.draw.PremiumUtils;
import app.main.BaseActivity;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;
import com.zipoapps.premiumhelper.ui.settings.PhSettingsFragment;

import settings.CallbackAdapter;
import settings.DelegateAdapter;
import settings.DeleteAccountClickListener;
import settings.OpenCmpDialogJob;

/**
 * Settings, built in code: one row per action. The PremiumHelper actions (share, version, delete
 * account) are preference clicks on its settings fragment, which this screen hosts without a view.
 */
public class ActivitySetting extends BaseActivity {
    public PhSettingsFragment phSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looking up the tag first reuses the fragment the manager restored after recreation, so a
        // second one is not added.
        phSettings = (PhSettingsFragment) getSupportFragmentManager().findFragmentByTag("ph_settings");
        if (phSettings == null) {
            phSettings = new PhSettingsFragment();
            // commitNow attaches it at once, before the rows that hold phSettings are built.
            getSupportFragmentManager().beginTransaction().add(phSettings, "ph_settings").commitNow();
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(new SettingLayout(this));
        setContentView(scrollView);
    }

    /** The settings list; the row listeners get it as their target (owner, outer and this$0 are the activity). */
    public final class SettingLayout extends LinearLayout {
        public final ActivitySetting owner;
        public final ActivitySetting outer;
        public final ActivitySetting this$0;
        private final int rowHeight;

        public SettingLayout(ActivitySetting activity) {
            super(activity);
            // These are set before any listener below receives this.
            owner = outer = this$0 = activity;
            setOrientation(VERTICAL);
            setBackgroundColor(Color.WHITE);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // Row height is 14% of the screen width, e.g. 1080 px gives 151 px. It must be set
            // before the first addRow, which reads it.
            rowHeight = screenWidth * 14 / 100;

            ImageView backButton = new ImageView(activity);
            backButton.setImageResource(R.drawable.ic_back);
            backButton.setPadding(screenWidth * 3 / 100, 0, screenWidth * 3 / 100, 0);
            backButton.setOnClickListener(v -> activity.onBackPressed());
            // The back button box is 15% by 13% of the width, e.g. 162 by 140 px at 1080.
            addView(backButton, screenWidth * 15 / 100, screenWidth * 13 / 100);

            if (!PremiumUtils.isPremium()) {
                addRow("Go premium", new ClickListener(this, 1));
            }
            addRow("Help", new MenuClickHandler(this, 2));
            SelectionCallback timeFormat = new SelectionCallback(this, 2);
            // The chosen index goes to SelectionCallback: 0 for 12-hour, 1 for 24-hour.
            addRow("Time format", v -> new AlertDialog.Builder(activity)
                    .setItems(new String[]{"12-hour", "24-hour"}, (d, which) -> timeFormat.onAngleSelected(which)).show());
            CallbackRelay temperature = new CallbackRelay(this);
            // Index 0 is Fahrenheit and 1 is Celsius, passed to CallbackRelay.
            addRow("Temperature unit", v -> new AlertDialog.Builder(activity)
                    .setItems(new String[]{"Fahrenheit (\u00B0F)", "Celsius (\u00B0C)"}, (d, which) -> temperature.onOptionSelected(which)).show());
            addRow("App permissions", new DialogButtonHandler(this, 3));
            addRow("Contact support", new ActionClickListener(this, 1));
            addRow("Rate the app", new DialogClickListener2(this, 3));
            addRow(getResources().getString(R.string.ph_share_app), preferenceClick(new CallbackAdapter(activity.phSettings)));
            // Each tap builds a fresh OpenCmpDialogJob to open the consent dialog.
            addRow("Privacy settings", v -> new OpenCmpDialogJob(activity).openCmpDialog());
            addRow("Delete account", preferenceClick(new DeleteAccountClickListener(activity.phSettings)));
            addRow("App version", preferenceClick(new DelegateAdapter(activity.phSettings)));
        }

        private View.OnClickListener preferenceClick(Preference.OnPreferenceClickListener listener) {
            // Turns a PremiumHelper preference listener into a row click by calling it with a new
            // Preference built on this context.
            return v -> listener.onPreferenceClick(new Preference(getContext()));
        }

        private void addRow(String title, View.OnClickListener listener) {
            TextW row = new TextW(getContext());
            row.setText(title);
            row.setStyle(4.2f, 400);
            row.setTextColor(Color.parseColor("#454545"));
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Side padding is a third of the row height, e.g. 50 px for a 151 px row.
            row.setPadding(rowHeight / 3, 0, rowHeight / 3, 0);
            row.setOnClickListener(listener);
            // Rows appear in call order, full width and rowHeight tall.
            addView(row, LayoutParams.MATCH_PARENT, rowHeight);
        }
    }
}
