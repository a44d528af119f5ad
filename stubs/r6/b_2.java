// Stands in for the QuadFlask colour picker's positive-button handler under its R8 name r6.b_2 (no
// registry serves the library).
package r6;

import app.select.SelectListener;

public final class b_2 extends app.colordialog.ColorDialogClickListener {
    public b_2(c_2 builder, SelectListener listener) {
        super(builder, listener);
    }
}
