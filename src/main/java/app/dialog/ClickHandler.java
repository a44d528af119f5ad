/*
 * Shared click listener whose kind, fixed at construction, decides how the target is cast and what
 * a tap does. The kinds cover advancing or saving the date-time dialog, selecting a tab, reporting
 * a list item, and moving a size selection. The target must match the type its kind expects, or
 * the cast throws ClassCastException on the first click. Kind 0 reads and writes the dialog's
 * shared calendar across two taps. Any kind other than 0 to 3, including negative values, falls to
 * the size-list branch.
 */
package app.dialog;

import android.view.View;

import app.adapters.SizeListAdapter;
import app.lists.ItemListAdapter;
import app.views.TextTabGroup;

import com.fendedor.newwidget.magicwidgets.custom.TextW;

import java.util.Calendar;
import java.util.Date;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public final Object target;
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 runs twice per dialog. The first tap, while the time picker is still
                // GONE, stores the chosen day in the dialog's shared calendar and swaps the
                // pickers. The second tap merges in the time and reports it.
                Calendar calendar = ((DateTimePickerDialog)this.target).calendar;
                DateTimePickerDialog d=(DateTimePickerDialog)this.target;
                if (((DateTimePickerDialog)target).timePicker.getVisibility() == View.GONE) {
                    calendar.setTimeInMillis(((DateTimePickerDialog)target).datePicker.getDate().getTime());
                    ((DateTimePickerDialog)target).timePicker.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the date picker's space, so the Save
                    // button, which is laid out below it, does not move.
                    d.datePicker.setVisibility(View.INVISIBLE);
                } else {
                    // The dialog is closed first; the merged timestamp is built and sent
                    // afterwards.
                    d.cancel();

                    Date date = d.timePicker.getDate();
                    Calendar timeCalendar = Calendar.getInstance();
                    timeCalendar.setTimeInMillis(date.getTime());
                    // Only hour and minute come from the time picker, while year, month and day
                    // stay as set by the first tap. For example, day D with 18:30 picked gives day
                    // D at 18:30, in milliseconds.
                    calendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
                    calendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
                    d.listener.onTimestamp(calendar.getTimeInMillis());
                }
                return;
            case 1:
            com.vungle.ads.l0_2.e((com.vungle.ads.l0_2) target, view);
            return;
            case 2: TextTabGroup tabGroup = (TextTabGroup)target;
                // The tab is marked selected before the listener runs. indexOf gives the tab's
                // position in the group's list, or -1 if the view is not one of its tabs.
                tabGroup.select(view);
                if (tabGroup.listener != null)
                    tabGroup.listener.onSelected(tabGroup.tabs.indexOf((TextW) view));
                return;
            case 3:
                ItemListAdapter.ItemHolder itemHolder = (ItemListAdapter.ItemHolder) target;
                // getLayoutPosition gives the row's position as of the latest layout pass.
                itemHolder.outer.listener.onItemClick(itemHolder.getLayoutPosition());
                return;
            default:
                int prevSelectedPosition;
                SizeListAdapter.SizeHolder sizeHolder = (SizeListAdapter.SizeHolder) target;
                SizeListAdapter sizeAdapter = sizeHolder.outer;
                // The old selection is kept so that both rows can be rebound. For example, moving
                // from 2 to 5 refreshes row 2 to drop its highlight and row 5 to show it.
                prevSelectedPosition = sizeAdapter.selectedSize;
                sizeAdapter.selectedSize = sizeHolder.getLayoutPosition();
                sizeAdapter.notifyItemChanged(prevSelectedPosition);
                sizeAdapter.notifyItemChanged(sizeHolder.getLayoutPosition());
                // The listener is optional; the highlight moves even when none is set.
                if (sizeAdapter.listener != null) {
                    sizeAdapter.listener.onAngleSelected(sizeHolder.getLayoutPosition());
                }
        }
    }
}
