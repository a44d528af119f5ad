/*
 * ScrollView whose interception of child touch events can be switched off with setTouchDis. This
 * lets children keep gestures that the scroll view would otherwise take over.
 */
package com.fendedor.newwidget.magicwidgets.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public boolean touchEnabled = true;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!touchEnabled) {
            // Returning false means the scroll view never takes a gesture away from the child
            // handling it.
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public void setTouchDis(boolean value) {
        this.touchEnabled = value;
    }
}
