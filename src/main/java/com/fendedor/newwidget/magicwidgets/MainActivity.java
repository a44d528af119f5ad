/*
 * Hosts the main screen: a ViewPager2 of widget pages tied to a TabLayout, settings and store
 * buttons, and the route into each widget's editor activity. On create it decides which runtime
 * permissions to check based on the OS version. If all are granted, it goes straight to the
 * auto-start step; otherwise it builds a permission request with rationale, settings and denial
 * listeners and first shows a dialog that cannot be cancelled. Editors open through an
 * activity-result launcher registered in onCreate and cleared in onDestroy, and a receiver for
 * "action_added_widget" is registered over the same span.
 */
package com.fendedor.newwidget.magicwidgets;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.OnWidgetSelectListener;
import app.adapters.WidgetPagerAdapter;
import app.dialog.ConfirmDialog;
import app.dialog.DialogButtonHandler;
import app.dialog.MenuClickHandler;
import app.draw.PremiumUtils;
import app.draw.WidgetUtils;
import app.draw.AutoStartHelper;
import app.main.BaseActivity;
import app.main.DelayedStartListener;
import app.main.TabColorAnimator;
import app.main.TabPagerConfigurator;
import callbacks.DeniedCallback;
import collection.SizedArray;
import model.FontItem;
import permissions.DeniedListener;
import permissions.PermissionRequest;
import permissions.PermissionUtils;
import permissions.RationaleListener;
import permissions.ResultListener;
import permissions.SettingsListener;

