/*
 * History grid. It loads stored entries from a FavoritesStore opened with code 6 and turns each
 * map's "name2", "location2", "designation2" and "zid2" values into a HistoryEntry. It shows them
 * through a HistoryAdapter in a width-dependent grid, newest entry last in storage and first on
 * screen. The toolbar becomes the action bar with an empty title, and the back icon is handled by
 * a ServerActionListener. recyclerView and progressBar are inherited from BaseActivity; an empty
 * result or any exception during loading shows the empty-state layout.
 */
package com.lanrivex.see.Server_MO.Activity;

import app.click.ServerActionListener;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import app.ui.history.HistoryAdapter;

import storage.FavoritesStore;

import app.model.HistoryEntry;

import app.core.BaseActivity;

public class History_Activity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public LinearLayout emptyLayout;
    public FavoritesStore historySource;
    public HistoryAdapter historyAdapter;
    public ArrayList historyItems;
    public GridLayoutManager gridLayoutManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.enableEdgeToEdge(getWindow());
            LogRequestDialogUtils.applyWindowInsets(3, findViewById(android.R.id.content));
        }

        ImageView backIcon = findViewById(R.id.back_history);
        // The back icon is wired through a ServerActionListener with code 13 rather than a layout
        // onClick method.
        backIcon.setOnClickListener(new ServerActionListener(this, 13));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_history));
        this.getSupportActionBar().setTitle("");

        recyclerView = findViewById(R.id.recyclerView_history);
        this.historyItems = new ArrayList();

        emptyLayout = findViewById(R.id.text_opre2);
        progressBar = findViewById(R.id.progressBar_history);

        // Code 6 here versus 5 on the favorites screen; the same store class serves both lists.
        historySource = new FavoritesStore(this, 6);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();

        // One grid column per 110dp of screen width
        int width = LogRequestDialogUtils.getDisplaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).x
                / (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, displayMetrics);

        // Columns are screen width divided by 110dp in pixels; for example, a 720 px wide screen
        // at density 2 gives 720 / 220 = 3.
        gridLayoutManager = new GridLayoutManager(this, width);

        try {
            historyItems.clear();
            recyclerView.setAdapter(historyAdapter);
            ArrayList<HashMap<String, String>> saved = historySource.load();

            for (int i = 0; i < saved.size(); i++) {
                // Same map keys as the favorites screen, passed to HistoryEntry in the same order.
                historyItems.add(new HistoryEntry(saved.get(i).get("name2"), saved.get(i).get("location2"), saved.get(i).get("designation2"), saved.get(i).get("zid2")));
            }

            progressBar.setVisibility(View.GONE);
            if (historyItems.size() != 0) {
                historyAdapter = new HistoryAdapter(this, historyItems);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(historyAdapter);
                // Reversed after setAdapter, on the very list the adapter holds, so the last
                // stored entry appears first.
                Collections.reverse(historyItems);
            }
            else {
                // No saved entries: the empty layout is shown and no adapter holding data is
                // installed.
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            // Logged, then the empty state is shown and the progress bar hidden.
            e.printStackTrace();
            loadData();
        }
    }

    @Override
    public final void loadData() {
        // Shared empty-state path, also reached from the catch block in onCreate.
        emptyLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_history;
    }

    public History_Activity() {
        new HashSet<>();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
