/*
 * Preview dialog for a widget on the shared base dialog layout. It shows a rendered image and a
 * row of buttons: an optional Customize button and a Set widget button. onCreate anchors the
 * preview under the close button and the button row under the preview. The row splits its width
 * evenly between whichever buttons are present. Click handling is delegated to listener objects
 * that receive this dialog, and those objects can reach the public listener field.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.draw.WidgetUtils;
import app.ui.picker.ClickActionListener;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.utils.BaseProvider;

/**
 * @noinspection deprecation
 */
public final class WidgetPreviewDialog extends BaseDialog {
    /**
     * Exposed publicly so the click listeners built with this dialog can reach it.
     */
    public final PreviewListener listener;
    public final ItemRemiWidget widget;
    public final boolean showCustomize;

    public WidgetPreviewDialog(Context context, ItemRemiWidget widget, boolean showCustomize, PreviewListener listener) {
        super(context);
        this.listener = listener;
        this.widget = widget;
        this.showCustomize = showCustomize;
    }




    @Override
    @SuppressLint("ResourceType")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addTitle(R.string.preview);

        int widgetSize = WidgetUtils.getMinScreenSize(getContext());



        ImageView preview = new ImageView(getContext());
        // The id must be set before the button row's BELOW rule reads it; without an id, that rule
        // has no anchor.
        preview.setId(6635);
        preview.setAdjustViewBounds(true);
        // Full width. The height is 41% of the smaller screen side, e.g. 1080 px gives 442
        // px.
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 41 * widgetSize / 100);
        previewParams.addRule(RelativeLayout.BELOW, closeButtonId);
        previewParams.setMargins(margin, margin, margin, margin);
        previewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        content.addView(preview, previewParams);

        // The bitmap is rendered on the calling thread while onCreate runs.
        Bitmap bitmap = BaseProvider.renderPreview(getContext(), widget);

        preview.setImageBitmap(bitmap);


        // For example, a margin of 24 gives a space of 16, used both as the row's padding and as
        // each button's margin.
        int space = margin * 2 / 3;
        LinearLayout buttonsLayout = new LinearLayout(getContext());
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonsLayout.setPadding(space, space, space, space);
        RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonsParams.addRule(RelativeLayout.BELOW, preview.getId());
        content.addView(buttonsLayout, buttonsParams);

        if (showCustomize) {
            View customize = addButton(R.string.customize, "#54B6FF");
            customize.setOnClickListener(new CustomizeClickListener(this));
            // Width 0 with weight 1 lets the buttons share the row equally: two halves with
            // Customize, or the full row for Set widget alone.
            LinearLayout.LayoutParams customizeParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            customizeParams.setMargins(space, space, space, space);
            buttonsLayout.addView(customize, customizeParams);
        }

        // Always added, and placed after Customize, so it is the rightmost button in left-to-right
        // layouts.
        View accept = addButton(R.string.set_widget, "#FFC610");
        // Kind 1 is passed to ClickActionListener along with this dialog.
        accept.setOnClickListener(new ClickActionListener(this,1));
        LinearLayout.LayoutParams acceptParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        acceptParams.setMargins(space, space, space, space);
        buttonsLayout.addView(accept, acceptParams);

    }

    public interface PreviewListener {
        void onConfirm();
        void onCustomize();
    }
}
