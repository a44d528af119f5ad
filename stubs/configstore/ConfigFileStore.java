// Stands in for a Firebase internal that project code refers to under the name configstore.ConfigFileStore; no
// registry serves it, so it keeps only the members used and does nothing.
package configstore;

import android.content.Context;

public class ConfigFileStore {
    public Context context;
    public String fileName;
}
