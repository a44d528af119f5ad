/*
 * Callback pair that reports whether the user confirmed or cancelled a dialog.
 */
package app.dialog;

public interface DialogCallback {

    void onConfirm();

    void onCancel();

}
