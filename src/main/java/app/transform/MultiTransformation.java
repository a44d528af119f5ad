/*
 * Chains several Transformations into one, applying them in the given order, and acts as a single
 * cache key. Equality, hash code and disk-cache key all come from the ordered list, so the same
 * steps in a different order form a different key.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation<T> implements Transformation<T> {
    public final List transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformationArr) {
        if (transformationArr.length == 0) {
            // An empty chain is rejected here, so transform always runs at least one step.
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the caller's array instead of copying it.
        this.transformations = Arrays.asList(transformationArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            ((Transformation) iterator.next()).updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int width, int height) {
        Iterator iterator = this.transformations.iterator();
        Resource<T> current = resource;
        while (iterator.hasNext()) {
            // Each step receives the previous step's output. With steps A then B, A's output is
            // recycled after B runs unless it is the original input or B's result.
            Resource<T> transformed = ((Transformation<T>) iterator.next()).transform(context, current, width, height);
            // Intermediate results that are neither the input nor the new result are released
            if (!(current == null || current.equals(resource) || current.equals(transformed))) {
                current.recycle();
            }
            current = transformed;
        }
        // The caller's original input is never recycled here.
        return current;
    }
}
