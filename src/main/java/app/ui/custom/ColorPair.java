/*
 * Holds an activity and an integer index together; it has no behaviour of its own.
 */
package app.ui.custom;

public final class ColorPair {
    public final BaseActivity activity;
    public final int index;

    public ColorPair(BaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
