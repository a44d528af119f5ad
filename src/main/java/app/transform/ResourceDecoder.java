/*
 * Decodes a source of type T into a Resource of Z at the requested size. handles reports whether
 * this decoder accepts the source under the given options.
 */
package app.transform;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
