/*
 * Sets up the settings screen for a calendar widget whose look is chosen by a style index stored
 * in the static WidgetStyleConfig. On creation, if WidgetStyleConfig reports no configured
 * entries, it writes a common baseline and then preset border, colour, font and text values for
 * the current style into that shared config. When settings are already stored, those values are
 * left as they are. It then adds colour, font, extra, shadow and size sections, each depending on
 * the style index, and sets up the preview and text options. Calendar access depends on
 * READ_CALENDAR: the preview is refreshed at once if the permission is already held, or after
 * Dexter obtains it, and the screen closes if the user refuses it.
 */
package com.fendedor.newwidget.magicwidgets.widget.calendar;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.ui.custom.BaseActivity;
import app.model.ColorItem;
import app.dialog.DialogClickListener;
import app.dialog.MultiCallback;
import app.dialog.ResultListenerAdapter;
import app.widget.clock.ClockFaceRenderer;

/**
 * Keeps no per-widget state of its own; every style value is read from and written to
 * WidgetStyleConfig, while the section builders, setContentHeight, setupPreview, setupTextOptions
 * and updatePreview are inherited and called on this activity.
 */
public class ActivityCustomCalendar extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * CalendarWidgetRenderer reads the day's events (ItemEvent) from CalendarContract itself; with
     * READ_CALENDAR held the preview is redrawn to show them.
     */
    public final void loadCalendar() {
        // Without the permission this does nothing, so it can run early in onCreate and again from
        // the Dexter grant callback; the second call is the one that draws events once the user
        // allows calendar access.
        if (checkSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED) {
            updatePreview();
        }
    }

    /**
     * Order matters here: preset values are written to WidgetStyleConfig before any section reads
     * them, every section is added before setupPreview and setupTextOptions, and the permission
     * request comes last, so the screen is fully built while the system dialog is pending.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Presets are applied only when getConfiguredCount() is zero or negative, so a widget that
        // already has stored settings keeps them instead of being reset to its style preset.
        if (WidgetStyleConfig.getConfiguredCount() <= 0) {
            // This baseline is shared by every preset: radius 15.04, padding 10, colour slot 0
            // white and slot 1 black. Branches overwrite only what they name, so a style that sets
            // just slot 0 (for example 9, 13 or 33) keeps slot 1 black, and an index outside 0 to
            // 48 gets only this baseline and no border.
            WidgetStyleConfig.setRadius(15.04f);
            WidgetStyleConfig.setPadding(10);
            WidgetStyleConfig.setColor(0, Color.WHITE);
            WidgetStyleConfig.setColor(1, Color.BLACK);
            // One border object serves the whole chain, and the chosen branch passes it to
            // setBorder. It is coloured with setArrColor, given one colour, or two colours plus an
            // angle value, or it is built with buildOnlinePath for image-backed styles.
            ItemBorder itemBorder = new ItemBorder();
            // The chain below compares this local value, so at most one branch runs; an index with
            // no matching branch falls through with only the baseline applied.
            int styleIndex = WidgetStyleConfig.getStyleIndex();
            // Style 0 overrides only colour slot 0, so slot 1 stays at the black baseline, yet the
            // later checks still give it both the second colour section and the second font
            // section.
            if (styleIndex == 0) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -10242664);
                WidgetStyleConfig.setFontName(0, "Domine-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "Poppins-Black.ttf");
            } else if (styleIndex == 1) {
                itemBorder.setArrColor(-3211377);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -42406);
                WidgetStyleConfig.setColor(1, -10242664);
                WidgetStyleConfig.setFontName(0, "Domine-Bold.ttf");
            } else if (styleIndex == 2) {
                // Two-colour borders (styles 2, 4, 25, 26 and 27) pass both colours to setArrColor
                // and also set angle; single-colour borders leave angle at whatever ItemBorder
                // starts with.
                itemBorder.setArrColor(-1348707, -1143704);
                itemBorder.angle = 3;
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -10242664);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "Acumin-BdPro.otf");
            } else if (styleIndex == 3) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -11754759);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "Quicksand_2.ttf");
                WidgetStyleConfig.setFontName(1, "Ailerons-Regular.otf");
            } else if (styleIndex == 4) {
                itemBorder.setArrColor(-1625293, -25958);
                itemBorder.angle = 4;
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setColor(1, Color.WHITE);
                WidgetStyleConfig.setFontName(0, "Galada-Regular.ttf");
            } else if (styleIndex == 5) {
                itemBorder.setArrColor(-2985091);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -10671022);
                WidgetStyleConfig.setColor(1, Color.WHITE);
                WidgetStyleConfig.setFontName(0, "f11.ttf");
            } else if (styleIndex == 6) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -8499032);
                WidgetStyleConfig.setColor(1, -11316397);
                WidgetStyleConfig.setFontName(0, "f23.ttf");
            } else if (styleIndex == 7) {
                // Style 7 is the only preset that never calls setBorder, and it is also the only
                // style for which setContentHeight is skipped later.
                WidgetStyleConfig.setColor(0, -3211377);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "Akrobat-Black.ttf");
            } else if (styleIndex == 8) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -10413616);
                WidgetStyleConfig.setColor(1, -10242664);
                WidgetStyleConfig.setFontName(0, "f76.ttf");
            }

            else if (styleIndex == 9) {
                // Image-backed styles (9, 11, 12, 13, 16, 17, 21, 22, 29 to 32 and 34 to 38) build
                // the border with buildOnlinePath from the canvas width and style index, and store
                // a per-style image URL instead of colouring the border with setArrColor.
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style9.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                // Style 9 sets only colour slot 0 and font slot 0; the later checks hide its
                // second colour section and give it no second font section, so it is edited with
                // one colour and one font.
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "Galada-Regular.ttf");
            }
            else if (styleIndex == 10) {
                itemBorder.setArrColor(-3743256);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -2036040);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "f3.ttf");
                WidgetStyleConfig.setFontName(1, "Jura_2.ttf");
            }
            else if (styleIndex == 11) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style11.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                // Slots 0 and 1 are independent, so setting slot 1 before slot 0 here gives the
                // same result as the usual order.
                WidgetStyleConfig.setColor(1, -28785);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "f16.ttf");
            }
            else if (styleIndex == 12) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style12.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -10150938);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "SpecialElite-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "Ailerons-Regular.otf");
            }
            else if (styleIndex == 13) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style13.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.WHITE);
                WidgetStyleConfig.setFontName(0, "HelveticaNeue-CondensedBlack-10.ttf");
                WidgetStyleConfig.setFontName(1, "Satisfy-Regular.ttf");
            }
            else if (styleIndex == 14 || styleIndex == 15) {
                // Style 14 gets the same values as 15 through the shared block alone, including
                // font size 20 and the Acumin-RPro second font, which only that shared block sets.
                if (styleIndex == 15) {
                    itemBorder.setArrColor(Color.WHITE);
                    WidgetStyleConfig.setBorder(itemBorder);
                    WidgetStyleConfig.setColor(0, -1421763);
                    WidgetStyleConfig.setColor(1, Color.BLACK);
                    WidgetStyleConfig.setFontName(0, "Acumin-BdPro.otf");
                    WidgetStyleConfig.setFontSize(20);
                }
                // Styles 14 and 15 both end with the shared Acumin settings
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -1421763);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "Acumin-BdPro.otf");
                WidgetStyleConfig.setFontName(1, "Acumin-RPro.otf");
                WidgetStyleConfig.setFontSize(20);
            }
            else if (styleIndex == 16) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style16.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.WHITE);
                WidgetStyleConfig.setColor(1, -3211377);
                WidgetStyleConfig.setFontName(0, "Brand New Retro.ttf");
                WidgetStyleConfig.setFontName(1, "Jura_2.ttf");
            }
            else if (styleIndex == 17) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style17.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -7362305);
                WidgetStyleConfig.setColor(1, Color.WHITE);
                WidgetStyleConfig.setFontName(0, "Papernotes.ttf");
                WidgetStyleConfig.setFontName(1, "f20.ttf");
            }
            else if (styleIndex == 18) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -42406);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "Ailerons-Regular.otf");
                WidgetStyleConfig.setFontName(1, "Acumin-BdPro.otf");
            }
            else if (styleIndex == 19) {
                itemBorder.setArrColor(-28785);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.WHITE);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "Quicksand_1.ttf");
                WidgetStyleConfig.setFontName(1, "f91.ttf");
                // Style 19 is the only preset that stores display text, and the only one with font
                // size 9; it also gets the note button in the top bar and the date text section
                // further down.
                WidgetStyleConfig.setText("Every day is a day you've never seen before");
                WidgetStyleConfig.setFontSize(9);
            }
            else if (styleIndex == 20) {
                itemBorder.setArrColor(-3244680);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setColor(1, -15902015);
                WidgetStyleConfig.setFontName(0, "LondrinaSolid-Light.ttf");
                WidgetStyleConfig.setFontName(1, "Ephesis-Regular.ttf");
                // Style 20 alone sets text padding and a second ItemBorder, coloured on its own
                // and stored as the background border next to the main border.
                WidgetStyleConfig.setTextPadding(10);
                ItemBorder backgroundBorder = new ItemBorder();
                backgroundBorder.setArrColor(-7195352);
                WidgetStyleConfig.setBackgroundBorder(backgroundBorder);
            }
            else if (styleIndex == 21) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style21.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "Acumin-RPro.otf");
                WidgetStyleConfig.setFontName(1, "f3.ttf");
            }
            else if (styleIndex == 22) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style22.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "Akrobat-Black.ttf");
                WidgetStyleConfig.setFontName(1, "Brand New Retro.ttf");
            }
            else if (styleIndex == 23) {
                itemBorder.setArrColor(-3946339);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "Ailerons-Regular.otf");
                WidgetStyleConfig.setFontName(1, "HelveticaNeue Medium.ttf");
            }
            else if (styleIndex == 24) {
                itemBorder.setArrColor(-3211377);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -3244680);
                WidgetStyleConfig.setColor(1, -10190473);
                WidgetStyleConfig.setFontName(0, "Quantico_2.ttf");
                WidgetStyleConfig.setFontName(1, "PortLligatSans-Regular.ttf");
            }
            else if (styleIndex == 25) {
                itemBorder.setArrColor(-662554, -2497291);
                itemBorder.angle = 1;
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -10242664);
                WidgetStyleConfig.setColor(1, -10190473);
                WidgetStyleConfig.setFontName(0, "Quicksand_1.ttf");
                WidgetStyleConfig.setFontName(1, "MajorMonoDisplay-Regular.ttf");
            }
            else if (styleIndex == 26) {
                itemBorder.setArrColor(-940047, -339772);
                itemBorder.angle = 3;
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setColor(1, -10242664);
                WidgetStyleConfig.setFontName(0, "LakkiReddy-Regular.ttf");
            }
            else if (styleIndex == 27) {
                itemBorder.setArrColor(-2515255, -593724);
                itemBorder.angle = 0;
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.WHITE);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "LeoRoundedPro-Extrabold.otf");
            }
            else if (styleIndex == 28) {
                itemBorder.setArrColor(-3743256);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setColor(1, -10190473);
                WidgetStyleConfig.setFontName(0, "MajorMonoDisplay-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "nunito.ttf");
            }
            else if (styleIndex == 29) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style29.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.WHITE);
                // Style 29 sets only colour slot 0 but both font slots, so further down it loses
                // the second colour picker while keeping the second font section.
                WidgetStyleConfig.setFontName(0, "Brand New Retro.ttf");
                WidgetStyleConfig.setFontName(1, "Ailerons-Regular.otf");
            }
            else if (styleIndex == 30) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style30.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.WHITE);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "LakkiReddy-Regular.ttf");
            }
            else if (styleIndex == 31) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style31.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.WHITE);
                WidgetStyleConfig.setColor(1, -10242664);
                WidgetStyleConfig.setFontName(0, "LeoRoundedPro-Extrabold.otf");
                WidgetStyleConfig.setFontName(1, "Jura_1.ttf");
            }
            else if (styleIndex == 32) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style32.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "MajorMonoDisplay-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "SpotMono_2.otf");
            }
            else if (styleIndex == 33) {
                // Style 33 colours its border directly but, like the image styles 9, 13, 29, 32
                // and 37, sets only colour slot 0, which is why the second colour section is
                // hidden for it.
                itemBorder.setArrColor(-10242664);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.WHITE);
                WidgetStyleConfig.setFontName(0, "Galada-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "Akrobat-ExtraLight.ttf");
            }
            else if (styleIndex == 34) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style34.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setColor(1, -42406);
                WidgetStyleConfig.setFontName(0, "SpecialElite-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "Quicksand_1.ttf");
            }
            else if (styleIndex == 35) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style35.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.WHITE);
                WidgetStyleConfig.setColor(1, -1401232);
                WidgetStyleConfig.setFontName(0, "Galada-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "Acumin-RPro.otf");
            }
            else if (styleIndex == 36) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style36.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -10190473);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "LondrinaSolid-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "LondrinaSolid-Light.ttf");
            }
            else if (styleIndex == 37) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style37.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "f3.ttf");
                WidgetStyleConfig.setFontName(1, "f30.ttf");
            }
            else if (styleIndex == 38) {
                itemBorder.buildOnlinePath(WidgetStyleConfig.getCanvasWidth(), WidgetStyleConfig.getStyleIndex());
                WidgetStyleConfig.setImageUrl("https://files.example/style38.jpg");
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, -2975518);
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "LondrinaSolid-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "LondrinaSolid-Light.ttf");
            } else if (styleIndex == 39) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                // Style 39 replaces the 15.04 baseline radius with 0; style 43 does the same, and
                // these two are exactly the styles that skip shadow and size options later.
                WidgetStyleConfig.setRadius(0f);
                // From style 39 onward colours are given as hex strings through Color.parseColor,
                // which returns the same packed ARGB int form that the earlier branches pass as
                // literals.
                WidgetStyleConfig.setColor(0, Color.parseColor("#031F43"));
                WidgetStyleConfig.setColor(1, Color.parseColor("#59B9B6"));
                WidgetStyleConfig.setFontName(0, "HelveticaNeue Medium.ttf");
            } else if (styleIndex == 40) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setColor(1, Color.parseColor("#CD6C4A"));
                WidgetStyleConfig.setFontName(0, "SpecialElite-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "Domine-Regular.ttf");
            } else if (styleIndex == 41) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.parseColor("#8B8B8B"));
                WidgetStyleConfig.setColor(1, Color.parseColor("#624E4D"));
                WidgetStyleConfig.setFontName(0, "Domine-Bold.ttf");
                WidgetStyleConfig.setFontName(1, "Domine-Regular.ttf");
            } else if (styleIndex == 42) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.parseColor("#B5DCD5"));
                WidgetStyleConfig.setColor(1, Color.parseColor("#624E4D"));
                WidgetStyleConfig.setFontName(0, "Domine-Bold.ttf");
                WidgetStyleConfig.setFontName(1, "Domine-Regular.ttf");
            } else if (styleIndex == 43) {
                // The radius reset happens inside the branch, after the baseline call near the
                // top, so the later value 0 is the one that stays.
                WidgetStyleConfig.setRadius(0f);
                itemBorder.setArrColor(Color.parseColor("#EF757F"));
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.parseColor("#66BFBF"));
                WidgetStyleConfig.setColor(1, Color.WHITE);
                WidgetStyleConfig.setFontName(0, "Domine-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "Berkeley Oldstyle Book.otf");
            } else if (styleIndex == 44) {
                itemBorder.setArrColor(Color.parseColor("#FFE5F3"));
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.parseColor("#6D1D17"));
                WidgetStyleConfig.setColor(1, Color.parseColor("#EF757F"));
                WidgetStyleConfig.setFontName(0, "Domine-Regular.ttf");
                WidgetStyleConfig.setFontName(1, "Domine-Regular.ttf");
            } else if (styleIndex == 45) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.parseColor("#EA464D"));
                WidgetStyleConfig.setColor(1, Color.BLACK);
                WidgetStyleConfig.setFontName(0, "Domine-Bold.ttf");
                WidgetStyleConfig.setFontName(1, "Domine-Regular.ttf");
            } else if (styleIndex == 46) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setColor(1, Color.parseColor("#E6E6E6"));
                WidgetStyleConfig.setFontName(0, "Quicksand_2.ttf");
                WidgetStyleConfig.setFontName(1, "Jura_0.ttf");
            } else if (styleIndex == 47) {
                itemBorder.setArrColor(Color.WHITE);
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.BLACK);
                WidgetStyleConfig.setColor(1, Color.parseColor("#AED8FF"));
                WidgetStyleConfig.setFontName(0, "Quicksand_2.ttf");
                WidgetStyleConfig.setFontName(1, "Jura_0.ttf");
            } else if (styleIndex == 48) {
                itemBorder.setArrColor(Color.parseColor("#73BDA8"));
                WidgetStyleConfig.setBorder(itemBorder);
                WidgetStyleConfig.setColor(0, Color.parseColor("#6E5643"));
                WidgetStyleConfig.setColor(1, Color.WHITE);
                WidgetStyleConfig.setFontName(0, "Domine-Bold.ttf");
                WidgetStyleConfig.setFontName(1, "Domine-Regular.ttf");
            }
        }
        // This runs before setupPreview; with the permission already held it asks for a preview
        // update at once, and without it nothing happens until Dexter's grant callback calls it
        // again.
        loadCalendar();
        // This value is read after the preset block and drives every section decision below, while
        // setContentHeight still asks WidgetStyleConfig for the index directly.
        final int selectedStyle = WidgetStyleConfig.getStyleIndex();
        if (selectedStyle == 19) {
            // Only style 19 adds an image button at the end edge of the rl_top RelativeLayout;
            // clicks go to a DialogClickListener built with this activity and the value 2.
            ViewGroup topBar = (RelativeLayout) findViewById(R.id.rl_top);
            final ImageView noteButton = new ImageView(this);
            noteButton.setImageResource(R.drawable.ic_edit_note);
            // getDimension returns a pixel size as a float, and the casts truncate it toward zero
            // for the layout width and padding.
            int buttonSize = (int) this.getResources().getDimension(R.dimen._40sdp);
            int padding = (int) this.getResources().getDimension(R.dimen._7sdp);
            noteButton.setPadding(padding, padding, padding, padding);
            // The button is fixed to the 40sdp width and stretches to the bar's full height;
            // ALIGN_PARENT_END places it at the end edge in both left-to-right and right-to-left
            // layouts.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonSize, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            topBar.addView(noteButton, layoutParams);
            noteButton.setOnClickListener(new DialogClickListener(this, 2));
        }
        // Every style except 7 gets its content height from ClockFaceRenderer.adjustHeight, with a
        // base of 100 and the style index; for style 7 the height is not changed here.
        if (selectedStyle != 7) {
            this.setContentHeight(ClockFaceRenderer.adjustHeight(100, WidgetStyleConfig.getStyleIndex()));
        }
        // The first colour section is always added and starts from colour slot 0; its results go
        // to a ResultListenerAdapter built with this activity and the value 5.
        this.addColorSection(R.string.color, new ColorItem(WidgetStyleConfig.getColor(0)), new ResultListenerAdapter(this, 5));
        // The second colour section is hidden for 9, 13, 29, 32, 33 and 37, each of which sets
        // only slot 0 in its preset, so on a fresh setup their slot 1 stays at the black baseline
        // with no picker here.
        if (selectedStyle != 9 && selectedStyle != 13 && selectedStyle != 29 && selectedStyle != 32 && selectedStyle != 33 && selectedStyle != 37)
            this.addColorSection(R.string.color_other, new ColorItem(WidgetStyleConfig.getColor(1)), new MultiCallback(this));
        // Font slot 0 can be changed for every style; slot 1 gets its own section only for the
        // styles tested next.
        this.addFontSection(R.string.font_style, 0);
        // For example, selectedStyle 30 fails every term, since it lies between 29 and the 31 to
        // 38 range, so it shows one font section, while 24 passes through the 12 to 25 range and
        // shows two.
        if (selectedStyle == 39 || selectedStyle == 40 || selectedStyle == 41 || selectedStyle == 42 || selectedStyle == 43 || selectedStyle == 44 || selectedStyle == 45 || selectedStyle == 46 || selectedStyle == 47
                || selectedStyle == 48 || selectedStyle == 0 || selectedStyle == 3 || selectedStyle == 10 || (selectedStyle >= 12 && selectedStyle <= 25) || selectedStyle == 28 || selectedStyle == 29
                || (selectedStyle >= 31 && selectedStyle <= 38)) {
            this.addFontSection(R.string.font_style_2, 1);
        }
        // showExtraOptions is called for these twelve listed styles only; the preset values play
        // no part in the decision.
        if (selectedStyle == 41 || selectedStyle == 42 || selectedStyle == 43 || selectedStyle == 45 || selectedStyle == 47 || selectedStyle == 5 || selectedStyle == 6 || selectedStyle == 18
                || selectedStyle == 23 || selectedStyle == 26 || selectedStyle == 27 || selectedStyle == 35) {
            this.showExtraOptions();
        }
        // This pairs with style 19's preset, the one that calls setText, so that the stored text
        // gets a section of its own.
        if (selectedStyle == 19) {
            this.addDateTextSection();
        }
        // Only styles 39 and 43, the two presets with radius 0, skip both the shadow and the size
        // options; every other index, including ones outside 0 to 48, gets them.
        if (selectedStyle != 39 && selectedStyle != 43) {
            this.addShadowOptions();
            this.addSizeOptions();
        }
        // Both calls run after every section has been added and after WidgetStyleConfig holds the
        // values chosen above.
        this.setupPreview();
        this.setupTextOptions();
        // With READ_CALENDAR already held the method ends here, since loadCalendar has already
        // asked for a preview update and no request is needed.
        if (this.checkSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Dexter receives the application context for the request, while the listener refers back
        // to this activity for the toast, finish and reload; the result arrives through these
        // callbacks after onCreate has returned.
        Dexter.withContext(this.getApplicationContext()).withPermission("android.permission.READ_CALENDAR").withListener(new PermissionListener() {

            @Override
            public final void onPermissionDenied(final PermissionDeniedResponse permissionDeniedResponse) {
                // Without calendar access the widget cannot show events, so a refusal shows the
                // permission_denied message and closes the screen with finish().
                Toast.makeText(ActivityCustomCalendar.this, ActivityCustomCalendar.this.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                ActivityCustomCalendar.this.finish();
            }

            @Override
            public final void onPermissionGranted(final PermissionGrantedResponse permissionGrantedResponse) {
                // Now that the permission is held, loadCalendar passes its check and calls
                // updatePreview, so the preview picks up the day's events.
                ActivityCustomCalendar.this.loadCalendar();
            }

            @Override
            public final void onPermissionRationaleShouldBeShown(final PermissionRequest permissionRequest, final PermissionToken permissionToken) {
                // The request continues straight away and no rationale is shown first; Dexter
                // waits for this token to be continued or cancelled, so leaving it unanswered
                // would stall the request.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }
}
