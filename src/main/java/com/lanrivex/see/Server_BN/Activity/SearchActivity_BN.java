package com.lanrivex.see.Server_BN.Activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.core.BaseActivity;
import app.media.sources.DelayedTask;

/**
 * Search screen of arabictoons (BN), opened from the home "search" button
 * (app.fragments2.CategoryClickListener) with the extras mainUrl (the domain) and detailUrl (the
 * search path). The toolbar SearchView feeds app.media.sources.DelayedTask 11, which requests
 * mainUrl + detailUrl + query; app.actions.UiTaskRunnable 0 shows the parsed titles
 * (MediaListAdapter 0) or the "no results" text.
 */
public class SearchActivity_BN extends BaseActivity {

    public String baseUrl, query;
    /** The parsed titles (results), under the name the result task reads (favorites). */
    public final ArrayList results = new ArrayList();
    public final ArrayList favorites = results;
    public MediaListAdapter adapter;
    public GridLayoutManager layoutManager;
    public TextView messageView;
    /** The grid, the loader, the paging loader and the "no results" text under their callers' names. */
    public View videoList, progressView, backButton, noResultsView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerview_search);
        videoList = recyclerView;
        messageView = findViewById(R.id.text_oprea);
        noResultsView = messageView;
        lottieView = findViewById(R.id.prog_search);
        progressView = lottieView;
        loadingBar = findViewById(R.id.prog_search_pagin);
        backButton = loadingBar;
        baseUrl = getIntent().getStringExtra("mainUrl");
        setSupportActionBar(findViewById(R.id.topAppBar));
        getSupportActionBar().setTitle("");
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);
    }

    @Override
    public final void loadData() {
        messageView.setText(getResources().getString(R.string.internet));
        messageView.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem item = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) item.getActionView();
        item.expandActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new DelayedTask(this, 11));
        return true;
    }
}
