/*
 * Search bar built entirely in code: a search icon, a single-line EditText filling the remaining
 * width, and a clear button. The view is its own TextWatcher. Every edit forwards the query to the
 * registered OnTextChangeListener and shows the clear button only while text is present. All sizes
 * scale with the smaller screen dimension.
 */
package com.fendedor.newwidget.magicwidgets.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendedor.newwidget.magicwidgets.R;

import app.draw.WidgetUtils;
import app.ui.picker.ClickActionListener;
import app.ui.picker.FontUtils;

public class ViewSearch extends LinearLayout implements TextWatcher {
    /**
     * May be null; edits made before setOnTextChange is called are not reported anywhere.
     */
    public OnTextChangeListener onTextChangeListener;
    public final EditText editText;
    public final ImageView clearButton;

    public ViewSearch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        int minSize = WidgetUtils.getMinScreenSize(context);
        int iconPadding = minSize / 200;
        // With a 1080 px minimum, icons are 64 px square with 5 px padding, and the margin below
        // is 21 px.
        int iconSize = minSize * 6 / 100;

        setBackground(WidgetUtils.createRoundedRect(context, Color.parseColor("#E4E4E4"), 4.0f));

        ImageView searchIcon = new ImageView(context);
        searchIcon.setImageResource(R.drawable.ic_search);
        searchIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        MarginLayoutParams layout = new LinearLayout.LayoutParams(iconSize, iconSize);
        int iconMargin = minSize / 50;
        layout.setMargins(iconMargin, 0, iconMargin, 0);
        addView(searchIcon, layout);

        this.editText = new EditText(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.editText.setTypeface(FontUtils.createSansSerif());
        } else {
            this.editText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }

        this.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * 3.7f / 100.0f);
        this.editText.setBackgroundColor(Color.TRANSPARENT);

        int textPaddingH = minSize / 100;
        int textPaddingV = minSize / 40;

        this.editText.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
        this.editText.setSingleLine();
        // Truncating at the start keeps the end of a long query, where typing happens, visible.
        this.editText.setEllipsize(TextUtils.TruncateAt.START);
        this.editText.setHintTextColor(Color.parseColor("#858585"));
        this.editText.setHint(R.string.hind_search);

        // Zero width with a weight makes the field take all space left after the two fixed-size
        // icons; neither icon has a weight.
        addView(this.editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2.0f));

        this.clearButton = new ImageView(context);
        this.clearButton.setImageResource(R.drawable.ic_clear_edt);
        // Hidden at first because the field starts empty; onTextChanged toggles it afterwards.
        this.clearButton.setVisibility(View.GONE);
        this.clearButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        this.clearButton.setOnClickListener(new ClickActionListener(this, 0));

        MarginLayoutParams clearLayout = new LinearLayout.LayoutParams(iconSize, iconSize);
        clearLayout.setMargins(0, 0, iconMargin, 0);
        addView(this.clearButton, clearLayout);

        // The watcher is attached last, after clearButton exists, since onTextChanged touches it.
        this.editText.addTextChangedListener(this);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // The empty string is still forwarded, so a listener sees the field being cleared.
        String query = text.toString();
        if (this.onTextChangeListener != null) {
            this.onTextChangeListener.onSearchTextChanged(query);
        }
        if (query.isEmpty()) {
            this.clearButton.setVisibility(View.GONE);
        } else {
            this.clearButton.setVisibility(View.VISIBLE);
        }
    }

    public void setOnTextChange(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public void setTextHind(int hintResId) {
        // Replaces the default search hint set in the constructor.
        this.editText.setHint(hintResId);
    }

    public interface OnTextChangeListener {
        void onSearchTextChanged(String query);
    }
}
