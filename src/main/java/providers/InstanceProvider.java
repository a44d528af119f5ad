package providers;

/** Hands out one value (TagStateStore's dependencies). */
public interface InstanceProvider<T> {
    T get();
}
