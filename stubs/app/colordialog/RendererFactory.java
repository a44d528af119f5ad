// Stands in for the QuadFlask colour picker's ColorWheelRendererBuilder (com.flask.colorpicker),
// no registry serves it: hands the wheel style to ColorPickerView.setRenderer.
package app.colordialog;

import app.colorpicker.ColorPickerView;

public final class RendererFactory {
    public static Object getRenderer(ColorPickerView.RendererType type) {
        return type;
    }
}
