// Stands in for a Firebase internal (R8 name ta.n0_2) whose holder a_2 carries a TaskCompletionSource.
package ta;

import com.google.android.gms.tasks.TaskCompletionSource;

public class n0_2 {
    public static class a_2 {
        public final TaskCompletionSource<Object> b = new TaskCompletionSource<>();
    }
}
