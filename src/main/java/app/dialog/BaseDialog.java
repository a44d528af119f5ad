/*
 * Base for the app's code-built dialogs. The constructor sets up an untitled, transparent,
 * non-cancelable window. onCreate builds a centered white rounded panel (content) with a close
 * button in its top end corner, and that button cancels the dialog. Subclasses call super.onCreate
 * first and then add views to content, placing them BELOW closeButtonId. addTitleText and
 * addButton rely on margin and content, which only get values in onCreate, so they must not be
 * called before it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.draw.WidgetUtils;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;

public class BaseDialog extends Dialog {

    /**
     * Base spacing unit in pixels. It stays 0 until onCreate computes it from
     * WidgetUtils.getMinScreenSize.
     */
    public int margin;
    public RelativeLayout content;

    public ImageView closeButton;
    /**
     * A fixed id lets subclasses anchor RelativeLayout rules to the close button.
     */
    public final int closeButtonId;

    public BaseDialog(Context ctx) {
        super(ctx);
        // This must run before any content view is set, so it is done in the constructor and not
        // in onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not dismiss the dialog; only the close button or an
        // explicit cancel or dismiss call does.
        this.setCancelable(false);
        closeButtonId = 15262;
    }

    public final void addTitle(int res) {
        addTitleText(getContext().getString(res));
    }

    public final void addTitleText(String content) {
        TextW title = new TextW(getContext());
        title.setText(content);
        title.setStyle(4.6F, 600);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setPadding(this.margin * 2, 0, 0, 0);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligning both the top and the bottom to the close button puts the title on the close
        // button's row, centered vertically against it.
        param.addRule(RelativeLayout.ALIGN_TOP, closeButtonId);
        param.addRule(RelativeLayout.ALIGN_BOTTOM, closeButtonId);
        this.content.addView(title, param);
    }

    public final TextW addButton(int id, String color) {
        TextW button = new TextW(getContext());
        button.setStyle(3.8F, 600);
        button.setText(id);
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        // With a margin of 24 this gives 36 px above and below the text.
        int padding = this.margin * 3 / 2;
        button.setPadding(0, padding, 0, padding);
        button.setTextColor(Color.WHITE);
        int background = Color.parseColor(color);
        // The button is returned without being attached, and the caller adds it to content with
        // its own layout params.
        button.setBackground(WidgetUtils.createPressedSelector(this.margin * 6, background));
        return button;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int availableSize = WidgetUtils.getMinScreenSize(getContext());
        // For example, a size of 1080 gives 1080 * 2.3 / 100 = 24.84, which is truncated to a
        // margin of 24.
        this.margin = (int) (availableSize * 2.3f / 100);
        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setGravity(Gravity.CENTER);
        content = new RelativeLayout(getContext());
        // A size of 1080 gives a panel 810 px wide; its height follows the views added to it.
        int contentSize = availableSize * 75 / 100;
        rootLayout.addView(content, contentSize, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setContentView(rootLayout);
        int normalColor = Color.WHITE;
        content.setBackground(WidgetUtils.createRoundedRect(getContext(), normalColor, 4.5F));
        closeButton = new ImageView(getContext());
        closeButton.setId(closeButtonId);
        int pressColor = Color.parseColor("#D9D9D9");
        closeButton.setBackground(WidgetUtils.createCircle(pressColor));
        closeButton.setImageResource(R.drawable.ic_close);
        // Action 0 of DialogClickListener cancels this dialog.
        closeButton.setOnClickListener(new DialogClickListener(this, 0));
        // A size of 1080 gives a square close button of 86 px (8640 / 100, truncated).
        int closeSize = availableSize * 8 / 100;
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(closeSize, closeSize);
        param.setMargins(this.margin, this.margin, this.margin, this.margin);
        param.addRule(RelativeLayout.ALIGN_PARENT_END);
        content.addView(closeButton, param);
    }

}
