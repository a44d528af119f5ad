/*
 * Two-step dialog for picking a future date and then a time of day, reported as one
 * epoch-millisecond value. onCreate stacks a date picker and a hidden time picker in the same
 * spot, both styled by createPicker, with a Save button below them. That button's ClickHandler
 * (kind 0) uses the public pickers and the shared calendar. The first tap copies the date into the
 * calendar and swaps the pickers. The second tap overlays hour and minute and calls the listener's
 * onTimestamp.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import app.draw.WidgetUtils;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * @noinspection ALL
 */
public final class DateTimePickerDialog extends BaseDialog {
    /**
     * Epoch millis both pickers start at.
     */
    public final long initialTime;
    public final CallbackRelay listener;
    /**
     * Holds the chosen day between the two Save taps; ClickHandler writes into it.
     */
    public final Calendar calendar;
    public SingleDateAndTimePicker datePicker;
    public SingleDateAndTimePicker timePicker;

    public DateTimePickerDialog(Context context, long initialTime, CallbackRelay listener) {
        super(context);
        this.initialTime = initialTime;
        this.listener = listener;

        this.calendar = Calendar.getInstance();
    }

    /**
     * Gives both pickers the same look, with text size at 4% of the smaller screen side; for
     * example, 1080 px gives 43. API 28 and up use FontUtils' bold face; older versions use plain
     * sans serif.
     */
    public final SingleDateAndTimePicker createPicker(int id) {
        int widgetSize = WidgetUtils.getMinScreenSize(getContext());

        SingleDateAndTimePicker picker = new SingleDateAndTimePicker(getContext(), null);
        picker.setId(id);
        picker.setTextSize(4 * widgetSize / 100);
        // Seven rows are visible in each wheel.
        picker.setVisibleItemCount(7);
        picker.setCurved(false);
        picker.setSelectedTextColor(Color.parseColor("#FFC610"));
        picker.setTextColor(Color.BLACK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface font = FontUtils.createBoldTypeface();
            picker.setTypeface(font);
        } else {
            Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
            picker.setTypeface(font);
        }
        // No selector band is drawn.
        picker.setSelectorColor(Color.TRANSPARENT);
        return picker;
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addTitle(R.string.set_time);

        int widgetSize = WidgetUtils.getMinScreenSize(getContext());

        // The argument is passed to setId, and the button below anchors to that id.
        this.datePicker = createPicker(565);

        datePicker.setDisplayYears(true);

        Date date = new Date();
        date.setTime(initialTime);
        // The wheel starts at initialTime.
        datePicker.setDefaultDate(date);

        date.setTime(System.currentTimeMillis());
        // The minimum is the moment onCreate runs, so earlier days cannot be picked.
        datePicker.setMinDate(date);

        // The date wheel shows years, months and days of the month only.
        datePicker.setDisplayDays(false);
        datePicker.setDisplayMonths(true);
        datePicker.setDisplayDaysOfMonth(true);
        datePicker.setDisplayMinutes(false);
        datePicker.setDisplayHours(false);


        // Full width and 69% of the smaller screen side tall (1080 gives 745), placed under the
        // close button.
        RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 69 * widgetSize / 100);
        dateParams.addRule(RelativeLayout.BELOW, closeButtonId);
        dateParams.setMargins(0, margin, 0, margin);
        content.addView(datePicker, dateParams);

        // The time picker gets the same size and anchor as the date picker, so the two occupy one
        // spot, and only one is visible at a time.
        this.timePicker = createPicker(566);
        timePicker.setDisplayYears(false);
        date.setTime(initialTime);
        timePicker.setDefaultDate(date);
        timePicker.setDisplayDays(false);
        timePicker.setDisplayMonths(false);
        timePicker.setDisplayDaysOfMonth(false);
        timePicker.setDisplayMinutes(true);
        timePicker.setDisplayHours(true);

        // Hidden until the first Save tap; ClickHandler checks for GONE to tell the two steps
        // apart.
        timePicker.setVisibility(View.GONE);
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 69 * widgetSize / 100);
        timeParams.addRule(RelativeLayout.BELOW, closeButtonId);
        timeParams.setMargins(0, margin, 0, margin);
        content.addView(timePicker, timeParams);

        TextW button = new TextW(getContext());
        button.setStyle(3.8f, 600);
        button.setText(R.string.save);
        button.setBackground(WidgetUtils.createPressedSelector(margin * 7, Color.parseColor("#FFC610")));
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        button.setPadding(0, margin * 3 / 2, 0, margin * 3 / 2);
        button.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams acceptParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored to the date picker, which stays laid out after the swap because it is made
        // INVISIBLE, not GONE.
        acceptParams.addRule(RelativeLayout.BELOW, datePicker.getId());
        acceptParams.setMargins(margin * 2, margin / 2, margin * 2, margin * 2);
        content.addView(button, acceptParams);
        // Kind 0 selects the two-step date-then-time handling.
        button.setOnClickListener(new ClickHandler(this, 0));
    }
}
