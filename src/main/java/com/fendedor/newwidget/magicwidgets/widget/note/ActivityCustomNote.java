/*
 * Builds the screen for customizing a note widget, with all style state kept in the static
 * WidgetStyleConfig. onCreate first adds an edit-note button to the top bar, plus a clock button
 * when the style is 32. For a note that has no id yet, it writes a baseline look into
 * WidgetStyleConfig and then overwrites parts of it per style. After that it draws the preview and
 * adds the editing controls that the current style number allows, ending with showOptions. The
 * controls read WidgetStyleConfig as they are built, so the defaults must be written before
 * initPreview and before any add call.
 */
package com.fendedor.newwidget.magicwidgets.widget.note;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dialog.DialogClickListener2;

import app.ui.custom.BaseActivity;
import app.widget.icon.NoteStyleRenderer;

import com.applovin.impl.mediation.ColorPaletteAdapter;
import com.applovin.impl.mediation.debugger.ui.testmode.TestModeClickListener;
import com.applovin.impl.sdk.ad.ColorClickListener;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;

import app.model.ColorItem;

/**
 * Activity whose whole setup runs in onCreate. Later code reads the chosen look from
 * WidgetStyleConfig, where the defaults written here stay.
 */
public class ActivityCustomNote extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Suppresses the ResourceType lint check for this method. setId expects an id resource, and it
     * is given a literal int below.
     */
    @SuppressLint({"ResourceType"})
    @Override
    public final void onCreate(Bundle bundle) {
        // findViewById below needs a layout holding rl_top to be set by the time this returns. If
        // the id is missing, topBar is null and the first addView throws a NullPointerException.
        super.onCreate(bundle);
        // The style is read once here and used for the top-bar buttons and for every option check
        // after the defaults block.
        int style = WidgetStyleConfig.getStyle();
        RelativeLayout topBar = findViewById(R.id.rl_top);
        ImageView noteButton = new ImageView(this);
        // A fixed id is given so that the clock button can be placed START_OF this view.
        // RelativeLayout rules refer to siblings only by id.
        noteButton.setId(687465);
        noteButton.setImageResource(R.drawable.ic_edit_note);
        // getDimension returns pixels as a float, and the cast truncates, so 105.6 would become
        // 105. The same size is used for both buttons' width, and the second value is used as
        // their padding on every side.
        int buttonSize = (int) getResources().getDimension(R.dimen._40sdp);
        int padding = (int) getResources().getDimension(R.dimen._7sdp);
        noteButton.setPadding(padding, padding, padding, padding);
        // The button is a square-width slot, buttonSize wide, that fills the top bar's full
        // height.
        RelativeLayout.LayoutParams noteParams = new RelativeLayout.LayoutParams(buttonSize, ViewGroup.LayoutParams.MATCH_PARENT);
        // The edit-note button is pinned to the end edge of the bar. That is the right side in
        // left-to-right layouts.
        noteParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        topBar.addView(noteButton, noteParams);
        // The click listener gets this activity and the constant 2. What the tap opens is decided
        // inside DialogClickListener2.
        noteButton.setOnClickListener(new DialogClickListener2(this, 2));
        // Only style 32 gets a second button. For a new note, the same style also stores the
        // current time in the defaults below.
        if (style == 32) {
            ImageView clockButton = new ImageView(this);
            clockButton.setImageResource(R.drawable.ic_clock);
            clockButton.setPadding(padding, padding, padding, padding);
            RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(buttonSize, ViewGroup.LayoutParams.MATCH_PARENT);
            // START_OF puts the clock button directly before the note button, so the two sit side
            // by side at the end of the bar.
            clockParams.addRule(RelativeLayout.START_OF, noteButton.getId());
            topBar.addView(clockButton, clockParams);
            // The clock button's listener gets this activity and the constant 1.
            clockButton.setOnClickListener(new TestModeClickListener(this, 1));
        }
        // A new note gets the default look of its style
        if (WidgetStyleConfig.getId() <= 0) {
            // Baseline values are written first, and each case below overwrites only what it
            // names. A style with no case, such as a negative number or anything above 41, keeps
            // exactly this baseline. Text size, background padding, title, image URL and time are
            // not reset here, so they keep whatever WidgetStyleConfig already held unless a case
            // sets them.
            WidgetStyleConfig.setBorder(null);
            WidgetStyleConfig.setRadius(15.04f);
            WidgetStyleConfig.setPadding(10);
            // Index 0 and index 1 are the two color slots: white for slot 0 and black for slot 1
            // unless a case overrides them. The same two indexes are used for fonts, and they map
            // to the two color and two font controls added further down.
            WidgetStyleConfig.setColor(0, Color.WHITE);
            WidgetStyleConfig.setColor(1, Color.BLACK);
            WidgetStyleConfig.setShadow(false);
            WidgetStyleConfig.setFont(0, "");
            WidgetStyleConfig.setFont(1, "");
            WidgetStyleConfig.setBackground(null);
            WidgetStyleConfig.setStroke(null);
            // One ItemBorder is built for all cases but only takes effect where a case calls
            // setBorder. Styles 24, 29, 30 and 34 never attach it, so their border stays the null
            // set above.
            ItemBorder itemBorder = new ItemBorder();
            // The style is read again here instead of using the local copy. Every numbered case, 0
            // through 41, sets a text size.
            switch (WidgetStyleConfig.getStyle()) {
                case 0:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    // Negative literals like this are packed color ints of the same kind as
                    // Color.WHITE and Color.BLACK. parseColor turns hex strings into the same kind
                    // of value at run time.
                    WidgetStyleConfig.setColor(0, -11754759);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#454545"));
                    WidgetStyleConfig.setTextSize(14);
                    break;
                case 1:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.BLACK);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#454545"));
                    WidgetStyleConfig.setFont(0, "HelveticaNeueHv.ttf");
                    WidgetStyleConfig.setTextSize(14);
                    break;
                // Styles 2 and 10 share one set of defaults, and both set only color slot 0. Slot
                // 1 therefore stays black.
                case 2:
                case 10:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#454545"));
                    WidgetStyleConfig.setTextSize(14);
                    break;
                case 3:
                    // Style 3 and the styles that follow color the border with a value other than
                    // white.
                    itemBorder.setColor(-7362305);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, -15423059);
                    WidgetStyleConfig.setColor(1, Color.WHITE);
                    WidgetStyleConfig.setFont(0, "Brand New Retro.ttf");
                    WidgetStyleConfig.setFont(1, "Acumin-RPro.otf");
                    // A radius of 6.04 replaces the 15.04 baseline for styles 3, 11 and 12.
                    // Several later styles set the radius to 0.
                    WidgetStyleConfig.setRadius(6.04f);
                    WidgetStyleConfig.setTextSize(14);
                    break;
                case 4:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, -16667565);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#454545"));
                    WidgetStyleConfig.setFont(0, "SpecialElite-Regular.ttf");
                    WidgetStyleConfig.setFont(1, "Acumin-RPro.otf");
                    // A second ItemBorder serves as the background layer. A filled background is
                    // set only here and, as an image, in style 13. Background padding is set only
                    // by these two styles.
                    ItemBorder background = new ItemBorder();
                    background.setColor(Color.parseColor("#DEDEDE"));
                    WidgetStyleConfig.setBackground(background);
                    WidgetStyleConfig.setBackgroundPadding(19);
                    WidgetStyleConfig.setTextSize(14);
                    break;
                case 5:
                    // Style 5 differs from the others in two ways: it sets text size 19 and radius
                    // 0.
                    itemBorder.setColor(-1977857);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, -8814482);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#454545"));
                    WidgetStyleConfig.setRadius(0.0f);
                    WidgetStyleConfig.setTextSize(19);
                    break;
                case 6:
                    itemBorder.setColor(-3743256);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, -14941339);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#454545"));
                    WidgetStyleConfig.setFont(0, "PlayfairDisplay-BoldItalic.ttf");
                    WidgetStyleConfig.setRadius(0.0f);
                    WidgetStyleConfig.setTextSize(14);
                    break;
                case 7:
                    itemBorder.setColor(-3211377);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, -5993826);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#454545"));
                    WidgetStyleConfig.setFont(0, "Papernotes.ttf");
                    WidgetStyleConfig.setTextSize(15);
                    break;
                case 8:
                    itemBorder.setColor(-3743256);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#454545"));
                    WidgetStyleConfig.setFont(0, "Acumin-RPro.otf");
                    WidgetStyleConfig.setTextSize(14);
                    break;
                case 9:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, -3211377);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#454545"));
                    WidgetStyleConfig.setFont(0, "f140.ttf");
                    WidgetStyleConfig.setFont(1, "Acumin-RPro.otf");
                    WidgetStyleConfig.setTextSize(14);
                    break;
                // There is no case for style 10 at this point because it is grouped with case 2.
                case 11:
                    itemBorder.setColor(-2695790);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.WHITE);
                    WidgetStyleConfig.setColor(1, -896754);
                    WidgetStyleConfig.setFont(0, "Galada-Regular.ttf");
                    WidgetStyleConfig.setFont(1, "Acumin-RPro.otf");
                    WidgetStyleConfig.setRadius(6.04f);
                    WidgetStyleConfig.setTextSize(15);
                    break;
                case 12:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, -42406);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#454545"));
                    WidgetStyleConfig.setRadius(6.04f);
                    WidgetStyleConfig.setTextSize(17);
                    WidgetStyleConfig.setFont(0, "Ailerons-Regular.otf");
                    break;
                case 13:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#EA5D4A"));
                    WidgetStyleConfig.setColor(1, Color.parseColor("#454545"));
                    WidgetStyleConfig.setFont(0, "MajorMonoDisplay-Regular.ttf");
                    WidgetStyleConfig.setFont(1, "Acumin-RPro.otf");
                    WidgetStyleConfig.setTextSize(17);
                    WidgetStyleConfig.setBackgroundPadding(27);
                    // Instead of a color, this background carries an image file name in its path
                    // field. All other cases leave the background null.
                    ItemBorder imageBackground = new ItemBorder();
                    imageBackground.path = "abstract9.jpg";
                    WidgetStyleConfig.setBackground(imageBackground);
                    break;
                case 14:
                    // Style 14 is the only case that calls buildOnlinePath instead of setting a
                    // border color. It passes the widget type and the style. It also stores an
                    // image URL and leaves color slot 0 at the white baseline.
                    itemBorder.buildOnlinePath(WidgetStyleConfig.getType(), WidgetStyleConfig.getStyle());
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#454545"));
                    WidgetStyleConfig.setFont(0, "ActiveRegular.otf");
                    WidgetStyleConfig.setFont(1, "Acumin-RPro.otf");
                    WidgetStyleConfig.setTextSize(17);
                    WidgetStyleConfig.setImageUrl("https://files.example/s/style14.jpg?dl=0");
                    break;
                case 15:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, -28785);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#454545"));
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 16:
                    // This border is attached without any color call, so it carries whatever state
                    // a new ItemBorder has.
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#635593"));
                    WidgetStyleConfig.setColor(1, Color.parseColor("#635593"));
                    WidgetStyleConfig.setFont(0, "Quicksand_2.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 17:
                    itemBorder.setColor(Color.parseColor("#B7B7DD"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#B7B7DD"));
                    WidgetStyleConfig.setColor(1, Color.parseColor("#B7B7DD"));
                    WidgetStyleConfig.setFont(0, "font_22.ttf");
                    WidgetStyleConfig.setFont(1, "Quicksand_2.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 18:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#FA9C9E"));
                    WidgetStyleConfig.setColor(1, Color.parseColor("#FA9C9E"));
                    WidgetStyleConfig.setFont(0, "f57.ttf");
                    WidgetStyleConfig.setFont(1, "Quicksand_2.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 19:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#FA9C9E"));
                    WidgetStyleConfig.setColor(1, Color.parseColor("#FA9C9E"));
                    WidgetStyleConfig.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    WidgetStyleConfig.setFont(1, "Jura_1.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 20:
                    itemBorder.setColor(Color.parseColor("#99B3D8"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    // Styles 20 through 23 set only color slot 1. Slot 0 stays the white baseline.
                    WidgetStyleConfig.setColor(1, Color.parseColor("#99B3D8"));
                    WidgetStyleConfig.setFont(0, "font_22.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 21:
                    itemBorder.setColor(Color.parseColor("#AD93CC"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#AD93CC"));
                    WidgetStyleConfig.setFont(0, "font_22.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 22:
                    itemBorder.setColor(Color.parseColor("#E5A3C0"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#E795B7"));
                    WidgetStyleConfig.setFont(0, "font_22.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 23:
                    itemBorder.setColor(Color.parseColor("#FFA55F"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#FFA55F"));
                    WidgetStyleConfig.setFont(0, "f23.ttf");
                    WidgetStyleConfig.setFont(1, "LondrinaSolid-Light.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 24:
                    // Style 24 sets colors and fonts but attaches no border.
                    WidgetStyleConfig.setColor(0, Color.parseColor("#DFB589"));
                    WidgetStyleConfig.setColor(1, Color.parseColor("#F9D298"));
                    WidgetStyleConfig.setFont(0, "f23.ttf");
                    WidgetStyleConfig.setFont(1, "LondrinaSolid-Light.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 25:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#FFB91D"));
                    WidgetStyleConfig.setFont(0, "font_16.ttf");
                    WidgetStyleConfig.setFont(1, "Domine-Regular.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 26:
                    itemBorder.setColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#FFB91D"));
                    WidgetStyleConfig.setFont(0, "f23.ttf");
                    WidgetStyleConfig.setFont(1, "Acumin-RPro.otf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 27:
                    itemBorder.setColor(Color.parseColor("#EAF8F6"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#E3745A"));
                    WidgetStyleConfig.setFont(0, "f121.ttf");
                    WidgetStyleConfig.setFont(1, "Acumin-RPro.otf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 28:
                    itemBorder.setColor(Color.parseColor("#EAF8F6"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#A0D2D0"));
                    WidgetStyleConfig.setFont(0, "f77.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    // Style 28 is the only one that seeds a title, a fixed string. The same style
                    // hides both the size and the border option below.
                    WidgetStyleConfig.setTitle("TO DO LIST");
                    break;
                case 29:
                    WidgetStyleConfig.setColor(1, Color.parseColor("#B77E53"));
                    WidgetStyleConfig.setFont(0, "font_3.ttf");
                    WidgetStyleConfig.setFont(1, "Acumin-RPro.otf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 30:
                    WidgetStyleConfig.setColor(1, Color.parseColor("#A9C48D"));
                    WidgetStyleConfig.setFont(0, "SpecialElite-Regular.ttf");
                    WidgetStyleConfig.setFont(1, "Acumin-RPro.otf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 31:
                    itemBorder.setColor(Color.parseColor("#E7A87A"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#A0D2D0"));
                    WidgetStyleConfig.setFont(0, "Galada-Regular.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 32:
                    // Style 32 is the style that shows the clock button. It seeds the stored time
                    // with the current epoch milliseconds at creation.
                    WidgetStyleConfig.setRadius(0.0f);
                    itemBorder.setColor(Color.parseColor("#9EBEEE"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(1, Color.parseColor("#4E7BBE"));
                    WidgetStyleConfig.setFont(0, "LakkiReddy-Regular.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    WidgetStyleConfig.setTime(System.currentTimeMillis());
                    break;
                case 33:
                    WidgetStyleConfig.setRadius(0.0f);
                    itemBorder.setColor(Color.parseColor("#FEE3FF"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#EAADEA"));
                    WidgetStyleConfig.setColor(1, Color.parseColor("#702E6D"));
                    WidgetStyleConfig.setFont(0, "LeoRoundedPro-Extrabold.otf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 34:
                    WidgetStyleConfig.setColor(1, Color.parseColor("#A0D2D0"));
                    WidgetStyleConfig.setFont(0, "LeoRoundedPro-Extrabold.otf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 35:
                    WidgetStyleConfig.setRadius(0.0f);
                    itemBorder.setColor(Color.parseColor("#DAEFEC"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#3C9980"));
                    WidgetStyleConfig.setFont(0, "Galada-Regular.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 36:
                    WidgetStyleConfig.setRadius(0.0f);
                    itemBorder.setColor(Color.parseColor("#FCF8EB"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#96711E"));
                    WidgetStyleConfig.setFont(0, "Galada-Regular.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 37:
                    WidgetStyleConfig.setRadius(0.0f);
                    itemBorder.setColor(Color.parseColor("#D4EAFC"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#2F5C89"));
                    WidgetStyleConfig.setFont(0, "Quicksand_2.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 38:
                    WidgetStyleConfig.setRadius(0.0f);
                    itemBorder.setColor(Color.parseColor("#FFFFFF"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#FA9C9E"));
                    WidgetStyleConfig.setFont(0, "MajorMonoDisplay-Regular.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 39:
                    WidgetStyleConfig.setRadius(0.0f);
                    itemBorder.setColor(Color.parseColor("#FFFFFF"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#FA9C9E"));
                    WidgetStyleConfig.setFont(0, "f121.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 40:
                    itemBorder.setColor(Color.parseColor("#FFFFFF"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.parseColor("#009B90"));
                    WidgetStyleConfig.setColor(1, Color.parseColor("#009B90"));
                    WidgetStyleConfig.setFont(0, "MajorMonoDisplay-Regular.ttf");
                    WidgetStyleConfig.setTextSize(17);
                    break;
                case 41:
                    WidgetStyleConfig.setRadius(0.0f);
                    itemBorder.setColor(Color.parseColor("#FFEFB8"));
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, Color.BLACK);
                    WidgetStyleConfig.setTextSize(17);
                    // A style with no case adds nothing beyond the baseline above.
                    break;
            }
        }
        // The preview is built only after the defaults are in place, so a new note shows its
        // style's seeded look right away.
        initPreview();
        // Styles 16, 24, 28, 29, 30 and 34 get no size control. For the rest, scaleForStyle
        // derives the control's value from 100 and the style number.
        if (style != 16 && style != 24 && style != 28 && style != 29 && style != 30 && style != 34) {
            addSizeOption(NoteStyleRenderer.scaleForStyle(100, WidgetStyleConfig.getStyle()));
        }
        // The first color control is always added. It starts from the current slot-0 color, which
        // for a new note is the default just seeded.
        addColorOption(R.string.color, new ColorItem(WidgetStyleConfig.getColor(0)), new ColorClickListener(this));
        // The second color control is hidden for styles 2, 8, 10, 35, 36 and 41. Each of these
        // sets only color slot 0 in its defaults. For the rest, the control edits slot 1.
        if (style != 2 && style != 8 && style != 10 && style != 35 && style != 36 && style != 41) {
            addColorOption(R.string.color_other, new ColorItem(WidgetStyleConfig.getColor(1)), new ColorPaletteAdapter(this));
        }
        // The radius control appears for every style up to 7, which includes negative values, and
        // for the listed higher styles. Style 5 gets it, while styles 9, 14 and 16 do not.
        if (style <= 7 || style == 10 || style == 12 || style == 13 || style == 15 || style == 18 || style == 19 || style == 24 || style == 26 || style == 28 || style == 29 || style == 32 || style == 33
                || style == 35 || style == 36 || style == 38 || style == 41) {
            addRadiusOption();
        }
        // The first font control is always added and edits font slot 0.
        addFontOption(R.string.font_style, 0);
        // Because && binds tighter than ||, this reads as styles 1, 3, 4, 6 or 9, or any style of
        // 11 or above other than 15, 24, 28, 36 and 41. Style 15 fails both parts, so it gets one
        // font control. Style 11 passes the second part and gets two. Style 0 gets one.
        if (style == 1 || style == 3 || style == 4 || style == 6 || style == 9 || style >= 11 && style != 24 && style != 15 && style != 28 && style != 36 && style != 41) {
            addFontOption(R.string.font_style_2, 1);
        }
        // Every style gets a text-size control.
        addTextSizeOption();
        // The border control is skipped for the listed styles. The background control sits inside
        // the same check, so no style gets a background control without a border control. Style 5
        // gets neither. Style 38 gets the border control only.
        if (!(style == 5 || style == 6 || style == 8 || style == 16 || style == 24 || style == 28 || style == 29 || style == 30 || style == 32 || style == 33 || style == 34 || style == 35 || style == 36
                || style == 37 || style == 41)) {
            addBorderOption();
            if (style != 38) {
                addBackgroundOption();
            }
        }
        // Every style gets a text-align control.
        addTextAlignOption();
        // Called last so that every control added above is present when the options are shown.
        showOptions();
    }
}
