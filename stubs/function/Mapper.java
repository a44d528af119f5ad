// Stands in for a Firebase internal that project code refers to under the name function.Mapper; no
// registry serves it, so it keeps only the members used and does nothing.
package function;

public interface Mapper {
    Object apply(Object input);
}
