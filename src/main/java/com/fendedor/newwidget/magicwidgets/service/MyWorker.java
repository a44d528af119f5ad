/*
 * WorkManager task that only reschedules the widget alarm, and reports success once scheduling
 * returns.
 */
package com.fendedor.newwidget.magicwidgets.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.draw.WidgetUtils;

public class MyWorker extends Worker {
	public final Context context;

	public MyWorker(Context context, WorkerParameters params) {
		super(context, params);
		this.context = context;
	}

	@Override
	public final Result doWork() {
		WidgetUtils.scheduleWidgetAlarm(context);
		return Result.success();
	}
}
