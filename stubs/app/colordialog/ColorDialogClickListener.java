// Stands in for the QuadFlask colour picker's positive-button handler (com.flask.colorpicker), no
// registry serves it: hands the selected colour to the ColorPickerClickListener.
package app.colordialog;

import android.content.DialogInterface;

import app.select.SelectListener;

public class ColorDialogClickListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final SelectListener listener;

    public ColorDialogClickListener(ColorDialogBuilder builder, SelectListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onBorderSelected(builder.pickerView.getSelectedColor());
    }
}
