package com.applovin.impl.sdk.ad;

import app.dialog.StringCallback;
import app.ui.custom.BaseActivity;

/**
 * Project code that R8 placed in this package. Kind 2, the only one created: the note text from
 * the note editor's EditTextDialog.
 */
public final class NoteTextCallback implements StringCallback {
    public final BaseActivity activity;
    public final int kind;

    public NoteTextCallback(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSelected(String text) {
        activity.item.setNote(text);
        activity.updatePreview();
    }
}
