package cache.tags;

/** A decoded resource as the image pipeline copies (file/resource, app/transform) pass it around. */
public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
