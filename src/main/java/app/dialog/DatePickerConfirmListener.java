package app.dialog;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

/**
 * Click listener for the date picker confirmation button.
 * Extracts the selected date from the picker and returns it via callback.
 */
public final class DatePickerConfirmListener implements android.view.View.OnClickListener {
    /**
     * The dialog's listener receives the result, so the dialog must be fully built before a click.
     */
    public final DatePickerDialog dialog;
    public final SingleDateAndTimePicker picker;

    /**
     * Constructs a listener with dialog and picker references.
     * 
     * @param dialog Parent dialog to dismiss after confirmation
     * @param picker Date/time picker to extract selected value from
     */
    public DatePickerConfirmListener(DatePickerDialog dialog, SingleDateAndTimePicker picker) {
        this.dialog = dialog;
        this.picker = picker;
    }

    /**
     * The dialog is cancelled before the callback runs, so anything the callback shows appears
     * after the picker has closed.
     */
    @Override
    public final void onClick(android.view.View view) {
        // Dismiss the dialog before processing the result
        dialog.cancel();
        
        // Retrieve the selected date and return it as timestamp
        Date selected = picker.getDate();
        // The value passed on is epoch milliseconds, the same unit that initialMillis takes.
        dialog.listener.onTimestamp(selected.getTime());
    }
}
