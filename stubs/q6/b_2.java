// Stands in for the QuadFlask colour picker's ColorPickerView under its R8 name q6.b_2 (no registry
// serves the library); b_3 is its WHEEL_TYPE, s its colour-changed listeners.
package q6;

import android.content.Context;

import java.util.ArrayList;

import app.colorpicker.ColorPickerView;

public class b_2 extends ColorPickerView {
    public enum b_3 { FLOWER, CIRCLE }

    public final ArrayList<d_2> s = new ArrayList<>();

    public b_2(Context context) {
        super(context);
    }

    @Override
    protected void onColorPicked() {
        super.onColorPicked();
        for (d_2 listener : s) listener.a();
    }
}
