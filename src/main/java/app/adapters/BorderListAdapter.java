/*
 * Lists border choices in a RecyclerView: a null first entry, the built-in "border_default" and
 * "border_gradient" entries, then one entry per file in the assets "border" folder.
 * getItemViewType maps these to three view types. Type 0 gets a CircleBorderView with a left
 * margin, type 1 a plain CircleBorderView, and type 2 an ImageBorderView that loads the asset with
 * Glide. Every holder installs a BorderClickListener2, which changes selectedPath and requests
 * rebinds. Each row view then draws itself in onDraw from the fields that bind sets.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.SweepGradient;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.draw.WidgetUtils;
import app.ui.custom.BaseActivity;
import com.bumptech.glide.Glide;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Adapter listing the border choices.
 */
public final class BorderListAdapter extends RecyclerView.Adapter {

    /**
     * Holder used for all three view types; the click listener reaches the list, the selection and
     * the owner through outer.
     */
    public class BorderItemHolder extends RecyclerView.ViewHolder {
        /**
         * Value 0 is the view type returned for any null entry.
         */
        public static final int TYPE_DEFAULT = 0;

        /**
         * Explicit reference to the enclosing adapter, needed because BorderClickListener2 is a
         * separate class and cannot use BorderListAdapter.this.
         */
        public final BorderListAdapter outer = BorderListAdapter.this;
        public final BorderItemView row;

        public BorderItemHolder(BorderItemView borderView) {
            super(borderView);
            row = borderView;
            row.setOnClickListener(new BorderClickListener2(this, row));
        }


    }

    /**
     * Behaves exactly like BorderItemHolder; it only marks the holder built for the null header
     * row.
     */
    public final class DefaultBorderHolder extends BorderItemHolder {
        public DefaultBorderHolder(BorderItemView borderView) {
            super(borderView);
        }
    }

    public class BorderItemView extends RelativeLayout {
        /**
         * Selection-ring paint: a green stroke 1.4 times the stroke_sel dimension, drawn by the
         * subclasses' inner views through ImageBorderView.this.paint and
         * CircleBorderView.this.paint.
         */
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public BorderItemView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#0C9059"));
            paint.setStrokeWidth(getResources().getDimension(R.dimen.stroke_sel) * 1.4f);
        }

