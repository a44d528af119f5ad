// Stands in for a Firebase internal that project code refers to under the name remoteconfig.ConfigPublishException; no
// registry serves it, so it keeps only the members used and does nothing.
package remoteconfig;

public class ConfigPublishException extends Exception {
}
