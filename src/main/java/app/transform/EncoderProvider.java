/*
 * Glide encoder for decoded resources that also reports which EncodeStrategy applies for a given
 * set of options.
 */
package app.transform;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;

public interface EncoderProvider<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncoder(Options options);
}
