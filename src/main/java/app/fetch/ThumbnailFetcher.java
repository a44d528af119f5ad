/*
 * build returns Glide's video thumbnail fetcher when query is a VideoThumbnailQuery, and the image
 * fetcher for anything else, including an ImageThumbnailQuery or null. The two query classes only
 * carry a ContentResolver, and build uses their type to choose.
 */
package app.fetch;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

/**
 * MediaStore thumbnail fetchers; the query says whether the image or the video thumbnail is read.
 */
public final class ThumbnailFetcher {
    public static ThumbFetcher build(Context context, Uri uri, Object query) {
        return query instanceof VideoThumbnailQuery
                ? ThumbFetcher.buildVideoFetcher(context, uri) : ThumbFetcher.buildImageFetcher(context, uri);
    }

    public static final class ImageThumbnailQuery {
        public final ContentResolver contentResolver;

        public ImageThumbnailQuery(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }
    }

    public static final class VideoThumbnailQuery {
        public final ContentResolver contentResolver;

        public VideoThumbnailQuery(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }
    }
}
