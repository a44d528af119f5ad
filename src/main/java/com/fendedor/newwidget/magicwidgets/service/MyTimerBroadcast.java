/*
 * Handles the restart broadcast sent by MyService. It reschedules the widget alarm first, then
 * refreshes widgets and photos with a new WidgetUpdater.
 */
package com.fendedor.newwidget.magicwidgets.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notify.WidgetUpdater;

import app.draw.WidgetUtils;

public class MyTimerBroadcast extends BroadcastReceiver {
	public static final int DEFAULT_CODE = 0;

	@Override
	@SuppressLint("UnsafeProtectedBroadcastReceiver")
	public final void onReceive(Context context, Intent intent) {
		if (context == null) {
			return;
		}
		WidgetUtils.scheduleWidgetAlarm(context);
		WidgetUpdater updater = new WidgetUpdater(context);
		// Refresh exceptions are swallowed, so updatePhotos still runs.
		try {
			updater.refreshWidgets();
		} catch (Exception ignored) {
		}
		updater.updatePhotos();
	}
}
