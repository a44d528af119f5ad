/*
 * Configures a contact widget. On first setup it writes a shared default look, then per-style
 * colours, fonts, backgrounds and shadows, into the inherited widgetItem; it then redraws the
 * widget and builds an options panel whose entries depend on the style. Contacts come from
 * ActivityAllContact, which is started through contactPickerLauncher with the style and the
 * current contacts. CustomContactResultListener receives the result and stores it in widgetItem.
 * The launcher is registered in onCreate and unregistered in onDestroy. When the contact
 * permission is already granted and no contacts are stored, the picker opens at once.
 */
package com.fendedor.newwidget.magicwidgets.widget.contact;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.IconListAdapter;

import com.applovin.impl.sdk.ad.IconAdapterOwner;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.item.ItemBorder;
import com.fendedor.newwidget.magicwidgets.utils.icon.item.ItemPaths;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import app.dialog.DialogClickHandler;

import androidx.core.content.ContextCompat;

import app.contact.WidgetRenderer;

import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.custom.BaseActivity;
import app.ui.custom.ContactPair;

import data.loader.AdapterUpdateHandler;
import data.loader.IconLoader;

import app.model.ColorItem;

import permission.ContactPermissionListener;

import androidx.activity.result.ActivityResultLauncher;

import settings.CallbackAdapter;

import java.util.ArrayList;

public class ActivityCustomContact extends BaseActivity {
    public static final int CONTACT_REQUEST_CODE = 0;
    /**
     * Registered in onCreate and released in onDestroy; the result is handled by
     * CustomContactResultListener.
     */
    public ActivityResultLauncher<Intent> contactPickerLauncher;

