package app.model;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

import app.transform.Options;

/**
 * Turns a model into the key and fetcher of its data, or null when it cannot serve the size.
 */
public interface ModelLoader<M, D> {
    boolean handles(M model);

    LoadData<D> buildLoadData(M model, int width, int height, Options options);

    final class LoadData<D> {
        public final Key sourceKey;
        public final DataFetcher<D> fetcher;

        public LoadData(Key sourceKey, DataFetcher<D> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
