/*
 * Callback for one string chosen by the user.
 */
package app.dialog;

public interface StringCallback {
    void onSelected(String text);
}
