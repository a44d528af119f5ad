/*
 * TextView that sets the Galada font from the app's assets, whether it is built in code or
 * inflated from XML.
 */
package com.fendedor.newwidget.magicwidgets.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.main.BaseActivity;

public class TextTitle extends TextView {
    public TextTitle(BaseActivity appCompatActivity) {
        super(appCompatActivity);
        // createFromAsset throws at construction if the font file is absent from assets.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Galada-Regular.ttf"));
    }

    public TextTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Galada-Regular.ttf"));
    }
}
