package app.binding;

/**
 * Carries the editor that owns a BorderPickerAdapter.
 */
public final class ActivityBinding {
    public final Object activity;

    public ActivityBinding(Object activity) {
        this.activity = activity;
    }
}
