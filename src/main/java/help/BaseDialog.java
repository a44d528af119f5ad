package help;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.draw.WidgetUtils;

/**
 * A help tab: a small dot (getV) that TabColorListener colours yellow when its page is shown and
 * grey otherwise.
 */
public final class BaseDialog extends FrameLayout {
    private final View v;

    public BaseDialog(Context context) {
        super(context);
        int size = WidgetUtils.getMinScreenSize(context) / 40;
        v = new View(context);
        v.setBackground(WidgetUtils.createBackground(Color.parseColor("#D3D3D3")));
        addView(v, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    public View getV() {
        return v;
    }
}
