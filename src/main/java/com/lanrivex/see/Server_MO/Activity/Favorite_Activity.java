/*
 * Grid of saved favorites. onCreate reads stored entries from a FavoritesStore opened with code 5
 * and turns each map's "name2", "location2", "designation2" and "zid2" values into a FavoriteItem.
 * It shows them through a MediaListAdapter of type 19, in a grid whose column count depends on
 * screen width. recyclerView and progressBar are inherited from BaseActivity, and getLayoutId
 * overrides BaseActivity's to return activity_favorite. When there is no entry, or loading throws,
 * the empty-state layout is shown instead.
 */
package com.lanrivex.see.Server_MO.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import app.adapter.MediaListAdapter;

import app.core.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import storage.FavoritesStore;

import model.FavoriteItem;

public class Favorite_Activity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public MediaListAdapter favoritesAdapter;
    public ArrayList favoriteItems;
    public GridLayoutManager gridLayoutManager;
    public FavoritesStore favoritesSource;
    public LinearLayout emptyLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.enableEdgeToEdge(getWindow());
            LogRequestDialogUtils.applyWindowInsets(2, findViewById(android.R.id.content));
        }
        recyclerView = findViewById(R.id.recyclerView_favorite);
        this.favoriteItems = new ArrayList();
        emptyLayout = findViewById(R.id.text_oprea);
        progressBar = findViewById(R.id.progressBar_favorite);
        this.favoritesSource = new FavoritesStore(this, 5);

        // One grid column per 110dp of screen width
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Integer division; for example, a 1080 px wide screen at density 3 makes 110dp equal 330
        // px, and 1080 / 330 truncates to 3 columns.
        int width = (LogRequestDialogUtils.getDisplaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).x / ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0F, displayMetrics)));
        this.gridLayoutManager = new GridLayoutManager(this, width);

        // Anything thrown while loading or building the list ends in loadData's empty state.
        try {
            favoriteItems.clear();
            recyclerView.setAdapter(favoritesAdapter);
            ArrayList<HashMap<String, String>> savedItems = favoritesSource.load();

            for (int i = 0; i < savedItems.size(); i++) {
                favoriteItems.add(new FavoriteItem(savedItems.get(i).get("name2"), savedItems.get(i).get("location2"), savedItems.get(i).get("designation2"), savedItems.get(i).get("zid2")));
            }

            // The progress bar is hidden in both the filled case and the empty case.
            progressBar.setVisibility(View.GONE);
            if (favoriteItems.size() != 0) {
                ArrayList items2 = favoriteItems;
                // items2 is the same list object as favoriteItems, so the adapter works on that
                // list directly.
                favoritesAdapter = new MediaListAdapter(19, this, items2);
                recyclerView.setLayoutManager(this.gridLayoutManager);
                recyclerView.setAdapter(favoritesAdapter);
                // Reversed after it is handed to the adapter; since the adapter holds this same
                // list, the last entry returned by load() is displayed first.
                Collections.reverse(favoriteItems);
            } else {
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
        return R.layout.activity_favorite;
    }

    public void back_cat(View view) {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
