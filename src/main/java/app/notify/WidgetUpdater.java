/*
 * Drives periodic widget refreshes from stored preferences. refreshWidgets advances photo
 * slideshows on a timed interval, fires a one-time notification for due countdown entries, and
 * starts a background weather fetch when the saved reading is stale. That fetch reports back
 * through a WeatherUpdateHandler, which saves the weather and calls updatePhotos to redraw every
 * placed widget. The weatherRequestPending flag is shared with that handler so only one fetch runs
 * at a time, and widget changes are written back once after the loop.
 */
package app.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigPictureStyle;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.utils.BaseProvider;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.fendedor.newwidget.magicwidgets.SplashActivity;

import java.util.ArrayList;
import java.util.Calendar;

import app.draw.PrefsStorage;
import app.draw.PremiumUtils;
import app.draw.WeatherFetchTask;

public final class WidgetUpdater {
    public final Context context;

    /**
     * Set just before a fetch thread starts and cleared by WeatherUpdateHandler when its message
     * arrives; while it is true, refreshWidgets starts no new fetch.
     */
    public boolean weatherRequestPending;

    public WidgetUpdater(Context context) {
        this.context = context;
    }

    /**
     * Refresh both photo slideshow and live weather if due.
     */
    public final void refreshWidgets() {
        boolean isPhotoTimeToUpdate = false;
        // Due when the time since "time_old" exceeds change_photo minutes: with change_photo 5 the
        // threshold is 300000 ms, so 301000 ms elapsed is due. A missing time_old reads as 0, so
        // the first run is always due; Math.abs also counts a clock moved backwards as elapsed
        // time.
        if (Math.abs(System.currentTimeMillis() - context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                .getLong("time_old", 0)) - context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                .getInt("change_photo", 1) * 60000L > 0) {
            isPhotoTimeToUpdate = true;
        }
        if (isPhotoTimeToUpdate) {
            // Stamped only when due, so the interval counts from the last photo switch rather than
            // from the last call.
            context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putLong("time_old", System.currentTimeMillis()).apply();
        }

        ArrayList<ItemRemiWidget> widgets = PrefsStorage.getWidgetList(context);
        boolean hasWeatherWidget = false;
        boolean needSaveWidgets = false;
        if (widgets.size() != 0) {
            for (ItemRemiWidget widget : widgets) {
                // Type 1 only flags that the weather step below should run; nothing on the widget
                // itself changes.
                if (widget.getType() == 1) {
                    hasWeatherWidget = true;
                } else if (widget.getType() == 3) {
                    if (isPhotoTimeToUpdate) {
                        needSaveWidgets = true;
                        int stepPhoto = widget.getStepPhoto() + 1;
                        // Wraps to the first photo: with 3 photos, step 2 becomes 3 and resets to
                        // 0. An empty photo list also lands on 0.
                        if (stepPhoto >= widget.getPhoto().size()) {
                            stepPhoto = 0;
                        }
                        widget.setStepPhoto(stepPhoto);
                    }
                } else if (widget.getType() == 8 && widget.isEnbSound() && widget.getTime() <= System.currentTimeMillis()) {
                    widget.disableSound();
                    needSaveWidgets = true;
                    showCountdownNotification(widget);
                }
            }

            // Обновление погоды (если есть погодный виджет и настало время)
            if (hasWeatherWidget && !weatherRequestPending) {
                ItemWeather saveWeather = PrefsStorage.getWeather(context);
                if (saveWeather != null && saveWeather.getCurrent() != null) {
                    // Compares the current day and hour with those of the stored reading, whose
                    // getDt is in seconds; a reading from the same hour of the same day is kept
                    // and no fetch starts.
                    Calendar calendar = Calendar.getInstance();
                    int oldDay = calendar.get(Calendar.DAY_OF_YEAR);
                    int oldHour = calendar.get(Calendar.HOUR_OF_DAY);
                    calendar.setTimeInMillis(saveWeather.getCurrent().getDt() * 1000L);
                    int newDay = calendar.get(Calendar.DAY_OF_YEAR);
                    int newHour = calendar.get(Calendar.HOUR_OF_DAY);
                    if (oldDay != newDay || oldHour != newHour) {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                            boolean weatherTimeOk = true;
                            // Zero means no fetch has been recorded, which allows one; otherwise
                            // the elapsed time must reach the interval looked up under
                            // weather_api_request_interval with PremiumUtils.defaultInterval.
                            long lastFetch = context.getSharedPreferences("sharedpreferences", 0).getLong("time_load_weathers", 0);
                            if (lastFetch > 0) {
                                long diff = Math.abs(System.currentTimeMillis() - lastFetch);
                                mg.b_2 rc = PremiumHelper.Companion.a().j;
                                long allow = mg.b_2.b(rc, "weather_api_request_interval", PremiumUtils.defaultInterval);
                                if (diff < allow) {
                                    weatherTimeOk = false;
                                }
                            }
                            if (weatherTimeOk) {
                                weatherRequestPending = true;
                                // new Handler(callback) binds to the calling thread's Looper, so
                                // refreshWidgets must run on a thread that has one, and the fetch
                                // result is handled back on that thread.
                                Handler handler = new Handler(new WeatherUpdateHandler(this));
                                new Thread(new WeatherFetchTask(
                                        context,
                                        saveWeather.getLat(),
                                        saveWeather.getLon(),
                                        saveWeather.getName(),
                                        handler
                                )).start();
                            }
                        }
                    }
                }
            }

            // One write after the loop covers both photo steps and disabled sounds.
            if (needSaveWidgets) {
                PrefsStorage.saveWidgetList(context, widgets);
            }
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public final void showCountdownNotification(ItemRemiWidget widget) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");

        // Creating a channel with an existing id leaves a single channel, so recreating it on each
        // call does not add more channels.
        String channelId = "10242310";
        NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.channel_name), NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(context.getString(R.string.app_name));
        notificationManager.createNotificationChannel(channel);

