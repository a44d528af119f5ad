package tagging;

/** A tag whose state TagStateStore keeps; NONE is never saved. */
public final class Tag {
    public static final Tag NONE = new Tag("");
    public final String id;

    public Tag(String id) {
        this.id = id;
    }
}
