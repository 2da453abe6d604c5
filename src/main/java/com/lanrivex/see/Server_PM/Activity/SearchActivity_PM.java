package com.lanrivex.see.Server_PM.Activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.ads.ResultDispatcher;
import app.core.BaseActivity;

/**
 * Search screen of topcinema (PM), opened from the home "search" button
 * (app.browse.CategoryClickListener) with the extras mainUrl, detailUrl (the search path) and the
 * proxy ip, port, username, password. The toolbar SearchView feeds app.ads.ResultDispatcher 19,
 * which posts the form (search=query, type=all) to mainUrl + detailUrl; ResponseHandler 12 parses
 * the answer and app.scrape2.UiTask 27 shows it (MediaListAdapter 23) or the "no results" text.
 */
public class SearchActivity_PM extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public String baseUrl, query, proxyHost, proxyPort, proxyUser, proxyPassword;
    /** The titles found (resultItems), also under the name the query listener clears (results). */
    public final ArrayList resultItems = new ArrayList();
    public final ArrayList results = resultItems;
    public MediaListAdapter adapter, resultAdapter;
    public GridLayoutManager gridManager;
    public RecyclerView resultRecycler;
    public TextView emptyText;
    /** The grid, the loaders and the "no results" text under their callers' names. */
    public View clearButton, noResultsView, progressView, loadingView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerview_search);
        resultRecycler = recyclerView;
        clearButton = recyclerView;
        emptyText = findViewById(R.id.text_oprea);
        noResultsView = emptyText;
        lottieView = findViewById(R.id.prog_search);
        progressView = lottieView;
        loadingBar = findViewById(R.id.prog_search_pagin);
        progressBar = loadingBar;
        loadingView = loadingBar;
        baseUrl = getIntent().getStringExtra("mainUrl");
        proxyHost = getIntent().getStringExtra("ip");
        proxyPort = getIntent().getStringExtra("port");
        proxyUser = getIntent().getStringExtra("username");
        proxyPassword = getIntent().getStringExtra("password");
        setSupportActionBar(findViewById(R.id.topAppBar));
        getSupportActionBar().setTitle("");
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        gridManager = new GridLayoutManager(this, width / px);
    }

    @Override
    public final void loadData() {
        emptyText.setText(getResources().getString(R.string.internet));
        emptyText.setVisibility(View.VISIBLE);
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
        searchView.setOnQueryTextListener(new ResultDispatcher(this, 19));
        return true;
    }
}
