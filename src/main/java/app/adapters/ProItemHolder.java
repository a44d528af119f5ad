/*
 * Builds a list row in code: a white CardView inside the given RelativeLayout, holding a
 * full-width image with a premium badge on top of it at the end corner. All sizes scale from the
 * smaller screen side, with gap as the common unit. icon and proIcon are exposed for binding.
 */
package app.adapters;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.draw.WidgetUtils;
import com.fendedor.newwidget.magicwidgets.R;

public final class ProItemHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final ImageView proIcon;

    public ProItemHolder(RelativeLayout rowView) {
        super(rowView);

        int minScreenSize = WidgetUtils.getMinScreenSize(rowView.getContext());
        // gap is 1/50 of the smaller screen side: 1080 gives 21 px, which is used for margins,
        // padding and the badge size.
        int gap = minScreenSize / 50;

        CardView cardView = new CardView(rowView.getContext(), null);
        cardView.setCardBackgroundColor(Color.WHITE);
        // The corner radius for 1080 px is (1080 - 42) / 16 = 64.875, and the elevation is half a
        // gap, 10.5.
        cardView.setRadius((minScreenSize - (gap * 2)) / 16f);
        cardView.setCardElevation(gap / 2f);

        RelativeLayout.LayoutParams wrapContent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        wrapContent.setMargins(gap, gap, gap, gap);
        rowView.addView(cardView, wrapContent);

        RelativeLayout innerRel = new RelativeLayout(rowView.getContext());
        cardView.addView(innerRel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        icon = new ImageView(rowView.getContext());
        icon.setAdjustViewBounds(true); // set the ImageView bounds to match the drawable ratio
        // Because the height is WRAP_CONTENT, the card grows to the image's aspect-scaled height.
        innerRel.addView(icon, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        proIcon = new ImageView(rowView.getContext());
        proIcon.setBackgroundResource(R.drawable.bg_im_item_pro);
        proIcon.setImageResource(R.drawable.ic_premium_setting);
        proIcon.setColorFilter(Color.WHITE);
        proIcon.setPadding(gap, gap, gap, gap);

        // The badge is 5 gaps square (105 px for gap 21); one gap of padding on each side leaves
        // 63 px for the icon.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(gap * 5, gap * 5);
        // Added after the image in the same RelativeLayout, so it draws on top of it at the end
        // edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.setMargins(gap, gap, gap, gap);
        innerRel.addView(proIcon, layoutParams);
    }
}
