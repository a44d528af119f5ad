// Stands in for a Firebase internal that project code refers to under the name rollouts.RolloutsSubscriptionHandler; no
// registry serves it, so it keeps only the members used and does nothing.
package rollouts;

import com.google.firebase.remoteconfig.internal.b_2;

import remoteconfig.ConfigPublishException;
import rolloutstate.RolloutListener;
import rolloutstate.RolloutSnapshot;

import java.util.Set;
import java.util.concurrent.Executor;

public class RolloutsSubscriptionHandler {
    public StateFactory stateFactory;
    public Set<RolloutListener> subscribers;
    public Executor executor;

    public interface StateFactory {
        RolloutSnapshot fromConfig(b_2 config) throws ConfigPublishException;
    }
}
