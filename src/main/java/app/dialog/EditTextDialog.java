/*
 * Text-editing dialog built on BaseDialog. After the base panel is built, it adds a title, a
 * seven-line input prefilled with the given text, and a save button below the input. A save click
 * goes to a DispatchingClickListener that is given this dialog; input and callback are public
 * fields on the dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.draw.WidgetUtils;
import app.ui.picker.FontUtils;

import com.fendedor.newwidget.magicwidgets.R;

public final class EditTextDialog extends BaseDialog {

    public final String text;
    public final StringCallback callback;

    public EditTextDialog(Context context, String text, StringCallback callback) {
        super(context);
        this.callback = callback;
        this.text = text;
    }

    public EditText input;

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int availableSize = WidgetUtils.getMinScreenSize(getContext());
        addTitle(R.string.edit_text);
        input = new EditText(getContext());
        // The input needs an id so the save button can be placed BELOW it.
        input.setId(66635);

        // API 28 and later take the typeface from FontUtils.createSansSerif; older versions use
        // the plain sans-serif family.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            input.setTypeface(FontUtils.createSansSerif());
        } else {
            input.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }

        // The size is in raw pixels, so a minimum size of 1080 gives 43.2 px text.
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, availableSize * 4f / 100);
        input.setLines(7);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setHint(R.string.enter_text);
        input.setGravity(Gravity.TOP);
        input.setHintTextColor(Color.parseColor("#808080"));
        input.setTextColor(Color.parseColor("#454545"));
        input.setEllipsize(TextUtils.TruncateAt.START);

        // Null or empty text leaves the field empty, so the hint shows.
        if (text != null && !text.isEmpty()) {
            input.setText(text); // Set nội dung hiện tại
        }

        // The input is half the minimum size tall, e.g. 540 px for 1080. It sits under the close
        // button row with a top gap of size / 200 (5 px).
        RelativeLayout.LayoutParams inputParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, availableSize * 5 / 10);
        inputParam.addRule(RelativeLayout.BELOW, closeButtonId);
        inputParam.setMargins(margin * 2, availableSize / 200, margin * 2, margin);
        content.addView(input, inputParam);

        View save = addButton(R.string.save, "#FFC610");
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.BELOW, input.getId());
        // With a margin of 24 this gives 48 px at the sides and bottom and 12 px above.
        param.setMargins(margin * 2, margin / 2, margin * 2, margin * 2);

        content.addView(save, param);
        save.setOnClickListener(new DispatchingClickListener(this, 0));
    }

}
