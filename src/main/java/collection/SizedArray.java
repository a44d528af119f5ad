package collection;

/**
 * A fixed-size array of the given length.
 */
public final class SizedArray {
    public final Object[] items;

    public SizedArray(int size) {
        this.items = new Object[size];
    }
}