    /**
     * data_num carries the widget style, which ActivityAllContact turns into the number of
     * contacts to pick.
     */
    public final void openContactPicker() {
        Intent intent = new Intent(this, ActivityAllContact.class);
        intent.putExtra("data_num", widgetItem.getStyle());
        // A null list and an empty list are treated alike: neither is sent, so the picker starts
        // with an empty chosen list.
        if (widgetItem.getContacts() != null && widgetItem.getContacts().size() > 0) {
            intent.putExtra("data_contact", new Gson().toJson(widgetItem.getContacts()));
        }
        contactPickerLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration must happen here: registerForActivityResult throws once the activity has
        // reached STARTED.
        contactPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CustomContactResultListener(this));
        RelativeLayout topBar = findViewById(R.id.rl_top);
        ImageView contactButton = new ImageView(this);
        contactButton.setImageResource(R.drawable.ic_contact_top);
        // The button is 40sdp wide, wraps its height, and has 7sdp padding on every side to inset
        // the icon.
        int buttonSize = (int) getResources().getDimension(R.dimen._40sdp);
        int padding = (int) getResources().getDimension(R.dimen._7sdp);
        contactButton.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the end edge of the top bar.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        topBar.addView(contactButton, layoutParams);
        contactButton.setOnClickListener(new DialogClickHandler(this, 3));
        // first setup: apply the default look of the chosen style
        if (widgetItem.getSetupLevel() <= 0) {
            // These baseline values apply to every style. The switch below overrides only what a
            // style changes, so any field a case leaves alone keeps its value here, including the
            // null stroke. A style outside 0 to 24 also keeps the null background.
            widgetItem.setAlphaShadow(60);
            // Several styles lower the radius to 8.25, and styles 21 and 22 set it to 0.
            widgetItem.setCornerRadius(12.25f);
            widgetItem.setColor(0, Color.parseColor("#454545"));
            widgetItem.setColor(1, Color.BLACK);
            widgetItem.setBackgroundBorder(null);
            widgetItem.setFont(0, "");
            widgetItem.setStrokeBorder(null);
            widgetItem.setPadding(10);
            // A single ItemBorder serves as the background. Every listed case gives it one to
            // three colour ints, and in some cases an angle, before attaching it.
            ItemBorder background = new ItemBorder();
            switch (widgetItem.getStyle()) {
                case 0:
                    background.setArrColor(-28785);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setAlphaShadow(35);
                    widgetItem.setCornerRadius(8.25f);
                    widgetItem.setColor(0, Color.WHITE);
                    widgetItem.setColor(1, Color.BLACK);
                    widgetItem.setFont(0, "MajorMonoDisplay-Regular.ttf");
                    break;
                case 1:
                    background.angle = 1;
                    background.setArrColor(-106635, -223166);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setFont(0, "SpotMono_2.otf");
                    widgetItem.setColor(0, Color.WHITE);
                    widgetItem.setColor(1, Color.BLACK);
                    break;
                case 2:
                    background.setArrColor(-1348707, -1143704);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setAlphaShadow(35);
                    widgetItem.setCornerRadius(8.25f);
                    widgetItem.setColor(0, Color.BLACK);
                    widgetItem.setFont(0, "Ailerons-Regular.otf");
                    break;
                case 3:
                    background.setArrColor(-2436365, -284508);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setCornerRadius(8.25f);
                    widgetItem.setColor(0, -10190473);
                    widgetItem.setColor(1, Color.BLACK);
                    widgetItem.setFont(0, "SpotMono_2.otf");
                    widgetItem.setAlphaShadow(60);
                    break;
                case 4:
                    background.setArrColor(-106635, -223166);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setAlphaShadow(35);
                    widgetItem.setFont(0, "Spartan_1.ttf");
                    break;
                case 5:
                    background.angle = 4;
                    background.setArrColor(-31607, -2773560);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setAlphaShadow(35);
                    widgetItem.setCornerRadius(8.25f);
                    widgetItem.setFont(0, "Acumin-RPro.otf");
                    widgetItem.setColor(0, Color.BLACK);
                    widgetItem.setColor(1, Color.BLACK);
                    break;
                case 6:
                    background.setArrColor(-3743256);
                    widgetItem.setAlphaShadow(35);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setFont(0, "Ailerons-Regular.otf");
                    break;
                case 7:
                    widgetItem.setColor(0, Color.WHITE);
                    widgetItem.setColor(1, Color.BLACK);
                    background.setArrColor(Color.parseColor("#D9D9D9"));
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setFont(0, "font_1.ttf");
                    break;
                case 8:
                    background.setArrColor(Color.WHITE);
                    widgetItem.setBackgroundBorder(background);
                    // Style 8 is the only style that sets a stroke border, a two-colour ItemBorder
                    // at angle 3; the border option further down is skipped for it.
                    ItemBorder strokeBorder = new ItemBorder();
                    strokeBorder.angle = 3;
                    strokeBorder.setArrColor(-8323214, -8460038);
                    widgetItem.setStrokeBorder(strokeBorder);
                    widgetItem.setColor(0, Color.WHITE);
                    widgetItem.setFont(0, "HelveticaNeueHv.ttf");
                    break;
                case 9:
                    background.setArrColor(-11113312);
                    widgetItem.setColor(0, Color.WHITE);
                    widgetItem.setColor(1, Color.parseColor("#7305FF"));
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setAlphaShadow(109);
                    widgetItem.setFont(0, "Domine-Bold.ttf");
                    break;
                case 10:
                    background.angle = 3;
                    background.setArrColor(-14470359, -10234767);
                    widgetItem.setColor(0, Color.WHITE);
                    widgetItem.setColor(1, -3743256);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setAlphaShadow(76);
                    widgetItem.setCornerRadius(8.25f);
                    widgetItem.setFont(0, "Akrobat-ExtraBold.ttf");
                    break;
                case 11:
                    background.setArrColor(-15195325);
                    widgetItem.setColor(0, Color.WHITE);
                    widgetItem.setColor(1, Color.parseColor("#05A5FF"));
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setAlphaShadow(43);
                    widgetItem.setFont(0, "Kranky-Regular.ttf");
                    break;
                case 12:
                    widgetItem.setColor(0, Color.WHITE);
                    widgetItem.setColor(1, -13169);
                    widgetItem.setAlphaShadow(66);
                    // Style 12 is the only style that stores path data, held in one ItemPaths
                    // entry on widgetItem.
                    ArrayList paths = new ArrayList();
                    paths.add(new ItemPaths("first", "ff", "M59.517,35.0271a37.042,37.042 0,0 1,-27.525 21.117,37.1 37.1,0 0,1 -27.525,-21.117c-5.371,-15.32 1.96,-25.832 12.845,-26.912a13.269,13.269 0,0 1,14.2 6.581l0.125,0.2a0.385,0.385 0,0 0,0.347 0.229,0.4 0.4,0 0,0 0.371,-0.23l0.125,-0.195a13.274,13.274 0,0 1,14.2 -6.582C57.579,9.2001 64.915,19.708 59.517,35.0271Z"));
                    widgetItem.setPaths(paths);
                    background.angle = 4;
                    background.setArrColor(-13224621, -7325835, -1555061);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setFont(0, "HelveticaNeue Light.ttf");
                    break;
                case 13:
                    widgetItem.setColor(0, Color.WHITE);
                    widgetItem.setColor(1, -7362305);
                    widgetItem.setFont(0, "f121.ttf");
                    background.setArrColor(-6637129);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setAlphaShadow(129);
                    break;
                case 14:
                    // Styles 14, 17 and 23 build their background with buildOnlinePath from the
                    // widget type and style, and set an image URL on widgetItem, instead of giving
                    // the border colours.
                    background.buildOnlinePath(widgetItem.getWidgetType(), widgetItem.getStyle());
                    widgetItem.setImageUrl("https://files.example/style14.jpg");
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setColor(0, Color.parseColor("#F58231"));
                    break;
                case 15:
                    background.setArrColor(Color.parseColor("#F2EAE4"));
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setAlphaShadow(35);
                    widgetItem.setColor(0, Color.parseColor("#E88989"));
                    widgetItem.setFont(0, "Acumin-BdPro.otf");
                    break;
                case 16:
                    background.setArrColor(Color.WHITE);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setColor(0, Color.parseColor("#727272"));
                    widgetItem.setFont(0, "Acumin-BdPro.otf");
                    break;
                case 17:
                    background.buildOnlinePath(widgetItem.getWidgetType(), widgetItem.getStyle());
                    widgetItem.setImageUrl("https://files.example/style17.jpg");
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setColor(0, Color.WHITE);
                    widgetItem.setFont(0, "Sen_0.ttf");
                    break;
                case 18:
                    background.setArrColor(Color.WHITE);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setColor(0, Color.BLACK);
                    widgetItem.setColor(1, Color.parseColor("#00A3FF"));
                    widgetItem.setFont(0, "MajorMonoDisplay-Regular.ttf");
                    break;
                case 19:
                    background.setArrColor(Color.WHITE);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setColor(0, Color.parseColor("#F19C15"));
                    widgetItem.setFont(0, "f40.ttf");
                    break;
                case 20:
                    background.setArrColor(Color.TRANSPARENT);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setColor(0, Color.WHITE);
                    widgetItem.setFont(0, "Ailerons-Regular.otf");
                    break;
                case 21:
                case 22:
                    // Styles 21 and 22 share a transparent, square-cornered background and keep
                    // the baseline colours and empty font. They also get no text-colour or font
                    // option below.
                    background.setArrColor(Color.TRANSPARENT);
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setCornerRadius(0.0f);
                    break;
                case 23:
                    background.buildOnlinePath(widgetItem.getWidgetType(), widgetItem.getStyle());
                    widgetItem.setImageUrl("https://files.example/style23.jpg");
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setColor(0, Color.parseColor("#393939"));
                    widgetItem.setFont(0, "Jura_2.ttf");
                    widgetItem.setAlphaShadow(35);
                    break;
                case 24:
                    background.setArrColor(Color.parseColor("#EDE8D8"));
                    widgetItem.setBackgroundBorder(background);
                    widgetItem.setColor(0, Color.parseColor("#B6873D"));
                    widgetItem.setFont(0, "Sen_1.ttf");
                    widgetItem.setAlphaShadow(12);
                    break;
            }
        }
        // Redraws once with either the stored settings or the defaults just written.
        updateWidget();
        int style = widgetItem.getStyle();
        // The preview height comes from WidgetRenderer, using a base of 100 and this style.
        setPreviewHeight(WidgetRenderer.getAdjustedHeight(100, style));
        if (style != 21 && style != 22) {
            // The option starts from colour slot 0, the slot the defaults fill as the main colour
            // for each style.
            addColorOption(R.string.text_color, new ColorItem(widgetItem.getColor(0)), new CallbackAdapter(this));
        }
        if (style != 21 && style != 22) {
            // Font slot 0 is the one every style's defaults write.
            addFontOption(R.string.font_style, 0);
        }
        if (!(style == 7 || style == 8 || style == 14 || style == 16 || style == 19 || style == 20 || style == 21 || style == 22)) {
            addSizeOption();
        }
        addBackgroundOption();
        // Styles 7, 12 and 13 get an icon picker: a two-row horizontal grid. IconLoader runs on a
        // new thread, and its result comes back through a Handler created on the main thread,
        // which wraps AdapterUpdateHandler around a ContactPair of this activity and the adapter.
        if (style == 7 || style == 12 || style == 13) {
            addTitle(R.string.icon);
            RecyclerView iconList = addRecyclerView(ViewGroup.LayoutParams.WRAP_CONTENT, optionLayout);
            IconListAdapter adapter = new IconListAdapter(new IconAdapterOwner(this));
            iconList.setAdapter(adapter);
            iconList.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
            ContactPair contactPair = new ContactPair(this, adapter);
            Handler handler = new Handler(new AdapterUpdateHandler(contactPair));
            new Thread(new IconLoader(this, handler)).start();
        }
        // Style 8 already has a stroke border from its defaults and gets no border option.
        if (style != 8) {
            addBorderOption();
        }
        addMoreOptions();
        // Without READ_CONTACTS, Dexter checks the permission and ContactPermissionListener
        // handles the outcome, so the picker is not opened from here. With the permission, the
        // picker opens only when the widget has no contacts yet.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            Dexter.withContext(getApplicationContext()).withPermission("android.permission.READ_CONTACTS").withListener(new ContactPermissionListener(this)).check();
        } else if (widgetItem.getContacts() == null || widgetItem.getContacts().size() == 0) {
            openContactPicker();
        }
        // Reached on every path, after all options have been added.
        finishSetup();
    }

    @Override
    public final void onDestroy() {
        // Releases the launcher registered in onCreate before the base teardown.
        contactPickerLauncher.unregister();
        super.onDestroy();
    }
}
