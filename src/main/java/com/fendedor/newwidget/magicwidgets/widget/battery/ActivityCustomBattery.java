/*
 * Sets up the battery widget customization screen on top of BaseActivity and its shared config
 * object. On creation, if the saved style value is zero or less, it first resets the config to a
 * baseline look and then overwrites parts of it with a preset chosen by the current style number,
 * which has cases 0 to 25. It then builds the editing UI, adding text color, second color, font,
 * shadow and battery color controls only for the styles that support them. Finally it sets up the
 * preview, fonts, images and listeners.
 */
package com.fendedor.newwidget.magicwidgets.widget.battery;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import app.adapters.ColorListAdapter;
import app.model.ColorItem;
import app.dialog.ResultCallback;
import app.ui.custom.BaseActivity;
import render.WidgetRenderer;

import com.applovin.impl.TextColorOrPickedColorListener;
import com.applovin.impl.sdk.ad.HelpTabOrBatteryColorListener;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;

public class ActivityCustomBattery extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Presets are written only when getSavedStyle() returns zero or less; for any positive
        // value the config keeps what it already holds and the code goes straight to building the
        // views.
        if (config.getSavedStyle() <=0) {
            // Baseline values come first so each case below only needs to override what differs,
            // and anything a case leaves alone keeps these values. For example style 13 sets only
            // a border, so its two colors stay white and black, both fonts stay empty and the fill
            // stays null. A style number with no case keeps this whole baseline, including this
            // white border.
            config.setBorder(new ItemBorder(Color.WHITE));
            config.setTextSize(15.2f);
            config.setAlphaShadow(122);
            config.setColor(0, Color.WHITE);
            config.setColor(1, Color.BLACK);
            config.setFill(null);
            config.setFont(0, "");
            config.setFont(1, "");
            config.setImageBorder(null);

            // A fresh border that the chosen case fills in and passes to setBorder, replacing the
            // white baseline border; cases that never call setBorder, such as 5, keep the baseline
            // border instead.
            ItemBorder border = new ItemBorder();

            // Preset defaults for each style
            switch (config.getStyle()) {
                // Each case sets only its own differences from the baseline; colors are int values
                // given as literals or through Color.parseColor, and setArrColor is called with
                // one, two or three colors.
                case 0:
                    config.setColor(0, -3211377);
                    config.setColor(1, Color.BLACK);
                    border.setArrColor(-10242664);
                    config.setBorder(border);
                    config.setFill(new ColorItem(-940047, 0, -339772));
                    config.setFont(0, "Jura_2.ttf");
                    // Style 0 is also the only style that later calls setupShadow, and its preset
                    // lowers the shadow alpha from the baseline 122 to 60.
                    config.setAlphaShadow(60);
                    break;
                case 1:
                    border.setArrColor(Color.parseColor("#FFFFFF"));
                    config.setBorder(border);
                    config.setColor(0, Color.BLACK);
                    config.setColor(1, Color.BLACK);
                    config.setFill(new ColorItem(-626590, 0, -241002));
                    config.setFont(0, "Akrobat-Regular.ttf");
                    break;
                case 2:
                    border.setArrColor(-10242664);
                    config.setBorder(border);
                    config.setColor(0, -3211377);
                    config.setColor(1, Color.BLACK);
                    config.setFill(new ColorItem(-198041, -7537557, -11218583));
                    config.setFont(0, "font_16.ttf");
                    break;
                case 3:
                    border.setArrColor(-9247);
                    config.setBorder(border);
                    config.setFill(new ColorItem(-1348707, 0, -1143704));
                    // Style 3 adds a second, image-based border from a named image plus a corner
                    // radius of 22; style 8 does the same with its own image and a radius of 18.
                    ItemBorder imgBorder = new ItemBorder();
                    imgBorder.path = "heart1.jpg";
                    config.setImageBorder(imgBorder);
                    config.setCornerRadius(22);
                    config.setColor(0, Color.WHITE);
                    config.setColor(1, Color.BLACK);
                    break;
                case 4:
                    border.setArrColor(-14941339);
                    config.setBorder(border);
                    config.setFont(0, "LED.ttf");
                    break;
                case 5:
                    config.setColor(0, Color.BLACK);
                    config.setColor(1, Color.BLACK);
                    config.setFont(0, "Domine-Bold.ttf");
                    break;
                case 6:
                    // The angle field is set only for some multi-color borders, to 0, 3, 5 or 7
                    // here; cases that skip it keep whatever value a new ItemBorder starts with.
                    border.setArrColor(-403082, -811130);
                    border.angle = 0;
                    config.setBorder(border);
                    config.setFont(0, "Spartan_2.ttf");
                    config.setColor(0, Color.WHITE);
                    config.setColor(1, Color.BLACK);
                    config.setFill(new ColorItem(-23595, -2659585, -8579166));
                    break;
                case 7:
                    border.angle = 5;
                    border.setArrColor(-11056179, -14050899, -12457611);
                    config.setBorder(border);
                    config.setFont(0, "f149.ttf");
                    break;
                case 8:
                    config.setFont(0, "Domine-Bold.ttf");
                    border.setArrColor(-14932207);
                    config.setBorder(border);
                    config.setFill(new ColorItem(-10487297, -13311057, -14043765));
                    ItemBorder imgBorder1 = new ItemBorder();
                    imgBorder1.path = "blue7.jpg";
                    config.setImageBorder(imgBorder1);
                    config.setCornerRadius(18);
                    break;
                case 9:
                    config.setColor(0, -8814482);
                    config.setColor(1, Color.BLACK);
                    border.angle = 3;
                    border.setArrColor(-1382967, -9648437);
                    config.setBorder(border);
                    config.setFill(new ColorItem(-8323214, 0, -8460038));
                    config.setFont(0, "LakkiReddy-Regular.ttf");
                    break;
                case 10:
                    border.angle = 7;
                    border.setArrColor(-14196364, -13384306, -10224248);
                    config.setBorder(border);
                    config.setFill(new ColorItem(-8323214, 0, -8460038));
                    config.setColor(0, Color.WHITE);
                    config.setColor(1, Color.BLACK);
                    config.setFont(0, "HelveticaNeueBd.ttf");
                    break;
                case 11:
                    border.angle = 3;
                    border.setArrColor(-2764571, -792856);
                    config.setBorder(border);
                    config.setFill(new ColorItem(-626590, 0, -241002));
                    config.setColor(0, Color.BLACK);
                    config.setColor(1, Color.BLACK);
                    config.setFont(0, "Galada-Regular.ttf");
                    break;

                case 12:
                    // Styles 12, 14 and 18 all set color slot 1 to the same parsed value, and all
                    // three are in the list that later gets the second color row, so the user can
                    // change it.
                    border.setArrColor(Color.parseColor("#181818"));
                    config.setBorder(border);
                    config.setColor(1, Color.parseColor("#FF6200"));
                    config.setFont(0, "Acumin-BdPro.otf");
                    break;
                case 13:
                    border.setArrColor(Color.parseColor("#F7DCB0"));
                    config.setBorder(border);
                    break;
                case 14:
                    border.setArrColor(Color.parseColor("#181818"));
                    config.setBorder(border);
                    config.setColor(1, Color.parseColor("#FF6200"));
                    break;
                case 15:
                    // Styles 15, 16, 17 and 19 to 23 build their border path with buildOnlinePath
                    // from the current width and style and store a remote image URL on the config;
                    // the path is built before the border is passed to setBorder.
                    border.buildOnlinePath(config.getWidth(), config.getStyle());
                    config.setUrl("https://files.example/style15.jpg");
                    config.setBorder(border);
                    config.setColor(1, Color.parseColor("#39C974"));
                    config.setFont(0, "Quicksand_2.ttf");
                    break;
                case 16:
                    border.buildOnlinePath(config.getWidth(), config.getStyle());
                    config.setUrl("https://files.example/style16.jpg");
                    config.setBorder(border);
                    config.setFont(0, "Quicksand_2.ttf");
                    break;
                case 17:
                    // Styles 17 and 19 to 23 also replace the baseline null fill with a ColorItem
                    // whose first and third values are white.
                    config.setFill(new ColorItem(Color.WHITE, 0, Color.WHITE));
                    border.buildOnlinePath(config.getWidth(), config.getStyle());
                    config.setUrl("https://files.example/style17.jpg");
                    config.setBorder(border);
                    config.setFont(0, "Quicksand_2.ttf");
                    break;
                case 18:
                    border.setArrColor(Color.parseColor("#101010"));
                    config.setBorder(border);
                    config.setColor(1, Color.parseColor("#FF6200"));
                    config.setFont(0, "HelveticaNeue Medium.ttf");
                    break;
                case 19:
                    config.setFill(new ColorItem(Color.WHITE, 0, Color.WHITE));
                    border.buildOnlinePath(config.getWidth(), config.getStyle());
                    config.setUrl("https://files.example/style19.jpg");
                    config.setBorder(border);
                    config.setFont(0, "Quicksand_2.ttf");
                    break;
                case 20:
                    config.setFill(new ColorItem(Color.WHITE, 0, Color.WHITE));
                    border.buildOnlinePath(config.getWidth(), config.getStyle());
                    config.setUrl("https://files.example/style20.jpg");
                    config.setBorder(border);
                    config.setFont(0, "Quicksand_2.ttf");
                    break;
                case 21:
                    config.setFill(new ColorItem(Color.WHITE, 0, Color.WHITE));
                    border.buildOnlinePath(config.getWidth(), config.getStyle());
                    config.setUrl("https://files.example/style21.jpg");
                    config.setBorder(border);
                    config.setFont(0, "Quicksand_2.ttf");
                    break;
                case 22:
                    config.setFill(new ColorItem(Color.WHITE, 0, Color.WHITE));
                    border.buildOnlinePath(config.getWidth(), config.getStyle());
                    config.setUrl("https://files.example/style22.jpg");
                    config.setBorder(border);
                    config.setFont(0, "Quicksand_2.ttf");
                    break;
                case 23:
                    config.setFill(new ColorItem(Color.WHITE, 0, Color.WHITE));
                    border.buildOnlinePath(config.getWidth(), config.getStyle());
                    config.setUrl("https://files.example/style23.jpg");
                    config.setBorder(border);
                    config.setFont(0, "Quicksand_2.ttf");
                    break;
                case 24:
                    config.setFill(new ColorItem(-1625293, 0, -25958));
                    border.setArrColor(Color.parseColor("#2E0A40"));
                    config.setBorder(border);
                    config.setFont(0, "Acumin-BdPro.otf");
                    break;
                case 25:
                    border.setArrColor(Color.parseColor("#101010"));
                    config.setBorder(border);
                    break;

            }

        }

        // Everything from here runs on every creation, whether or not presets were applied above.
        setupViews();
        final int style = config.getStyle();
        // The screen height comes from WidgetRenderer.scaledHeight, given a base of 100 and the
        // current style.
        setHeight(WidgetRenderer.scaledHeight(100, config.getStyle()));
        // Text color row, editing color slot 0, for every style except 3, 13 and 25.
        if (style != 3 && style != 13 && style != 25) {
            addColorRow(R.string.text_color, new ColorItem(config.getColor(0)),  new TextColorOrPickedColorListener(this));
        }
        // Second color row, editing color slot 1, only for styles 12 to 16 and 18; style 17 shares
        // the online border setup with 15 and 16 but does not get this row.
        if (style == 12 || style == 13 || style == 14 || style == 15 || style == 16 || style == 18) {
            addColorRow(R.string.color_other, new ColorItem(config.getColor(1)), new HelpTabOrBatteryColorListener(this, 3));
        }
        // Font row for font slot 0, hidden for styles 3, 4, 13 and 25.
        if (style != 4 && style != 3 && style != 13 && style != 25) {
            addFontRow(R.string.font_style, 0);
        }
        // Only style 0 gets the shadow controls.
        if (style == 0) {
            setupShadow();
        }
        // Styles that let the user pick battery colors
        if (style != 4 && style != 5 && style != 7 && style < 12 || style == 17 || style >= 19 && style != 25) {
            addSectionTitle(R.string.battery_color);
            // The list takes WRAP_CONTENT and the inherited listHeight as its size; its adapter
            // shows the config's gradient colors and reports picks through a ResultCallback on
            // this activity.
            createList(ViewGroup.LayoutParams.WRAP_CONTENT, listHeight)
                    .setAdapter(new ColorListAdapter(this, config.getGradient(), new ResultCallback(this, 3)));
        }
        // Preview, fonts, images and listeners are set up only after all optional rows have been
        // added.
        setupPreview();
        setupFonts();
        setupImages();
        setupListeners();
    }
}
