/*
 * Screen for customizing a weather widget's backgrounds, text and icon style while keeping a
 * weather preview current. onCreate builds the options, restores saved backgrounds and weather,
 * then calls checkPermissionsAndLoad. That method checks location permission and connectivity,
 * then either refreshes the preview or calls requestLocation. requestLocation shows the loading
 * dialog, arms a 30 s timeout and asks the fused provider for a fix; LocationFinder then picks
 * either a retry dialog or fetchWeather, which loads on a worker thread and posts results back
 * through a Handler. Crop results update one background slot, save the named slots and refresh the
 * preview.
 */
package com.fendedor.newwidget.magicwidgets.widget.weather;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BgWeatherAdapter;
import adapter.StyleAdapter;

import app.ui.custom.BaseActivity;

import app.model.ColorItem;

import app.dialog.CallbackRelay;
import app.dialog.ConfirmDialog2;
import app.dialog.LoadingDialog;
import app.dialog.PermissionDialog;
import app.dialog.SelectionCallback;


import app.ui.weather.AdapterRefreshCallback;
import ui.ColorSelectListener;
import app.ui.weather.LoadDialogListener;
import app.ui.weather.ResultHandler;
import app.ui.weather.SafeUpdateCallback;
import app.ui.weather.StyleLoader;

import app.draw.NeverCancelledToken;
import app.draw.PremiumUtils;
import app.draw.TimeoutHandler;
import app.draw.WeatherFetchTask;
import app.draw.PrefsStorage;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBgWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.widget.weather.item.ItemStyle;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.vungle.ads.LocationFailureListener;

import io.appmetrica.analytics.impl.LocationSuccessListener;

import java.util.ArrayList;
import java.util.Calendar;

public class ActivityCustomWeather extends BaseActivity {
    public ActivityResultLauncher<Intent> activityLauncher;
    public int requestCode;
    /**
     * Created first thing in onCreate, because requestLocation dereferences it without a null
     * check and can run during the first load check.
     */
    public LoadingDialog loadingDialog;
    public BgWeatherAdapter bgAdapter;
    public StyleAdapter styleAdapter;
    /**
     * Weather restored from preferences, or an empty item when none is stored; its current data
     * and coordinates decide whether a new location is needed.
     */
    public ItemWeather weather;
    /**
     * Fourteen slots, one day and one night entry for each of seven codes; a slot's name holds its
     * chosen image.
     */
    public ArrayList<ItemBgWeather> bgWeathers;
    public ArrayList<ItemStyle> styles;
    public ItemStyle selectedStyle;
    /**
     * Index into bgWeathers; a successful crop result writes imageName into this slot, so both
     * must be set before the crop screen is launched.
     */
    public int selectedPosition;
    public String imageName;
    public int styleIndex;

    /**
     * Entry point for every load: onCreate calls it, and the permission requester calls it again
     * after a grant, so a repeat call must just redo the checks.
     */
    public final void checkPermissionsAndLoad() {
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        boolean allGranted = true;
        for (String perm : perms) {
            // Combining with &= means one denied permission makes the result false; both fine and
            // coarse must be granted to skip the permission dialog.
            allGranted &= ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
        }
        if (!allGranted) {
            new PermissionDialog(this, new LocationPermissionRequester(this)).show();
            return;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            // With no current weather data the hourly cache check is pointless, so a location is
            // requested directly.
            if (this.weather.getCurrent() == null) requestLocation();
            else {
                Calendar now = Calendar.getInstance();
                int currentDay = now.get(Calendar.DAY_OF_YEAR);
                int currentHour = now.get(Calendar.HOUR_OF_DAY);
                // The same Calendar is reused to read the saved load time; a missing key gives 0,
                // whose day and hour normally differ from now and so force a reload. Example: last
                // load on day 120 at hour 9 and now day 120 at hour 9 refreshes the preview, while
                // now at hour 10 requests a location.
                now.setTimeInMillis(getSharedPreferences("sharedpreferences", MODE_PRIVATE)
                        .getLong("time_load_weathers", 0));
                int lastLoadDay = now.get(Calendar.DAY_OF_YEAR);
                // Reload only when the last load was not within the current hour
                if (currentDay != lastLoadDay || currentHour != now.get(Calendar.HOUR_OF_DAY)) {
                    requestLocation();
                } else refreshPreview();
            }
        } else
            new ConfirmDialog2(
                    this,
                    R.string.error_internet,
                    com.fendedor.newwidget.magicwidgets.R.string.try_again,
                    R.raw.error,
                    new LoadDialogListener(this)
            ).show();
    }

