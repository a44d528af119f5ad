package states;

/** A tag's last timestamp and the interval carried over from its previous state. */
public final class TagState {
    public final long timestamp;
    public final long interval;

    public TagState(long timestamp) {
        this(timestamp, 0L);
    }

    public TagState(long timestamp, long interval) {
        this.timestamp = timestamp;
        this.interval = interval;
    }
}
