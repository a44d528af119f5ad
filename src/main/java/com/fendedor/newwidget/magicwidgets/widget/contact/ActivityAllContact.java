package com.fendedor.newwidget.magicwidgets.widget.contact;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

/**
 * Contact picker for a widget. Both adapters are given the same chosenContacts list, and the
 * result goes back under "data_contact".
 */
public class ActivityAllContact extends BaseActivity {
    public ArrayList<ContactItem> allContacts;
    public ArrayList<ContactItem> chosenContacts;
    public int choiceLimit;
    public AllContactAdapter allAdapter;
    public ChosenContactAdapter chosenAdapter;
    public ImageView countImage;
    public GridDialog contactSource;
    public int selectedCount;
    public static final int MODE_NONE = 0;

    /**
     * Shows the done icon only when the chosen count equals selectedCount exactly. Otherwise it
     * draws "chosen/target" text, for example "1/3", on a 128x128 bitmap.
     */
    public final void updateCountImage() {
        Bitmap createBitmap;
        int size = chosenContacts.size();
        int i = selectedCount;
        if (size == i) {
            // Side padding is 1/30 of the smaller screen dimension. For example, 1080 / 30 gives
            // 36 px.
            int minScreenSize = WidgetUtils.getMinScreenSize(this) / 30;
            countImage.setPadding(minScreenSize, 0, minScreenSize, 0);
            countImage.setImageResource(R.drawable.ic_done);
            return;
        }
        countImage.setPadding(0, 0, 0, 0);
        ImageView imageView = countImage;
        String str = chosenContacts.size() + "/" + i;
        int width = 128;
        int height = 128;

        createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // Flag 1 is ANTI_ALIAS_FLAG, and -16777216 below is opaque black (0xFF000000).
        Paint paint = new Paint(1);
        paint.setColor(-16777216);
        // API 28 and later get the bold typeface from FontUtils. Older versions fall back to plain
        // sans serif.
        if (Build.VERSION.SDK_INT >= 28) {
            Typeface typeface = Typeface.SANS_SERIF;
            paint.setTypeface(FontUtils.createBoldTypeface());
        } else {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 0));
        }
        paint.setTextSize(50.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Align.CENTER makes x = 64 the horizontal middle of the 128 px bitmap. y = 85 is the text
        // baseline, not the top.
        canvas.drawText(str, 64.0f, 85.0f, paint);
        imageView.setImageBitmap(createBitmap);
    }

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style number defaults to 1 when absent. Style 1 means 2 contacts, 2 means 3, 4 means
        // 6, and 5/10/14/17/19/23 mean 4. Every other style, including 0, means 1.
        int intExtra = getIntent().getIntExtra("data_num", 1);
        // how many contacts the chosen style holds
        this.selectedCount = intExtra != 1 ? intExtra != 2 ? intExtra == 4 ? 6 : (intExtra == 5 || intExtra == 10 || intExtra == 14 || intExtra == 17 || intExtra == 19 || intExtra == 23) ? 4 : 1 : 3 : 2;
        String stringExtra = getIntent().getStringExtra("data_contact");
        if (stringExtra != null && !stringExtra.isEmpty()) {
            // Malformed JSON is ignored. chosenContacts then stays null and is replaced by an
            // empty list below.
            try {
                Type type = new ContactListTypeToken().getType();
                this.chosenContacts = (ArrayList) new Gson().fromJson(stringExtra, type);
            } catch (Exception unused) {
            }
        }
        // This also covers a missing extra and a JSON literal "null". Both adapters need a
        // non-null list.
        if (this.chosenContacts == null) {
            this.chosenContacts = new ArrayList<>();
        }
        setContentView(R.layout.activity_contact);
        findViewById(R.id.im_back).setOnClickListener(new BackClickListener(this, 1));
        ImageView imageView2 = (ImageView) findViewById(R.id.im_choose);
        countImage = imageView2;
        imageView2.setOnClickListener(new ActionClickListener(this, 3));
        ViewSearch viewSearch = (ViewSearch) findViewById(R.id.v_search);
        viewSearch.setTextHind(R.string.search);
        viewSearch.setOnTextChange(new TextChangeListener(this, 3));
        allContacts = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_contact_choose);
        // The chosen-contacts adapter gets the raw style number, not the derived selectedCount.
        this.chosenAdapter = new ChosenContactAdapter(intExtra, this.chosenContacts, new SelectionCallback(this, 5));
        recyclerView.setAdapter(chosenAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.rv_all_contact);
        this.allAdapter = new AllContactAdapter(this.allContacts, this.chosenContacts, new SelectionCallback(this, 5));
        recyclerView2.setAdapter(allAdapter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // Runs before loading starts, so contacts carried in through the intent are counted right
        // away.
        updateCountImage();
        CallbackRelay callbackRunnable = new CallbackRelay(this);
        // The loader thread and the handler callback both get this same list. The Handler is
        // created on the UI thread, so ContactListUpdater runs there.
        ArrayList arrayList = new ArrayList();
        Handler handler = new Handler(new ContactListUpdater(callbackRunnable, arrayList));
        new Thread(new ContactLoader(this, arrayList, handler)).start();
    }
}
