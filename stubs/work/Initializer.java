// Stands in for a Firebase internal that project code refers to under the name work.Initializer; no
// registry serves it, so it keeps only the members used and does nothing.
package work;

import transport.Destination;

public class Initializer {
    public Store store;
    public Scheduler scheduler;

    public interface Store {
        Iterable<Destination> loadAll();
    }

    public interface Scheduler {
        void schedule(Destination destination, int attempt);
    }
}
