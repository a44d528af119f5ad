package storage;

/** Persists a value per tag id (TagStateStore). */
public interface StateCache {
    String read(String id);

    void write(String id, String value);
}
