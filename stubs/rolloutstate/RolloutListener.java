// Stands in for a Firebase internal that project code refers to under the name rolloutstate.RolloutListener; no
// registry serves it, so it keeps only the members used and does nothing.
package rolloutstate;

public interface RolloutListener {
}
