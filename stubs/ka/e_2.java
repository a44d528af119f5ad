// Stands in for Firebase's heartbeat consumer type (R8 name ka.e_2; Firebase internals, not rebuilt).
package ka;

public interface e_2 {
}
