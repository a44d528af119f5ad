/*
 * Builds a fixed-size white card tile as this LinearLayout's only child, with a centred label and
 * an image view stacked in a RelativeLayout that fills the card. The card, icon and label are
 * public so callers can fill them in after construction.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.fendedor.newwidget.magicwidgets.custom.TextW;

import app.draw.WidgetUtils;

public final class CardTileLayout extends LinearLayout {
    public final CardView card;
    public final ImageView icon;
    public final TextW label;

    public CardTileLayout(Context context) {
        super(context);
        // Sizes come from getMinScreenSize. For 1080 the card is 270 by 126 (7*270/15), the margin
        // unit is 21, the corner radius 12.6 and the elevation 6.3.
        final int width = WidgetUtils.getMinScreenSize(context) / 4;
        final int height = 7 * width / 15;
        final int size = WidgetUtils.getMinScreenSize(getContext()) / 50;
        final CardView cardView = new CardView(context, null);
        cardView.setRadius(height / 10.0f);
        cardView.setCardElevation(height / 20.0f);
        cardView.setCardBackgroundColor(Color.WHITE);
        card = cardView;
        final RelativeLayout container = new RelativeLayout(context);
        cardView.addView(container);
        final LayoutParams params = new LayoutParams(width, height);
        params.setMargins(size, size / 2, size, size);
        addView(cardView, params);
        final TextW label = new TextW(context);
        label.setStyle(4.0f, 400);
        label.setTextColor(Color.parseColor("#A5A5A5"));
        label.setGravity(Gravity.CENTER);
        this.label = label;
        container.addView(label, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The image is added after the label, so it draws over the label where both have content.
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon = imageView;
        container.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
