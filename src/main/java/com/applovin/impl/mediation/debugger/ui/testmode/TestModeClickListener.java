package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import app.dialog.DatePickerDialog;
import app.dialog.TimestampCallback;
import app.ui.custom.BaseActivity;

/**
 * Project code that R8 placed in this package. Kind 1, the only one created: the clock icon of
 * note style 32, which picks the note's time.
 */
public final class TestModeClickListener implements View.OnClickListener, TimestampCallback {
    public final BaseActivity activity;
    public final int kind;

    public TestModeClickListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(activity, activity.item.getTime(), this).show();
    }

    @Override
    public void onTimestamp(long time) {
        activity.item.setTime(time);
        activity.updatePreview();
    }
}
