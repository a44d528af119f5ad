/*
 * Receives parsed mask lists, each inner list holding strings.
 */
package data.loader;

import java.util.ArrayList;

public interface MaskCallback {
    void onMasksLoaded(ArrayList<ArrayList<String>> masks);
}
