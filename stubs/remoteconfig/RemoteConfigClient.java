// Stands in for a Firebase internal that project code refers to under the name remoteconfig.RemoteConfigClient; no
// registry serves it, so it keeps only the members used and does nothing.
package remoteconfig;

import abt.ExperimentHandler;
import configstore.ActivatedConfigCache;
import rollouts.RolloutsSubscriptionHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RemoteConfigClient {
    public ActivatedConfigCache fetchedConfigs;
    public ExperimentHandler experimentHandler;
    public RolloutsSubscriptionHandler rolloutsHandler;

    public static List parseExperiments(JSONArray experiments) throws JSONException {
        return null;
    }
}
