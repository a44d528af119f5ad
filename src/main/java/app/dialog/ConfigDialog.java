/*
 * Builds the configuration dialog's content: a header image, a title placed below it, and a row of
 * two equal-width buttons below the title. The RelativeLayout rules chain each block to the id of
 * the view above it, so each view's id has to be set before the next view's rule reads it. The
 * discard button gets a MenuClickHandler and the save button a DialogClickListener2. Both handlers
 * are constructed with this dialog and kind 0.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;

import app.ui.custom.BaseActivity.ConfigListener;
import app.ui.custom.BaseActivity;

public final class ConfigDialog extends BaseDialog {
    /**
     * Holds the listener passed to the constructor. The buttons' handlers receive the dialog
     * itself, not this listener.
     */
    public final ConfigListener listener;

    public ConfigDialog(BaseActivity base, ConfigListener listener) {
        super(base);
        this.listener = listener;
    }

    /**
     * The lint suppression covers the literal ids 6666 and 6667, which are set by hand rather than
     * taken from resources.
     */
    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView headerImage = new ImageView(getContext());
        // Without this id, the title's BELOW rule would have no anchor, and the title would
        // overlap the image at the top.
        headerImage.setId(6666);
        headerImage.setAdjustViewBounds(true);
        headerImage.setImageResource(R.drawable.im_config_back);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The sides get four times the inherited margin. For example, a margin of 10 gives 40 left
        // and right and 10 top and bottom.
        imageParams.setMargins(4 * margin, margin, 4 * margin, margin);
        content.addView(headerImage, imageParams);

        TextW head = new TextW(getContext());
        head.setId(6667);
        head.setStyle(4, 600);
        head.setText(R.string.title_dialog_config);
        head.setGravity(Gravity.CENTER_HORIZONTAL);
        head.setPadding(2 * margin, margin, 2 * margin, 2 * margin);
        RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // BELOW needs the id set on the image above.
        headParams.addRule(RelativeLayout.BELOW, headerImage.getId());
        content.addView(head, headParams);

        LinearLayout buttonLayout = new LinearLayout(getContext());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setPadding(margin, margin, margin, margin);
        RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParam.addRule(RelativeLayout.BELOW, head.getId());
        buttonParam.setMargins(0, 0, 0, margin);
        content.addView(buttonLayout, buttonParam);

        View resetButton = addButton(R.string.discard, "#C5C5C5");

        // A width of 0 with weight 1 on both buttons splits the row's width equally between them,
        // whatever their text lengths.
        LinearLayout.LayoutParams resetParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        resetParams.setMargins(margin, 0, margin, 0);
        buttonLayout.addView(resetButton, resetParams);

        View saveButton = addButton(R.string.save, "#FFC610");

        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        saveParams.setMargins(margin, 0, margin, 0);
        buttonLayout.addView(saveButton, saveParams);

        // The listeners are attached after both buttons are in the layout. Each handler gets this
        // dialog and kind 0.
        resetButton.setOnClickListener(new MenuClickHandler(this, 0));
        saveButton.setOnClickListener(new DialogClickListener2(this, 0));
    }
}
