package app.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;

import app.ui.custom.BaseActivity.ConfigListener;
import app.ui.custom.BaseActivity;

/**
 * Dialog with a header image, a centred title and a row of two equal buttons, discard and save.
 * The view stack is image, then title, then buttons, chained by BELOW rules.
 */
public final class ConfigDialog extends BaseDialog {
    public final ConfigListener listener;

    public ConfigDialog(BaseActivity base, ConfigListener l) {
        super(base);
        listener = l;
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView results = new ImageView(getContext());
        // The image gets an id because the title is placed below it by id.
        results.setId(6666);
        results.setAdjustViewBounds(true);
        results.setImageResource(R.drawable.im_config_back);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
        RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(-1, -2);
        rule.setMargins(4 * margin, margin, 4 * margin, margin);
        content.addView(results, rule);

        TextW head = new TextW(getContext());
        head.setId(6667);
        head.setStyle(4, 600);
        head.setText(R.string.title_dialog_config);
        // Gravity 1 is CENTER_HORIZONTAL.
        head.setGravity(1);
        head.setPadding(2 * margin, margin, 2 * margin, 2 * margin);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(-1, -2);
        // Rule verb 3 is RelativeLayout.BELOW. It needs the id set on the image above.
        p.addRule(3, results.getId());
        content.addView(head, p);

        LinearLayout buttonLayout = new LinearLayout(getContext());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setPadding(margin, margin, margin, margin);
        RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(-1, -2);
        buttonParam.addRule(RelativeLayout.BELOW, head.getId());
        buttonParam.setMargins(0, 0, 0, margin);
        content.addView(buttonLayout, buttonParam);

        View resetButton = addButton(R.string.discard, "#C5C5C5");

        // Width 0 with weight 1 on both buttons splits the row evenly, whatever the label lengths.
        LinearLayout.LayoutParams bru = new LinearLayout.LayoutParams(0, -2, 1);
        bru.setMargins(margin, 0, margin, 0);
        buttonLayout.addView(resetButton, bru);

        View saveButton = addButton(R.string.save, "#FFC610");

        LinearLayout.LayoutParams confirmR = new LinearLayout.LayoutParams(0, -2, 1);
        confirmR.setMargins(margin, 0, margin, 0);
        buttonLayout.addView(saveButton, confirmR);

        resetButton.setOnClickListener(new MenuClickHandler(this, 0));
        saveButton.setOnClickListener(new DialogClickListener2(this, 0));
    }
}
