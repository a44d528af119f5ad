// Stands in for a Firebase internal that project code refers to under the name remote.MergeContinuation; no
// registry serves it, so it keeps only the members used and does nothing.
package remote;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class MergeContinuation implements Continuation {
    public MergeContinuation(ConfigClient client, Task pending, Task active) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
