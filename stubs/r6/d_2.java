// Stands in for the QuadFlask colour picker's ColorWheelRendererBuilder under its R8 name r6.d_2
// (no registry serves the library).
package r6;

import app.colorpicker.ColorPickerView;

public final class d_2 {
    public static Object a(q6.b_2.b_3 type) {
        return type == q6.b_2.b_3.FLOWER ? ColorPickerView.RendererType.FLOWER : ColorPickerView.RendererType.CIRCLE;
    }
}
