/*
 * Recycler adapter for a sticker picker: three placeholder slots come first, then one entry per
 * folder found in the pack sticker directory. Null placeholders are drawn as a text tile or an
 * icon tile depending on position. Folder entries show their thumb.png through Glide. The first
 * two positions get a header holder with wider margins. Each holder attaches a click listener to
 * itself once, and the adapter also keeps a SearchListener.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.click.StickerClickListener;
import app.draw.WidgetUtils;
import app.ui.custom.BaseActivity;
import app.ui.custom.SearchListener;
import app.ui.picker.CardTileLayout;
import app.widget.render.MiscUtils;

import com.bumptech.glide.Glide;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextW;
import com.fendedor.newwidget.magicwidgets.item.ItemSticker;

import java.io.File;
import java.util.ArrayList;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SearchListener listener;
    public final ArrayList<ItemSticker> stickers;

    public class StickerHolder extends RecyclerView.ViewHolder {
        public final CardTileLayout stickerView;
        public final StickerAdapter adapter = StickerAdapter.this;

        public StickerHolder(CardTileLayout cardTileLayout) {
            super(cardTileLayout);
            this.stickerView = cardTileLayout;
            cardTileLayout.setOnClickListener(new StickerClickListener(this, 1));
        }
    }

    public final class StickerHeaderHolder extends StickerHolder {
        public StickerHeaderHolder(CardTileLayout cardTileLayout) {
            super(cardTileLayout);
        }
    }

    public StickerAdapter(BaseActivity baseActivity, SearchListener searchListener) {
        this.listener = searchListener;
        this.stickers = new ArrayList<>();
        // Three null slots are reserved ahead of the packs: position 0 shows "Default", 1 shows
        // the add icon and 2 shows "Store". onBindViewHolder depends on this layout.
        this.stickers.add(null);
        this.stickers.add(null);
        this.stickers.add(null);
        String packStickerDir = WidgetUtils.getPackStickerDir(baseActivity);
        // list() returns null when the path isn't a readable directory, and an empty array when
        // the directory is empty. In both cases only the three slots remain. The names come in
        // File.list order, which is unspecified.
        String[] folderNames = new File(packStickerDir).list();
        if (folderNames != null && folderNames.length > 0) {
            for (String folderName : folderNames) {
                ItemSticker itemSticker = new ItemSticker();
                itemSticker.name = folderName;
                // url is built from the directory, "/" and the folder name, and preview is built
                // from url and "/thumb.png".
                String path = MiscUtils.concat(packStickerDir, "/", folderName);
                itemSticker.url = path;
                itemSticker.preview = com.applovin.impl.sdk.ad.RenderHelpers.appendBoth(new StringBuilder(), itemSticker.url, "/thumb.png");
                this.stickers.add(itemSticker);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions 0 and 1 use view type 1, the header holder with extra margins. Every other
        // position uses type 0, including the Store slot at 2 and all packs.
        return position < 2 ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardTileLayout cardTileLayout = ((StickerHolder) holder).stickerView;
        ItemSticker itemSticker = this.stickers.get(position);
        ImageView imageView = cardTileLayout.icon;
        TextW textW = cardTileLayout.label;
        if (itemSticker == null) {
            // Slots 0 and 2 show a text label and slot 1 shows the add-sticker icon. Every branch
            // sets both views' visibility (0 is VISIBLE, 8 is GONE) because holders are recycled
            // between positions.
            if (position == 0 || position == 2) {
                textW.setVisibility(0);
                imageView.setVisibility(8);
                if (position == 0) {
                    textW.setText("Default");
                } else {
                    textW.setText("Store");
                }
            } else {
                textW.setVisibility(8);
                imageView.setVisibility(0);
                imageView.setImageResource(R.drawable.ic_add_sticker);
            }
        } else {
            textW.setVisibility(8);
            imageView.setVisibility(0);
            // Packs hide the label and load their preview path with Glide.
            Glide.with(cardTileLayout.getContext()).load(itemSticker.preview).into(imageView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType != 1) {
            return new StickerHolder(new CardTileLayout(viewGroup.getContext()));
        }
        StickerHeaderHolder stickerHeaderHolder = new StickerHeaderHolder(new CardTileLayout(viewGroup.getContext()));
        // With m equal to a fiftieth of the shorter screen side, the header card gets a left
        // margin of 2m, a top of m/2, and m on the right and bottom. For example, 1080 gives m =
        // 21 and margins of 42, 10, 21 and 21. The cast assumes the card sits in a LinearLayout.
        View view = stickerHeaderHolder.stickerView.card;
        ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        int margin = WidgetUtils.getMinScreenSize(stickerHeaderHolder.stickerView.getContext()) / 50;
        layoutParams.setMargins(margin * 2, margin / 2, margin, margin);
        view.setLayoutParams(layoutParams);
        return stickerHeaderHolder;
    }
}
