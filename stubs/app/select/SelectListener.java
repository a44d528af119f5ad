// Stands in for the QuadFlask colour picker's ColorPickerClickListener (com.flask.colorpicker), no
// registry serves it: receives the colour picked when the dialog's OK button is pressed.
package app.select;

public interface SelectListener {
    void onBorderSelected(int color);
}