        String limitText = widget.getNote();
        if (limitText == null) limitText = "";

        Intent notificationIntent = new Intent(context, SplashActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means every countdown notification shares one
        // PendingIntent that opens SplashActivity in a fresh task.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap renderPreview = BaseProvider.renderPreview(context, widget);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.ic_clock_notification);
        notificationBuilder.setContentTitle(context.getString(R.string.countdown_widget));
        notificationBuilder.setContentText(limitText);
        notificationBuilder.setLargeIcon(renderPreview);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setGroup("countdown_group");
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        BigPictureStyle bigPictureStyle = new BigPictureStyle();
        // The preview is the picture (none when it could not be rendered); the large icon is hidden
        // while expanded.
        bigPictureStyle.bigPicture(renderPreview);
        bigPictureStyle.bigLargeIcon(null);

        notificationBuilder.setStyle(bigPictureStyle);

        // The id is type times 100 plus style; for example, type 8 and style 3 give 803, so
        // widgets with the same type and style replace each other's notification.
        int widgetId = widget.getType() * 100;
        Notification notification = notificationBuilder.build();
        notificationManager.notify(widgetId + widget.getStyle(), notification);
    }

    /**
     * Перерисовать изображения всех размещённых виджетов.
     */
    public final void updatePhotos() {
        ArrayList<ItemRemiWidget> widgets = PrefsStorage.getWidgetList(context);
        if (widgets.size() != 0) {
            int[] widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                    new ComponentName(context, BaseProvider.class));
            if (widgetIds != null && widgetIds.length != 0) {
                for (ItemRemiWidget widget : widgets) {
                    if (!widget.getIdWidgets().isEmpty()) {
                        // The preview is rendered once per stored widget, and the same bitmap is
                        // pushed into every host id listed for it.
                        Bitmap renderPreview = BaseProvider.renderPreview(context, widget);
                        for (Integer widgetId : widget.getIdWidgets()) {
                            RemoteViews remoteViews = BaseProvider.createLaunchViews(widgetId, context);
                            remoteViews.setImageViewBitmap(R.id.im_photo, renderPreview);
                            // Each update is caught on its own, so one failing id does not stop
                            // the rest from updating.
                            try {
                                AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews);
                            } catch (Exception th) {
                                // a failed widget update is ignored
                            }
                        }
                    }
                }
            }
        }
    }
}
