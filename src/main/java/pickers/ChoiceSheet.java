package pickers;

/**
 * Holder of the callback for a choice among listed options.
 */
public interface ChoiceSheet {
    interface Listener {
        void onOptionSelected(int value);
    }
}
