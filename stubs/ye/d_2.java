// Stands in for an SDK internal (R8 name ye.d_2): answers 0.
package ye;

public class d_2 {
    public static int e(d_2 target) {
        return 0;
    }
}
