// Stands in for a Firebase internal that project code refers to under the name component.Factory; no
// registry serves it, so it keeps only the members used and does nothing.
package component;

public interface Factory {
    Object resolveRegistration(Container registration);
}
