// Stands in for Firebase's qualified component key (R8 name o9.u_2; Firebase internals, not rebuilt).
package o9;

public class u_2 {
    public static u_2 a(Class<?> type) {
        return new u_2();
    }
}
