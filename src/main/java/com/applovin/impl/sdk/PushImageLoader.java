package com.applovin.impl.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;

import java.io.InputStream;
import java.net.URL;

/**
 * Project code that R8 placed in this package (kind 2): MyFirebaseMessagingService's image loader.
 * It loads the push message's picture and hands it, or null when there is none or it fails to
 * load, to the handler as Message.obj.
 */
public final class PushImageLoader implements Runnable {
    public final Uri uri;
    public final Handler handler;

    public PushImageLoader(Context context, Uri uri, Handler handler, int kind) {
        this.uri = uri;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        if (uri != null) {
            try (InputStream in = new URL(uri.toString()).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
        }
        handler.sendMessage(handler.obtainMessage(0, bitmap));
    }
}
