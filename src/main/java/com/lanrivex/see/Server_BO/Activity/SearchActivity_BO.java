/*
 * Sets up the search screen. onCreate reads the host and key extras and sizes a grid to the screen
 * width. The options menu opens the toolbar search field already expanded and hands typed queries
 * to SourceCallback 6, while loadData swaps the spinner for the no-internet message.
 */
package com.lanrivex.see.Server_BO.Activity;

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
import app.scraper.SourceCallback;

/**
 * moviewitcher search, on the shared activity_search layout. Extras (app.ui2.CategoryClickListener):
 * mainUrl (the Algolia host), detailUrl (the index query path), appkey_bo, appid_bo (the Algolia
 * key and application id). The toolbar SearchView's SourceCallback 6 posts the query to Algolia;
 * ServerTaskHandler 13 reads the hits into results and ShowFavoritesTask shows them.
 */
public class SearchActivity_BO extends BaseActivity {
    public String mainUrl, apiKey, applicationId, query;
    public final ArrayList results = new ArrayList();
    public MediaListAdapter adapter;
    public MediaListAdapter searchAdapter;
    public GridLayoutManager layoutManager;
    public TextView messageView;
    public TextView emptyText;
    public View progressView;
    public View backButton;
    public View loadingIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no setContentView here, so the layout from getLayoutId must already be set when
        // super.onCreate returns.
        recyclerView = findViewById(R.id.recyclerview_search);
        messageView = findViewById(R.id.text_oprea);
        emptyText = messageView;
        lottieView = findViewById(R.id.prog_search);
        loadingBar = findViewById(R.id.prog_search_pagin);
        // progressView and loadingIndicator name the same view as lottieView, and backButton names
        // the pagination bar.
        progressView = lottieView;
        loadingIndicator = lottieView;
        backButton = loadingBar;
        mainUrl = getIntent().getStringExtra("mainUrl");
        apiKey = getIntent().getStringExtra("appkey_bo");
        applicationId = getIntent().getStringExtra("appid_bo");
        setSupportActionBar(findViewById(R.id.topAppBar));
        getSupportActionBar().setTitle("");
        // The column count is the width divided by 110dp, with at least one column. For example,
        // 1080 px at density 3 gives 330 px cells and 1080 / 330 = 3 columns.
        int width = getResources().getDisplayMetrics().widthPixels;
        int cell = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, Math.max(1, width / cell));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final void loadData() {
        // This is shown instead of results: the message becomes visible and the progress animation
        // is hidden.
        messageView.setText(getResources().getString(R.string.internet));
        messageView.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem item = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) item.getActionView();
        item.expandActionView();
        // Lifting the max width lets the expanded field span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new SourceCallback(this, 6));
        return true;
    }
}
