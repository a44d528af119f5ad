/*
 * Callback pair for a flow that ends either cancelled or done.
 */
package app.dialog;

public interface CancelableListener {
    void onCancel();

    void onDone();
}
