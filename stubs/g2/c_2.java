// Stands in for androidx.sqlite's framework open helper as R8 renamed it (g2.c_2): opens nothing.
package g2;

import android.content.Context;

public class c_2 extends f2.c_2 {
    public c_2(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
