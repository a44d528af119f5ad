/*
 * Builds a loader, given the multi-factory so it can delegate.
 */
package app.model;

public interface ModelLoaderFactory<M, D> {
    ModelLoader<M, D> build(MultiModelLoaderFactory multiFactory);
}
