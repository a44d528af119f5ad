package persistence;

/** The local store a ServiceClient is built with. */
public interface LocalStore {
}