import com.applovin.impl.adview.HonorAutoStartOpener;
import com.applovin.impl.adview.VivoAutoStartOpener;
import com.applovin.impl.adview.LetvAutoStartOpener;
import com.applovin.impl.adview.AsusAutoStartOpener;
import com.applovin.impl.adview.NokiaAutoStartOrIntroEnd;
import com.applovin.impl.sdk.OppoAutoStartOpener;
import com.applovin.impl.XiaomiAutoStartOpener;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.store.ActivityStore;
import com.fendedor.newwidget.magicwidgets.widget.battery.ActivityCustomBattery;
import com.fendedor.newwidget.magicwidgets.widget.calendar.ActivityCustomCalendar;
import com.fendedor.newwidget.magicwidgets.widget.clock.ActivityCustomClock;
import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityCustomContact;
import com.fendedor.newwidget.magicwidgets.widget.countdown.ActivityCustomCountdown;
import com.fendedor.newwidget.magicwidgets.widget.daycounter.ActivityCustomDayCounter;
import com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNote;
import com.fendedor.newwidget.magicwidgets.widget.photo.ActivityCustomPhoto;
import com.fendedor.newwidget.magicwidgets.widget.quotes.ActivityCustomQuotes;
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements OnWidgetSelectListener {
    public static final int DEFAULT_FLAG = 0;
    public ActivityResultLauncher<Intent> launcher;
    public boolean newWidget;
    public WidgetPagerAdapter pagerAdapter;
    public PermissionRequest permissionHelper;
    public final BroadcastReceiver widgetAddedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Schedules the widget alarm on every call. Unless the "auto_start_click" preference is true,
     * it then picks one vendor-specific opener by substring match, and the first match in this
     * order wins. For example, MANUFACTURER "Xiaomi" with BRAND "Redmi" gives "xiaomiredmi", which
     * matches "xiaomi". A device that matches none of the checks gets no opener.
     */
    public final void openAutoStartSettings() {
        WidgetUtils.scheduleWidgetAlarm(this);
        if (!getSharedPreferences("sharedpreferences", MODE_PRIVATE).getBoolean("auto_start_click", false)) {
            AutoStartHelper helper = new AutoStartHelper();
            // Joining manufacturer and brand lets a match in either field count.
            String manufacturer = (Build.MANUFACTURER + Build.BRAND).toLowerCase();
            if (manufacturer.contains("asus")) {
                AutoStartHelper.launch(this, new AsusAutoStartOpener(helper, this));
            } else if (manufacturer.contains("xiaomi")) {
                AutoStartHelper.launch(this, new XiaomiAutoStartOpener(helper, this));
            } else if (manufacturer.contains("letv")) {
                AutoStartHelper.launch(this, new LetvAutoStartOpener(helper, this));
            } else if (manufacturer.contains("honor")) {
                AutoStartHelper.launch(this, new HonorAutoStartOpener(helper, this));
            } else if (manufacturer.contains("oppo")) {
                AutoStartHelper.launch(this, new OppoAutoStartOpener(helper, this));
            } else if (manufacturer.contains("vivo")) {
                AutoStartHelper.launch(this, new VivoAutoStartOpener(helper, this));
            } else if (manufacturer.contains("nokia")) {
                AutoStartHelper.launch(this, new NokiaAutoStartOrIntroEnd(helper, this));
            }
        }
    }

    /**
     * Serializes the widget to JSON under "data_widget", passes the current premium state, and
     * picks the editor class from the widget type. Types 1 to 10 each map to one editor; for
     * example, type 2 opens ActivityCustomClock and type 10 opens ActivityCustomDayCounter.
     */
    public final void openWidgetEditor(ItemRemiWidget widget) {
        Intent intent = new Intent();
        intent.putExtra("data_widget", new Gson().toJson(widget));
        intent.putExtra("data_is_pro", PremiumUtils.isPremium());
        switch (widget.getType()) {
            case 1:
                intent.setClass(this, ActivityCustomWeather.class);
                break;
            case 2:
                intent.setClass(this, ActivityCustomClock.class);
                break;
            case 3:
                intent.setClass(this, ActivityCustomPhoto.class);
                break;
            case 4:
                intent.setClass(this, ActivityCustomCalendar.class);
                break;
            case 5:
                intent.setClass(this, ActivityCustomNote.class);
                break;
            case 6:
                intent.setClass(this, ActivityCustomBattery.class);
                break;
            case 7:
                intent.setClass(this, ActivityCustomContact.class);
                break;
            case 8:
                intent.setClass(this, ActivityCustomCountdown.class);
                break;
            case 9:
                intent.setClass(this, ActivityCustomQuotes.class);
                break;
            case 10:
                intent.setClass(this, ActivityCustomDayCounter.class);
                break;
        }

        // launcher is null before onCreate registers it and after onDestroy clears it; in those
        // windows the call does nothing.
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (getIntent() != null) {
            // Records whether the caller asked for a new widget and sets RESULT_CANCELED up front,
            // so the caller sees a cancel unless a result is set later.
            newWidget = getIntent().getBooleanExtra("data_new_widget", false);
            setResult(RESULT_CANCELED);
        }

        findViewById(R.id.im_setting).setOnClickListener(new DialogButtonHandler(this, 4));
        findViewById(R.id.im_store).setOnClickListener(new MenuClickHandler(this, 3));

        // One item list is passed both to the pager adapter and to the tab configurator.
        ArrayList<FontItem> pagerItems = WidgetUtils.getPagerItems();
        ViewPager2 viewPager = findViewById(R.id.vp);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        pagerAdapter = new WidgetPagerAdapter(fragmentManager, lifecycle, pagerItems, this);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabColorAnimator());
        // attach needs the ViewPager2 to already have its adapter, which is why the adapter is set
        // above; attaching without one throws IllegalStateException.
        new TabLayoutMediator(tabLayout, viewPager, new TabPagerConfigurator(this, pagerItems)).attach();
        ArrayList<String> permissions = new ArrayList<>();
        boolean hasPermission = true;

        // API 33 and up asks only for the notification permission. Below that, storage read is
        // requested, plus storage write below API 29; for example, API 28 requests both storage
        // permissions and API 30 only read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        // Copies the list into an array and, in the same pass, clears hasPermission if any single
        // entry is not granted; one missing permission is enough to take the request path.
        String[] permissionArray = new String[permissions.size()];
        for (int i = 0; i < permissions.size(); i++) {
            if (!PermissionUtils.isGranted(this, permissions.get(i))) {
                hasPermission = false;
            }
            permissionArray[i] = permissions.get(i);
        }

        // Only the all-granted path calls openAutoStartSettings here.
        if (hasPermission) {
            openAutoStartSettings();
        } else {
            // The listeners are attached before the request is stored in permissionHelper; the
            // request itself is not started here, only the dialog is shown.
            PermissionRequest helper = new PermissionRequest(this, permissionArray);
            new SizedArray(DEFAULT_FLAG);

            helper.resultListener = new ResultListener();
            RationaleListener rationaleListener = new RationaleListener(this);
            helper.rationaleListener = rationaleListener;

            SettingsListener settingRequester = new SettingsListener();
            helper.settingsListener = settingRequester;

            DeniedCallback deniedCallback = new DeniedCallback(this);
            DeniedListener deniedListener = new DeniedListener(deniedCallback);
            helper.deniedListener = deniedListener;

            permissionHelper = helper;

            ConfirmDialog dialog = new ConfirmDialog(
                    this,
                    R.string.permission,
                    R.string.permission_content_main,
                    R.string.ok,
                    new DelayedStartListener(this)
            );
            // Because the dialog cannot be cancelled, back presses and outside taps do not dismiss
            // it, so the user leaves through its OK button listener.
            dialog.setCancelable(false);
            dialog.show();
        }

        IntentFilter filter = new IntentFilter("action_added_widget");
        // The overload that takes an export flag exists from API 33; older versions use the
        // two-argument call, and here the receiver is registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(widgetAddedReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(widgetAddedReceiver, filter);
        }
        MainResultListener resultListener = new MainResultListener(this);
        // The Activity Result API requires registration before the activity is started, which is
        // why this happens in onCreate; registering later throws.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultListener);

        // Forwards to the store when launched with "go_to_activity_store", passing along the int
        // "data_widget" extra, or -1 when it is absent.
        if (getIntent().getBooleanExtra("go_to_activity_store", false)) {
            Intent intent = new Intent(this, ActivityStore.class);
            intent.putExtra("data_widget", getIntent().getIntExtra("data_widget", -1));
            startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        // Undoes both registrations made in onCreate. Nulling launcher makes any later
        // openWidgetEditor call skip the launch.
        unregisterReceiver(widgetAddedReceiver);
        launcher.unregister();
        launcher = null;
        super.onDestroy();
    }
}
