/*
 * Sets up the editing screen for a quote widget. onCreate adds an edit icon to the top bar, then,
 * for a widget that was never saved, fills in the look and sample quote of its numbered style, and
 * finally builds the rows of the option panel. The state shared across these steps is itemWidget
 * and layoutOptions, which come from BaseActivity, plus the quotesView field created here.
 * updateQuotes copies the widget's quotes into quotesView each time it runs, but only once that
 * view exists. The call onCreate makes before building the view therefore leaves the view alone,
 * and onCreate sets the quotes on the new view directly. The style defaults have to be written
 * before the preview height, the color row and the quotes view read the widget, because those read
 * its style, color slot 0 and quotes.
 */
package com.fendedor.newwidget.magicwidgets.widget.quotes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.model.ColorItem;
import app.ui.custom.BaseActivity;
import app.dialog.DialogClickListener;
import app.dialog.MultiCallback;
import app.dialog.ResultListenerAdapter;
import app.ui.picker.QuoteView;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;
import widget.preview.WidgetPreviews;

/**
 * Activity that edits one quote widget. Every setting is stored on the inherited itemWidget, and
 * the option rows come from BaseActivity helpers. This class picks which rows appear and in what
 * order, adds the extra edit button and the quotes picker, and supplies the defaults for a new
 * widget.
 */
public class ActivityCustomQuotes extends BaseActivity {
    /**
     * Style number 0 is the first of the numbered styles handled by the defaults switch in
     * onCreate, which has cases 0 through 57.
     */
    public static final int DEFAULT_STYLE = 0;
    /**
     * Public, so any code that holds this activity can reach it. It stays null until onCreate
     * builds it, after the defaults are applied and after the first updateQuotes call, which is
     * why updateQuotes tests it for null before using it.
     */
    public QuoteView quotesView;

    /**
     * Runs the base version and then shows the widget's current quotes in the picker row. onCreate
     * calls it once the style defaults are in place. Because that happens before the picker
     * exists, it must tolerate a null quotesView.
     */
    @Override
    public final void updateQuotes() {
        // The base logic runs first, so any change it makes to itemWidget's quotes is already in
        // place when the view is refreshed below.
        super.updateQuotes();
        // Both checks matter. When onCreate calls this method, quotesView has not been created
        // yet, and without the first check the next line would throw a NullPointerException. When
        // getQuotes returns null, the view keeps whatever it already shows instead of being handed
        // null.
        if (quotesView != null && itemWidget.getQuotes() != null) {
            // getQuotes is read a second time here rather than stored, so the view receives
            // whatever the widget returns at this moment.
            quotesView.setQuotes(itemWidget.getQuotes());
        }
    }

