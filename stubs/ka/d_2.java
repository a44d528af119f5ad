// Stands in for Firebase's heartbeat controller (R8 name ka.d_2; Firebase internals, not rebuilt).
package ka;

import android.content.Context;

import java.util.concurrent.Executor;

public class d_2 {
    public d_2(Context context, String persistenceKey, Object consumers, Object userAgent, Executor executor) {
    }
}
