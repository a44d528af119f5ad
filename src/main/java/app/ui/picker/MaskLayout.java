/*
 * Wraps a square MaskView with padding and margins and passes mask path strings on to it; a null
 * list shows the view's default outline.
 */
package app.ui.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.draw.WidgetUtils;

public final class MaskLayout extends RelativeLayout {
    public final MaskView mask;

    @SuppressLint("ResourceType")
    public MaskLayout(Context context) {
        super(context);
        int size = WidgetUtils.getMinScreenSize(context);
        int padding = size / 50;
        // For 1080 the mask is 151 square and the padding unit is 21.
        int maskSize = 14 * size / 100;

        setPadding(padding, 0, 0, 0);
        LayoutParams params = new LayoutParams(maskSize, maskSize);
        params.setMargins(padding, padding, padding / 2, padding * 3 / 4);
        mask = new MaskView(context);
        addView(mask, params);
    }

    public void setMask(ArrayList<String> paths) {
        mask.setData(paths);
    }
}
