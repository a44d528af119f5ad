// Stands in for Firebase's component factory (R8 name o9.d_2; Firebase internals, not rebuilt).
package o9;

public interface d_2 {
    Object b(v_2 container);
}
