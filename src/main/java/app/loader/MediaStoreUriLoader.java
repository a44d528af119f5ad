/*
 * Offers media-store image URIs as InputStreams through a thumbnail fetcher, but only for small
 * target sizes. handles accepts URIs whose path has no "video" segment, leaving those to
 * VideoThumbLoader. buildLoadData then applies the size gate and pairs an ObjectKey on the URI
 * with a ThumbnailFetcher that queries image thumbnails through the content resolver.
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

import java.io.InputStream;

import app.transform.Options;

public final class MediaStoreUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public MediaStoreUriLoader(Context context) {
        // Keeps the application context rather than the caller's, so the loader does not hold on
        // to the passed-in component.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri model) {
        return MediaStoreUtil.isMediaStoreUri(model) && !model.getPathSegments().contains("video");
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // No load data for the MIN_VALUE size or anything above 512 by 384; for example 600x300
        // fails on width, while 400x300 passes.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            return null;
        }
        ObjectKey key = new ObjectKey(model);
        ContentResolver contentResolver = context.getContentResolver();
        ThumbnailFetcher.ImageThumbnailQuery query = new ThumbnailFetcher.ImageThumbnailQuery(contentResolver);
        return new LoadData<>(key, ThumbnailFetcher.build(context, model, query));
    }


    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreUriLoader(context);
        }
    }
}
