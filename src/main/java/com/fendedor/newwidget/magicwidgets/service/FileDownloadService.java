/*
 * Fetches a URL into a file on a new thread and, when the request names a folder, unpacks that
 * file as a zip there and then deletes it. DownloadTask.start posts a title update first. The
 * worker thread then posts progress, completion or failure back through the handler, so every
 * callback runs on that handler's thread. An existing non-empty file is reused unless overwrite is
 * set.
 */
package com.fendedor.newwidget.magicwidgets.service;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a file (a sticker pack or a weather icon style zip) off the main thread and, when a
 * folder is given, unpacks it there. The callbacks run on the task's handler.
 */
public final class FileDownloadService {

    public interface DownloadCallback {
        void onProgress(int progress);

        void onTitleUpdate();

        void onComplete();

        void onFailed();
    }

    public static final class DownloadRequest {
        public final String url;
        public final String path;
        public boolean overwrite;
        public boolean showNotification;
        // Where the zip is unpacked; null keeps the file as downloaded.
        public String folder;

        public DownloadRequest(String url, String path) {
            this.url = url;
            this.path = path;
        }
    }

    public static final class DownloadTask {
        public final Handler handler;
        public DownloadRequest request;
        public DownloadCallback listener;

        public DownloadTask(Handler handler) {
            this.handler = handler;
        }

        /**
         * request and listener must be set before start, since both the posted title update and
         * the worker thread read them.
         */
        public void start(Context context) {
            // Posted before the thread begins, so it sits ahead of any progress post on the
            // handler's queue.
            handler.post(listener::onTitleUpdate);
            new Thread(() -> {
                try {
                    File file = new File(request.path);
                    // Fetches only when overwrite is set or no non-empty file exists at the path.
                    if (request.overwrite || !file.exists() || file.length() == 0) download(file);
                    if (request.folder != null) {
                        unzip(file, request.folder);
                        // The zip is removed only after a successful unpack; an exception in unzip
                        // leaves it in place and reports failure.
                        file.delete();
                    }
                    handler.post(listener::onComplete);
                } catch (Exception e) {
                    handler.post(listener::onFailed);
                }
            }).start();
        }

        private void download(File file) throws Exception {
            URLConnection connection = new URL(request.url).openConnection();
            // This is -1 when the server sends no length, which turns progress reporting off
            // below.
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    total += n;
                    if (length > 0) {
                        // Long arithmetic keeps total * 100 from overflowing on large files; e.g.
                        // 4096 of 8192 bytes gives 50.
                        int progress = (int) (total * 100 / length);
                        handler.post(() -> listener.onProgress(progress));
                    }
                }
            } catch (Exception e) {
                // A failed transfer deletes the partial file, so the next start fetches again
                // instead of reusing it.
                file.delete();
                throw e;
            }
        }

        private static void unzip(File zip, String folder) throws Exception {
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                byte[] buffer = new byte[8192];
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    File out = new File(folder, entry.getName());
                    // Entries whose canonical path is not inside the folder are skipped; the
                    // appended separator stops a sibling such as folder + "x" from passing the
                    // prefix test.
                    if (!out.getCanonicalPath().startsWith(new File(folder).getCanonicalPath() + File.separator)) continue;
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // Parent folders are made because a file entry may come before, or without,
                    // its directory entry.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
