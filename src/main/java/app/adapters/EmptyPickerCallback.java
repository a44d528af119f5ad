package app.adapters;

/**
 * Picker callback that changes no state when invoked.
 */
public final class EmptyPickerCallback implements q6.d_2 {
    @Override
    public final void a() {
        // No action besides reading the holder constant
        int type = BorderPickerAdapter.BorderViewHolder.TYPE_DEFAULT;
    }
}
