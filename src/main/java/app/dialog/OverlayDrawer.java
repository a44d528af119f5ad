package app.dialog;

/**
 * Told when ConfirmDialog2's action button is pressed.
 */
public interface OverlayDrawer {
    void onConfirm();
}