        /**
         * Every row view that onCreateViewHolder creates is a subclass that overrides this.
         */
        public void bind(String path, boolean selected) {
            throw null;
        }

    }

    public final class ImageBorderView extends BorderItemView {
        public final ImageView preview;
        public final PathOverlayView overlay;

        public ImageBorderView(Context context) {
            super(context);
            // 14% of the smaller screen side, using integer math: 1080 gives 15120 / 100 = 151 px.
            // The preview and the overlay share this size so the round hole lines up with the
            // image.
            int size = (WidgetUtils.getMinScreenSize(getContext()) * 14) / 100;
            preview = new ImageView(context);

            addView(preview, size, size);
            overlay = new PathOverlayView(context);

            addView(overlay, size, size);
        }

        @Override
        public void bind(String path, boolean selected) {
            // path is a file name from the assets/border listing, loaded through the android_asset
            // file URL.
            Glide.with(getContext()).load("file:///android_asset/border/" + path).into(preview);
            // Only the flag changes here; invalidate makes the overlay redraw with or without the
            // ring.
            overlay.selected = selected;
            overlay.invalidate();
        }

        /**
         * White mask covering the whole square except a central circle, so the square preview
         * shows as a round thumbnail.
         */
        public final class PathOverlayView extends View {
            public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            public boolean selected;
            public Path path;

            public PathOverlayView(Context context) {
                super(context);
                paint.setColor(Color.WHITE);
            }

            @Override
            public void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                /* draw the transparent hole and store it in cache */
                if (path == null) {
                    // Built once on the first draw and reused, so later size changes of this view
                    // do not reshape the hole.
                    path = new Path();
                    path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                    // The clockwise rectangle and the counter-clockwise circle cancel out under
                    // the default winding fill, leaving the circle unpainted. The radius is 0.36
                    // of the width: 151 px gives about 54.4 px.
                    path.addCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20f, Path.Direction.CCW);
                }
                canvas.drawPath(path, paint);

                if (selected) {
                    // The ring radius is 0.425 of the width (151 px gives about 64.2 px), so it
                    // sits on the white mask just outside the hole.
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 8.5f / 20f, ImageBorderView.this.paint);
                }
            }
        }
    }

    /**
     * Drawn preview for the null entry and the two built-in entries, with no image loading.
     */
    public final class CircleBorderView extends BorderItemView {

        public final int size;
        public final CircleBorderPreview indicator;


        public CircleBorderView(Context context) {
            super(context);
            // Stored because bind centers the gradient shader at size / 2.
            size = (WidgetUtils.getMinScreenSize(context) * 14) / 100;
            indicator = new CircleBorderPreview(context);

            addView(indicator, size, size);
        }

        @Override
        public void bind(String path, boolean selected) {
            Paint paint = indicator.paint;
            indicator.selected = selected;
            indicator.path = path;

            // The null row and the gradient row get a rainbow sweep shader. The shader must be
            // cleared for the other rows, since on a recycled view a leftover shader would
            // override the gray color.
            if (path == null || path.equals("border_gradient")) { //gradient border
                paint.setShader(new SweepGradient(size / 2f, size / 2f, new int[]{Color.parseColor("#FF0000"), Color.parseColor("#FFE600"), Color.parseColor("#00FF38"), Color.parseColor("#207691"), Color.parseColor("#A72E8D"), Color.parseColor("#FF0000")}, null));
            } else {
                paint.setShader(null);
                paint.setColor(Color.parseColor("#B0B0B0"));
            }

            indicator.invalidate();
        }

        public final class CircleBorderPreview extends View {
            public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            public String path;
            public boolean selected;

            public CircleBorderPreview(Context context) {
                super(context);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
                // Text size is 1/48 of the smaller screen side and is used only for the "Default"
                // label.
                paint.setTextSize(WidgetUtils.getMinScreenSize(context) / 48f);
            }

            @Override
            public void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                if (path == null /* default border and color */) {
                    // Null entry: a filled disc of radius 0.36 width, coloured by the rainbow
                    // shader that bind set.
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20f, paint);
                } else if (path.equals("border_gradient")) {
                    paint.setStyle(Paint.Style.STROKE);
                    // The stroke is width / 15, and the radius is reduced by half the stroke so
                    // the outer edge stays at 0.36 width. For 151 px that is a stroke of about
                    // 10.1 and a radius of about 54.4 - 5.0 = 49.3.
                    float size = getWidth() / 15f;
                    paint.setStrokeWidth(size);
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20f - size / 2, paint);
                } else {
                    // The style is set on every draw because this one paint switches between
                    // STROKE and FILL.
                    paint.setStyle(Paint.Style.STROKE);
                    float size = getResources().getDimension(R.dimen.stroke_sel) * 1.4f;
                    paint.setStrokeWidth(size);
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20f - size / 2, paint);

                    paint.setStyle(Paint.Style.FILL);
                    // Baseline at 55% of the height; the x value is the center because the paint
                    // uses CENTER alignment.
                    canvas.drawText("Default", getWidth() / 2f, getHeight() * 55 / 100f, paint);
                }

                /* draw the selection ring */
                if (selected)
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 8.5f / 20f, CircleBorderView.this.paint);
            }
        }
    }

    /**
     * Position order matters: the click listener and getItemViewType both index this list by
     * adapter position.
     */
    public final ArrayList<ItemBorder> borders;
    /**
     * Its owner field is cast to BaseActivity by the click listener.
     */
    public final com.applovin.impl.sdk.ad.AdapterOwner adapterListener;
    /**
     * May be null or any path; it is compared with equals against each entry's path.
     */
    public String selectedPath;

    public BorderListAdapter(BaseActivity activity, String selectedBorder, com.applovin.impl.sdk.ad.AdapterOwner listener) {
        adapterListener = listener;
        selectedPath = selectedBorder;

        borders = new ArrayList<>();
        // Any null entry is treated as the header: view type 0, never drawn selected, and a tap on
        // it opens the color dialog.
        borders.add(null); //default and no border option (type=0)

        borders.add(new ItemBorder("border_default")); //type=1
        borders.add(new ItemBorder("border_gradient"));

        String[] fileList;
        try {
            // File names are added in listing order. An IOException or an empty folder leaves only
            // the three built-in entries.
            fileList = activity.getAssets().list("border");
            if (fileList != null && fileList.length > 0) {
                for (String path : fileList) {
                    borders.add(new ItemBorder(path));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        ItemBorder border = borders.get(position);
        if (border == null /* Default and no border */) return BorderItemHolder.TYPE_DEFAULT;
        // The built-in entries use drawn circles (type 1); everything else is an asset image (type
        // 2).
        if (border.path.equals("border_default") || border.path.equals("border_gradient"))
            return 1;
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BorderItemHolder.TYPE_DEFAULT) { // default
            CircleBorderView defaultBorderView = new CircleBorderView(parent.getContext());
            // addView with a width and height inside a RelativeLayout gives
            // RelativeLayout.LayoutParams, so this cast holds. The left margin is 1/45 of the
            // smaller screen side: 1080 gives 24 px.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) defaultBorderView.indicator.getLayoutParams();
            layoutParams.setMargins(WidgetUtils.getMinScreenSize(defaultBorderView.getContext()) / 45, 0, 0, 0);
            defaultBorderView.indicator.setLayoutParams(layoutParams);

            return new DefaultBorderHolder(defaultBorderView);
        }

        if (viewType == 1) {
            return new BorderItemHolder(new CircleBorderView(parent.getContext()));
        }
        // type = 2 (custom border in assets/border)
        return new BorderItemHolder(new ImageBorderView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BorderItemHolder instances.
        BorderItemHolder listHolder = (BorderItemHolder) holder;
        ItemBorder item = borders.get(position);

        if (item != null) {
            // Selection compares paths, so two entries with the same path would both show the
            // ring.
            boolean selected = item.path.equals(selectedPath);
            listHolder.row.bind(item.path, selected);
        } else {
            // The header row is never drawn as selected.
            listHolder.row.bind(null, false);
        }
    }

    @Override
    public int getItemCount() {
        return borders.size();
    }
}
