/*
 * Shows the sticker store as a vertical list whose adapter wraps a list that starts empty. A
 * loader on a separate thread fills that list and reports back through a Handler created on the
 * main thread. The premium flag is read in onResume, which hides the premium button for premium
 * users and refreshes the adapter when the flag differs from what the adapter holds.
 */
package com.fendedor.newwidget.magicwidgets;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StickerStoreAdapter;
import app.main.BaseActivity;
import app.dialog.ResultCallback;
import app.dialog.LoadingDialog;
import app.draw.PremiumUtils;
import data.loader.StickerLoader;
import data.loader.UiUpdateHandler;

import com.applovin.impl.PremiumOrDeleteClickListener;
import com.applovin.impl.BackOrPreviewClickListener;
import com.fendedor.newwidget.magicwidgets.item.ItemSticker;

import java.util.ArrayList;

public class ActivityStickerStore extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public boolean isPro;
    public ImageView premiumImage;
    public ProgressBar progressBar;
    public ArrayList<ItemSticker> stickers;
    public LoadingDialog loading;
    public StickerStoreAdapter stickerAdapter;


    /**
     * The adapter receives isPro before onResume has run, so it starts with the field's default of
     * false; the first onResume corrects it.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_sticker);
        findViewById(R.id.im_back).setOnClickListener(new BackOrPreviewClickListener(this, 3));
        premiumImage = findViewById(R.id.im_premium);
        premiumImage.setOnClickListener(new PremiumOrDeleteClickListener(this, 2));
        loading = new LoadingDialog(this);
        RecyclerView rvSticker = findViewById(R.id.rv_sticker);
        stickers = new ArrayList<>();
        // The empty anonymous subclass only hands this activity to the adapter as its link back to
        // the store.
        stickerAdapter = new StickerStoreAdapter(isPro, stickers, new StickerStoreListener(this) {
        });
        rvSticker.setAdapter(stickerAdapter);
        rvSticker.setLayoutManager(new LinearLayoutManager(this));
        progressBar = findViewById(R.id.pr_load);

        // The Handler is created on the main thread, so messages the loader thread sends through
        // it are handled there, where touching views is allowed.
        ResultCallback listener = new ResultCallback(this, 6);
        Handler.Callback callback = new UiUpdateHandler(listener, DEFAULT_FLAG);
        Handler handler = new Handler(callback);

        // The loader gets both the activity and the handler and runs on a new plain thread, so
        // onCreate returns without waiting for the stickers.
        Thread thread = new Thread(new StickerLoader(this, handler));
        thread.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPro = PremiumUtils.isPremium();
        if (isPro) {
            premiumImage.setVisibility(View.GONE);
        } else {
            premiumImage.setVisibility(View.VISIBLE);
        }

        // Rows are rebound only when the premium state changed, for example when isPro goes from
        // false to true between two resumes; other resumes skip the full refresh.
        if (stickerAdapter != null && stickerAdapter.premium != isPro) {
            stickerAdapter.premium = isPro;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /** The store adapter's link back to the store (sticker delete, pack click). */
    public static class StickerStoreListener {
        /**
         * The store instance that adapter callbacks act on.
         */
        public final ActivityStickerStore store;

        public StickerStoreListener(ActivityStickerStore store) {
            this.store = store;
        }
    }
}
