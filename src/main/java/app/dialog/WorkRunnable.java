/*
 * Background job whose kind picks the work. Kind 0 scans an ImageListDialog's sticker folder on a
 * worker thread and returns the image paths to the dialog through a Handler. The paths are added
 * to the dialog's list first, and then a message triggers the grid refresh.
 */
package app.dialog;

import android.app.Activity;
import android.os.Handler;

import app.draw.WidgetUtils;

import com.yandex.mobile.ads.impl.bs1;

import java.io.File;
import java.util.ArrayList;

public final class WorkRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public WorkRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ImageListDialog d = (ImageListDialog) target;
                Handler handler = (Handler) extra;
                String path = WidgetUtils.getPackStickerDir(d.getContext()) + "/" + d.directory;
                File dir = new File(path);
                // File.list returns null if the path is not a readable directory.
                String[] images = dir.list();
                // On a missing or empty folder, nothing is posted, and the grid stays empty with
                // no refresh.
                if (images == null || images.length <= 0) return;
                ArrayList<String> found = new ArrayList<>();
                for (String fileName : images) {
                    // Names containing "thumb" are skipped. For example, a.png and a_thumb.png
                    // give only ".../a.png".
                    if (fileName.contains("thumb")) {
                        continue;
                    }
                    found.add(path + "/" + fileName);
                }
                // The paths are added on the handler's thread, and the adapter is told once after.
                handler.post(() -> d.imagePaths.addAll(found));
                // Queued after the post on the same handler, so the refresh runs once the list
                // already holds the new paths.
                handler.sendEmptyMessage(1);
                return;
            default:
                bs1.b((bs1) target, (Activity) extra);
                return;
        }
    }
}
