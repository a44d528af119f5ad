/*
 * Turns a GlideUrl into load data backed by an HttpUrlFetcher, reading the connection timeout from
 * the request options. When the loader has a model cache, equal URLs are collapsed onto the first
 * instance seen, so later requests reuse that object. The Factory owns one cache and hands it to
 * every loader it builds, so all loaders from one factory share it.
 */
package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import app.transform.Option;
import app.transform.Options;
import com.bumptech.glide.load.model.GlideUrl;
import app.model.ModelCache;
import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.MultiModelLoaderFactory;

import java.io.InputStream;

public final class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Option key for the fetcher timeout, created with 2500 and the string key shown;
     * buildLoadData reads it on every request.
     */
    public static final Option<Integer> TIMEOUT = Option.of(2500,
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public HttpUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(GlideUrl model) {
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        GlideUrl url = model;
        if (modelCache != null) {
            ModelCache.ModelKey<GlideUrl> key = ModelCache.ModelKey.get(model);
            GlideUrl cached = modelCache.cache.get(key);
            // return the lookup key to the shared pool
            synchronized (ModelCache.ModelKey.KEY_QUEUE) {
                ModelCache.ModelKey.KEY_QUEUE.offer(key);
            }
            if (cached == null) {
                // A fresh pooled key is taken for the insert because the lookup key has already
                // been handed back and may be reused.
                modelCache.cache.put(ModelCache.ModelKey.get(model), model);
            } else {
                url = cached;
            }
        }
        int timeout = options.get(TIMEOUT);
        return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(modelCache);
        }
    }
}
