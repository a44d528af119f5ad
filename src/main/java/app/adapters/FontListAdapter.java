/*
 * Lists the font files in the "fonts" asset folder after a leading empty entry for the default
 * font, and previews each font in a sample view. The row equal to selectedFont is highlighted with
 * a drawable background. Row 0 uses its own holder type, which gets a left margin of one
 * twenty-fifth of the screen width. Each holder routes clicks through a FontClickListener with
 * code 3.
 */
package app.adapters;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.draw.WidgetUtils;
import app.listeners.FontClickListener;
import app.ui.custom.BaseActivity;
import app.ui.custom.ColorPair;
import app.ui.picker.FontPreviewLayout;
import app.widget.render.FontLoader;

import com.fendedor.newwidget.magicwidgets.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ColorPair listener;
    public final ArrayList<String> fontNames;
    /**
     * Compared by exact string equality with each entry. An empty string selects the default row.
     */
    public String selectedFont;

    public final class AddFontHolder extends FontHolder {
        public AddFontHolder(FontPreviewLayout view) {
            super(view);
        }
    }

    public class FontHolder extends RecyclerView.ViewHolder {
        public final FontPreviewLayout preview;
        public final FontListAdapter adapter = FontListAdapter.this;

        public FontHolder(FontPreviewLayout view) {
            super(view);
            this.preview = view;
            view.setOnClickListener(new FontClickListener(this, 3));
        }
    }

    public FontListAdapter(BaseActivity activity, String selectedFont, ColorPair listener) {
        this.listener = listener;
        this.fontNames = new ArrayList<>();
        try {
            // AssetManager.list returns names relative to the folder, which is why binding adds
            // the "fonts/" prefix. On IOException the list stays empty and only the default entry
            // remains.
            Collections.addAll(this.fontNames, activity.getAssets().list("fonts"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.selectedFont = selectedFont;
        if (selectedFont == null) {
            // Normalising null to "" makes a missing selection highlight the default row at index
            // 0.
            this.selectedFont = "";
        }
        // The first entry stands for the default font
        this.fontNames.add(0, "");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fontNames.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Only the default entry at position 0 gets the separate holder type.
        return position == 0 ? 0 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontPreviewLayout fontPreviewLayout = ((FontHolder) holder).preview;
        boolean selected = false;
        String fontName = this.fontNames.get(position);
        if (this.fontNames.get(position).equals(this.selectedFont)) {
            selected = true;
        }
        fontPreviewLayout.selected = selected;
        FontPreviewLayout.FontSampleView fontSampleView = fontPreviewLayout.fontView;
        Paint textPaint = fontSampleView.textPaint;
        // An empty name means the default font: Paint.setTypeface(null) clears any typeface left
        // from a previously bound font on a recycled view.
        if (!fontName.isEmpty()) {
            FontLoader.applyFont("fonts/", fontName, fontSampleView.getContext().getAssets(), textPaint);
        } else {
            textPaint.setTypeface(null);
        }
        // Resets bounds to null before invalidate() so that no value kept from the previous
        // binding survives into the redraw.
        fontSampleView.bounds = null;
        fontSampleView.invalidate();
        // Uses the selected flag set just above. Unselected rows must be reset to transparent
        // because views are recycled.
        if (!fontPreviewLayout.selected) {
            fontSampleView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            fontSampleView.setBackgroundResource(R.drawable.bg_font_choose);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FontPreviewLayout fontPreviewLayout = new FontPreviewLayout(parent.getContext());
        if (viewType == 0) {
            AddFontHolder addFontHolder = new AddFontHolder(fontPreviewLayout);
            // Integer division: a 1080-pixel-wide screen gives 1080 / 25 = 43 pixels.
            int margin = WidgetUtils.getScreenWidth(fontPreviewLayout.getContext()) / 25;
            // The cast requires fontView to sit in a LinearLayout, otherwise it throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fontPreviewLayout.fontView.getLayoutParams();
            layoutParams.setMargins(margin, 0, 0, 0);
            fontPreviewLayout.fontView.setLayoutParams(layoutParams);
            return addFontHolder;
        }
        return new FontHolder(fontPreviewLayout);
    }
}
