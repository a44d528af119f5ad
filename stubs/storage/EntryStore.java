// Stands in for a Firebase internal that project code refers to under the name storage.EntryStore; no
// registry serves it, so it keeps only the members used and does nothing.
package storage;

import java.util.List;

public class EntryStore {
    public interface ListProvider {
        List getItems();
    }
}
