// Stands in for a Firebase internal that project code refers to under the name configstore.ActivatedConfigCache; no
// registry serves it, so it keeps only the members used and does nothing.
package configstore;

import com.google.android.gms.tasks.Task;

public class ActivatedConfigCache {
    public Task cachedTask;
    public ConfigFileStore storage;
}
