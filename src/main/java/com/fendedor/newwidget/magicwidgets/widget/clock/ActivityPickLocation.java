/*
 * Shows a searchable list of locations to choose from. onCreate gives an empty list to
 * LocationAdapter on a RecyclerView and wires the search box and the back button to their
 * listeners. It then starts LoadLocationsTask on a new thread and gives it a Handler. The cities,
 * cityAdapter and searchView fields are public, so listeners that receive this activity can reach
 * them.
 */
package com.fendedor.newwidget.magicwidgets.widget.clock;

import app.ui.picker.ClickActionListener;
import app.ui.custom.SearchListener;
import app.main.BaseActivity;
import data.loader.UiUpdateHandler;
import app.location.LocationAdapter;
import task.LoadLocationsTask;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendedor.newwidget.magicwidgets.R;
import com.fendedor.newwidget.magicwidgets.custom.ViewSearch;
import com.fendedor.newwidget.magicwidgets.item.ItemTimeShow;

import java.util.ArrayList;

public class ActivityPickLocation extends BaseActivity {

    public LocationAdapter cityAdapter;
    public static  final int DEFAULT_SELECTION = 0;
    public ArrayList<ItemTimeShow> cities;

    public ViewSearch searchView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.parseColor("#F3F3F3"));



        setContentView(R.layout.activity_pick_clock);
        cities = new ArrayList<>();
        cityAdapter = new LocationAdapter(cities, this);

        RecyclerView cityRecyclerView = findViewById(R.id.rv_city);
        cityRecyclerView.setAdapter(cityAdapter);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchView = findViewById(R.id.v_search);
        searchView.setOnTextChange(new SearchListener(this));

        View backBtn = findViewById(R.id.im_back);
        backBtn.setOnClickListener(new ClickActionListener(this, 4));
        // Handler(Callback) binds to the calling thread's Looper, here the main one. Messages the
        // loader thread sends through it are therefore handled by UiUpdateHandler on the UI
        // thread.
        Handler cityHandler = new Handler(new UiUpdateHandler(this, 1));

        Thread cityFetchThread = new Thread(new LoadLocationsTask(this, cityHandler));
        cityFetchThread.start();
    }
}
