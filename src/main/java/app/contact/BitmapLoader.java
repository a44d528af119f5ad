/*
 * Opens the given content URI string through the context's content resolver and decodes it into a
 * Bitmap; returns null if no stream opens or any exception is thrown.
 */
package app.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public final class BitmapLoader {
    public static Bitmap loadBitmap(Context context, String contactUri) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(contactUri))) {
            if (inputStream == null) return null;
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            return null;
        }
    }
}
