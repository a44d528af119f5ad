/*
 * Builds a tab as a horizontal row holding a square icon and a text title, over a two-layer
 * cross-fading background. All sizes come from a fraction of the smaller screen side. Callers fill
 * the tab from a FontItem and drive the background through getBg. setTextColor recolours the icon
 * and the title together.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendedor.newwidget.magicwidgets.custom.TextW;

import app.draw.WidgetUtils;
import model.FontItem;

/**
 * A main-screen tab: the type's icon and title on a pill that fades from grey to the app colour
 * when selected (TabColorAnimator runs the fade).
 */
public final class PickerTab extends LinearLayout {
    private final TransitionDrawable bg;
    private final ImageView icon;
    private final TextW title;

    public PickerTab(Context context) {
        super(context);
        // One unit is a fiftieth of the smaller screen side, and the padding, icon size (3 units)
        // and title margin (half a unit) all derive from it; for example, 1080 gives a unit of 21
        // and an icon of 63 px.
        int size = WidgetUtils.getMinScreenSize(context) / 50;
        setGravity(Gravity.CENTER);
        setPadding(size * 2, size, size * 2, size);
        bg = new TransitionDrawable(new Drawable[]{
                WidgetUtils.createRoundedRect(context, Color.parseColor("#EFEFEF"), 4.0f),
                WidgetUtils.createRoundedRect(context, Color.parseColor("#FFC610"), 4.0f)});
        // Cross-fading draws the grey layer out while the coloured layer comes in, rather than
        // laying the second layer over the first.
        bg.setCrossFadeEnabled(true);
        setBackground(bg);
        icon = new ImageView(context);
        addView(icon, size * 3, size * 3);
        title = new TextW(context);
        title.setStyle(3.6f, 500);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginStart(size / 2);
        addView(title, params);
    }

    public TransitionDrawable getBg() {
        return bg;
    }

    public void setTextColor(int color) {
        title.setTextColor(color);
        // The icon is tinted with the same colour as the title, so both stay matched whenever the
        // tab changes state.
        icon.setColorFilter(color);
    }

    public void setItemPager(FontItem item) {
        icon.setImageResource(item.iconRes);
        title.setText(item.titleRes);
    }
}