    /**
     * Shows the loading dialog with the location message, then either asks the fused provider for
     * one high-accuracy fix or hands straight to the finder. When permission or every provider is
     * missing, the finder still fetches with the stored coordinates if they are usable; otherwise
     * it shows the retry dialog.
     */
    public final void requestLocation() {
        TextView messageView = loadingDialog.messageView;
        if (messageView != null) {
            messageView.setText(R.string.get_location);
        } else {
            loadingDialog.message = loadingDialog.getContext().getString(R.string.get_location);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The timeout handler gets the finder as its listener before the timeout is armed and the
        // request is sent.
        TimeoutHandler timeoutHandler = new TimeoutHandler(this);
        Handler mainHandler = new Handler(new SafeUpdateCallback(this));
        ActivityCustomWeather$LocationFinder listener =
                new ActivityCustomWeather$LocationFinder(this, mainHandler);
        timeoutHandler.listener = listener;

        boolean hasFine = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean hasCoarse = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!hasFine && !hasCoarse) {
            listener.loadWeatherIfLocated();
            return;
        } else {
            LocationManager locationManager = (LocationManager)
                    getSystemService(Context.LOCATION_SERVICE);

            boolean gps = false, network = false;
            // A provider check that throws counts as disabled.
            try { gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); } catch (Exception ignored) {}
            try { network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER); } catch (Exception ignored) {}

