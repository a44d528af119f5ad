/*
 * Turns each incoming push message into a notification. It copies the title, body and image link
 * from the message's notification part and makes sure a high-importance channel exists. It then
 * builds a notification that opens SplashActivity on tap. The builder is not posted directly. The
 * builder and NotificationManager go to a main-looper Handler, and a background image-loading
 * thread posts to that handler.
 */
package com.fendedor.newwidget.magicwidgets.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.PushImageLoader;
import com.fendedor.newwidget.magicwidgets.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.fendedor.newwidget.magicwidgets.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import app.notify.NotificationImageHandler;

import androidx.core.app.NotificationCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
	public static final int DEFAULT_CODE = 0;

	@Override
	public final void onMessageReceived(RemoteMessage remoteMessage) {
		// Data-only messages have no notification part, so the title and body stay empty strings
		// and the image stays null.
		String title = "";
		String content = "";
		Uri uriImage = null;

		RemoteMessage.Notification notif = remoteMessage.getNotification();

		if (notif != null) {
			title = notif.getTitle();
			content = notif.getBody();
			uriImage = notif.getImageUrl();
		}

		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		CharSequence name = "My Firebase Notification";
		String channelID = "notify_channel";
		// Creating a channel whose id already exists makes no new channel, so this can run on
		// every message.
		NotificationChannel notificationChannel = new NotificationChannel(channelID, name, NotificationManager.IMPORTANCE_HIGH);
		mNotificationManager.createNotificationChannel(notificationChannel);
		Intent intent = new Intent(this, SplashActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 222 with this same intent makes each message reuse one PendingIntent.
		// FLAG_IMMUTABLE stops its contents from being changed by whoever fires it.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 222, intent, PendingIntent.FLAG_IMMUTABLE);

		// This id must match channelID above, or the notification would target a channel that was
		// never created.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "notify_channel");
		mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		mBuilder.setAutoCancel(true);
		mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
		mBuilder.setContentTitle(title);
		mBuilder.setContentIntent(pendingIntent);
		mBuilder.setContentText(content);
		mBuilder.setSmallIcon(R.drawable.ic_notification);

		Handler imageHandler = new Handler(Looper.getMainLooper(), new NotificationImageHandler(mBuilder, mNotificationManager));

		// Loads the optional image on a background thread, then posts to the handler
		new Thread(new PushImageLoader(this, uriImage, imageHandler, 2)).start();
	}

	@Override
	public final void onNewToken(String token) {
	}
}
