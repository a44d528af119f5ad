// Stands in for the QuadFlask colour picker's ColorPickerDialogBuilder under its R8 name r6.c_2 (no
// registry serves the library): a = the AlertDialog builder, c = the picker view, b = with, a() = build.
package r6;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.colordialog.ColorDialogBuilder;

public final class c_2 extends ColorDialogBuilder {
    public final AlertDialog.Builder a;
    public final q6.b_2 c;

    private c_2(Context context, q6.b_2 view) {
        super(context, view);
        this.a = builder;
        this.c = view;
    }

    public static c_2 b(Context context) {
        return new c_2(context, new q6.b_2(context));
    }

    public AlertDialog a() {
        return build();
    }
}
