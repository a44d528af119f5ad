/*
 * Builds the countdown widget's settings screen: it adds a clock icon to the top bar, and a note
 * icon for styles that seed a title. The first time no target time is stored, it writes per-style
 * defaults into CountdownSettings. It then adds color and font options, an optional text editor
 * and the preview, with the set of controls depending on the stored style number. Everything is
 * read from and written to CountdownSettings, which the listeners created here also get, so
 * seeding must finish before the toolbar and options read it. The two static helpers return the
 * next occurrence of a fixed month, day, hour and minute, and the seed switch uses them as target
 * times for styles 26 to 38.
 */
package com.fendedor.newwidget.magicwidgets.widget.countdown;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import colorpicker.ColorPickListener;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;
import app.ui.custom.BaseActivity;
import listener.ClockClickListener;
import listener.EditNoteClickListener;
import app.model.ColorItem;
import palette.PaletteListener;
import app.widget.render.WidgetBitmapRenderer;

import java.util.Calendar;

/**
 * Settings screen for the countdown widget; all its state lives in the static CountdownSettings
 * store, so the activity keeps no fields of its own.
 */
public class ActivityCustomCountdown extends BaseActivity {
    public static final int DEFAULT_STYLE = 0;
    @Override
    @SuppressLint("ResourceType")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style is read once here and drives the icon and option checks. The seed switch
        // re-reads it from CountdownSettings.
        final int style = CountdownSettings.getStyle();

        // The clock and note icons are added as children of this top-bar layout, so it must exist
        // in the layout set up by the base class.
        RelativeLayout root = findViewById(R.id.rl_top);

        ImageView ivAlarm = new ImageView(this);
        // An explicit id is required because the note icon below anchors itself with START_OF to
        // this view, and RelativeLayout rules refer to siblings only by id.
        ivAlarm.setId(654654);
        ivAlarm.setImageResource(R.drawable.ic_clock);
        // getDimension returns pixels as a float, and the cast truncates, so 52.5 px becomes 52.
        // The same integer size and padding are reused for the note icon so both icons match.
        int iconSize = (int) getResources().getDimension(R.dimen._40sdp);
        int padding = (int) getResources().getDimension(R.dimen._7sdp);
        ivAlarm.setPadding(padding, padding, padding, padding);
        // Each icon is iconSize wide and as tall as the bar, which keeps it square only when the
        // bar height equals iconSize.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, ViewGroup.LayoutParams.MATCH_PARENT);
        // Pins the clock icon to the end edge, which is the right edge in left-to-right layouts
        // and the left edge in right-to-left ones.
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        root.addView(ivAlarm, params);
        ivAlarm.setOnClickListener(new ClockClickListener(this, 2));

        // These nine styles are exactly the ones whose seed case sets a title, so the note icon
        // appears only where a title exists to edit.
        if (style == 4 || style == 5 || style == 6 || style == 7 || style == 31 || style == 33 || style == 36 || style == 37 || style == 38) {
            ImageView ivLabel = new ImageView(this);
            ivLabel.setImageResource(R.drawable.ic_edit_note);
            ivLabel.setPadding(padding, padding, padding, padding);
            RelativeLayout.LayoutParams paramsLb = new RelativeLayout.LayoutParams(iconSize, ViewGroup.LayoutParams.MATCH_PARENT);
            // Places the note icon directly before the clock icon; this works only because the
            // clock icon already has its id and was added to the same parent.
            paramsLb.addRule(RelativeLayout.START_OF, ivAlarm.getId());
            root.addView(ivLabel, paramsLb);
            ivLabel.setOnClickListener(new EditNoteClickListener(this, 2));
        }

        // First launch: seed the settings with the defaults of the selected style
        if (CountdownSettings.getTargetTime() <= 0) {
            // The calendar starts from the current instant, so only the fields set below change
            // and the year stays the current one until the check further down.
            Calendar calendar = Calendar.getInstance();
            // Calendar defers recomputing fields until getTimeInMillis, so setting month and day
            // in two calls does not pass through a rolled-over intermediate date.
            calendar.set(Calendar.MONTH, Calendar.OCTOBER);
            calendar.set(Calendar.DAY_OF_MONTH, 30);
            // HOUR_OF_DAY places the seed at 2:45 regardless of the current AM/PM. Seconds and
            // milliseconds keep the current clock values, and the year rolls forward once this
            // target has passed.
            calendar.set(Calendar.HOUR_OF_DAY, 2);
            calendar.set(Calendar.MINUTE, 45);
            // If the seeded moment has already passed this year, one year is added, so the stored
            // target is never earlier than the moment of this check.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(Calendar.YEAR, 1);
            }

