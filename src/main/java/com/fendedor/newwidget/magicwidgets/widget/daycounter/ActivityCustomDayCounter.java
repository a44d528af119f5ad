/*
 * Sets up the editing screen for a day-counter widget. onCreate puts a clock button and a note
 * button in the top bar. If the shared item has no start time yet, it fills the item with the
 * generic values and then the values of its style number. After that it builds the preview and the
 * option rows. The item, the options container and the add helpers are not declared here and come
 * through BaseActivity. Defaults are written before initPreview and before the color rows read
 * item.getColor, so a new widget's first preview and pickers already show its style values.
 */
package com.fendedor.newwidget.magicwidgets.widget.daycounter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.custom.BaseActivity;
import app.adapters.StickerAdapter;
import app.ui.custom.SearchListener;
import app.model.ColorItem;
import app.handler.ClickDispatcher;
import app.handler.DayCounterCallbacks;
import app.handler.EditNoteClickListener;
import app.handler.QuotesCallbacks;
import reminder.WidgetRenderer;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;

import java.util.Calendar;

/**
 * Holds no state of its own besides one constant. All the setup happens in onCreate against
 * members it inherits from BaseActivity.
 */
public class ActivityCustomDayCounter extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * onCreate is final, so a subclass cannot reorder this setup. The ResourceType lint
     * suppression covers the literal integer passed to setId, since setId expects an id resource.
     */
    @Override
    @SuppressLint({"ResourceType"})
    public final void onCreate(Bundle bundle) {
        // Must run before findViewById. This method never sets a content view, so the layout
        // holding rl_top has to be in place once the superclass returns.
        super.onCreate(bundle);
        // The cast throws ClassCastException if rl_top is not a RelativeLayout. It has to be one,
        // because the ALIGN_PARENT_END and START_OF rules below only take effect inside a
        // RelativeLayout.
        ViewGroup group = (RelativeLayout) findViewById(R.id.rl_top);
        // The clock button is created and added first because the note button's placement rule
        // refers to its id.
        ImageView clockButton = new ImageView(this);
        // Fixed id so the note button can be placed next to it
        clockButton.setId(654654);
        clockButton.setImageResource(R.drawable.ic_clock);
        // getDimension returns pixels as a float, and the int cast drops the fraction. The same
        // size is the width of both buttons, and the same padding applies on all four sides of
        // each.
        int size = (int) getResources().getDimension(R.dimen._40sdp);
        int padding = (int) getResources().getDimension(R.dimen._7sdp);
        clockButton.setPadding(padding, padding, padding, padding);
        // Each button is a fixed-width column that fills the bar's height, so the 7sdp padding is
        // what keeps the icon away from the bar's edges.
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT);
        // ALIGN_PARENT_END pins the clock to the end edge, which is the right side in
        // left-to-right layouts and the left side in right-to-left ones.
        clockParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // The clock is added to the bar before any click listener is attached.
        group.addView(clockButton, clockParams);
        clockButton.setOnClickListener(new ClickDispatcher(this, 0));

        // The note button gets no id, because nothing in this method positions anything relative
        // to it.
        ImageView noteButton = new ImageView(this);
        noteButton.setImageResource(R.drawable.ic_edit_note);
        noteButton.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams noteParams = new RelativeLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT);
        // getId here reads the id set on the clock a few lines above, so that setId call must stay
        // before this rule. Without an id, getId returns View.NO_ID and the note button would lose
        // its anchor.
        noteParams.addRule(RelativeLayout.START_OF, clockButton.getId());
        group.addView(noteButton, noteParams);
        noteButton.setOnClickListener(new EditNoteClickListener(this, 0));

        // No start date yet: apply the defaults of the selected style
        if (item.getTime() <= 0) {
            // This block is reached only when the stored time is zero or negative. Any positive
            // time skips all of it, so a stored item keeps every value it already has. The
            // calendar starts at the current moment in the device's default time zone.
            final Calendar calendar = Calendar.getInstance();
            // Moves the calendar to 100 days before now, keeping the current time of day.
            // Calendar.add also changes the year when the offset crosses a year boundary.
            calendar.add(Calendar.DAY_OF_YEAR, -100);
            // This is the start time for every style that adds no further offset. Styles that do
            // shift the same calendar further back and store it again.
            item.setTime(calendar.getTimeInMillis());
            // This generic white border only lasts until the switch: each of the 45 cases 0 to 44
            // replaces it with the shared border built below.
            item.setBorder(new ItemBorder(Color.WHITE));
            // 15.04f stays as the text size unless a case sets 6.0f.
            item.setTextSize(15.04f);
            item.setPadding(10);
            // Slot 0 is the main color and slot 1 the second color. The second color picker is
            // only offered for the six styles listed further down.
            item.setColor(0, Color.WHITE);
            item.setColor(1, Color.BLACK);
            item.setShadow(false);
            // Both font slots are reset here. A case that sets only slot 0 leaves slot 1 at this
            // value.
            item.setFont(0, "");
            item.setFont(1, "");
            // Image path and note are cleared so that no earlier values are kept when the defaults
            // are applied.
            item.setImagePath(null);
            item.setNote(null);
            // A single border object is built from the item's type and style. Every case assigns
            // this same instance, and case 32 changes it before assigning it.
            final ItemBorder border = new ItemBorder();
            border.buildOnlinePath(item.getType(), item.getStyle());
            // The switch has no default branch. A style outside 0..44 keeps only the generic
            // values above: ItemBorder(Color.WHITE) as the border, no title, and no image URL set.
            switch (item.getStyle()) {
                case 0: {
                    item.setBorder(border);
                    item.setColor(0, Color.WHITE);
                    // Only font 0 is set, so font 1 keeps the generic value. Style 0 is also one
                    // of the two styles that get no second font row later.
                    item.setFont(0, "Akrobat-Black.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/kvvt04omhmz4mbc/style0.jpg?dl=0");
                    item.setTitle("We are together");
                    // 6.0f replaces 15.04f. Styles 0, 3, 5, 6, 9, 10, 13, 14, 17, 18 and 20 do
                    // this, and every other style keeps 15.04f.
                    item.setTextSize(6.0f);
                    break;
                }
                case 1: {
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FD334C"));
                    item.setFont(0, "Sen_1.ttf");
                    item.setFont(1, "Acumin-BdPro.otf");
                    item.setImageUrl("https://www.dropbox.com/s/no5iuxwxa2hjsh3/style1.jpg?dl=0");
                    item.setTitle("Wedding memories");
                    break;
                }
                case 2: {
                    // The calendar is already 100 days back, so 899 more puts the start 999 days
                    // before now. The value must be stored again, because the earlier setTime kept
                    // the 100-day value.
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF4278"));
                    item.setFont(0, "Acumin-BdPro.otf");
                    item.setFont(1, "Acumin-RPro.otf");
                    item.setImageUrl("https://www.dropbox.com/s/0se9briqgiutuh9/style2.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    break;
                }
                case 3: {
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF7F8D"));
                    item.setFont(0, "Jura_1.ttf");
                    item.setFont(1, "Akrobat-Black.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/xtshuimbafeozm1/style3.jpg?dl=0");
                    item.setTitle("Wedding memories");
                    item.setTextSize(6.0f);
                    break;
                }
                case 4: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#6F4200"));
                    item.setFont(0, "Acumin-BdPro.otf");
                    item.setFont(1, "Acumin-RPro.otf");
                    item.setImageUrl("https://www.dropbox.com/s/5a2hj48pyjwodd2/style4.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    break;
                }
                case 5: {
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#74526A"));
                    item.setFont(0, "Acumin-BdPro.otf");
                    item.setFont(1, "ActiveRegular.otf");
                    item.setImageUrl("https://www.dropbox.com/s/5qd37khalrw6kje/style5.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    item.setTextSize(6.0f);
                    break;
                }
                case 6: {
                    item.setBorder(border);
                    item.setColor(0, Color.WHITE);
                    item.setFont(0, "Brand New Retro.ttf");
                    item.setFont(1, "Berkeley Oldstyle Book.otf");
                    item.setImageUrl("https://www.dropbox.com/s/1xtkntq1a2lyqnw/style6.jpg?dl=0");
                    item.setTitle("Wedding memories");
                    item.setTextSize(6.0f);
                    break;
                }
                case 7: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    // Styles 7, 8, 19, 20, 32 and 40 are the only ones that set color 1; all
                    // others keep black. These same six styles get the second color row after the
                    // switch.
                    item.setColor(0, -3211377);
                    item.setColor(1, Color.WHITE);
                    item.setFont(0, "Acumin-BdPro.otf");
                    item.setFont(1, "Acumin-RPro.otf");
                    item.setImageUrl("https://www.dropbox.com/s/83wiypudqdlrkpy/style7.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    break;
                }
                case 8: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, -7362305);
                    item.setColor(1, -14941339);
                    item.setFont(0, "Sen_2.ttf");
                    item.setFont(1, "Quicksand_1.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/szyohyiuy86y03s/style8.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    break;
                }
                case 9: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, -896754);
                    item.setFont(0, "f45.ttf");
                    item.setFont(1, "Sen_0.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/rzas7qd8jx9ghv5/style9.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    item.setTextSize(6.0f);
                    break;
                }
                case 10: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#2B2918"));
                    item.setFont(0, "Spartan_2.ttf");
                    item.setFont(1, "Sen_0.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/ju89kntl7fbtbdd/style10.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    item.setTextSize(6.0f);
                    break;
                }
                case 11: {
                    // The calendar is already 100 days back, so 788 more makes the start 888 days
                    // before now. Styles 11, 12, 15 and 16 use this offset.
                    calendar.add(Calendar.DAY_OF_YEAR, -788);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#C86357"));
                    item.setFont(0, "Papernotes.ttf");
                    item.setFont(1, "f54.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/rw32gcbd1yfp4x4/style11.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    break;
                }
                case 12: {
                    calendar.add(Calendar.DAY_OF_YEAR, -788);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.WHITE);
                    item.setFont(0, "f65.ttf");
                    item.setFont(1, "bruxi.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/5l9ou8u5yisdath/style12.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    break;
                }
                case 13: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#2B2918"));
                    item.setFont(0, "f121.ttf");
                    item.setFont(1, "f54.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/1l3xoin2s5ctb6x/style13.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    item.setTextSize(6.0f);
                    break;
                }
                case 14: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#CF8C23"));
                    item.setFont(0, "quicksand.ttf");
                    item.setFont(1, "Poppins-ExtraLight.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/at9pulxjcthvq50/style14.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    item.setTextSize(6.0f);
                    break;
                }
                case 15: {
                    calendar.add(Calendar.DAY_OF_YEAR, -788);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.BLACK);
                    // Like style 0, this style sets only font 0 and later gets no second font row.
                    item.setFont(0, "Quicksand_2.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/5jm1dp4j25o3u26/style15.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    break;
                }
                case 16: {
                    calendar.add(Calendar.DAY_OF_YEAR, -788);
                    item.setTime(calendar.getTimeInMillis());
                    // No color is set here, so color 0 stays white from the generic block. Styles
                    // 24, 29, 30, 33 and 37 also keep that white.
                    item.setBorder(border);
                    item.setFont(0, "Quicksand_2.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/chz1kb271ts3woj/style16.jpg?dl=0");
                    item.setTitle("Wedding Day");
                    break;
                }
                case 17: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#EE1453"));
                    item.setFont(0, "LeoRoundedPro-Extrabold.otf");
                    item.setFont(1, "Acumin-RPro.otf");
                    item.setImageUrl("https://www.dropbox.com/s/7mw0p3nnqppr3sd/style17.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    item.setTextSize(6.0f);
                    break;
                }
                case 18: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF2F55"));
                    item.setFont(0, "LeoRoundedPro-Extrabold.otf");
                    item.setFont(1, "Berkeley Oldstyle Book.otf");
                    item.setImageUrl("https://www.dropbox.com/s/2sjw0tybica6m5y/style18.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    item.setTextSize(6.0f);
                    break;
                }
                case 19: {
                    // Replaces the relative offset with a fixed moment that does not depend on
                    // today. The month argument of Calendar.set is zero-based, and this overload
                    // leaves seconds and milliseconds at their current values, so the stored
                    // millis differ slightly from run to run.
                    calendar.set(2019, 9, 30, 2, 45);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FB8F4D"));
                    item.setColor(1, Color.parseColor("#41848D"));
                    item.setFont(0, "Jura_1.ttf");
                    item.setFont(1, "HelveticaNeue-CondensedBlack-10.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/d3i4yzuyityamg7/style19.jpg?dl=0");
                    item.setTitle("Born");
                    break;
                }
                case 20: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, -10242664);
                    item.setColor(1, Color.WHITE);
                    item.setFont(0, "font_7.ttf");
                    item.setFont(1, "Akrobat-Regular.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/cejobocjfaguqgt/style20.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    item.setTextSize(6.0f);
                    break;
                }
                case 21: {
                    // No further offset is added, so this stores the same value as the earlier
                    // setTime, 100 days before now. Styles 21 to 23, 25, 26, 28 and 31 to 41 do
                    // the same.
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF949E"));
                    item.setFont(0, "Galada-Regular.ttf");
                    item.setFont(1, "HelveticaNeue-CondensedBlack-10.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/65rq6wf7kdkl4qk/style21.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 22: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#F97E8A"));
                    item.setFont(0, "HelveticaNeueBd.ttf");
                    item.setFont(1, "Quicksand_2.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/mx6qd2pyr7n3rnt/style22.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 23: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#817EFF"));
                    item.setFont(0, "HelveticaNeue Light.ttf");
                    item.setFont(1, "bruxi.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/ewe6tgeddryzar5/style23.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 24: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setFont(0, "Ailerons-Regular.otf");
                    item.setFont(1, "Acumin-BdPro.otf");
                    item.setImageUrl("https://www.dropbox.com/s/tcjgg5dregzsh98/style24.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 25: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF949E"));
                    item.setFont(0, "Domine-Regular.ttf");
                    item.setFont(1, "f20.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/ovr8jpnixyl0fuz/style25.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 26: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF7474"));
                    item.setFont(0, "Acumin-RPro.otf");
                    item.setFont(1, "f39.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/6nm9q1qqdmcmaej/style26.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 27: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF5757"));
                    item.setFont(0, "Oriya MN.ttc");
                    item.setFont(1, "Sen_2.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/wsgvc0r5nqirtus/style27.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 28: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#26B1FF"));
                    item.setFont(0, "Domine-Bold.ttf");
                    item.setFont(1, "Brand New Retro.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/0af3k9ov15xreif/style28.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 29: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setFont(0, "Berkeley Oldstyle Book.otf");
                    item.setFont(1, "f14.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/u1dtf1xrbx5rbw6/style29.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 30: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setFont(0, "SpotMono_1.otf");
                    item.setFont(1, "font_23.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/shvcokz1njddtyf/style30.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 31: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF8DA7"));
                    item.setFont(0, "Akrobat-Bold.ttf");
                    item.setFont(1, "LoveYaLikeASister-Regular.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/4orcurbo0pwdcix/style31.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 32: {
                    item.setTime(calendar.getTimeInMillis());
                    // Plain colored border instead of an image
                    border.path = null;
                    // With the path cleared, this color is what the border draws.
                    border.setColor(Color.parseColor("#F4F2EA"));
                    // Case 32 is the only case that sets no image URL.
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF3B58"));
                    item.setColor(1, Color.parseColor("#FF3B58"));
                    item.setFont(0, "Papernotes.ttf");
                    item.setFont(1, "Satisfy-Regular.ttf");
                    item.setTitle("We are together");
                    break;
                }
                case 33: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setFont(0, "Papernotes.ttf");
                    item.setFont(1, "f20.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/m7lergxhlm95m2r/style33.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 34: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF7E7E"));
                    item.setFont(0, "Galada-Regular.ttf");
                    item.setFont(1, "Galada-Regular.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/r6yhb5vac0wkjxf/style34.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 35: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#F6674F"));
                    item.setFont(0, "Galada-Regular.ttf");
                    item.setFont(1, "Galada-Regular.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/bulfz9c2bledd4b/style35.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 36: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#F97E8A"));
                    item.setFont(0, "nunito.ttf");
                    item.setFont(1, "Quicksand_2.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/nzn48nrhrle9gzm/style36.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 37: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setFont(0, "font_25.ttf");
                    item.setFont(1, "font_25.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/hvqtsdzclsca9le/style37.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 38: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF5775"));
                    item.setFont(0, "font_5.ttf");
                    item.setFont(1, "font_5.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/qrps5cp5e4xhwc3/style38.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 39: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF949E"));
                    item.setFont(0, "f73.ttf");
                    item.setFont(1, "f73.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/y4fjbxnpuklub8w/style39.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 40: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.BLACK);
                    item.setColor(1, Color.WHITE);
                    item.setFont(0, "nunito.ttf");
                    item.setFont(1, "Quicksand_2.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/higqf1zanfyng8f/style40.jpg?dl=0");
                    item.setTitle("In love with \ud83e\udd35\ud83d\udc70");
                    break;
                }
                case 41: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF5775"));
                    item.setFont(0, "font_5.ttf");
                    item.setFont(1, "font_5.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/e7ujr3fxrsjxvzp/style41.jpg?dl=0");
                    item.setTitle("We are together");
                    break;
                }
                case 42: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF818C"));
                    item.setFont(0, "Galada-Regular.ttf");
                    item.setFont(1, "ActiveRegular.otf");
                    item.setImageUrl("https://www.dropbox.com/s/2h6t3okns3i4lsq/style42.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    break;
                }
                case 43: {
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.WHITE);
                    item.setFont(0, "Quicksand_1.ttf");
                    item.setFont(1, "Quicksand_2.ttf");
                    item.setImageUrl("https://www.dropbox.com/s/vf8tjgmjc2zyooi/style43.jpg?dl=0");
                    item.setTitle("Wedding memories");
                    break;
                }
                case 44: {
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    item.setTime(calendar.getTimeInMillis());
                    item.setBorder(border);
                    item.setColor(0, Color.parseColor("#FF818C"));
                    item.setFont(0, "Acumin-RPro.otf");
                    item.setFont(1, "SpotMono_2.otf");
                    item.setImageUrl("https://www.dropbox.com/s/564bjn8lv324uts/style44.jpg?dl=0");
                    item.setTitle("Memories Widget");
                    break;
                }
            }
        }
        // Runs after the defaults block, so any item state the preview reads already holds the
        // style's values.
        initPreview();
        final int style = item.getStyle();
        // The style is read again from the item here; it is the same value as the local style on
        // the line above.
        setPreviewHeight(WidgetRenderer.heightForStyle(100, item.getStyle()));

        // The main color row is always added and starts from color slot 0, which the defaults may
        // just have set.
        addColorOption(R.string.color, new ColorItem(item.getColor(0)), new DayCounterCallbacks(this));
        // Styles that use a second color
        if (style == 7 || style == 8 || style == 19 || style == 20 || style == 32 || style == 40) {
            // This second row starts from color slot 1 and uses a different callback class than
            // the main color row.
            addColorOption(R.string.color_other, new ColorItem(item.getColor(1)), new QuotesCallbacks(this, 0));
        }
        // The first font row is always added and is bound to font slot 0.
        addFontOption(R.string.font_style, 0);
        // Every style except 0 and 15 gets a second font row, bound to slot 1.
        if (style != 0 && style != 15) {
            addFontOption(R.string.font_style_2, 1);
        }
        // Only styles 15 and 19 get the extra text row.
        if (style == 15 || style == 19) {
            addTextOption();
        }
        // The date and text size rows are added for every style, after the style-dependent rows.
        addDateOptions();
        addTextSizeOptions();
        // The image row: Default, add your own, Store and the downloaded sticker packs.
        addTitle(R.string.photo);
        // The row is as tall as its content. Its adapter receives this activity and a
        // SearchListener built on it.
        addRecyclerView(ViewGroup.LayoutParams.WRAP_CONTENT, layoutOptions).setAdapter(new StickerAdapter(this, new SearchListener(this)));
        // Border options come after the photo row because rows appear in the order they are added.
        addBorderOptions();
        // finishOptions is the last call, made after every option row has been added.
        finishOptions();

    }
}
