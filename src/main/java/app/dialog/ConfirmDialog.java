/*
 * Two-button confirmation dialog built in code. The constructor resolves the title, body and
 * action label from resource ids and picks the action color. onCreate stacks a marquee title, a
 * body, a divider, the action button, another divider and a fixed Cancel button inside a rounded
 * panel. Sizes scale with the screen width in pixels. Both buttons get a DialogButtonListener with
 * this dialog and kind 1; the listener field is stored but not read by the code here.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import app.draw.WidgetUtils;
import app.listener.DialogButtonListener;

import com.fendedor.newwidget.magicwidgets.MainActivity;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;

public final class ConfirmDialog extends Dialog {

    public final String title;
    public final String body;
    public final String actionText;
    public final CancelableListener listener;
    public final int actionColor;

    public final boolean showAction;


    /**
     * Takes string resource ids rather than text, and resolves them at once through the activity.
     */
    public ConfirmDialog(MainActivity ctx, int title, int content,
                         int action, CancelableListener listener) {
        super(ctx);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        // showAction is set only here and always to true, so onCreate always adds the action row.
        this.showAction = true;
        this.listener = listener;
        this.title = ctx.getString(title);
        this.body = ctx.getString(content);
        this.actionText = ctx.getString(action);
        // R.string.delete gets its own color; every other action uses the same color as the Cancel
        // text.
        if (action == R.string.delete) {
            this.actionColor = Color.parseColor("#FF5454");
        } else {
            this.actionColor = Color.parseColor("#3478f6");
        }
    }

    /**
     * The suppression covers the literal ids passed to setId below.
     */
    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizing uses the screen width, unlike the minimum-size measure in BaseDialog, so in
        // landscape the panel grows with the wider side.
        int size = getContext().getResources().getDisplayMetrics().widthPixels;
        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setGravity(Gravity.CENTER);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // With a width of 1080 px the panel is 777 px wide (77760 / 100).
        rootLayout.addView(content, size * 72 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setContentView(rootLayout);

        // 1080 / 25 = 43.2, so the margin is 43.
        int margin = size / 25;
        int normalColor = Color.parseColor("#efffffff");
        content.setBackground(WidgetUtils.createRoundedRect(getContext(), normalColor, 4.0F));

        TextW title = new TextW(getContext());
        title.setTextColor(Color.BLACK);
        title.setStyle(4.3F, 600);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With a margin of 43 this gives 43 px at the sides, 57 px above (43 * 4 / 3) and 7 px
        // below (43 / 6).
        param.setMargins(margin, margin * 4 / 3, margin, margin / 6);
        content.addView(title, param);
        title.setText(this.title);

        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only scrolls while its view is selected, so a long title scrolls on one line
        // instead of wrapping.
        title.setSelected(true);

        TextW bodyText = new TextW(getContext());
        bodyText.setText(this.body);
        bodyText.setGravity(Gravity.CENTER_HORIZONTAL);
        bodyText.setTextColor(Color.BLACK);
        bodyText.setEllipsize(TextUtils.TruncateAt.END);
        bodyText.setStyle(3.3F, 400);

        LinearLayout.LayoutParams bodyParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bodyParam.setMargins(margin, 0, margin, margin * 4 / 3);
        content.addView(bodyText, bodyParam);

        View cut = new View(getContext());
        int cutColor = Color.parseColor("#30000000");
        cut.setBackgroundColor(cutColor);
        // A one-pixel-high, full-width rule between the body and the buttons.
        content.addView(cut, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        if (showAction) {
            TextW remove = new TextW(getContext());
            remove.setId(123);
            remove.setStyle(4.3F, 600);
            remove.setTextColor(actionColor);
            remove.setText(actionText);
            remove.setOnClickListener(new DialogButtonListener(this, 1));
            remove.setGravity(Gravity.CENTER);
            // 1080 * 11.5 / 100 = 124.2, so each button row is 124 px tall.
            int height = (int) (size * 11.5f / 100);
            content.addView(remove, LinearLayout.LayoutParams.MATCH_PARENT, height);

            View actionDivider = new View(getContext());
            actionDivider.setBackgroundColor(Color.parseColor("#30000000"));
            content.addView(actionDivider, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        }

        TextW cancel = new TextW(getContext());
        cancel.setId(124);
        cancel.setStyle(4.3F, 400);
        int background = Color.parseColor("#3478f6");
        cancel.setTextColor(background);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new DialogButtonListener(this, 1));
        cancel.setGravity(Gravity.CENTER);
        // -1 is LayoutParams.MATCH_PARENT, so Cancel spans the full panel width like the action
        // button.
        content.addView(cancel, -1, (int) (size * 11.5f / 100));

    }

}
