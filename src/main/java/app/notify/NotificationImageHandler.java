/*
 * Receives a Bitmap through a Handler message and reposts a notification from a shared builder.
 * The bitmap is shown as an expanded big picture, or the style is cleared when none arrives.
 * Because the builder is reused, each message overwrites the style set by the previous one.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigPictureStyle;

public final class NotificationImageHandler implements Handler.Callback {
    public final NotificationCompat.Builder builder;
    public final NotificationManager notificationManager;

    public NotificationImageHandler(NotificationCompat.Builder builder, NotificationManager notificationManager) {
        this.builder = builder;
        this.notificationManager = notificationManager;
    }

    @Override
    public boolean handleMessage(Message message) {
        Bitmap bitmap = (Bitmap) message.obj;
        if (bitmap != null) {
            BigPictureStyle bigPictureStyle = new BigPictureStyle();
            // Built the same way as the picture in WidgetUpdater.showCountdownNotification.
            bigPictureStyle.bigPicture(bitmap);
            builder.setStyle(bigPictureStyle);
        } else {
            builder.setStyle(null);
        }
        Notification notification = builder.build();
        // The fixed id 1030 means every message replaces the same notification instead of adding
        // another.
        notificationManager.notify(1030, notification);

        return true;
    }

}
