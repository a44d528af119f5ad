package app.transform;

import cache.tags.Resource;

/**
 * Encodes a resource and chooses its encode strategy from the given options.
 */
public interface EncoderProvider<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncoder(Options options);
}
