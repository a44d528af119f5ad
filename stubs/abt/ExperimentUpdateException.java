// Stands in for a Firebase internal that project code refers to under the name abt.ExperimentUpdateException; no
// registry serves it, so it keeps only the members used and does nothing.
package abt;

public class ExperimentUpdateException extends Exception {
}