    /**
     * Builds the screen in a fixed order: base setup, the edit button, defaults for a new widget,
     * the preview height, and then the option rows. Later steps read values that earlier ones
     * write. For example, the color row is seeded from color slot 0 only after the style case has
     * set it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must come first. Android requires super.onCreate, and this method never sets a
        // content view, so findViewById and the itemWidget reads below depend on setup the base
        // class has already done.
        super.onCreate(savedInstanceState);

        // The top bar is a RelativeLayout, so the button added below can be placed with a layout
        // rule rather than by child index.
        RelativeLayout topView = findViewById(R.id.rl_top);
        // The edit button is created in code and appended to the existing top bar, so the bar's
        // layout file needs no entry for it.
        ImageView editButton = new ImageView(this);
        editButton.setImageResource(R.drawable.ic_edit_note);
        // getDimension returns a float pixel size scaled for the device. The int cast drops the
        // fraction, so a value of 52.7 px becomes 52.
        int width = (int) getResources().getDimension(R.dimen._40sdp);
        int padding = (int) getResources().getDimension(R.dimen._7sdp);
        // Equal padding on all four sides shrinks the drawn icon but keeps the touch area at the
        // full width. Where the two dimensions come to 40 and 7 px, the icon gets 40 − 2×7 = 26 px
        // across.
        editButton.setPadding(padding, padding, padding, padding);
        // The width is fixed and the height matches the bar, so the tap area covers the bar's full
        // height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        // ALIGN_PARENT_END pins the button to the end edge: the right side in left-to-right
        // layouts and the left side in right-to-left ones.
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        topView.addView(editButton, params);
        // A tap goes to a DialogClickListener built from this activity and the code 1.
        editButton.setOnClickListener(new DialogClickListener(this, 1));

        // A widget that was never saved gets the defaults of its selected style
        if (itemWidget.getId() <= 0) {
            // The generic values run before the switch, so a style with no case still ends up
            // fully set, and each case only overrides what differs. Every listed case replaces
            // this white border with the path-built one created below.
            itemWidget.setBorder(new ItemBorder(Color.WHITE));
            // The text padding stays 15.04 for any style whose case does not lower it. For
            // example, styles 0, 1 and 2 keep 15.04, while styles 3, 5 and 8 drop to 6.
            itemWidget.setTextPadding(15.04F);
            itemWidget.setRadius(10);
            // Color slot 0 is set again in every case. Slot 1 is never touched by the switch, so
            // it stays black for every style.
            itemWidget.setColor(0, Color.WHITE);
            itemWidget.setColor(1, Color.BLACK);
            // Image, background and shadow are reset so that values already on itemWidget are not
            // carried into the new style. No case sets these three again.
            itemWidget.setImage(null);
            // Both font slots are blanked here. Each case fills only slot 0, so slot 1 stays blank
            // whatever the style.
            itemWidget.setFont(0, "");
            itemWidget.setFont(1, "");
            itemWidget.setBackground(null);
            itemWidget.setShadow(false);

            // One border object serves whichever case runs. It is built from the widget's size and
            // style before the switch, so getSize and getStyle must already hold their final
            // values at this point. If the style has no case, this border is built and then
            // dropped, and the white border set above remains.
            ItemBorder border = new ItemBorder();
            border.buildOnlinePath(itemWidget.getSize(), itemWidget.getStyle());
            // There are cases for 0 through 57 and no default branch. A style outside that range
            // gets only the generic values above, with no image URL or sample quote set in this
            // block. Every case sets the border, color slot 0, font slot 0, text size, image URL
            // and sample quote. About half of them also lower the padding to 6.
            switch (itemWidget.getStyle()) {
                case 0:
                    itemWidget.setBorder(border);
                    // Style 0 sets color slot 0 to white again, the same as the generic default.
                    // It also keeps the 15.04 padding because it sets none.
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setTextSize(23);
                    itemWidget.setFont(0, "Oriya MN.ttc");

                    itemWidget.setImageUrl("https://www.dropbox.com/s/i6pmq4m5zic8rug/style0.jpg?dl=0");
                    itemWidget.setQuoteText("Life is the flower for which love is the honey");
                    break;

                case 1:
                    itemWidget.setBorder(border);
                    // Color.parseColor throws IllegalArgumentException on a malformed string, so
                    // any hex value edited in these cases must keep the #RRGGBB or #AARRGGBB form.
                    itemWidget.setColor(0, Color.parseColor("#595656"));
                    itemWidget.setFont(0, "Papernotes.ttf");
                    itemWidget.setTextSize(28);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/lq5tmnzwbcv35bj/style1.jpg?dl=0");
                    itemWidget.setQuoteText("Make your dream become your reality");
                    break;
                case 2:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.BLACK);
                    itemWidget.setFont(0, "Satisfy-Regular.ttf");
                    itemWidget.setTextSize(28);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/cyq3w486w3i000h/style2.jpg?dl=0");
                    itemWidget.setQuoteText("Tomorrow will be beautiful");
                    break;
                case 3:
                    itemWidget.setBorder(border);
                    // The color here is a packed ARGB int literal, the same form Color.parseColor
                    // returns. A fully opaque color has the top bit set, which is why such
                    // literals are negative.
                    itemWidget.setColor(0, -2451843);
                    itemWidget.setFont(0, "LoveYaLikeASister-Regular.ttf");
                    itemWidget.setTextSize(19);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/v5swo682y5x5o28/style3.jpg?dl=0");
                    itemWidget.setQuoteText("Don’t give up God will keep you from all danger");
                    // Style 3 is the first case that lowers the padding from the generic 15.04 to
                    // 6. Cases without this call keep 15.04.
                    itemWidget.setTextPadding(6F);
                    break;
                case 4:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.BLACK);
                    itemWidget.setFont(0, "LondrinaSolid-Light.ttf");
                    itemWidget.setTextSize(20);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/oadgxg55w8xra6s/style4.jpg?dl=0");
                    itemWidget.setQuoteText("I am stronger than i think");
                    break;
                case 5:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "Oriya MN.ttc");
                    itemWidget.setTextSize(14);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/rebg0agb1mlxweb/style5.jpg?dl=0");
                    // The \n in the sample quote forces a line break inside the text. Styles 7, 10
                    // and 12 do the same.
                    itemWidget.setQuoteText("One is loved because one is loved.\nNo reason is needed for loving.");
                    itemWidget.setTextPadding(6F);
                    break;
                case 6:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "Satisfy-Regular.ttf");
                    itemWidget.setTextSize(30);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/q8xkhtyk0req1tm/style6.jpg?dl=0");
                    itemWidget.setQuoteText("The best view comes after the hardest climb");
                    break;
                case 7:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setTextSize(20);
                    itemWidget.setFont(0, "Akrobat-Black.ttf");

                    itemWidget.setImageUrl("https://www.dropbox.com/s/akj0sy1mgligtey/style7.jpg?dl=0");
                    itemWidget.setQuoteText("Have a sweet\nbirthday");
                    break;

                case 8:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setTextSize(14);
                    // Styles 8 and 9 share the same white color, size 14 and padding 6. They
                    // differ only in font, image and quote.
                    itemWidget.setFont(0, "f120.ttf");

                    itemWidget.setImageUrl("https://www.dropbox.com/s/cnws606z4bk62ad/style8.jpg?dl=0");
                    itemWidget.setQuoteText("A friend is someone who knows all about you and still loves you.");
                    itemWidget.setTextPadding(6F);
                    break;
                case 9:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setTextSize(14);
                    itemWidget.setFont(0, "f24.ttf");

                    itemWidget.setImageUrl("https://www.dropbox.com/s/01zw1jqrvfhkz58/style9.jpg?dl=0");
                    itemWidget.setQuoteText("Everything you can imagine is real.");
                    itemWidget.setTextPadding(6F);
                    break;

                case 10:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.parseColor("#29654F"));
                    itemWidget.setTextSize(17);
                    itemWidget.setFont(0, "LondrinaSolid-Light.ttf");

                    itemWidget.setImageUrl("https://www.dropbox.com/s/xhxkb1n1bw9hu31/style10.jpg?dl=0");
                    itemWidget.setQuoteText("Good things\ntake time");
                    break;
                case 11:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setTextSize(26);
                    itemWidget.setFont(0, "f106.ttf");

                    itemWidget.setImageUrl("https://www.dropbox.com/s/pqty588wb3d6vzh/style11.jpg?dl=0");
                    itemWidget.setQuoteText("You must be the change you want to see in the world");
                    break;
                case 12:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.parseColor("#484848"));
                    itemWidget.setTextSize(26);
                    itemWidget.setFont(0, "f81.ttf");

                    itemWidget.setImageUrl("https://www.dropbox.com/s/25ttvf2nx5n87b6/style12.jpg?dl=0");
                    itemWidget.setQuoteText("So many book,\nso little time.");
                    itemWidget.setTextPadding(6F);
                    break;

                case 13:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setTextSize(14);
                    itemWidget.setFont(0, "Oriya MN.ttc");

                    itemWidget.setImageUrl("https://www.dropbox.com/s/92sra2wkd049qrp/style13.jpg?dl=0");
                    itemWidget.setQuoteText("Those who dare to fail miserably can achieve greatly.");
                    itemWidget.setTextPadding(6F);
                    break;

                case 14:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f149.ttf");
                    itemWidget.setTextSize(34);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/rc02x9enk1gy9m8/style14.jpg?dl=0");
                    // Style 14 uses the same sample quote as styles 3 and 33 but with a different
                    // font and size. Each style keeps its own text settings even when the words
                    // repeat.
                    itemWidget.setQuoteText("Don’t give up God will keep you from all danger");
                    break;
                case 15:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "ActiveRegular.otf");
                    itemWidget.setTextSize(33);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/pc1huw1u63mdzhi/style15.jpg?dl=0");
                    itemWidget.setQuoteText("One is loved because one is loved. No reason is needed for loving.");
                    break;

                case 16:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "SouthernAire_Personal_Use_Only.ttf");
                    itemWidget.setTextSize(26);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/6dlmu8pquo50b0v/style16.jpg?dl=0");
                    itemWidget.setQuoteText("Success is the best revenge.");
                    itemWidget.setTextPadding(6F);
                    break;

                case 17:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "dancing.ttf");
                    itemWidget.setTextSize(24);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/8tk4lcqbpvr9euo/style17.jpg?dl=0");
                    itemWidget.setQuoteText("Be yourself, everyone else is already taken.");
                    itemWidget.setTextPadding(6F);
                    break;
                case 18:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f43.ttf");
                    itemWidget.setTextSize(37);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/cheabl0o8khgfek/style18.jpg?dl=0");
                    itemWidget.setQuoteText("A friend is someone who knows all about you and still loves you.");
                    break;

                case 19:
                    itemWidget.setBorder(border);
                    // Style 19 also uses a packed ARGB literal rather than a hex string. It is
                    // left at the generic 15.04 padding.
                    itemWidget.setColor(0, -15921848);
                    itemWidget.setFont(0, "font_4.ttf");
                    itemWidget.setTextSize(37);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/3w8271gpbnuxqoy/style19.jpg?dl=0");
                    itemWidget.setQuoteText("So many book, so little time.");
                    break;
                case 20:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.BLACK);
                    itemWidget.setFont(0, "font_12.ttf");
                    itemWidget.setTextSize(24);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/bexl3sta2as80m5/style20.jpg?dl=0");
                    itemWidget.setQuoteText("Love is when he gives you a piece of your soul, that you never knew was missing.");
                    itemWidget.setTextPadding(6F);
                    break;

                case 21:
                    itemWidget.setBorder(border);
                    // Style 21 pairs a packed ARGB color with size 14 and padding 6, the
                    // small-text settings that several long-quote styles share.
                    itemWidget.setColor(0, -14941339);
                    itemWidget.setFont(0, "LakkiReddy-Regular.ttf");
                    itemWidget.setTextSize(14);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/2gmxwp96yud9nr1/style21.jpg?dl=0");
                    itemWidget.setQuoteText("Let us always meet each other with smile, for the smile is the beginning of love.");
                    itemWidget.setTextPadding(6F);
                    break;
                case 22:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.parseColor("#2F2F2D"));
                    itemWidget.setFont(0, "f43.ttf");
                    itemWidget.setTextSize(27);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/b1uimku565xwpoz/style22.jpg?dl=0");
                    itemWidget.setQuoteText("I’m not lazy. I’m just on my energy saving mode.");
                    itemWidget.setTextPadding(6F);
                    break;
                case 23:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f73.ttf");
                    itemWidget.setTextSize(15);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/45iwi8oedil3cm7/style23.jpg?dl=0");
                    itemWidget.setQuoteText("Not how long, but how well you have lived is the main thing.");
                    itemWidget.setTextPadding(6F);
                    break;
                case 24:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f73.ttf");
                    // Styles 23 and 24 have identical font, color, size and padding. They differ
                    // only in image URL and sample quote.
                    itemWidget.setTextSize(15);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/7qgzg3b8125t6y9/style24.jpg?dl=0");
                    itemWidget.setQuoteText("Keep your eyes on the stars and your feet on the ground.");
                    itemWidget.setTextPadding(6F);
                    break;
                case 25:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f30.ttf");
                    itemWidget.setTextSize(35);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/z3bok5u4vpf6nkp/style25.jpg?dl=0");
                    itemWidget.setQuoteText("Everything you can imagine is real.");
                    break;
                case 26:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "PlayfairDisplay-BoldItalic.ttf");
                    itemWidget.setTextSize(31);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/tdn02hhl0l5osic/style26.jpg?dl=0");
                    itemWidget.setQuoteText("A day without sunshine is like, you know, night.");
                    break;
                case 27:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "Berkeley Oldstyle Book.otf");
                    itemWidget.setTextSize(14);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/bvmo86jt3jhi9j3/style27.jpg?dl=0");
                    itemWidget.setQuoteText("Good friends, good books, and a sleepy conscience: this is the ideal life.");
                    itemWidget.setTextPadding(6F);
                    break;
                case 28:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "Oriya MN.ttc");
                    itemWidget.setTextSize(14);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/uc5qs0tquxcnusk/style28.jpg?dl=0");
                    itemWidget.setQuoteText("It does not do to dwell on dreams and forget to live.");
                    itemWidget.setTextPadding(6F);
                    break;
                case 29:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f149.ttf");
                    // Style 29 shares its font with style 14 but uses size 39 instead of 34, and
                    // neither style lowers the padding.
                    itemWidget.setTextSize(39);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/dpdqgv7yov4b5lw/style29.jpg?dl=0");
                    itemWidget.setQuoteText("Keep calm and carry on");
                    break;
                case 30:
                    // This is the only case that recolors the border. The color is set on the
                    // shared border object before setBorder, so the widget receives the recolored
                    // path-built border.
                    border.setColor(Color.parseColor("#C4C4C4"));
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "font_3.ttf");
                    itemWidget.setTextSize(53);

                    itemWidget.setQuoteText("Beautiful");
                    itemWidget.setImageUrl("https://www.dropbox.com/s/bacnr4buxudj039/style30.jpg?dl=0");
                    break;
                case 31:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f31.ttf");
                    itemWidget.setTextSize(19);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/usyxgwijg1gsrc2/style31.jpg?dl=0");
                    itemWidget.setQuoteText("To live is the rarest thing in the world. Most people exist, that is all.");
                    itemWidget.setTextPadding(6F);
                    break;
                case 32:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "rukola.otf");
                    itemWidget.setTextSize(32);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/hq0c50pxo5q41c5/style32.jpg?dl=0");
                    itemWidget.setQuoteText("Life is short, and it is here to be lived.");
                    break;
                case 33:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "Satisfy-Regular.ttf");
                    itemWidget.setTextSize(23);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/7tpbav5dzcvy3qw/style33.jpg?dl=0");
                    itemWidget.setQuoteText("Don’t give up God will keep you from all danger");
                    break;
                case 34:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "LoveYaLikeASister-Regular.ttf");
                    itemWidget.setTextSize(15);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/dzs5lu8jee9shiq/style34.jpg?dl=0");
                    itemWidget.setQuoteText("Life is what happens when you're busy making other plans");
                    break;
                case 35:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "Papernotes.ttf");
                    itemWidget.setTextSize(26);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/j3hsdiefd7lyl9o/style35.jpg?dl=0");
                    itemWidget.setQuoteText("Every moment is a fresh beginning.");
                    break;
                case 36:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "HelveticaNeueBd.ttf");
                    itemWidget.setTextSize(14);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/f3ydnzsmt1gwpzg/style36.jpg?dl=0");
                    itemWidget.setQuoteText("You only live once, but if you do it right, once is enough!");
                    break;
                case 37:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "font_27.ttf");
                    itemWidget.setTextSize(40);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/sznz1iixnxus9ho/style37.jpg?dl=0");
                    itemWidget.setQuoteText("I don't go by the rule book…I lead from the heart, not the head.");
                    break;
                case 38:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "font_27.ttf");
                    // Styles 37 and 38 use the same font at size 40. Only the image and quote tell
                    // them apart.
                    itemWidget.setTextSize(40);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/josn10uqv3ra1z8/style38.jpg?dl=0");
                    itemWidget.setQuoteText("The time is always right to do what is right.");
                    break;
                case 39:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "Galada-Regular.ttf");
                    itemWidget.setTextSize(15);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/57b4mbq7ltxu0hv/style39.jpg?dl=0");
                    itemWidget.setQuoteText("Never let the fear of striking out keep you from playing the game.");
                    break;
                case 40:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f100.ttf");
                    itemWidget.setTextSize(19);

                    itemWidget.setImageUrl("https://www.dropbox.com/s/kn89k2k5j44ebo2/style40.jpg?dl=0");
                    itemWidget.setQuoteText("Never let the fear of striking out keep you from playing the game.");
                    break;
                case 41:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "Galada-Regular.ttf");
                    itemWidget.setTextSize(23);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/u1n88nmeq7g8ra3/style41.jpg?dl=0");
                    itemWidget.setQuoteText("\"The biggest adventure you can take is to live the life of your dreams.\"");
                    break;
                case 42:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f54.ttf");
                    itemWidget.setTextSize(13);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/pnjgyduotvs1jzy/style42.jpg?dl=0");
                    itemWidget.setQuoteText("Always remember that you are absolutely unique. Just like everyone else.");
                    break;
                case 43:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f38.ttf");
                    itemWidget.setTextSize(29);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/6dpt586u7ioxznb/style43.jpg?dl=0");
                    itemWidget.setQuoteText("\"I've been around a long time, and life still has a whole lot of surprises for me.\"");
                    break;
                case 44:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f43.ttf");
                    itemWidget.setTextSize(29);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/uekexgdhsxvh9dy/style44.jpg?dl=0");
                    itemWidget.setQuoteText("\"If everything was perfect, you would never learn and you would never grow.\"");
                    break;
                case 45:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f25.ttf");
                    itemWidget.setTextSize(17);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/17ij5dpevbj6k9d/style45.jpg?dl=0");
                    itemWidget.setQuoteText("A real friend is one who walks in when the rest of the world walks out");
                    break;
                case 46:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f30.ttf");
                    itemWidget.setTextSize(23);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/l8a3t09mv57k61j/style46.jpg?dl=0");
                    itemWidget.setQuoteText("\"Don't cry because it's over, smile because it happened.\"");
                    break;
                case 47:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f7.ttf");
                    itemWidget.setTextSize(17);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/hxml8dqb25bfg10/style47.jpg?dl=0");
                    itemWidget.setQuoteText("If you live to be a hundred, I hope I live to be a hundred minus one day, so I never have to live without you.");
                    break;
                case 48:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "dancing.ttf");
                    itemWidget.setTextSize(18);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/xz2di8ta7g04pso/style48.jpg?dl=0");
                    itemWidget.setQuoteText("Life is not a problem to be solved, but a reality to be experienced.");
                    break;
                case 49:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "Domine-Regular.ttf");
                    itemWidget.setTextSize(17);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/4chh3at8gcds7vs/style49.jpg?dl=0");
                    itemWidget.setQuoteText("\"There are no mistakes, only opportunities.\"");
                    break;
                case 50:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "dancing.ttf");
                    itemWidget.setTextSize(23);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/wa7pu6d4nj86fgt/style50.jpg?dl=0");
                    itemWidget.setQuoteText("\"If you love life, don't waste time, for time is what life is made up of.\" \"If you love life, don't waste time, for time is what life is made up of.\"");
                    break;
                case 51:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "dancing.ttf");
                    itemWidget.setTextSize(18);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/vrmwv66htq6qdya/style51.jpg?dl=0");
                    itemWidget.setQuoteText("Curiosity about life in all of its aspects, I think, is still the secret of great creative people.");
                    break;
                case 52:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f66.ttf");
                    itemWidget.setTextSize(14);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/p87wznc8z09vvjh/style52.jpg?dl=0");
                    itemWidget.setQuoteText("Too many of us are not living our dreams because we are living our fears.");
                    break;
                case 53:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f65.ttf");
                    itemWidget.setTextSize(25);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/62nqhf6aicmof05/style53.jpg?dl=0");
                    itemWidget.setQuoteText("\"Never take life seriously. Nobody gets out alive anyway.\"");
                    break;
                case 54:
                    itemWidget.setBorder(border);
                    // Styles 54, 56 and 57 take their text color from hex strings, while most of
                    // the later styles use plain white.
                    itemWidget.setColor(0, Color.parseColor("#BA8B4C"));
                    itemWidget.setFont(0, "f100.ttf");
                    itemWidget.setTextSize(30);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/ujqsd5htzkvqa4i/style54.jpg?dl=0");
                    itemWidget.setQuoteText("Happiness is largely a choice, not a right or entitlement.");
                    break;
                case 55:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.WHITE);
                    itemWidget.setFont(0, "f137.ttf");
                    itemWidget.setTextSize(18);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/lv6r2mvy7g5byn9/style55.jpg?dl=0");
                    itemWidget.setQuoteText("\"All you need in this life is ignorance and confidence; then success is sure.\"");
                    break;
                case 56:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.parseColor("#DCAF73"));
                    itemWidget.setFont(0, "f65.ttf");
                    itemWidget.setTextSize(33);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/4exzyk6h84vy6v4/style56.jpg?dl=0");
                    itemWidget.setQuoteText("Eat food. Not too much. Mostly plants.");
                    break;
                case 57:
                    itemWidget.setBorder(border);
                    itemWidget.setColor(0, Color.parseColor("#FF8989"));
                    itemWidget.setFont(0, "f100.ttf");
                    itemWidget.setTextSize(33);


                    itemWidget.setImageUrl("https://www.dropbox.com/s/itgxzc7vsxj835s/style57.jpg?dl=0");
                    itemWidget.setQuoteText("Make each day your masterpiece.");
                    break;
            }
        }
        // quotesView has not been created yet, so this call runs only the base logic and skips the
        // view refresh. The view receives the quotes a few steps below.
        updateQuotes();
        // The base value 100 is passed with the style number to
        // WidgetPreviews.adjustHeightForStyle, and the result becomes the preview height. The
        // switch never changes the style, so this reads the same number the defaults used.
        setPreviewHeight(WidgetPreviews.adjustHeightForStyle(100, itemWidget.getStyle()));
        // The color row is seeded from color slot 0. For a new widget this is the value its style
        // case just set, so the row opens on the style's own color. The listener adapter receives
        // this activity and the code 3.
        addColorOption(R.string.color, new ColorItem(itemWidget.getColor(0)), new ResultListenerAdapter(this, 3));
        // The font row is bound to slot 0, the only font slot the style cases fill.
        addFontOption(R.string.font_style, 0);
        addDivider();
        addTitle(R.string.quotes);
        // The picker is created only now, after the first updateQuotes call. From here on, any
        // later updateQuotes call can push fresh quotes into it.
        quotesView = new QuoteView(this);
        // setMaxLines caps the picker's quote text at three lines, so long samples such as style
        // 47's are cut short in this row instead of growing it.
        quotesView.quoteText.setMaxLines(3);
        // The picker's copy button is relabeled with R.string.change, and its action clicks go to
        // a MultiCallback built from this activity.
        quotesView.copyButton.setText(R.string.change);
        quotesView.setActionClick(new MultiCallback(this));
        // This is the same null check as in updateQuotes. It is needed here because the earlier
        // updateQuotes call ran before this view existed and so could not fill it.
        if (itemWidget.getQuotes() != null) {
            quotesView.setQuotes(itemWidget.getQuotes());
        }
        // addView with no index appends the picker after whatever layoutOptions already holds,
        // including the quotes title added just above. It spans the full width and wraps its own
        // height.
        layoutOptions.addView(quotesView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The remaining option rows are added after the picker, in this order, and addSaveButton
        // is called last.
        addTextSizeOption();
        addPaddingOption();
        addBorderOption();
        addBackgroundOption();
        addSaveButton();
    }
}
