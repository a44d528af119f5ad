// Stands in for an SDK internal (R8 name ye.u_2): only the callback interfaces that project classes implement.
package ye;

public class u_2 {
    public interface a_2 {
        int c();
    }

    public interface b_2 {
    }
}
