/*
 * Builds in code a card for one sticker entry: a preview image across the top, a thin divider, and
 * the name and item count below it. At the right sits a status icon with a delete icon just before
 * it. Every size and margin comes from the smaller screen dimension, so the card scales with the
 * device. setData fills the views from an ItemSticker, picks the status icon from the price field
 * and loads the preview through Glide. It can be called again to rebind the same view to another
 * item.
 */
package app.ui.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;
import com.fendedor.newwidget.magicwidgets.item.ItemSticker;

import app.draw.WidgetUtils;

public final class StickerItemView extends RelativeLayout {
    public final ImageView deleteIcon;
    public final TextW countText;
    public final TextW nameText;
    public final ImageView statusIcon;
    public final ImageView previewImage;

    @SuppressLint("ResourceType")
    public StickerItemView(Context context) {
        super(context);

        final int minScreenSize = WidgetUtils.getMinScreenSize(context);
        // A twenty-fifth of the min screen size; 1000 px gives 40. It is used for the card margins
        // and, halved, for text and icon spacing.
        final int cardMargin = minScreenSize / 25;

        final CardView cardContainer = new CardView(context, null);
        cardContainer.setCardBackgroundColor(Color.parseColor("#F5F5F5"));
        cardContainer.setRadius(4f * minScreenSize / 100);
        cardContainer.setCardElevation(minScreenSize * 2 / 100f);
        final LayoutParams containerLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerLayout.setMargins(cardMargin, cardMargin, cardMargin, cardMargin);
        this.addView(cardContainer, containerLayout);

        final RelativeLayout content = new RelativeLayout(context);
        cardContainer.addView(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        previewImage = new ImageView(context);
        // Fixed ids let the RelativeLayout rules below refer to sibling views; they only need to
        // differ from each other inside content.
        previewImage.setId(123);
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The preview height is three eighths of the card's nominal width: (1000 - 80) * 3 / 8 =
        // 345 px for a 1000 px min screen size.
        content.addView(previewImage, LayoutParams.MATCH_PARENT, (minScreenSize - 2 * cardMargin) * 3 / 8);

        final View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#C4C4C4"));
        final LayoutParams dividerLayout = new LayoutParams(LayoutParams.MATCH_PARENT, 2);
        // The divider and the name both sit directly below the preview; the name's top margin of
        // cardMargin / 2 leaves room for the 2 px line.
        dividerLayout.addRule(RelativeLayout.BELOW, previewImage.getId());
        content.addView(divider, dividerLayout);

        nameText = new TextW(context);
        nameText.setId(124);
        nameText.setStyle(4f, 600);
        nameText.setTextColor(Color.parseColor("#121212"));
        final LayoutParams nameLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nameLayout.addRule(BELOW, previewImage.getId());
        nameLayout.setMargins(cardMargin, cardMargin / 2, cardMargin, 0);
        content.addView(nameText, nameLayout);

        countText = new TextW(context);
        countText.setId(125);
        countText.setStyle(4f, 400);
        countText.setTextColor(Color.parseColor("#888888"));
        final LayoutParams countLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        countLayout.setMargins(cardMargin, 0, cardMargin, cardMargin / 2);
        countLayout.addRule(BELOW, nameText.getId());
        content.addView(countText, countLayout);

        statusIcon = new ImageView(context);
        statusIcon.setId(126);
        // Each icon is a sixteenth of the min screen size wide and spans from the top of the name
        // to the bottom of the count. The status icon is pinned to the end edge.
        final LayoutParams statusLayout = new LayoutParams(minScreenSize / 16, LayoutParams.MATCH_PARENT);
        statusLayout.setMargins(cardMargin / 2, 0, cardMargin, 0);
        statusLayout.addRule(ALIGN_PARENT_END);
        statusLayout.addRule(ALIGN_BOTTOM, countText.getId());
        statusLayout.addRule(ALIGN_TOP, nameText.getId());
        content.addView(statusIcon, statusLayout);

        deleteIcon = new ImageView(context);
        deleteIcon.setImageResource(R.drawable.ic_delete_sticker);
        final LayoutParams deleteLayout = new LayoutParams(minScreenSize / 16, LayoutParams.MATCH_PARENT);
        deleteLayout.setMargins(0, 0, cardMargin / 2, 0);
        deleteLayout.addRule(ALIGN_BOTTOM, countText.getId());
        deleteLayout.addRule(ALIGN_TOP, nameText.getId());
        // Placed just before the status icon, so this rule needs statusIcon's id set above.
        deleteLayout.addRule(START_OF, statusIcon.getId());
        content.addView(deleteIcon, deleteLayout);
    }

    public void setData(ItemSticker sticker) {
        // No price means the downloaded status icon and a visible delete icon. Any price hides
        // delete and shows the download icon for "free" in any letter case, or the premium icon
        // otherwise. Both branches set delete's visibility, so rebinding never keeps the previous
        // item's state.
        if (sticker.price == null || sticker.price.isEmpty()) {
            statusIcon.setImageResource(R.drawable.ic_downloaded);
            deleteIcon.setVisibility(View.VISIBLE);
        } else {
            deleteIcon.setVisibility(View.GONE);
            if (sticker.price.equalsIgnoreCase("free")) {
                statusIcon.setImageResource(R.drawable.ic_download_theme);
            } else {
                statusIcon.setImageResource(R.drawable.ic_premium_theme);
            }
        }

        final String nameDisplay;
        if (sticker.name == null || sticker.name.isEmpty()) {
            // A missing or empty name falls back to the localized unknown string, so the text
            // never stays blank or stale.
            nameDisplay = getContext().getString(R.string.unknown);
        } else {
            nameDisplay = sticker.name;
        }
        nameText.setText(nameDisplay);

        final String countDisplay;
        if (sticker.number == null || sticker.number.isEmpty()) {
            countDisplay = "0";
        } else {
            countDisplay = sticker.number;
        }
        // The count is the number string followed by " item" with no plural handling, e.g. "12
        // item", or "0 item" when number is missing or empty.
        countText.setText(countDisplay.concat(" item"));

        Glide
                .with(this.getContext())
                .load(sticker.preview.replace("www.dropbox", "dl.dropboxusercontent"))
                .into(previewImage);
    }
}
