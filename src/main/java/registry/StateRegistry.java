package registry;

/** Receives each tag state TagStateStore saves. */
public interface StateRegistry {
    void register(String id, String path, String value);
}
