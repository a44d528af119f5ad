// Stands in for Firebase's component container (R8 name o9.v_2; Firebase internals, not rebuilt): holds nothing.
package o9;

public class v_2 {
    public <T> T a(Class<T> type) {
        return null;
    }

    public Object b(u_2 qualified) {
        return null;
    }

    public Object e(u_2 qualified) {
        return null;
    }

    public Object f(Class<?> type) {
        return null;
    }
}