            if (!gps && !network) {
                listener.loadWeatherIfLocated();
                return;
            } else {
                // The flag is cleared and the 30000 ms (30 s) timeout is posted before the request
                // starts, so a slow or silent provider still ends up on a known path.
                timeoutHandler.timedOut = false;
                timeoutHandler.handler.postDelayed(timeoutHandler.timeoutTask, 30000);

                FusedLocationProviderClient fusedClient =
                        LocationServices.getFusedLocationProviderClient(this);

                // Both the success and the failure listener receive the timeout handler, so
                // whichever arrives deals with the same state as the timeout.
                fusedClient.getCurrentLocation(
                        com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY,
                        new NeverCancelledToken()
                ).addOnSuccessListener(new LocationSuccessListener(timeoutHandler)).addOnFailureListener(new LocationFailureListener(timeoutHandler));
            }
        }
    }

    /**
     * Fetches with the coordinates and name already stored in the weather item. It must be called
     * on a thread with a Looper, normally the main thread, because the Handler created here binds
     * to the calling thread's looper and delivers the worker's result there.
     */
    public final void fetchWeather() {
        new Thread(
                new WeatherFetchTask(
                        this,
                        weather.getLat(),
                        weather.getLon(),
                        weather.getName(),
                        new Handler(new ResultHandler(this))
                )
        )
                .start();
    }

    /**
     * Saves only the slots that have an image name; if none do, the stored list is left as it was.
     * Example: 14 slots with 2 named saves a list of 2.
     */
    public final void saveBackgrounds() {
        ArrayList<ItemBgWeather> backgrounds = new ArrayList<>();
        for (ItemBgWeather background : this.bgWeathers) {
            if (background.getName() != null && !background.getName().isEmpty()) backgrounds.add(background);
        }
        if (backgrounds.size() > 0) widgetStyleConfig.setBgWeathers(backgrounds);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69: result of the image crop screen
        if (resultCode == RESULT_OK && requestCode == 69) {
            // selectedPosition and imageName must be set before the crop screen is launched.
            this.bgWeathers.get(selectedPosition).setName(imageName);
            // The list is updated before the item is redrawn, saved and previewed, so each later
            // step sees the new image name.
            bgAdapter.notifyItemChanged(selectedPosition);
            saveBackgrounds();
            refreshPreview();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before checkPermissionsAndLoad, which can reach requestLocation and use this
        // dialog.
        loadingDialog = new LoadingDialog(this);
        refreshPreview();

        addTitle(R.string.bg_with_style_weather);

        // Slot order and day/night pairing here set the order the background list shows.
        bgWeathers = new ArrayList<>();
        bgWeathers.add(new ItemBgWeather(800, false));
        bgWeathers.add(new ItemBgWeather(800, true));
        bgWeathers.add(new ItemBgWeather(803, false));
        bgWeathers.add(new ItemBgWeather(803, true));
        bgWeathers.add(new ItemBgWeather(700, false));
        bgWeathers.add(new ItemBgWeather(700, true));
        bgWeathers.add(new ItemBgWeather(602, false));
        bgWeathers.add(new ItemBgWeather(602, true));
        bgWeathers.add(new ItemBgWeather(500, false));
        bgWeathers.add(new ItemBgWeather(500, true));
        bgWeathers.add(new ItemBgWeather(300, false));
        bgWeathers.add(new ItemBgWeather(300, true));
        bgWeathers.add(new ItemBgWeather(200, false));
        bgWeathers.add(new ItemBgWeather(200, true));
        // For each slot, the first saved entry with the same code and night flag and a non-null
        // name supplies the image; saved entries without a matching slot are ignored.
        if (widgetStyleConfig.getBgWeathers() != null && widgetStyleConfig.getBgWeathers().size() > 0) {
            for (ItemBgWeather bgWeather : this.bgWeathers) {
                for (ItemBgWeather saved : widgetStyleConfig.getBgWeathers()) {
                    if (bgWeather.getCode() == saved.getCode() && saved.getName() != null && bgWeather.isNight() == saved.isNight()) {
                        bgWeather.setName(saved.getName());
                        break;
                    }
                }
            }
        }
        bgAdapter = new BgWeatherAdapter(bgWeathers, new ActivityCustomWeather$DismissListener(this));
        addRecyclerView(ViewGroup.LayoutParams.WRAP_CONTENT, listHeight).setAdapter(bgAdapter);

        addColorOption(R.string.text_color, new ColorItem(widgetStyleConfig.getColor(0)), new ColorSelectListener(this, 0));

        addFontOption(R.string.font_style, 0);

        addTextSizeOption();

        addTextShadowOption();

        addTitle(R.string.icon_style);

        RecyclerView styleList = addRecyclerView(ViewGroup.LayoutParams.WRAP_CONTENT, listHeight);
        styles = new ArrayList<>();
        // The style list starts with one null entry, and the adapter is built over that same list
        // object.
        styles.add(null);
        styleAdapter = new StyleAdapter(styles, PremiumUtils.isPremium(), widgetStyleConfig.getStrValue(), new SelectionCallback(this, 3));
        styleList.setAdapter(styleAdapter);
        addSaveButton();

        // Styles load on a worker thread, and the Handler created here delivers the adapter
        // refresh on the main thread.
        new Thread(new StyleLoader(this, new Handler(new AdapterRefreshCallback(this)))).start();
        // The weather item must be set before checkPermissionsAndLoad, which reads its current
        // data.
        if ((weather = PrefsStorage.getWeather(this)) == null) {
            weather = new ItemWeather();
        }

        checkPermissionsAndLoad();
        // Registered during onCreate, as the result API requires before the activity starts;
        // onDestroy unregisters it.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackRelay(this));
    }

    @Override
    public final void onDestroy() {
        activityLauncher.unregister();
        super.onDestroy();
    }
}
