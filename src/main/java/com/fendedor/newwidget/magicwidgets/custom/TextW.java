/*
 * Black text view whose setStyle sizes text relative to the smaller screen dimension. On API 28
 * and above it also picks a typeface of the requested weight.
 */
package com.fendedor.newwidget.magicwidgets.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.draw.WidgetUtils;
import app.ui.picker.FontFactory;

public class TextW extends AppCompatTextView {
    public TextW(Context context) {
        super(context);
        setTextColor(Color.BLACK);
    }

    public final void setStyle(float height, int weight) {
        int minSize = WidgetUtils.getMinScreenSize(getContext());
        // The weight takes effect only on Android P and above; older versions get plain sans serif
        // whatever weight is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setTypeface(FontFactory.createTypeface(weight));
        } else {
            setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }
        // Height is a percentage of the minimum screen size: 4.3 on a 1080 px minimum gives about
        // 46.4 px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * height / 100);

    }

    public TextW(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTextColor(Color.BLACK);
    }
}
