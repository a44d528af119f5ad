/*
 * Offers media-store video URIs as InputStreams through the thumbnail fetcher's video query.
 * handles accepts only URIs with a "video" path segment, the complement of MediaStoreUriLoader.
 * buildLoadData returns load data only when the target is at most 512 by 384 and the DURATION
 * option is exactly -1; it then keys the data on the URI itself.
 */
package app.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.fetch.ThumbnailFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.signature.ObjectKey;
import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.MultiModelLoaderFactory;

import app.video.VideoOptions;

import java.io.InputStream;

import app.transform.Options;

public final class VideoThumbLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public VideoThumbLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri model) {
        return MediaStoreUtil.isMediaStoreUri(model) && model.getPathSegments().contains("video");
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // Same size gate as the image loader: the MIN_VALUE sentinel or either side too large
        // gives no load data.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            return null;
        }
        Long duration = options.get(VideoOptions.DURATION);
        // A missing DURATION or any other value, such as 0 or 5000, yields null; only -1 proceeds,
        // and the null check avoids unboxing a missing value.
        if (duration != null && duration == -1L) {
            ObjectKey key = new ObjectKey(model);
            ContentResolver contentResolver = context.getContentResolver();
            ThumbnailFetcher.VideoThumbnailQuery query = new ThumbnailFetcher.VideoThumbnailQuery(contentResolver);
            return new LoadData<>(key, ThumbnailFetcher.build(context, model, query));
        } else {
            return null;
        }
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoThumbLoader(context);
        }

    }
}
