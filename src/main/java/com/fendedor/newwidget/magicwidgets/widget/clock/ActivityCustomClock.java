/*
 * Builds the editor screen for a clock widget. onCreate adds a world icon to the top bar and
 * registers a launcher whose result LocationPickCallback writes into the widget. For a widget
 * whose id is 0 or less, it then fills in the defaults for the widget's style number. Next it
 * draws the preview and adds only the option controls that fit that style. The widget object is
 * shared with LocationPickCallback, which calls setTimeShow and then updatePreview on this
 * activity. The defaults must be written before the preview and the controls, since the color
 * controls are seeded from the widget's current colors.
 */
package com.fendedor.newwidget.magicwidgets.widget.clock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.applovin.impl.ClockColorListener;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;
import com.fendedor.newwidget.magicwidgets.item.ItemTimeShow;

import app.ui.custom.BaseActivity;
import app.widget.clock.ClockFaceRenderer;
import app.model.ColorItem;
import listener.ActionClickListener;

import java.util.ArrayList;

/**
 * widget, updatePreview, setPreviewHeight, showOptions and the add*Option helpers are inherited
 * from BaseActivity.
 */
public class ActivityCustomClock extends BaseActivity {

    /**
     * Public, so objects that hold this activity can start the location picker through it. It is
     * assigned in onCreate and unregistered in onDestroy, so it can only be used between those two
     * calls.
     */
    public ActivityResultLauncher<Intent> locationLauncher;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered at the start of onCreate because androidx only allows
        // registerForActivityResult before the activity reaches STARTED, and a later call throws.
        // LocationPickCallback receives this activity so it can change the widget and refresh the
        // preview.
        locationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new LocationPickCallback(ActivityCustomClock.this)
        );

        RelativeLayout topBar = findViewById(R.id.rl_top);

        // Top-bar icon: its width is the _40sdp dimension, its height wraps the image, and the
        // _7sdp dimension is used as padding on all four sides. ALIGN_PARENT_END puts it at the
        // end edge of rl_top.
        ImageView previewIcon = new ImageView(this);
        previewIcon.setImageResource(R.drawable.ic_world);
        // getDimension returns pixels as a float; the int cast drops the fraction.
        int iconSize = (int) getResources().getDimension(R.dimen._40sdp);

        int topPadding = (int) getResources().getDimension(R.dimen._7sdp);
        previewIcon.setPadding(topPadding, topPadding, topPadding, topPadding);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_END);

        topBar.addView(previewIcon, iconParams);
        previewIcon.setOnClickListener(new ActionClickListener(this, 2));

        // Declared outside the branch; each reset creates one fresh ItemBorder, which the chosen
        // case fills and passes to setBorder.
        ItemBorder border;
        // Apply the default look of the selected style to a widget that has no saved settings yet
        if (widget.getId() <= 0) {
            // Base values written before the style switch; a case overrides only what it sets
            // itself. Example: style 8 sets just the border and font slot 0. It therefore keeps
            // radius 15.04, alpha 10, white in color slot 0, black in color slot 1, an empty font
            // slot 1, and no background or city list.
            widget.setRadius(15.04f);
            widget.setAlpha(10);
            widget.setColor(0, Color.WHITE);
            widget.setColor(1, Color.BLACK);
            // Background, background path and both font names are reset, so nothing from earlier
            // settings survives; a case restores only the values it sets.
            widget.setBackground(null);
            widget.setFont(0, "");
            widget.setFont(1, "");
            widget.setBackgroundPath(null);
            // Cleared here so that only styles 1 and 9, which call addDefaultCities, start with a
            // city list.
            widget.setListTimeShow(null);
            border = new ItemBorder();
            int currentStyle = widget.getStyle();
            // Style numbers 0 to 55 each have a case. Any other number gets only the base values
            // above, and its new border is never passed to setBorder.
            switch (currentStyle) {
                case 0: {
                    // Across the cases setArrColor receives one to three ints. angle changes only
                    // where a case assigns it (3 or 4); otherwise the ItemBorder keeps its own
                    // initial value.
                    border.setArrColor(-5788455, -6385742);
                    widget.setBorder(border);
                    widget.setColor(0, -7362305);
                    widget.setFont(0, "Acumin-BdPro.otf");
                    break;
                }
                case 1: {
                    border.setArrColor(-14474461);
                    border.angle = 3;
                    widget.setBorder(border);
                    widget.setColor(0, -896754);
                    widget.setFont(0, "HelveticaNeueBd.ttf");
                    // Replaces the null list from the base values with the preset city list.
                    addDefaultCities();
                    break;
                }
                case 2: {
                    // Every case that builds its border with buildOnlinePath, using the widget's
                    // category and style, also calls setBackgroundUrl, and no other case does.
                    // Styles using setArrColor therefore keep the null background from the base
                    // values.
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setColor(0, Color.BLACK);
                    widget.setFont(0, "Akrobat-Black.ttf");
                    widget.setFont(1, "Jura_2.ttf");
                    // Radius overrides: 7.04 for styles 2 and 9, 0 for styles 38, 43 and 44, and
                    // 50 for style 40 and styles 47 to 54. Every other style keeps 15.04.
                    widget.setRadius(7.04f);
                    widget.setBackgroundUrl("https://www.dropbox.com/s/igso3ebkwymnwhe/style2.jpg?dl=0");
                    break;
                }
                case 3: {
                    border.setArrColor(-14887169, -14228565);
                    border.angle = 3;
                    widget.setBorder(border);
                    widget.setFont(0, "Brand New Retro.ttf");
                    widget.setColor(0, Color.WHITE);
                    break;
                }
                case 4: {
                    border.setArrColor(-10242664);
                    widget.setBorder(border);
                    widget.setColor(0, Color.WHITE);
                    widget.setFont(0, "f59.ttf");
                    break;
                }
                case 5: {
                    border.setArrColor(-85651, -1885823, -4572567);
                    widget.setBorder(border);
                    widget.setColor(0, -10413616);
                    widget.setColor(1, Color.WHITE);
                    widget.setFont(0, "Brand New Retro.ttf");
                    widget.setFont(1, "ActiveRegular.otf");
                    break;
                }
                case 6: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setFont(0, "Galada-Regular.ttf");
                    widget.setFont(1, "Domine-Bold.ttf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/s31xcnc4smh1gdw/style6.jpg?dl=0");
                    break;
                }
                case 7: {
                    border.setArrColor(-2764571, -792856);
                    border.angle = 4;
                    widget.setColor(0, Color.BLACK);
                    widget.setBorder(border);
                    widget.setFont(0, "font_25.ttf");
                    widget.setFont(1, "dancing.ttf");
                    break;
                }
                case 8: {
                    border.setArrColor(-9054050);
                    widget.setBorder(border);
                    widget.setFont(0, "Acumin-RPro.otf");
                    break;
                }
                case 9: {
                    // Color.parseColor accepts a #RRGGBB string and returns an opaque ARGB int,
                    // the same form the other cases pass to setArrColor and setColor as literals.
                    border.setArrColor(Color.parseColor("#221f25"));
                    widget.setBorder(border);
                    widget.setColor(0, -3330304);
                    widget.setFont(0, "HelveticaNeueHv.ttf");
                    widget.setRadius(7.04f);
                    addDefaultCities();
                    break;
                }
                case 10: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setFont(0, "fabrizio.ttf");
                    widget.setFont(1, "ActiveRegular.otf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/duq24ngcjrgdf19/style10.jpg?dl=0");
                    break;
                }
                case 11: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setColor(0, Color.BLACK);
                    widget.setFont(0, "Domine-Bold.ttf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/ssj1ddfhs3n6yf7/style11.jpg?dl=0");
                    break;
                }
                case 12: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setFont(0, "LondrinaSolid-Regular.ttf");
                    widget.setFont(1, "Kranky-Regular.ttf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/44134rhqah39kkv/style12.jpg?dl=0");
                    break;
                }
                case 13: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setColor(0, -7120019);
                    widget.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFont(1, "Quicksand_1.ttf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/0bagy400sk3geju/style13.jpg?dl=0");
                    break;
                }
                case 14: {
                    border.setArrColor(-3743256);
                    widget.setBorder(border);
                    widget.setColor(0, -3743256);
                    break;
                }
                case 15: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setFont(0, "font_2.ttf");
                    widget.setFont(1, "SpotMono_1.otf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/x9xkmd1okpb45lg/style15.jpg?dl=0");
                    break;
                }
                case 16: {
                    border.setArrColor(-8086692, -4194361);
                    border.angle = 4;
                    widget.setBorder(border);
                    widget.setColor(0, -15423059);
                    widget.setFont(0, "DS-DIGI.TTF");
                    break;
                }
                case 17: {
                    border.setArrColor(-5065488);
                    widget.setBorder(border);
                    widget.setColor(0, -10242664);
                    widget.setColor(1, -10190473);
                    break;
                }
                case 18: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setColor(1, -896754);
                    // Only styles 18 and 19 change alpha from the base 10, to 255 and 127. They
                    // are also the only styles offered the alpha control below.
                    widget.setAlpha(255);
                    widget.setBackgroundUrl("https://www.dropbox.com/s/q5yhrd8a7zdfbq2/style18.jpg?dl=0");
                    break;
                }
                case 19: {
                    border.setArrColor(-16380638);
                    widget.setBorder(border);
                    widget.setColor(0, -28785);
                    widget.setColor(1, -28785);
                    widget.setAlpha(127);
                    break;
                }
                case 20: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setColor(0, Color.WHITE);
                    widget.setColor(1, Color.WHITE);
                    widget.setFont(0, "ActiveRegular.otf");
                    widget.setFont(1, "Ailerons-Regular.otf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/oahpdkwkl4e35zf/style20.jpg?dl=0");
                    break;
                }
                case 21: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setFont(0, "Jura_2.ttf");
                    widget.setFont(1, "Kranky-Regular.ttf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/rnin5s089gql778/style21.jpg?dl=0");
                    break;
                }
                case 22: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setColor(0, -2975518);
                    widget.setFont(0, "font_11.ttf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/mxe24ninxfz07tx/style22.jpg?dl=0");
                    break;
                }
                case 23: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFont(1, "Domine-Bold.ttf");
                    widget.setColor(0, Color.WHITE);
                    widget.setColor(1, -13169);
                    widget.setBackgroundUrl("https://www.dropbox.com/s/rbjg7c4ifieyc2l/style23.jpg?dl=0");
                    break;
                }
                case 24: {
                    border.setArrColor(-7362305);
                    widget.setBorder(border);
                    widget.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFont(1, "font_8.ttf");
                    widget.setColor(1, Color.parseColor("#FFD50E"));
                    break;
                }
                // Styles 25 and 27 never call setBorder, so the fresh border is dropped and
                // whatever border the widget already held stays in place.
                case 25: {
                    widget.setColor(0, Color.BLACK);
                    widget.setFont(0, "LED.ttf");
                    break;
                }
                case 26: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFont(1, "Ailerons-Regular.otf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/f8w3zwhgirztgm6/style26.jpg?dl=0");
                    break;
                }
                case 27: {
                    widget.setFont(0, "SpecialElite-Regular.ttf");
                    break;
                }
                case 28: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setFont(0, "DS-DIGI.TTF");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/iwiyro535j7ngob/style28.jpg?dl=0");
                    break;
                }
                case 29: {
                    border.setArrColor(-296030, -204733);
                    border.angle = 4;
                    widget.setBorder(border);
                    widget.setColor(1, -42406);
                    widget.setFont(0, "Acumin-RPro.otf");
                    break;
                }
                case 30: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setColor(0, Color.WHITE);
                    widget.setColor(1, -6096731);
                    widget.setFont(0, "Oriya MN.ttc");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/p9w14psb3rczm4c/style30.jpg?dl=0");
                    break;
                }
                case 31: {
                    border.setArrColor(-8814482);
                    widget.setBorder(border);
                    widget.setColor(0, Color.WHITE);
                    widget.setColor(1, Color.parseColor("#FFD50E"));
                    widget.setFont(0, "Jura_1.ttf");
                    break;
                }
                case 32: {
                    border.setArrColor(-662554, -2497291);
                    border.angle = 3;
                    widget.setBorder(border);
                    widget.setColor(0, Color.BLACK);
                    widget.setColor(1, -42406);
                    widget.setFont(0, "f28.ttf");
                    break;
                }
                case 33: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setColor(0, -42406);
                    widget.setFont(0, "LeoRoundedPro-Extrabold.otf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/ztwbb9yf9z7d3go/style33.jpg?dl=0");
                    break;
                }
                case 34: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setColor(0, Color.WHITE);
                    widget.setFont(0, "Ailerons-Regular.otf");
                    widget.setBackgroundUrl("https://www.dropbox.com/s/chomwg4zqltqk65/style34.jpg?dl=0");
                    break;
                }
                case 35: {
                    border.setArrColor(-14470359, -10234767);
                    border.angle = 3;
                    widget.setBorder(border);
                    widget.setColor(0, -3211377);
                    break;
                }
                case 36: {
                    border.setArrColor(-7362305);
                    widget.setBorder(border);
                    widget.setColor(0, -42406);
                    widget.setFont(0, "ActiveRegular.otf");
                    break;
                }
                case 37: {
                    border.setArrColor(-12636160);
                    // radian is set in this case only.
                    border.radian = true;
                    widget.setBorder(border);
                    widget.setColor(0, -13169);
                    widget.setFont(0, "Berkeley Oldstyle Book.otf");
                    break;
                }
                case 38: {
                    border.setArrColor(-106635, -223166);
                    border.angle = 3;
                    widget.setBorder(border);
                    widget.setColor(0, -3211377);
                    widget.setRadius(0.0f);
                    break;
                }
                case 39: {
                    border.setArrColor(-2764571, -792856);
                    widget.setBorder(border);
                    widget.setColor(0, -42406);
                    widget.setColor(1, Color.BLACK);
                    widget.setFont(0, "Akrobat-Regular.ttf");
                    break;
                }
                case 40: {
                    border.buildOnlinePath(widget.getCategory(),widget.getStyle());
                    widget.setBorder(border);
                    widget.setColor(0, Color.BLACK);
                    widget.setFont(0, "Akrobat-Black.ttf");
                    widget.setRadius(50.0f);
                    widget.setBackgroundUrl("https://www.dropbox.com/s/e3372uu2in8uwvr/style40.jpg?dl=0");
                    break;
                }
                case 41: {
                    border.setArrColor(Color.parseColor("#c3f8ff"));
                    widget.setBorder(border);
                    widget.setColor(0, -42406);
                    widget.setColor(1, Color.parseColor("#266daf"));
                    widget.setFont(0, "Brand New Retro.ttf");
                    break;
                }
                case 42: {
                    border.setArrColor(-7788115, -12358996, -12339272);
                    border.angle = 3;
                    widget.setBorder(border);
                    widget.setColor(0, -3211377);
                    widget.setColor(1, -1401232);
                    widget.setFont(0, "ActiveRegular.otf");
                    break;
                }
                case 43: {
                    border.setArrColor(-14887169, -14228565);
                    border.angle = 4;
                    widget.setBorder(border);
                    widget.setColor(0, Color.BLACK);
                    widget.setColor(1, Color.WHITE);
                    widget.setFont(0, "Quicksand_2.ttf");
                    widget.setRadius(0.0f);
                    break;
                }
                case 44: {
                    border.setArrColor(Color.parseColor("#242424"));
                    widget.setBorder(border);
                    widget.setColor(0, -28785);
                    widget.setColor(1, Color.WHITE);
                    widget.setRadius(0.0f);
                    break;
                }
                case 45: {
                    border.setArrColor(Color.parseColor("#1E1E1E"));
                    widget.setBorder(border);
                    widget.setColor(0, Color.WHITE);
                    widget.setFont(0, "Akrobat-Black.ttf");
                    break;
                }
                case 46: {
                    border.setArrColor(Color.WHITE);
                    widget.setBorder(border);
                    widget.setColor(0, Color.parseColor("#544A47"));
                    widget.setColor(1, Color.WHITE);
                    widget.setFont(0, "font_18.ttf");
                    break;
                }
                case 47: {
                    border.setArrColor(Color.WHITE);
                    widget.setBorder(border);
                    widget.setColor(0, Color.parseColor("#212121"));
                    widget.setColor(1, -14606047);
                    widget.setRadius(50.0f);
                    break;
                }
                case 48: {
                    border.setArrColor(Color.parseColor("#1D1D1D"));
                    widget.setBorder(border);
                    widget.setColor(0, Color.WHITE);
                    widget.setColor(1, Color.parseColor("#515151"));
                    widget.setFont(0, "Ailerons-Regular.otf");
                    widget.setRadius(50.0f);
                    break;
                }
                case 49: {
                    border.setArrColor(Color.WHITE);
                    widget.setBorder(border);
                    widget.setColor(0, Color.parseColor("#111111"));
                    widget.setColor(1, Color.parseColor("#5CFF85"));
                    widget.setRadius(50.0f);
                    break;
                }
                case 50: {
                    border.setArrColor(Color.parseColor("#3F4044"));
                    widget.setBorder(border);
                    widget.setColor(0, Color.parseColor("#111111"));
                    widget.setColor(1, Color.WHITE);
                    widget.setFont(0, "HelveticaNeue Medium.ttf");
                    widget.setRadius(50.0f);
                    break;
                }
                case 51: {
                    border.setArrColor(Color.WHITE);
                    widget.setBorder(border);
                    widget.setColor(0, Color.parseColor("#212121"));
                    widget.setColor(1, -10242664);
                    widget.setRadius(50.0f);
                    break;
                }
                case 52: {
                    border.setArrColor(Color.WHITE);
                    widget.setBorder(border);
                    widget.setColor(0, -14606047);
                    widget.setColor(1, -5993826);
                    widget.setFont(0, "Jura_2.ttf");
                    widget.setRadius(50.0f);
                    break;
                }
                case 53: {
                    border.setArrColor(Color.parseColor("#1D1D1D"));
                    widget.setBorder(border);
                    widget.setColor(0, Color.WHITE);
                    widget.setColor(1, Color.BLACK);
                    widget.setRadius(50.0f);
                    break;
                }
                case 54: {
                    border.setArrColor(Color.WHITE);
                    widget.setBorder(border);
                    widget.setColor(0, Color.BLACK);
                    widget.setColor(1, Color.BLACK);
                    widget.setFont(0, "LakkiReddy-Regular.ttf");
                    widget.setRadius(50.0f);
                    break;
                }
                case 55: {
                    border.setArrColor(Color.parseColor("#27292D"));
                    widget.setBorder(border);
                    widget.setColor(0, Color.WHITE);
                    widget.setColor(1, Color.BLACK);
                    widget.setFont(0, "font_16.ttf");
                    widget.setFont(1, "Acumin-RPro.otf");
                    break;
                }
            }
        }
        // Runs after the defaults, so the first preview already shows them; LocationPickCallback
        // calls it again after a location is picked.
        updatePreview();
        int style = widget.getStyle();
        // Styles 25, 27 and 44 keep their current preview height. Every other style gets the
        // height ClockFaceRenderer.adjustHeight returns for a base of 100 and the style number.
        if (!(style == 25 || style == 27 || style == 44)) {
            setPreviewHeight(ClockFaceRenderer.adjustHeight(100, widget.getStyle()));
        }
        // Every style except 18 gets a primary color control seeded with color slot 0; style 18
        // gets the alpha control instead.
        if (style != 18) {
            addColorOption(R.string.color, new ColorItem(widget.getColor(0)), new ClockColorListener(this, 4));
        }
        // A second color control, seeded with color slot 1, for the listed styles. Example, style
        // 44: no height change, both color controls, no alpha, no font controls, no background or
        // radius, then the common options. Style 5, by contrast, gets the height change, both
        // colors, both fonts, and background and radius.
        if (style == 5 || style == 17 || style == 20 || style == 23 || style == 24 || style == 29 || style == 30 || style == 31 || style == 32 || style == 39 || style == 41 || style == 42 || style == 43 || style == 44
                || style == 46 || style == 47 || style == 48 || style == 49 || style == 50 || style == 51 || style == 52 || style == 53 || style == 54 || style == 55) {

            addColorOption(R.string.color_other, new ColorItem(widget.getColor(1)), new com.applovin.impl.sdk.ad.ClockSecondColorListener(this));
        }
        if (style == 18 || style == 19) {
            addAlphaOption();
        }
        // Font slot 0 control. Each of the ten excluded styles is one whose defaults set no font
        // in slot 0.
        if (style != 14 && style != 17 && style != 19 && style != 35 && style != 38 && style != 44 && style != 47 && style != 49 && style != 51 && style != 53) {
            addFontOption(R.string.font_style, 0);
        }
        // Font slot 1 control for the thirteen listed styles; each of them sets font slot 1 in its
        // defaults.
        if (style == 2 || style == 5 || style == 6 || style == 10 || style == 12 || style == 13 || style == 15 || style == 20 || style == 21 || style == 23 || style == 24 || style == 26 || style == 55) {
            addFontOption(R.string.font_style_2, 1);
        }
        // The empty branch leaves styles 35, 38, 41, 42, 43 and 44 without background and radius
        // controls; every other style gets both.
        if (style == 35 || style == 38 || style == 41 || style == 42 || style == 43 || style == 44) {

        } else {
            addBackgroundOption();
            addRadiusOption();
        }
        // Common options are added for every style, and showOptions runs only after all controls
        // are in place.
        addCommonOptions();
        showOptions();
    }

    /**
     * Builds a four-entry list for styles 1 and 9. Index 0 is left null and the three preset
     * cities fill indexes 1 to 3. Each ItemTimeShow gets a country code, a country name, a time
     * zone ID, a fixed UTC offset string and a display name; New York, for instance, carries
     * "-0400" exactly as written here. The list replaces any list already on the widget.
     */
    public final void addDefaultCities() {

        ArrayList<ItemTimeShow> cities = new ArrayList<>();
        cities.add(null);
        ItemTimeShow paris = new ItemTimeShow("FRA","France", "Europe/Paris", "+0100", "Paris");
        cities.add(paris);
        ItemTimeShow nyc = new ItemTimeShow("USA","United States", "America/New_York", "-0400", "New York");
        cities.add(nyc);
        ItemTimeShow london = new ItemTimeShow("GBR", "United Kingdom","Europe/London", "+0000", "London");
        cities.add(london);
        widget.setListTimeShow(cities);
    }

    @Override
    public final void onDestroy() {
        // Reverses the registration made in onCreate before the base onDestroy runs.
        locationLauncher.unregister();
        super.onDestroy();
    }
}