            // A stored positive target is what stops this seeding block from running again on
            // later launches; every path through the block stores one.
            CountdownSettings.setTargetTime(calendar.getTimeInMillis());

            // A plain white border, the size and padding, and the two colors are defaults for any
            // style the switch does not match. The matched cases overwrite the border with the
            // path-built one, and some overwrite the rest.
            CountdownSettings.setBorder(new ItemBorder(Color.WHITE));
            // Cases that do not call setTextSize keep 15.04; others lower it to 12.04, 6.04, 1 or
            // 0.
            CountdownSettings.setTextSize(15.04f);
            CountdownSettings.setPadding(10);

            // Slot 0 and slot 1 hold the first and second colors; cases that set only slot 0, or
            // none, keep these values, so style 6 keeps black in slot 1.
            CountdownSettings.setColor(0, Color.WHITE);
            CountdownSettings.setColor(1, Color.BLACK);

            CountdownSettings.setNote(null);

            // Both font slots are reset here, so a case that sets only slot 0 leaves slot 1 at
            // this reset value rather than at a font from an earlier style.
            CountdownSettings.setFont(0, "");
            CountdownSettings.setFont(1, "");

            CountdownSettings.setNote(null);
            CountdownSettings.setNote(null);

            // One border object is built from the stored border width and the style, and every
            // case from 0 to 38 stores it. Case 33 changes this same object before storing it.
            ItemBorder border = new ItemBorder();
            // getBorderWidth is read after setBorder(new ItemBorder(Color.WHITE)) above, so the
            // width comes from whatever that call left in the store.
            border.buildOnlinePath(CountdownSettings.getBorderWidth(), CountdownSettings.getStyle());

