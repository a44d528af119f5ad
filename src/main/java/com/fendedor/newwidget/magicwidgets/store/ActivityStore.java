/*
 * Shows the user's saved widget designs in a one-column list and links them to home-screen
 * widgets. onCreate reads the launch intent to pick one of three modes (change an existing widget,
 * configure a newly placed one, or plain app use), builds StoreView, registers a receiver for pin
 * results, and registers two activity-result launchers. StoreView loads the saved list off the
 * main thread and then switches the header and empty state between DEFAULT, CHOOSE and NO_ITEM.
 * Adding, replacing and pinning each write the whole list back through PrefsStorage, and most also
 * redraw home-screen views through BaseProvider.updateWidgets.
 */
package com.fendedor.newwidget.magicwidgets.store;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WidgetAdapter;
import app.dialog.DialogListener;
import app.dialog.PreviewDialog;
import app.draw.PremiumUtils;
import app.draw.PrefsStorage;
import app.draw.WidgetAction;
import app.draw.WidgetUtils;
import layout.CenterAlign;
import app.main.BaseActivity;
import app.state.ViewMode;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.TextTitle;
import com.fendedor.newwidget.magicwidgets.custom.TextW;
import com.fendedor.newwidget.magicwidgets.help.ActivityHelp;
import com.fendedor.newwidget.magicwidgets.item.ItemRemiWidget;
import com.fendedor.newwidget.magicwidgets.utils.BaseProvider;
import com.fendedor.newwidget.magicwidgets.widget.battery.ActivityCustomBattery;
import com.fendedor.newwidget.magicwidgets.widget.calendar.ActivityCustomCalendar;
import com.fendedor.newwidget.magicwidgets.widget.clock.ActivityCustomClock;
import com.fendedor.newwidget.magicwidgets.widget.contact.ActivityCustomContact;
import com.fendedor.newwidget.magicwidgets.widget.countdown.ActivityCustomCountdown;
import com.fendedor.newwidget.magicwidgets.widget.daycounter.ActivityCustomDayCounter;
import com.fendedor.newwidget.magicwidgets.widget.note.ActivityCustomNote;
import com.fendedor.newwidget.magicwidgets.widget.photo.ActivityCustomPhoto;
import com.fendedor.newwidget.magicwidgets.widget.quotes.ActivityCustomQuotes;
import com.fendedor.newwidget.magicwidgets.widget.weather.ActivityCustomWeather;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ActivityStore extends BaseActivity {

    public static final int NO_RESULT_CODE = 0;
    /**
     * Home-screen widget id taken from the launch intent; it stays 0 in plain app use, and
     * StoreView reads it to decide which header buttons appear.
     */
    public int widgetId;
    /**
     * Chosen once in onCreate; PinRequestCallback and StoreView.addWidget branch on it.
     */
    public WidgetAction mode;
    /**
     * Its result goes to AddWidgetResultHandler, which swaps the returned item into the list by
     * id; StoreView.onReject opens the customize screens through it.
     */
    public ActivityResultLauncher<Intent> addLauncher;
    /**
     * Its result goes to EditWidgetResultHandler, which appends the returned item as a new entry.
     */
    public ActivityResultLauncher<Intent> editLauncher;
    public StoreView storeView;


    /**
     * Item waiting for the launcher to confirm a pin request, set by PinRequestCallback; the
     * receiver ignores broadcasts while it is null.
     */
    public ItemRemiWidget currentWidget;
    /**
     * Set when a pin request is sent and cleared by openHelp; onResume opens help only while it is
     * true.
     */
    public boolean pendingAdd;
    /**
     * Wall-clock time of the last onPause in milliseconds, compared against in onResume.
     */
    public long pauseTime;

    /**
     * Clears pendingAdd before opening help, so a later quick onResume does not open help a second
     * time.
     */
    public final void openHelp() {
        pendingAdd = false;
        startActivity(new Intent(this, ActivityHelp.class));
    }

    /**
     * Receives the broadcast that the pin request's PendingIntent sends on success. A valid
     * EXTRA_APPWIDGET_ID is attached to currentWidget, the stored copy with the same item id is
     * replaced by it, and the list is saved; a missing or invalid id opens help instead.
     */
    public final BroadcastReceiver widgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (currentWidget == null) return;
            // Starting at 0 sends a broadcast without extras to the help branch, since 0 equals
            // INVALID_APPWIDGET_ID.
            int widgetId = 0;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID);
            }
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                currentWidget.addIdWidget(widgetId);
                // Works on a fresh copy from storage rather than StoreView.widgets; the break
                // right after remove stops the for-each before its iterator would throw
                // ConcurrentModificationException.
                ArrayList<ItemRemiWidget> savedWidgets = PrefsStorage.getWidgetList(ActivityStore.this);
                for (ItemRemiWidget widget : savedWidgets) {
                    if (currentWidget.getId() == widget.getId()) {
                        savedWidgets.remove(widget);
                        break;
                    }
                }
                // The updated item is appended, so after a pin it moves to the end of the stored
                // list.
                savedWidgets.add(currentWidget);
                PrefsStorage.saveWidgetList(ActivityStore.this, savedWidgets);
                // Redraws the list after 500 ms on the main thread, where onReceive runs for this
                // registration.
                new Handler().postDelayed(() -> {
                    if (storeView.adapter != null) {
                        storeView.adapter.notifyDataSetChanged();
                    }
                }, 500);
            } else {
                openHelp();
            }
        }
    };

    /**
     * Decides the mode before building StoreView, because the StoreView constructor and setMode
     * read widgetId. Priority: a nonzero int extra "data_widget" means CHANGE_WIDGET; otherwise a
     * valid EXTRA_APPWIDGET_ID means ADD_WIDGET; otherwise OPEN_APP. Example: an intent carrying
     * only EXTRA_APPWIDGET_ID 42 gives widgetId 42 and ADD_WIDGET, while an empty intent gives 0
     * and OPEN_APP.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if ((widgetId = intent.getIntExtra("data_widget", 0)) != 0) {
            mode = WidgetAction.CHANGE_WIDGET;
        } else {
            widgetId = 0;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID);
            }
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                mode = WidgetAction.ADD_WIDGET;
                // Presetting RESULT_CANCELED makes the host drop the newly placed widget if the
                // user leaves before finishWithResult sets RESULT_OK.
                setResult(Activity.RESULT_CANCELED);
            } else {
                mode = WidgetAction.OPEN_APP;
            }
        }

        // Must come after the mode block: the constructor reads widgetId to decide whether to add
        // the create and plus buttons.
        setContentView(storeView = new StoreView(this));
        // From API 33 the receiver is registered as not exported, so it takes only this app's own
        // broadcasts such as the pin callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(widgetReceiver, new IntentFilter("action_added_widget"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(widgetReceiver, new IntentFilter("action_added_widget"));
        }

        // Both launchers are registered here because AndroidX requires registerForActivityResult
        // to run before the activity reaches STARTED.
        addLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AddWidgetResultHandler(this));

        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditWidgetResultHandler(this));
    }

    /**
     * Unregisters the receiver from onCreate; addLauncher is unregistered and nulled, and onReject
     * checks it for null before launching.
     */
    @Override
    public final void onDestroy() {
        unregisterReceiver(widgetReceiver);
        addLauncher.unregister();
        addLauncher = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
    }

    /**
     * Any dialog still showing is cancelled and the list redrawn on every resume; help opens only
     * for a resume that follows the pause closely while a pin request is pending.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (storeView.dialog != null && storeView.dialog.isShowing()) {
            storeView.dialog.cancel();
        }
        if (storeView.adapter != null) {
            storeView.adapter.notifyDataSetChanged();
        }
        // Example: paused at t=1000 and resumed at t=1100 gives 100, which passes on to the
        // pendingAdd check; resumed at t=1300 gives 300 and returns here.
        if (System.currentTimeMillis() - pauseTime > 195) {
            return;
        }
        if (pendingAdd) {
            openHelp();
        }
    }

    /**
     * Root view of the screen: a header row (back, title, and delete, done or plus at the end)
     * above either the widget list or the empty-state layout. As DialogListener, onAccept opens
     * the premium screen and onReject opens the customize activity for pendingWidget.
     */
    public final class StoreView extends RelativeLayout implements DialogListener {
        /**
         * Saved items, null until the background load in the constructor finishes; the same list
         * is handed to WidgetAdapter and changed in place by addWidget and replaceWidget.
         */
        public ArrayList<ItemRemiWidget> widgets;
        public final LottieAnimationView emptyAnimation;
        public final LinearLayout emptyLayout;
        public final TextW doneButton;
        public WidgetAdapter adapter;
        /**
         * Sizes derive from the smaller screen dimension: h is 12% and sp10 one thirtieth. For a
         * 1080 px minimum, h = 129, sp10 = 36, the back button is 129 + 54 = 183 px wide and the
         * title text about 56 px.
         */
        @SuppressLint("ResourceType")
        public StoreView(final ActivityStore activity) {
            super(activity);
            setBackgroundColor(Color.WHITE);
            int minScreenSize = WidgetUtils.getMinScreenSize(activity);
            int h = 12 * minScreenSize / 100;
            int sp10 = minScreenSize / 30;
            setLayoutTransition(new LayoutTransition());
            // Id 100 must equal backButtonId, which createList uses to place the list below the
            // header row.
            int back_btn_id = 100;
            ImageView backButton = new ImageView(activity);
            backButton.setId(back_btn_id);
            backButton.setImageResource(R.drawable.arrow_back);
            backButton.setPadding(sp10, 0, sp10, 0);
            backButton.setOnClickListener(v -> activity.finish());
            addView(backButton, h + (5 * minScreenSize / 100), h);

            TextView title = new TextTitle(activity);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, minScreenSize * 5.2f / 100.0f);
            title.setTextColor(Color.BLACK);
            title.setText(R.string.my_widget);
            title.setGravity(Gravity.CENTER);
            addView(title, LayoutParams.MATCH_PARENT, h);

            // Delete and done share one click handler that tells them apart by identity; both
            // align to the parent end in the same slot, and setMode shows at most one of them.
            deleteButton = new ImageView(activity);
            deleteButton.setVisibility(INVISIBLE);
            deleteButton.setOnClickListener(this::updateModeForView);
            deleteButton.setImageResource(R.drawable.ic_delete);
            deleteButton.setPadding(sp10, 0, sp10, 0);
            LayoutParams buttonParams = new LayoutParams(CenterAlign.percentPlus(minScreenSize, 4, 100, h), h);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            addView(deleteButton, buttonParams);
            doneButton = new TextW(activity);
            doneButton.setVisibility(GONE);
            doneButton.setOnClickListener(this::updateModeForView);
            doneButton.setStyle(4.2f, 500);
            doneButton.setGravity(Gravity.CENTER_VERTICAL);
            doneButton.setText(R.string.done);
            int paddingH = minScreenSize / 25;
            doneButton.setPadding(paddingH, 0, paddingH, 0);
            buttonParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            addView(doneButton, buttonParams);
            // Empty state: an animation and a grey message held toward the bottom by bottom
            // padding of one fifth of the minimum size; it stays hidden until setMode picks a mode
            // other than DEFAULT or CHOOSE.
            emptyLayout = new LinearLayout(activity);
            emptyLayout.setOrientation(LinearLayout.VERTICAL);
            emptyLayout.setGravity(Gravity.CENTER | Gravity.BOTTOM);
            int paddingEmpty = minScreenSize / 18;
            emptyLayout.setPadding(paddingEmpty, 0, paddingEmpty, minScreenSize / 5);
            emptyLayout.setVisibility(GONE);
            emptyAnimation = new LottieAnimationView(activity);
            emptyAnimation.setAnimation(R.raw.empty);
            emptyAnimation.setRepeatCount(LottieDrawable.INFINITE);
            // The animation is 60% of the minimum size, e.g. 648 px square on a 1080 px screen.
            int animationSize = 3 * minScreenSize / 5;
            emptyLayout.addView(emptyAnimation, animationSize, animationSize);
            TextW textEmpty = new TextW(activity);
            textEmpty.setStyle(4.0f, 400);
            textEmpty.setTextColor(Color.parseColor("#9F9F9F"));
            textEmpty.setPadding(0, sp10, 0, 0);
            textEmpty.setText(R.string.content_empty);
            emptyLayout.addView(textEmpty, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            if (ActivityStore.this.widgetId != 0) { // opened for a home-screen widget
                // The text button and the header plus button both call onAccept, which opens the
                // premium screen.
                TextW createButton = new TextW(activity);
                createButton.setText(R.string.create_new_widget);
                int paddingEdge = minScreenSize / 50;
                createButton.setPadding(paddingEdge, paddingEdge, paddingEdge, paddingEdge);
                createButton.setStyle(4.0f, 600);
                createButton.setTextColor(getResources().getColor(R.color.color_app));
                emptyLayout.addView(createButton, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                createButton.setOnClickListener(v -> onAccept());

                ImageView plusButton = new ImageView(activity);
                plusButton.setImageResource(R.drawable.ic_add_new_widget);
                plusButton.setPadding(sp10, 0, sp10, 0);
                // The plus button takes the end slot; with widgetId nonzero, setMode keeps delete
                // invisible and done gone in every mode, so they never show under it.
                LayoutParams plusParams = new LayoutParams(h + (3 * minScreenSize / 100), h);
                plusParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                addView(plusButton, plusParams);
                plusButton.setOnClickListener(v -> onAccept());
            }
            // Added after the header views, so this full-size layout is drawn above them.
            addView(emptyLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Created on the main thread, so its callback runs there: it builds the list and
            // enters DEFAULT when items exist, otherwise it enters NO_ITEM.
            Handler handler = new Handler(msg -> {
                if (widgets != null && !widgets.isEmpty()) {
                    createList();
                    setMode(ViewMode.DEFAULT);
                } else {
                    setMode(ViewMode.NO_ITEM);
                }
                return true;
            });
            // Reads the stored list off the main thread, then signals the handler; createList runs
            // only after that, once widgets has been set.
            new Thread(() -> {
                widgets = PrefsStorage.getWidgetList(activity);
                handler.sendEmptyMessage(0);
            }).start();
        }

        /**
         * Current header state, changed by setMode.
         */
        public ViewMode mode = ViewMode.DEFAULT;
        public final int backButtonId = 100;
        public final ImageView deleteButton;
        /**
         * Item that onReject, finishWithResult and PinRequestCallback act on; addWidget sets it to
         * the newly added item.
         */
        public ItemRemiWidget pendingWidget;
        /**
         * Cancelled in onResume if it is still showing.
         */
        public Dialog dialog;

        @Override
        public final void onAccept() {
            PremiumUtils.openPremium((Activity) getContext(), "store");
        }

        /**
         * Serialises pendingWidget to JSON and opens the customize activity for its type, 1
         * (weather) through 10 (day counter), via addLauncher. data_is_pro is true only for a
         * premium widget while the user is not premium.
         */
        @Override
        public final void onReject() {
            boolean isPro = !PremiumUtils.isPremium()
                    && WidgetUtils.isPremiumWidget(pendingWidget);
            Intent intent = new Intent();
            intent.putExtra("data_widget", new Gson().toJson(pendingWidget));
            intent.putExtra("data_is_pro", isPro);
            switch (pendingWidget.getType()) {
                case 1:
                    intent.setClass(getContext(), ActivityCustomWeather.class);
                    break;
                case 2:
                    intent.setClass(getContext(), ActivityCustomClock.class);
                    break;
                case 3:
                    intent.setClass(getContext(), ActivityCustomPhoto.class);
                    break;
                case 4:
                    intent.setClass(getContext(), ActivityCustomCalendar.class);
                    break;
                case 5:
                    intent.setClass(getContext(), ActivityCustomNote.class);
                    break;
                case 6:
                    intent.setClass(getContext(), ActivityCustomBattery.class);
                    break;
                case 7:
                    intent.setClass(getContext(), ActivityCustomContact.class);
                    break;
                case 8:
                    intent.setClass(getContext(), ActivityCustomCountdown.class);
                    break;
                case 9:
                    intent.setClass(getContext(), ActivityCustomQuotes.class);
                    break;
                case 10:
                    intent.setClass(getContext(), ActivityCustomDayCounter.class);
                    break;
            }
            // addLauncher is null after onDestroy, so a late call launches nothing.
            if (addLauncher != null) {
                addLauncher.launch(intent);
            }
        }

        @Override
        public final void onCancel() {

        }

        /**
         * Builds the list view on first use, below the back button id; bottom padding with
         * clipToPadding off lets the last item scroll clear of the bottom edge.
         */
        public final void createList() {
            adapter = new WidgetAdapter(ActivityStore.this, widgets, this);
            RecyclerView recyclerView = new RecyclerView(getContext());
            float bottomPadding = getResources().getDimension(R.dimen._15sdp);
            recyclerView.setPadding(0, 0, 0, (int) bottomPadding);
            recyclerView.setClipToPadding(false);
            recyclerView.setAdapter(adapter);
            // One column, with SingleSpanLookup giving every item a span of 1.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                    1);
            layoutManager.setSpanSizeLookup(new SingleSpanLookup());
            recyclerView.setLayoutManager(layoutManager);
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, backButtonId);
            addView(recyclerView, params);
        }

        /**
         * Appends a new item with an id one above the current maximum, e.g. ids 1, 4, 2 give 5 and
         * an empty list gives 1, then shows the list. A premium item for a non-premium user is
         * saved and the premium screen opened without binding any home-screen widget; in
         * ADD_WIDGET mode the item is bound to widgetId and the activity finishes; otherwise it is
         * only saved.
         */
        @SuppressLint("NotifyDataSetChanged")
        public final void addWidget(ItemRemiWidget newWidget) {
            pendingWidget = newWidget;
            if (widgets == null) {
                widgets = new ArrayList<>();
            }
            int maxId = 0;
            for (ItemRemiWidget widget : widgets) {
                if (widget.getId() > maxId) {
                    maxId = widget.getId();
                }
            }
            pendingWidget.setId(maxId + 1);

            widgets.add(pendingWidget);
            // The list view exists only if items were loaded, so the first item added to an empty
            // screen creates it.
            if (adapter == null) {
                createList();
            } else {
                adapter.notifyDataSetChanged();
            }
            // setMode(DEFAULT) leaves the empty layout as it is, so it is hidden here.
            emptyLayout.setVisibility(GONE);
            if (mode == ViewMode.NO_ITEM) {
                setMode(ViewMode.DEFAULT);
            }
            if (!PremiumUtils.isPremium()
                    && WidgetUtils.isPremiumWidget(pendingWidget)) {
                PrefsStorage.saveWidgetList(getContext(), widgets);
                PremiumUtils.openPremium(ActivityStore.this, "store");
                return;
            }
            if (ActivityStore.this.mode == WidgetAction.ADD_WIDGET) {
                pendingWidget.addIdWidget(ActivityStore.this.widgetId);
                PrefsStorage.saveWidgetList(getContext(), widgets);
                finishWithResult();
            } else {
                PrefsStorage.saveWidgetList(getContext(), widgets);
            }
        }

        /**
         * Redraws home-screen widgets for pendingWidget, then returns RESULT_OK with
         * EXTRA_APPWIDGET_ID, which the host needs to keep a newly configured widget, and closes.
         */
        public final void finishWithResult() {
            ActivityStore activity = ActivityStore.this;
            BaseProvider.updateWidgets(activity, AppWidgetManager.getInstance(activity), pendingWidget);
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    activity.widgetId);
            activity.setResult(Activity.RESULT_OK, resultValue);
            activity.finish();
        }

        /**
         * Changes only the header buttons and the empty state. Delete (in DEFAULT) and done (in
         * CHOOSE) appear only when widgetId is 0; any other mode hides both, shows the empty
         * layout and plays its animation.
         */
        public final void setMode(ViewMode mode) {
            this.mode = mode;
            switch (mode) {
                case CHOOSE:
                    emptyAnimation.cancelAnimation();
                    deleteButton.setVisibility(INVISIBLE);
                    if (ActivityStore.this.widgetId == 0) {
                        doneButton.setVisibility(VISIBLE);
                    } else {
                        doneButton.setVisibility(GONE);
                    }
                    break;
                case DEFAULT:
                    emptyAnimation.cancelAnimation();
                    if (ActivityStore.this.widgetId == 0) {
                        deleteButton.setVisibility(VISIBLE);
                    } else {
                        deleteButton.setVisibility(INVISIBLE);
                    }
                    doneButton.setVisibility(GONE);
                    break;
                default:
                    deleteButton.setVisibility(INVISIBLE);
                    doneButton.setVisibility(GONE);
                    emptyLayout.setVisibility(VISIBLE);
                    emptyAnimation.playAnimation();
                    break;
            }
        }

        /**
         * doneButton is the only other view wired to this handler, so anything but deleteButton
         * leaves editing and returns to DEFAULT.
         */
        public final void updateModeForView(View view) {
            if (view == deleteButton) {
                setMode(ViewMode.CHOOSE);
                if (adapter != null) {
                    adapter.setEditing(true);
                }
            } else {
                setMode(ViewMode.DEFAULT);
                if (adapter != null) {
                    adapter.setEditing(false);
                }
            }
        }

        /**
         * Puts w at the index of the item with the same id, keeping its position, then saves and
         * redraws the home-screen widgets; with no match nothing changes. The adapter position
         * notified is the list index plus one.
         */
        public final void replaceWidget(ItemRemiWidget w) {
            for (ItemRemiWidget existing : widgets) {
                if (w.getId() == existing.getId()) {
                    int index = widgets.indexOf(existing);
                    widgets.remove(existing);
                    widgets.add(index, w);
                    adapter.notifyItemChanged(index + 1);
                    PrefsStorage.saveWidgetList(getContext(), widgets);
                    BaseProvider.updateWidgets(getContext(), AppWidgetManager.getInstance(ActivityStore.this), w);
                    break;
                }
            }
        }
    }

    /**
     * Gives every position a span of 1 in the one-column grid, so each item fills one row.
     */
    public static final class SingleSpanLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
