/*
 * Shows border choices as ColorSwatchLayout circles. Each swatch is drawn according to the entry's
 * angle field: 1 loads an image file from storage, 2 uses a rainbow sweep gradient, and any other
 * value uses the first color of arrColor. The list starts with a null header plus an angle-1 and
 * an angle-2 entry. The constructor then starts a ColorLoader runnable on a new thread, giving it
 * a Handler built around AdapterRefreshHandler. Taps go to BorderClickListener, and selection is
 * by object identity.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityBinding;
import app.draw.WidgetUtils;
import app.ui.custom.BaseActivity;
import app.ui.picker.ColorSwatchLayout;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;

import java.util.ArrayList;

public final class BorderPickerAdapter extends RecyclerView.Adapter {
    public final ActivityBinding listener;

    public final ArrayList<ItemBorder> borders;
    /**
     * Compared with == in onBindViewHolder. When this is null it matches the null header, but the
     * header is then forced unselected.
     */
    public ItemBorder selected;

    public class BorderViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_DEFAULT = 0;

        public final ColorSwatchLayout swatch;
        public final BorderPickerAdapter owner = BorderPickerAdapter.this;

        public BorderViewHolder(ColorSwatchLayout swatchLayout) {
            super(swatchLayout);
            swatch = swatchLayout;

            swatch.setOnClickListener(new BorderClickListener(this, swatchLayout));
        }
    }

    public final class HeaderHolder extends BorderViewHolder {
        public HeaderHolder(ColorSwatchLayout swatchLayout) {
            super(swatchLayout);
        }
    }

    public BorderPickerAdapter(BaseActivity activity, ActivityBinding listener) {
        this.listener = listener;

        borders = new ArrayList<>();
        borders.add(null); //default position (type=0)

        // Here angle chooses how onBindViewHolder draws the entry rather than any geometry.
        ItemBorder currentBorder = new ItemBorder(); //type=1
        currentBorder.angle = 1;
        borders.add(currentBorder);

        ItemBorder gradientBorder = new ItemBorder();
        gradientBorder.angle = 2;
        borders.add(gradientBorder);

        // The Handler binds to the Looper of the thread running the constructor, so the adapter
        // must be built on a thread that has a Looper.
        Handler handler = new Handler(new AdapterRefreshHandler(this, activity));
        Thread thread = new Thread(new ColorLoader(this, activity, handler));
        thread.start();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is type 1, even if its entry is
        // null.
        return position == 0 /*null*/ ? BorderViewHolder.TYPE_DEFAULT : 1;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BorderViewHolder.TYPE_DEFAULT) { // default
            ColorSwatchLayout swatchLayout = new ColorSwatchLayout(parent.getContext());
            // Only the header swatch gets updateMargin.
            swatchLayout.updateMargin();
            return new HeaderHolder(swatchLayout);
        } else {
            ColorSwatchLayout swatchLayout = new ColorSwatchLayout(parent.getContext());
            return new BorderViewHolder(swatchLayout);
        }
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorSwatchLayout swatchLayout = ((BorderViewHolder) holder).swatch;
        ItemBorder item = borders.get(position);
        boolean isSelected = selected == borders.get(position);

        ColorSwatchLayout.SwatchCircle swatchView = swatchLayout.swatch;
        Paint paint = swatchView.fillPaint;
        swatchView.mode = 2;
        swatchView.selected = isSelected;
        swatchView.config = item;
        // Views are recycled across positions, so a bitmap decoded for an earlier position is
        // recycled and cleared here; otherwise it would stay drawn on this swatch.
        Bitmap bitmap = swatchView.image;
        if (bitmap != null) {
            bitmap.recycle();
            swatchView.image = null;
        }
        if (item != null) {
            int angle = item.angle;
            if (angle == 1) {
                paint.setShader(null);
                String path = item.path;
                // The image is read only for a non-empty path, from the storage path joined with
                // "/". decodeFile returns null if the file cannot be decoded.
                if (path != null && !path.isEmpty()) {
                    swatchView.sourceRect = null;
                    swatchView.image = BitmapFactory.decodeFile(WidgetUtils.getStoragePath(swatchView.getContext()) + "/" + item.path);
                }
            } else if (angle == 2) {
                // The gradient is centered at half the swatch size, matching the circle's center.
                float center = swatchLayout.size / 2f;
                paint.setShader(new SweepGradient(center, center, new int[]{Color.parseColor("#FF0000"), Color.parseColor("#FFE600"), Color.parseColor("#00FF38"), Color.parseColor("#207691"), Color.parseColor("#A72E8D"), Color.parseColor("#FF0000")}, null));
            } else {
                paint.setShader(null);
                // Needs at least one color in arrColor; an empty list makes get(0) throw.
                paint.setColor(item.arrColor.get(0).intValue());
            }
        } else {
            // The null header always shows the rainbow and is never selected.
            swatchView.selected = false;
            float center = swatchLayout.size / 2f;
            paint.setShader(new SweepGradient(center, center, new int[]{Color.parseColor("#FF0000"), Color.parseColor("#FFE600"), Color.parseColor("#00FF38"), Color.parseColor("#207691"), Color.parseColor("#A72E8D"), Color.parseColor("#FF0000")}, null));
        }
        swatchView.invalidate();
    }

    @Override
    public int getItemCount() {
        return borders.size();
    }
}