            // Each case overrides only some defaults written above. Any style outside 0 to 38,
            // such as 1000, falls to default and keeps those defaults, with no image URL, title or
            // step value stored.
            switch (CountdownSettings.getStyle()) {
                case 0:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "Acumin-BdPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style0.jpg");
                    break;
                case 1:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "Domine-Bold.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style1.jpg");
                    // Several styles shrink the text size from the 15.04 default. For style 1 the
                    // stored size becomes 6.04.
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 2:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, -2451843);
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "Sen_2.ttf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style2.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 3:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.BLACK);
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "Acumin-BdPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style3.jpg");
                    CountdownSettings.setTextSize(12.04f);
                    break;
                case 4:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setColor(1, -28785);
                    CountdownSettings.setFont(0, "Domine-Regular.ttf");
                    CountdownSettings.setFont(1, "ActiveRegular.otf");
                    CountdownSettings.setTitle("My Love");
                    // Only styles 4, 5, 7, 31, 33, 36, 37 and 38 store a step value (40, 40, 17,
                    // 28, 28, 19, 18 and 19). Style 6 sets a title but no step.
                    CountdownSettings.setStepPhoto(40);
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style4.jpg");
                    CountdownSettings.setTextSize(12.04f);
                    break;
                case 5:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, -15423059);
                    CountdownSettings.setColor(1, Color.parseColor("#D52D56"));
                    CountdownSettings.setFont(0, "Sen_0.ttf");
                    CountdownSettings.setFont(1, "Galada-Regular.ttf");
                    CountdownSettings.setTitle("Valentine's Day");
                    CountdownSettings.setStepPhoto(40);
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style5.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 6:
                    CountdownSettings.setBorder(border);
                    // Style 6 sets only color slot 0, so slot 1 keeps the black default from
                    // above; it is also excluded from the second color option further down.
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setFont(0, "Acumin-BdPro.otf");
                    CountdownSettings.setFont(1, "Akrobat-ExtraBold.ttf");
                    CountdownSettings.setTitle("Love Day");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style6.jpg");
                    CountdownSettings.setTextSize(12.04f);
                    break;
                case 7:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.BLACK);
                    CountdownSettings.setFont(0, "Acumin-BdPro.otf");
                    CountdownSettings.setFont(1, "Akrobat-ExtraBold.ttf");
                    CountdownSettings.setTitle("Valentine's Day");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style7.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    CountdownSettings.setStepPhoto(17);
                    break;
                case 8:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, -28785);
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "Acumin-BdPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style8.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 9:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, -10242664);
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "Acumin-BdPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style9.jpg");
                    break;
                case 10:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, -742656);
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "Acumin-BdPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style10.jpg");
                    break;
                case 11:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.BLACK);
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style11.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 12:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style12.jpg");
                    break;
                case 13:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style13.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 14:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style14.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 15:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style15.jpg");
                    break;
                case 16:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.parseColor("#3F4140"));
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "MajorMonoDisplay-Regular.ttf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style16.jpg");
                    break;
                case 17:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setColor(1, Color.BLACK);
                    CountdownSettings.setFont(0, "MajorMonoDisplay-Regular.ttf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style17.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 18:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style18.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 19:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setFont(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style19.jpg");
                    break;
                case 20:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.parseColor("#FFD521"));
                    CountdownSettings.setColor(1, Color.BLACK);
                    CountdownSettings.setFont(0, "Acumin-BdPro.otf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style20.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 21:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, -1978565);
                    CountdownSettings.setColor(1, Color.WHITE);
                    CountdownSettings.setFont(0, "Acumin-BdPro.otf");
                    CountdownSettings.setFont(1, "Acumin-RPro.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style21.jpg");
                    break;
                case 22:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setFont(0, "HelveticaNeueBd.ttf");
                    CountdownSettings.setFont(1, "Ailerons-Regular.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style22.jpg");
                    break;
                case 23:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.BLACK);
                    CountdownSettings.setFont(0, "HelveticaNeueBd.ttf");
                    CountdownSettings.setFont(1, "Ailerons-Regular.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style23.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 24:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setColor(1, Color.BLACK);
                    CountdownSettings.setFont(0, "HelveticaNeueBd.ttf");
                    CountdownSettings.setFont(1, "HelveticaNeue Medium.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style24.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 25:
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setColor(1, Color.BLACK);
                    CountdownSettings.setFont(0, "HelveticaNeueBd.ttf");
                    CountdownSettings.setFont(1, "HelveticaNeue Medium.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style25.jpg");
                    break;
                case 26:
                    // Styles 26 to 38 replace the seeded target with a helper's result. Styles 26,
                    // 27, 28, 29, 30, 32 and 35 use getNewYearTime, and 31, 33, 34, 36, 37 and 38
                    // use getHalloweenTime.
                    CountdownSettings.setTargetTime(getNewYearTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.BLACK);
                    CountdownSettings.setColor(1, Color.BLACK);
                    CountdownSettings.setFont(0, "LakkiReddy-Regular.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style26.jpg");
                    break;
                case 27:
                    CountdownSettings.setTargetTime(getNewYearTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.BLACK);
                    CountdownSettings.setFont(0, "Domine-Bold.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style27.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 28:
                    CountdownSettings.setTargetTime(getNewYearTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.WHITE);
                    CountdownSettings.setFont(0, "Quicksand_2.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style28.jpg");
                    break;
                case 29:
                    // Styles 29, 30, 32 and 35 to 38 set no colors, so they keep white in slot 0
                    // and black in slot 1 from the defaults.
                    CountdownSettings.setTargetTime(getNewYearTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setFont(0, "f23.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style29.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 30:
                    CountdownSettings.setTargetTime(getNewYearTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setFont(0, "ActiveRegular.otf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style30.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 31:
                    CountdownSettings.setTargetTime(getHalloweenTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.BLACK);
                    CountdownSettings.setColor(1, Color.BLACK);
                    CountdownSettings.setFont(0, "LakkiReddy-Regular.ttf");
                    CountdownSettings.setFont(1, "Kranky-Regular.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style31.jpg");
                    // Style 31 stores a text size of 0 and style 33 stores 1, the two lowest
                    // values any case writes.
                    CountdownSettings.setTextSize(0.f);
                    CountdownSettings.setTitle("Happy\nHalloween");
                    CountdownSettings.setStepPhoto(28);
                    break;
                case 32:
                    CountdownSettings.setTargetTime(getNewYearTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setFont(0, "f73.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style32.jpg");
                    CountdownSettings.setTextSize(6.04f);
                    break;
                case 33:
                    // Style 33 clears the built path and recolors the border before storing it. It
                    // is also the only listed style that stores no image URL.
                    border.path = null;
                    border.setColor(Color.parseColor("#e5e5e5"));
                    CountdownSettings.setTargetTime(getHalloweenTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.parseColor("#462929"));
                    CountdownSettings.setColor(1, Color.parseColor("#462929"));
                    CountdownSettings.setFont(0, "LakkiReddy-Regular.ttf");
                    CountdownSettings.setFont(1, "LoveYaLikeASister-Regular.ttf");
                    CountdownSettings.setTextSize(1.f);
                    CountdownSettings.setTitle("Happy\nHalloween");
                    CountdownSettings.setStepPhoto(28);
                    break;
                case 34:
                    CountdownSettings.setTargetTime(getHalloweenTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setColor(0, Color.BLACK);
                    CountdownSettings.setFont(0, "LakkiReddy-Regular.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style34.jpg");
                    break;
                case 35:
                    CountdownSettings.setTargetTime(getNewYearTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setFont(0, "Quicksand_2.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style35.jpg");
                    break;
                case 36:
                    CountdownSettings.setTargetTime(getHalloweenTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setFont(0, "LakkiReddy-Regular.ttf");
                    CountdownSettings.setFont(1, "Kranky-Regular.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style36.jpg");
                    CountdownSettings.setTitle("Happy\nHalloween");
                    CountdownSettings.setStepPhoto(19);
                    break;
                case 37:
                    CountdownSettings.setTargetTime(getHalloweenTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setFont(0, "LakkiReddy-Regular.ttf");
                    CountdownSettings.setFont(1, "Kranky-Regular.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style37.jpg");
                    CountdownSettings.setTitle("Happy\nHalloween");
                    CountdownSettings.setStepPhoto(18);
                    break;
                case 38:
                    CountdownSettings.setTargetTime(getHalloweenTime());
                    CountdownSettings.setBorder(border);
                    CountdownSettings.setFont(0, "LakkiReddy-Regular.ttf");
                    CountdownSettings.setFont(1, "Kranky-Regular.ttf");
                    CountdownSettings.setImageUrl("https://assets.example/countdown/style38.jpg");
                    CountdownSettings.setTitle("Happy\nHalloween");
                    CountdownSettings.setStepPhoto(19);
                    break;
                // Unmatched styles keep the defaults already written, including the seeded target
                // time, so the block still stores a positive target for them.
                default:
                    break;
            }
        }

        // Runs after seeding so the toolbar and every option below read the seeded values on first
        // launch, not empty settings.
        initToolbar();

        // The preview width comes from the renderer, given 100 and the stored style.
        setPreviewWidth(WidgetBitmapRenderer.scaleForLayout(100, CountdownSettings.getStyle()));

        // The first color option always appears; its swatch is built from the current slot 0
        // value, which is the seeded color on first launch.
        addColorOption(R.string.color, new ColorItem(CountdownSettings.getColor(0)), new ColorPickListener(this));
        // Eighteen styles get no second color option; for these the slot 1 value is still stored
        // but not offered for editing here.
        if (style != 6 && style != 7 && style != 14 && style != 18 && style != 19 && style != 22 && style != 23 && style != 26 && style != 27
                && style != 28 && style != 29 && style != 30 && style != 32 && style != 34 && style != 35 && style != 36 && style != 37 && style != 38) {
            addColorOption(R.string.color_other, new ColorItem(CountdownSettings.getColor(1)), new PaletteListener(this, 4));
        }

        // 1000 is not one of the seed cases, so a style of 1000 gets the generic defaults from
        // above plus this custom picker.
        if (style == 1000) {
            showCustomPicker();
        }

        // The first font option always appears and edits font slot 0.
        addFontOption(R.string.font_style, 0);
        // Styles 0, 1, 26 to 30, 32, 34 and 35 get only one font option. Style 3 also seeds only
        // slot 0 but still shows the second option.
        if (style != 0 && style != 1 && style != 26 && style != 27
                && style != 28 && style != 29 && style != 30 && style != 32 && style != 34 && style != 35) {
            addFontOption(R.string.font_style_2, 1);
        }

        // The text editor appears for styles 4, 7, 31, 33, 36, 37 and 38. Styles 5 and 6 also seed
        // a title and show the note icon but do not open the editor here.
        if (style == 4 || style == 7 || style == 31 || style == 33
                || style == 36 || style == 37 || style == 38) {
            showTextEditor();
        }

        // These four setup calls run last, after every option has been added.
        setupPreview();
        setupButtons();
        setupTitle();
        setupFooter();
    }

    /**
     * Returns the next moment at 23:59 on the fixed month and day set below, in the device's
     * default time zone. Seconds and milliseconds keep the values read by getInstance.
     */
    public static long getNewYearTime() {
        Calendar calendar = Calendar.getInstance();
        // Month and day are set separately; because Calendar recomputes only at getTimeInMillis, a
        // current date such as the 31st of a shorter month does not cause an early rollover.
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);

        // The year is moved forward only when this year's moment is already past. Before that
        // minute, the result stays in the current year.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.YEAR, 1);
        }
        // The result is never earlier than the currentTimeMillis value compared above, so the
        // seeded countdown does not start out negative.
        return calendar.getTimeInMillis();
    }

    /**
     * Works like getNewYearTime but targets 00:01 on its fixed month and day, again keeping the
     * current seconds and milliseconds.
     */
    public static long getHalloweenTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.OCTOBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        // HOUR_OF_DAY, as in getNewYearTime, gives 00:01 regardless of the current AM/PM.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);

        // From 00:01 on the target day through the end of the year, this year's moment has passed
        // and the next year's is returned. Earlier in the year, the current year is kept.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.YEAR, 1);
        }
        // Returned as epoch milliseconds, the same unit CountdownSettings.setTargetTime receives
        // from the other seeding paths.
        return calendar.getTimeInMillis();
    }
}
