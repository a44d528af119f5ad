/*
 * Callback trio for a dialog outcome: accept, reject or cancel.
 */
package app.dialog;

public interface DialogListener {
    void onAccept();

    void onReject();

    void onCancel();
}
