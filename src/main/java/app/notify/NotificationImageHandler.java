package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import androidx.core.graphics.drawable.IconCompat;

import app.compat.BigPictureStyle;
import app.compat.EmptyStyle;
import app.compat.NotificationBuilder;

public final class NotificationImageHandler implements Handler.Callback {
    public final NotificationBuilder builder;
    public final NotificationManager notificationManager;

    public NotificationImageHandler(NotificationBuilder builder, NotificationManager notificationManager) {
        this.builder = builder;
        this.notificationManager = notificationManager;
    }

    @Override
    public boolean handleMessage(Message message) {
        // obj must be a Bitmap or null; any other type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) message.obj;
        if (bitmap != null) {
            BigPictureStyle bigPictureStyle = new BigPictureStyle();
            // Built the same way as the large icon in WidgetUpdater.showCountdownNotification.
            IconCompat iconCompat = new IconCompat(1);

            iconCompat.mObj1 = bitmap;

            bigPictureStyle.largeIcon = iconCompat;
            builder.setStyle(bigPictureStyle);
        } else {
            // Without a bitmap the style is still replaced, so no earlier picture is carried over.
            builder.setStyle(new EmptyStyle());
        }
        Notification notification = builder.build();
        // Fixed id 1030, so each message replaces the previous notification with that id.
        notificationManager.notify(1030, notification);

        return true;
    }

}
