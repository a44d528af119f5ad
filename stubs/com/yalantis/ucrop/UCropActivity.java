// Stands in for uCrop's UCropActivity (com.yalantis.ucrop, no registry serves it): crops the input
// to the centre of the asked aspect ratio, scales it down to the max size, writes the output as JPEG
// and returns RESULT_OK with the output URI (RESULT_CANCELED if that fails).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream src = getContentResolver().openInputStream(in.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            Bitmap bitmap = BitmapFactory.decodeStream(src);
            float ratio = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            if (ratio > 0) {
                if (w > h * ratio) w = Math.round(h * ratio);
                else h = Math.round(w / ratio);
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            float scale = Math.min(1f, Math.min(in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, w) / (float) w, in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, h) / (float) h));
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
