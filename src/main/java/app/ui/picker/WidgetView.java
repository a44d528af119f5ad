/*
 * Builds one saved-widget cell from stacked layers. A vertical column holds a header row (type
 * icon and name) above the preview image, a badge sits in the top-end corner, and an overlay
 * covers exactly the column's height. The fields are public so a caller can fill the images and
 * text and toggle the badge and overlay visibility. The only wiring here is setOnDelClick, which
 * goes to the button inside the overlay.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.draw.WidgetUtils;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;

/**
 * One saved widget in "my widgets": its type icon and name above its rendered preview, a pro badge,
 * and an overlay with a delete button shown while deleting.
 */
public final class WidgetView extends RelativeLayout {
    public final ImageView typeIcon;
    public final TextW nameText;
    public final ImageView widgetImage;
    public final ImageView proIcon;
    public final RelativeLayout editOverlay;
    public final ImageView deleteButton;

    public WidgetView(Context context) {
        super(context);
        // One unit is a fiftieth of the smaller screen side, with the icon at 3 units, the badge
        // at 5 and the delete button at 6; for example, 1080 gives 21, so 63, 105 and 126 px.
        int gap = WidgetUtils.getMinScreenSize(context) / 50;
        LinearLayout column = new LinearLayout(context);
        // The column needs an id because the overlay's ALIGN_TOP and ALIGN_BOTTOM rules refer to
        // it; this is what makes the overlay grow with the column's content.
        column.setId(View.generateViewId());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(gap, gap, gap, gap);
        addView(column, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        column.addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        typeIcon = new ImageView(context);
        header.addView(typeIcon, gap * 3, gap * 3);
        nameText = new TextW(context);
        nameText.setStyle(4.0f, 500);
        nameText.setTextColor(Color.BLACK);
        nameText.setPadding(gap, 0, 0, 0);
        header.addView(nameText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        widgetImage = new ImageView(context);
        // With a width of MATCH_PARENT and a height of WRAP_CONTENT, adjusting the bounds lets the
        // preview's height follow the image's aspect ratio instead of leaving empty space.
        widgetImage.setAdjustViewBounds(true);
        column.addView(widgetImage, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        proIcon = new ImageView(context);
        proIcon.setBackgroundResource(R.drawable.bg_im_item_pro);
        proIcon.setImageResource(R.drawable.ic_premium_setting);
        proIcon.setColorFilter(Color.WHITE);
        proIcon.setPadding(gap, gap, gap, gap);
        LayoutParams proParams = new LayoutParams(gap * 5, gap * 5);
        proParams.addRule(ALIGN_PARENT_END);
        proParams.setMargins(gap, gap, gap, gap);
        // The badge is added after the column, so it draws over the preview's top-end corner
        // instead of taking a place in the column.
        addView(proIcon, proParams);

        editOverlay = new RelativeLayout(context);
        editOverlay.setBackgroundColor(Color.parseColor("#66000000"));
        editOverlay.setVisibility(View.GONE);
        // While deleting, the overlay takes the taps so only its button acts.
        editOverlay.setClickable(true);
        LayoutParams overlayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        overlayParams.addRule(ALIGN_TOP, column.getId());
        overlayParams.addRule(ALIGN_BOTTOM, column.getId());
        // The overlay is added last, so it lies above both the column and the badge while visible.
        addView(editOverlay, overlayParams);
        deleteButton = new ImageView(context);
        deleteButton.setImageResource(R.drawable.ic_delete);
        deleteButton.setPadding(gap, gap, gap, gap);
        LayoutParams deleteParams = new LayoutParams(gap * 6, gap * 6);
        deleteParams.addRule(CENTER_IN_PARENT);
        // The delete button is centred in the overlay, so it stays in the middle of the cell
        // whatever the preview's height.
        editOverlay.addView(deleteButton, deleteParams);
    }

    public final void setOnDelClick(View.OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }
}
