// Stands in for a Firebase internal that project code refers to under the name abt.ExperimentHandler; no
// registry serves it, so it keeps only the members used and does nothing.
package abt;

import java.util.List;

public class ExperimentHandler {
    public void replaceAll(List experiments) throws ExperimentUpdateException {
    }
}
