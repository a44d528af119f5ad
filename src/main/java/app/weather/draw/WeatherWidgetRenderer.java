package app.weather.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.applovin.impl.sdk.ad.f_2;
import com.fendedor.newwidget.magicwidgets.item.ItemBgWeather;
import com.fendedor.newwidget.magicwidgets.item.ItemMainWidget;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.item_weather.ItemWeather;
import com.fendedor.newwidget.magicwidgets.item_weather.Weather;

import java.util.ArrayList;
import app.draw.WidgetUtils;

public final class WeatherWidgetRenderer {

    public static ArrayList<ItemMainWidget> createMainWidgets() {
        ArrayList<ItemMainWidget> arrayList = new ArrayList<>();
        arrayList.add(new ItemMainWidget(0, 1, 0, true, false));
        arrayList.add(new ItemMainWidget(0, 1, 1, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 2, false, false));
        arrayList.add(new ItemMainWidget(0, 1, 3, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 4, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 5, true, false));
        arrayList.add(new ItemMainWidget(0, 1, 6, false, false));
        arrayList.add(new ItemMainWidget(0, 1, 7, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 8, false, false));
        arrayList.add(new ItemMainWidget(0, 1, 9, true, false));
        arrayList.add(new ItemMainWidget(0, 1, 10, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 11, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 13, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 14, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 15, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 16, true, false));
        arrayList.add(new ItemMainWidget(0, 1, 17, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 18, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 19, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 20, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 21, false, true));
        // Entries are not in order of the third argument; 12 comes after 21.
        arrayList.add(new ItemMainWidget(0, 1, 12, true, false));
        arrayList.add(new ItemMainWidget(0, 1, 22, true, true));
        arrayList.add(new ItemMainWidget(0, 1, 23, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 24, false, true));
        arrayList.add(new ItemMainWidget(0, 1, 25, false, true));
        return arrayList;
    }

    public static void drawWidgetBackground(Context context, Canvas canvas, Paint paint, int w, int h, ItemWeather itemWeather, ItemRemiWidget widget) {
        Bitmap bitmap = null;
        float yPercent = (float) h / 16.0f;
        if (widget != null) {
            // Radius is a percentage of the height. For example, radius 10 at h=200 gives 20px
            // corners. Without a widget the default is h/16.
            yPercent = widget.getRadius() * (float) h / 100.0f;

            if (widget.getBgWeathers() != null && widget.getBgWeathers().size() > 0) {
                // Night is inferred from the icon code containing "n".
                boolean night = ((Weather) f_2.f(itemWeather, 0)).getIcon().contains("n");
                String desc = WidgetUtils.getWeatherKey(((Weather) f_2.f(itemWeather, 0)).getDescription(), context);

                // Use the first custom background matching both day/night and the weather condition
                for (ItemBgWeather item : widget.getBgWeathers()) {
                    if (night == item.isNight() && desc.equals(WidgetUtils.getWeatherKey(item.getDescription(), context))) {
                        // decodeFile returns null for a missing or unreadable file, which falls
                        // through to the gradient.
                        bitmap = BitmapFactory.decodeFile(WidgetUtils.getStorageDir(context) + "/" + item.getImage());
                        break;
                    }
                }
            }
        }
        Path path = new Path();
        path.addRoundRect(new RectF(0.0f, 0.0f, w, h), yPercent, yPercent, Path.Direction.CW);
        // Clip before either branch draws, so both the gradient and the photo get the rounded
        // corners.
        canvas.clipPath(path);
        if (bitmap == null) {
            paint.setShader(new LinearGradient(0.0f, w, 0.0f, 0.0f, WidgetUtils.getGradientColors((Weather) f_2.f(itemWeather, 0)), null, Shader.TileMode.CLAMP));
            canvas.drawPaint(paint);
            // Clear the shader because the paint belongs to the caller and is reused.
            paint.setShader(null);
            return;
        }
        // Source height matching the widget's aspect ratio at full bitmap width, centred
        // vertically. For example, a 1080-wide bitmap on a 400x200 widget gives 1080*200/400 = 540
        // rows.
        int cropHeight = bitmap.getWidth() * h / w;
        // Flag 2 enables bitmap filtering for smoother scaling.
        canvas.drawBitmap(bitmap, new Rect(0, (bitmap.getHeight() - cropHeight) / 2, bitmap.getWidth(), (bitmap.getHeight() + cropHeight) / 2), new RectF(0.0f, 0.0f, w, h), new Paint(2));
        // This bitmap is decoded here and not kept, so its pixels are released right away.
        bitmap.recycle();
    }
}
