/*
 * Adapts java.net.URL models to the GlideUrl pipeline: each URL is wrapped in a GlideUrl, and the
 * request is passed on with the same size and options to whichever GlideUrl-to-InputStream loader
 * the registry supplies.
 */
package app.loader;

import com.bumptech.glide.load.model.GlideUrl;
import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

import app.transform.Options;

/**
 * Loads {@link InputStream}s from {@link URL}s.
 */
public final class UrlStreamLoader implements ModelLoader<URL, InputStream> {
    /**
     * Delegate that does all the work; whatever it returns, including null, is returned as is.
     */
    public final ModelLoader<GlideUrl, InputStream> urlLoader;

    public UrlStreamLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean handles(URL model) {
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL model, int width, int height, Options options) {
        GlideUrl url = new GlideUrl(model);
        return urlLoader.buildLoadData(url, width, height, options);
    }

    /**
     * Factory for loading {@link InputStream}s from {@link URL}s.
     */
    public static final class Factory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is resolved from the multi factory once at build time, not per request.
            return new UrlStreamLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }
    }
}
