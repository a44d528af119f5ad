// Stands in for a Firebase internal that project code refers to under the name owner.CallbackOwner; no
// registry serves it, so it keeps only the members used and does nothing.
package owner;

public class CallbackOwner {
}
