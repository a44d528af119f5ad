package storage;

/** The StateCache that TagStateStore's two-argument form is given. */
public interface PersistentStateCache extends StateCache {
}
