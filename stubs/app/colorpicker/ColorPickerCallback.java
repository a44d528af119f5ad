// Stands in for the QuadFlask colour picker's OnColorChangedListener (com.flask.colorpicker), no
// registry serves it: told each time the user touches a new colour on the wheel.
package app.colorpicker;

public interface ColorPickerCallback {
    void onColorPicked();
}
