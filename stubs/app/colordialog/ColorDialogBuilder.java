// Stands in for the QuadFlask colour picker's ColorPickerDialogBuilder (com.flask.colorpicker), no
// registry serves it: an AlertDialog holding a ColorPickerView.
package app.colordialog;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import app.colorpicker.ColorPickerView;

/**
 * Builds a dialog that shows only the wheel; the library's builder can also add lightness and
 * alpha sliders.
 */
public class ColorDialogBuilder {
    public final AlertDialog.Builder builder;
    public final ColorPickerView pickerView;

    protected ColorDialogBuilder(Context context, ColorPickerView pickerView) {
        this.builder = new AlertDialog.Builder(context);
        this.pickerView = pickerView;
    }

    public static ColorDialogBuilder with(Context context) {
        return new ColorDialogBuilder(context, new ColorPickerView(context));
    }

    public AlertDialog build() {
        FrameLayout frame = new FrameLayout(pickerView.getContext());
        int pad = pickerView.getResources().getDisplayMetrics().widthPixels / 20;
        frame.setPadding(pad, pad, pad, 0);
        frame.addView(pickerView);
        builder.setView(frame);
        return builder.create();
    }
}
