package app.model;

/**
 * Gives the loader registered for a model and data class, so one loader can delegate to another.
 */
public interface MultiModelLoaderFactory {
    <M, D> ModelLoader<M, D> build(Class<M> modelClass, Class<D> dataClass);
}
