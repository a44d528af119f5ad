package app.picker;

/**
 * Holder of the angle-list callback.
 */
public interface PickerDialog {
    interface Listener {
        void onAngleSelected(int angle);
    }
}
