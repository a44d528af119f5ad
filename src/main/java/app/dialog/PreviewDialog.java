/*
 * Stand-alone preview popup for a widget. Its image is rendered by BaseProvider, and it offers a
 * premium button, a customize button and a close icon. onCreate builds every view in code. Sizes
 * are derived from the screen width in pixels, and the close icon, a thin connector line and the
 * white card are placed by offsets relative to one another. The dialog cannot be dismissed by back
 * or outside touch. Each action goes to a listener object built with this dialog and kind 1, and
 * the public fields are available to those listeners.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.draw.WidgetUtils;
import app.listeners.CustomizeClickListener;
import app.listeners.FontClickListener;
import app.listeners.PremiumClickListener;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.utils.BaseProvider;

/**
 * @noinspection deprecation
 */
public final class PreviewDialog extends Dialog {
    public final DialogListener listener;
    public final boolean showCustomize;
    public final ItemRemiWidget widget;

    public PreviewDialog(Context context, ItemRemiWidget widget, boolean showCustomize, DialogListener listener) {
        super(context);
        // The window is set up in the constructor, ahead of onCreate's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            // With a transparent window background, only the rounded card and the decorations
            // show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back press and outside touches do not dismiss it; only the button handlers do.
        setCancelable(false);
        this.showCustomize = showCustomize;
        this.widget = widget;
        this.listener = listener;
    }

    /**
     * Builds a full-width pill button with a margin of 2.3% of the screen width. For example, 1080
     * px gives 24, so the vertical padding is 36 and the corner size is 144.
     */
    public final TextW createButton(int text, String color) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int margin = (int) (metrics.widthPixels * 2.3f / 100);
        TextW button = new TextW(getContext());
        button.setStyle(3.8f, 600);
        button.setText(text);
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        button.setPadding(0, margin * 3 / 2, 0, margin * 3 / 2);
        button.setTextColor(Color.WHITE);
        button.setSingleLine();
        button.setBackground(WidgetUtils.createPressedSelector(margin * 6, Color.parseColor(color)));
        return button;
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int widgetSize = metrics.widthPixels;
        // For example, 1080 px wide gives a container 820 px wide, and halfSpace is 24 because
        // 24.84 is truncated.
        int containerWidth = widgetSize * 76 / 100;
        int halfSpace = (int) (widgetSize * 2.3f / 100);


        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(mainLayout);

        RelativeLayout container = new RelativeLayout(getContext());

        mainLayout.addView(container, containerWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

        // For 1080 px, the close icon is 97 px square and sits 21 px from the container's end.
        int closeSize = widgetSize * 9 / 100;
        ImageView closeButton = new ImageView(getContext());
        closeButton.setId(190);
        closeButton.setImageResource(R.drawable.im_close_dialog_preview);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        int marginEnd = widgetSize / 50;
        closeParams.setMargins(0, 0, marginEnd, 0);
        container.addView(closeButton, closeParams);

        int connectorHeight = widgetSize * 10 / 100;
        View connector = new View(getContext());
        connector.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams connectorParams = new RelativeLayout.LayoutParams(widgetSize / 200, connectorHeight);
        connectorParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        connectorParams.addRule(RelativeLayout.BELOW, closeButton.getId());
        connectorParams.setMargins(0, 0, marginEnd + closeSize / 2 - widgetSize / 400, 0);
        container.addView(connector, connectorParams);

        LinearLayout dialogLayout = new LinearLayout(getContext());
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        dialogLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogLayout.setBackground(WidgetUtils.createRoundedRect(getContext(), Color.WHITE, 4.5f));
        dialogLayout.setPadding(0, 0, 0, halfSpace);
        RelativeLayout.LayoutParams dialogLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int dialogMargin = halfSpace / 4;
        // Top margin = 90% of the connector + the icon height, e.g. 97 + 97 = 194 px. The card
        // therefore starts just above the line's lower end, so the two overlap. Side margins are
        // halfSpace / 4, e.g. 6 px.
        dialogLayoutParams.setMargins(dialogMargin, (connectorHeight * 9 / 10) + closeSize, dialogMargin, 0);
        container.addView(dialogLayout, dialogLayoutParams);

        ImageView topDecoration = new ImageView(getContext());
        topDecoration.setImageResource(R.drawable.im_title_dialog_preview);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The header art starts at 90% of the icon height (87 px at 1080). Being added after the
        // card, it draws over the card's top.
        topParams.setMargins(0, closeSize * 9 / 10, 0, 0);
        container.addView(topDecoration, topParams);

        TextW title = new TextW(getContext());
        title.setStyle(4.7f, 600);
        title.setTextColor(Color.WHITE);
        title.setText(R.string.preview);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The title sits at 110% of the icon height (106 px), over the header art.
        titleParams.setMargins(0, closeSize * 11 / 10, 0, 0);
        container.addView(title, titleParams);

        ImageView previewImage = new ImageView(getContext());
        previewImage.setId(6635);
        previewImage.setAdjustViewBounds(true);

        // Full width and 41% of the screen width tall, e.g. 442 px. The margins are 24 at the
        // sides, 80 on top (24 × 10 / 3) and 48 below.
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (41 * widgetSize) / 100);
        previewParams.setMargins(halfSpace,  halfSpace * 10 / 3, halfSpace, halfSpace * 2);
        dialogLayout.addView(previewImage, previewParams);
        Context c=getContext();
        ItemRemiWidget w=widget;
        // The bitmap is rendered on the calling thread while onCreate runs.
        Bitmap bmp=BaseProvider.renderPreview(c, w);
        previewImage.setImageBitmap(bmp);

        // The premium button appears only when getAdsNum() is below 2, e.g. 0 or 1.
        if (w.getAdsNum() < 2) {
            View getPremium=createButton(R.string.go_premium, "#FFC610");
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            LinearLayout.LayoutParams getPremiumParams = new LinearLayout.LayoutParams(-1, -2);
            getPremiumParams.setMargins(halfSpace * 2, halfSpace, halfSpace * 2, halfSpace);
            dialogLayout.addView(getPremium, getPremiumParams);
            getPremium.setOnClickListener(new PremiumClickListener(this, 1));
        }

        // Customize is added after premium, so it appears below premium when both are shown.
        if (showCustomize) {
            View customize=createButton(R.string.customize, "#54B6FF");;
            LinearLayout.LayoutParams customizeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            customizeParams.setMargins(halfSpace * 2, halfSpace, halfSpace * 2, halfSpace);
            dialogLayout.addView(customize, customizeParams);
            customize.setOnClickListener(new CustomizeClickListener(this, 1));
        }

        closeButton.setOnClickListener(new FontClickListener(this, 1));
    }
}
