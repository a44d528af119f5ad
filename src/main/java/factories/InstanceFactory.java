package factories;

/** Builds an instance on request (TagStateStore). */
public interface InstanceFactory {
    Object get();
}
