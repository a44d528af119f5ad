// Stands in for a Firebase internal that project code refers to under the name remote.ConfigClient; no
// registry serves it, so it keeps only the members used and does nothing.
package remote;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class ConfigClient {
    public Store pendingStore, activeStore;
    public Executor executor;

    public interface Store {
        Task load();
    }
}
