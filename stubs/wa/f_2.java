// Stands in for Firebase's user-agent publisher type (R8 name wa.f_2; Firebase internals, not rebuilt).
package wa;

public interface f_2 {
}
