/*
 * Builds a RemoteMessage from a bundle of gcm.notification keys and hands it to the messaging
 * service. It waits for the posted notification and checks its title and text. It then sends the
 * notification's content intent and expects SplashActivity to be the activity started.
 */
package com.fendedor.newwidget.magicwidgets.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Looper;

import com.fendedor.newwidget.magicwidgets.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Test
    public void aPushMessagePostsANotificationThatOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putString("gcm.notification.e", "1");
        data.putString("gcm.notification.title", "Hello");
        data.putString("gcm.notification.body", "New widgets");

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        ShadowNotificationManager notifications = Shadows.shadowOf(app.getSystemService(NotificationManager.class));
        // The notification may be posted after onMessageReceived returns, so the loop waits up to
        // 100 rounds of 20 ms, idling the main looper each round. If none appears, get(0) throws
        // and the test fails.
        for (int i = 0; i < 100 && notifications.getAllNotifications().isEmpty(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New widgets", notification.extras.getString(Notification.EXTRA_TEXT));
        // Sending the PendingIntent records the activity it starts on the application's shadow,
        // which the next line reads.
        notification.contentIntent.send();
        assertEquals(SplashActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
