package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.fendedor.newwidget.magicwidgets.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

import app.draw.WidgetUtils;

/**
 * Dialog for selecting a date using a spinning wheel picker.
 * Displays month, day of month, and year selectors with customized styling.
 */
public final class DatePickerDialog extends BaseDialog {
    /**
     * Epoch milliseconds shown when the picker opens.
     */
    public final long initialMillis;
    public final TimestampCallback listener;

    /**
     * Constructs a date picker dialog.
     * 
     * @param context Context for dialog display
     * @param initial Initial timestamp to display in the picker
     * @param callback Listener to receive the selected timestamp
     */
    public DatePickerDialog(Context context, long initial, TimestampCallback callback) {
        super(context);
        initialMillis = initial;
        listener = callback;
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Add dialog title
        addTitle(R.string.set_time);
        
        // Calculate responsive text size based on screen dimensions
        int screenSize = WidgetUtils.getMinScreenSize(getContext());
        // The text size is 4% of the smaller screen side, rounded down by integer division. For
        // example, 1080 px gives 43.
        int textSize = 4 * screenSize / 100;
        
        // Configure and create the date picker widget
        SingleDateAndTimePicker picker = new SingleDateAndTimePicker(getContext(), null);
        // A fixed id lets the save button be placed BELOW the picker.
        picker.setId(0b1010101101);
        picker.setTextSize(textSize);
        // Seven rows are visible, so three rows sit on each side of the selected one.
        picker.setVisibleItemCount(7);
        picker.setCurved(false);
        picker.setSelectedTextColor(Color.parseColor("#FFC610"));
        picker.setTextColor(Color.BLACK);
        
        // Apply typeface with version-specific handling
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            picker.setTypeface(FontUtils.createBoldTypeface());
        } else {
            picker.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }
        
        // No selector band is drawn.
        picker.setSelectorColor(Color.TRANSPARENT);
        picker.setDisplayYears(true);
        
        // The latest selectable date is now
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        // The newest selectable date is the moment the dialog is created, so future dates cannot
        // be picked.
        picker.setMaxDate(date);
        
        // Set the initial displayed date
        date.setTime(DatePickerDialog.this.initialMillis);
        picker.setDefaultDate(date);
        
        // Configure which date components to display
        picker.setDisplayDays(false);
        picker.setDisplayMonths(true);
        picker.setDisplayDaysOfMonth(true);
        picker.setDisplayMinutes(false);
        picker.setDisplayHours(false);
        
        // Add the picker to the dialog content
        RelativeLayout.LayoutParams pickerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 69 * screenSize / 100);
        // The picker sits under the close button that BaseDialog places.
        pickerParams.addRule(RelativeLayout.BELOW, closeButtonId);
        pickerParams.setMargins(margin, margin, margin, margin);
        content.addView(picker, pickerParams);

        // Add confirmation button
        View saveButton = addButton(R.string.save, "#FFC610");
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.BELOW, picker.getId());
        buttonParams.setMargins(2 * margin, margin / 2, 2 * margin, 2 * margin);
        content.addView(saveButton, buttonParams);
        
        // Set click handler for confirmation
        saveButton.setOnClickListener(new DatePickerConfirmListener(this, picker));
    }


}
