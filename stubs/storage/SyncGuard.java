// Stands in for a Firebase internal that project code refers to under the name storage.SyncGuard; no
// registry serves it, so it keeps only the members used and does nothing.
package storage;

public class SyncGuard {
    public interface Block {
        Object execute();
    }
}
