/*
 * Lets the user pick contacts for a contact widget. It reads the style number and any contacts
 * already chosen from the launching Intent, shows the chosen ones in a horizontal list and the
 * loaded contacts in a vertical list, and starts contact loading on a background thread. Both
 * adapters are handed the same chosenContacts reference that updateCountImage counts. The
 * top-right image shows progress as "chosen/needed" and switches to a done icon once the counts
 * match.
 */
package com.fendedor.newwidget.magicwidgets.widget.contact;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.BaseActivity;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.ViewSearch;
import com.google.gson.Gson;

import app.dialog.ActionClickListener;
import app.dialog.CallbackRelay;
import app.dialog.FontUtils;
import app.dialog.GridDialog;
import app.dialog.SelectionCallback;

import contactlist.AllContactAdapter;
import contactlist.ChosenContactAdapter;

import app.contact.ContactListUpdater;
import app.contact.ContactLoader;

import app.draw.WidgetUtils;

import handlers.BackClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

import model.ContactItem;

import search.TextChangeListener;

public class ActivityAllContact extends BaseActivity {
    public ArrayList<ContactItem> allContacts;
    /**
     * Never null after onCreate, which falls back to an empty list.
     */
    public ArrayList<ContactItem> chosenContacts;
    public int choiceLimit;
    public AllContactAdapter allAdapter;
    public ChosenContactAdapter chosenAdapter;
    public ImageView countImage;
    public GridDialog contactSource;
    /**
     * How many contacts the style needs; set once in onCreate from data_num.
     */
    public int selectedCount;
    public static final int MODE_NONE = 0;

    /**
     * Only an exact match between the chosen and needed counts shows the done icon. Any other
     * count, including one above the limit such as 5 of 4, is drawn as text. For example, 1 of 3
     * draws "1/3" in 50px text, centred at x 64 with its baseline at y 85, on a 128 by 128 bitmap.
     */
    public final void updateCountImage() {
        Bitmap countBitmap;
        int size = chosenContacts.size();
        if (size == selectedCount) {
            // Side padding is one thirtieth of the shorter screen side; the text branch below
            // resets it to zero.
            int sidePadding = WidgetUtils.getMinScreenSize(this) / 30;
            countImage.setPadding(sidePadding, 0, sidePadding, 0);
            countImage.setImageResource(R.drawable.ic_done);
            return;
        }
        countImage.setPadding(0, 0, 0, 0);
        String countText = chosenContacts.size() + "/" + selectedCount;
        int width = 128;
        int height = 128;

        countBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(countBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // FontUtils supplies the bold typeface on API 28 and above; older versions use plain
        // sans-serif.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            paint.setTypeface(FontUtils.createBoldTypeface());
        } else {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }
        paint.setTextSize(50.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(countText, 64.0f, 85.0f, paint);
        countImage.setImageBitmap(countBitmap);
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Defaults to 1 when the extra is absent. The mapping below turns 1 into 2, 2 into 3 and 4
        // into 6, any of 5, 10, 14, 17, 19 or 23 into 4, and every other value, such as 0 or 3,
        // into 1.
        int styleNumber = getIntent().getIntExtra("data_num", 1);
        // how many contacts the chosen style holds
        this.selectedCount = styleNumber != 1 ? styleNumber != 2 ? styleNumber == 4 ? 6 : (styleNumber == 5 || styleNumber == 10 || styleNumber == 14 || styleNumber == 17 || styleNumber == 19 || styleNumber == 23) ? 4 : 1 : 3 : 2;
        String contactsJson = getIntent().getStringExtra("data_contact");
        // A parse error is swallowed and leaves chosenContacts null, as does a missing extra, so
        // the empty-list fallback below covers both cases.
        if (contactsJson != null && !contactsJson.isEmpty()) {
            try {
                Type type = new ContactListTypeToken().getType();
                this.chosenContacts = (ArrayList) new Gson().fromJson(contactsJson, type);
            } catch (Exception unused) {
            }
        }
        if (this.chosenContacts == null) {
            this.chosenContacts = new ArrayList<>();
        }
        setContentView(R.layout.activity_contact);
        findViewById(R.id.im_back).setOnClickListener(new BackClickListener(this, 1));
        countImage = findViewById(R.id.im_choose);
        countImage.setOnClickListener(new ActionClickListener(this, 3));
        ViewSearch viewSearch = findViewById(R.id.v_search);
        viewSearch.setTextHind(R.string.search);
        viewSearch.setOnTextChange(new TextChangeListener(this, 3));
        allContacts = new ArrayList<>();
        RecyclerView chosenList = findViewById(R.id.rv_contact_choose);
        // Both adapters receive the same chosenContacts reference.
        this.chosenAdapter = new ChosenContactAdapter(styleNumber, this.chosenContacts, new SelectionCallback(this, 5));
        chosenList.setAdapter(chosenAdapter);
        chosenList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RecyclerView allList = findViewById(R.id.rv_all_contact);
        this.allAdapter = new AllContactAdapter(this.allContacts, this.chosenContacts, new SelectionCallback(this, 5));
        allList.setAdapter(allAdapter);
        allList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Must run after countImage is looked up and chosenContacts is non-null, because it
        // dereferences both.
        updateCountImage();
        CallbackRelay callbackRunnable = new CallbackRelay(this);
        ArrayList loadedContacts = new ArrayList();
        // Handler(Callback) binds to the current thread's Looper, so the ContactListUpdater
        // callback runs on the main thread. ContactLoader runs on a new thread with the same
        // loadedContacts list and this Handler.
        Handler handler = new Handler(new ContactListUpdater(callbackRunnable, loadedContacts));
        new Thread(new ContactLoader(this, loadedContacts, handler)).start();
    }
}
