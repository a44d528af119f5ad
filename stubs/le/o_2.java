// Stands in for an AppLovin SDK mapping interface (R8 name le.o_2), not served by any registry.
package le;

public interface o_2 {
    Object apply(Object obj);
}
