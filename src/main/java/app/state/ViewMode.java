package app.state;

/**
 * The "my widgets" screen's modes: the list, the list while choosing widgets to delete, and the
 * empty state.
 */
public enum ViewMode {
    DEFAULT, CHOOSE, NO_ITEM
}
