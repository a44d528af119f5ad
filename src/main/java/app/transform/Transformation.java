/*
 * Transforms one Resource into another for a target width and height, and is also a Key so it can
 * contribute to cache keys.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
