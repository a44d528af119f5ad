/*
 * Long-running service that keeps home-screen widgets current. It listens for screen on/off and
 * clock events, and refreshes widgets and photos through WidgetUpdater. When it is destroyed or
 * its task is removed, it broadcasts to MyTimerBroadcast. While the screen is off, clock events
 * only check sound-enabled type 8 widgets whose time has passed: each one gets a notification, and
 * the list is saved.
 */
package com.fendedor.newwidget.magicwidgets.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;

import app.notify.WidgetUpdater;

import java.util.ArrayList;
import java.util.Calendar;

import app.draw.PrefsStorage;

public class MyService extends Service {
	public WidgetUpdater updater;
	/**
	 * Day, hour and minute of the last photo update triggered by a screen-on event. All three
	 * start at zero.
	 */
	public int dayOfYear;
	public int minute;
	public int hour;
	/**
	 * Set by screen events. It decides whether clock events refresh everything or only check
	 * countdown sounds.
	 */
	public boolean screenOn;

	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		// ACTION_TIME_TICK reaches only receivers registered in code, so the receiver is
		// registered here and must be unregistered in onDestroy.
		registerReceiver(receiver, filter);
		updater = new WidgetUpdater(this);
		// Assumes the screen is on at start, so the next tick refreshes everything.
		screenOn = true;
		updater.refreshWidgets();
		updater.updatePhotos();
	}

	@Override
	public final void onDestroy() {
		unregisterReceiver(receiver);
		// Lets MyTimerBroadcast reschedule the alarm and refresh widgets after this service stops.
		sendBroadcast(new Intent(this, MyTimerBroadcast.class));
		super.onDestroy();
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		// Each start re-creates the low-importance channel and returns Service's default start
		// mode.
		String channelId = "10242310"; // The id of the channel.
		CharSequence name = getString(R.string.channel_name); // The user-visible name of the channel.
		int importance = NotificationManager.IMPORTANCE_LOW;
		NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
		mChannel.setDescription(getString(R.string.app_name));
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(mChannel);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public final void onTaskRemoved(Intent rootIntent) {
		sendBroadcast(new Intent(this, MyTimerBroadcast.class));
		super.onTaskRemoved(rootIntent);
	}

	public final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public final void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null) {
				switch (intent.getAction()) {
					case Intent.ACTION_SCREEN_OFF:
						screenOn = false;
						break;
					case Intent.ACTION_SCREEN_ON:
						screenOn = true;
						updater.refreshWidgets();
						Calendar calendar = Calendar.getInstance();
						int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
						int hour = calendar.get(Calendar.HOUR_OF_DAY);
						int minute = calendar.get(Calendar.MINUTE);
						// Example: last stored 9:05 on the same day and the screen turns on at
						// 9:05, so updatePhotos is skipped. At 9:06 it runs and stores 9:06.
						if (dayOfYear != MyService.this.dayOfYear || hour != MyService.this.hour || minute != MyService.this.minute) {
							updater.updatePhotos();
							MyService.this.dayOfYear = dayOfYear;
							MyService.this.hour = hour;
							MyService.this.minute = minute;
						}
						break;
					case Intent.ACTION_TIMEZONE_CHANGED:
					case Intent.ACTION_TIME_CHANGED:
					case Intent.ACTION_TIME_TICK:
						if (screenOn) {
							updater.refreshWidgets();
							updater.updatePhotos();
						} else {
							boolean needUpdate = false;
							Context updaterContext = updater.context;
							ArrayList<ItemRemiWidget> list = PrefsStorage.getWidgetList(updaterContext);
							// With no widgets saved, the method returns early and nothing is
							// written.
							if (list.size() == 0) {
								return;
							}
							// While the screen is off, only type 8 widgets with sound whose time has come are handled
							for (ItemRemiWidget item : list) {
								if (item.getType() == 8 && item.isEnbSound()) {
									if (item.getTime() <= System.currentTimeMillis()) {
										// Sound is turned off before notifying, and the list is
										// saved below, so the same widget does not fire again on
										// the next tick.
										item.disableSound();
										updater.showCountdownNotification(item);
										needUpdate = true;
									}
								}
							}
							if (needUpdate) {
								PrefsStorage.saveWidgetList(updaterContext, list);
							}
						}
						break;
					default:
						break;
				}
			}
		}
	};
}
