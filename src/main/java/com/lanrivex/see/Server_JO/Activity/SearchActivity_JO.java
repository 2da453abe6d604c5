/*
 * Builds the search screen. onCreate binds the result grid, the message text and the progress
 * views, reads the host, key, application id and query format from the intent, and builds a grid
 * sized to the screen. onCreateOptionsMenu opens the toolbar search field at once and passes its
 * query events to a SourceCallback, which sends the request. results, which the response handler
 * fills, is the same list object as favoriteList.
 */
package com.lanrivex.see.Server_JO.Activity;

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
 * animewitcher search, on the shared activity_search layout. Extras (app.search.CategoryClickListener):
 * mainUrl and detailUrl (the Algolia host and index query path), appkey_jo, appid_jo, and
 * bodysearch_jo (the "params" format, the query in its one %s). The toolbar SearchView's
 * SourceCallback (its JO search kind) posts the query to Algolia; app.ads.ResultDispatcher 8 reads
 * the hits into results and FavoritesUpdater shows them.
 */
public class SearchActivity_JO extends BaseActivity {
    public static int loaderUrl = 0;

    public String mainUrl, apiKey, applicationId, queryFormat, query;
    /** ResultDispatcher 8 fills results; FavoritesUpdater shows favoriteList: one list. */
    public final ArrayList results = new ArrayList();
    public final ArrayList favoriteList = results;
    public MediaListAdapter adapter;
    public MediaListAdapter searchAdapter;
    public GridLayoutManager layoutManager;
    public TextView messageView;
    public TextView emptyText;
    public View progressView;
    public View loadingView;
    public View loadingIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No setContentView is called in this class, so every findViewById here relies on the
        // layout named by getLayoutId already being in place.
        recyclerView = findViewById(R.id.recyclerview_search);
        messageView = findViewById(R.id.text_oprea);
        emptyText = messageView;
        lottieView = findViewById(R.id.prog_search);
        loadingBar = findViewById(R.id.prog_search_pagin);
        // progressView, loadingIndicator and loadingView are three names for the one prog_search
        // view, so hiding it through any of them hides it for all. emptyText is likewise the same
        // view as messageView.
        progressView = lottieView;
        loadingIndicator = lottieView;
        loadingView = lottieView;
        mainUrl = getIntent().getStringExtra("mainUrl");
        apiKey = getIntent().getStringExtra("appkey_jo");
        applicationId = getIntent().getStringExtra("appid_jo");
        queryFormat = getIntent().getStringExtra("bodysearch_jo");
        setSupportActionBar(findViewById(R.id.topAppBar));
        getSupportActionBar().setTitle("");
        int width = getResources().getDisplayMetrics().widthPixels;
        int cell = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        // The column count is the screen width divided by 110dp in pixels, rounded down: a
        // 1080-pixel screen at density 3 gives 1080 / 330 = 3 columns. Math.max keeps at least one
        // column, since GridLayoutManager rejects a span count below 1.
        layoutManager = new GridLayoutManager(this, Math.max(1, width / cell));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final void loadData() {
        // Shows the R.string.internet text in the message view and hides the search animation;
        // nothing in this class calls it.
        messageView.setText(getResources().getString(R.string.internet));
        messageView.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem item = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) item.getActionView();
        // Expanding the item opens the search field at once, and the unbounded max width lets it
        // span the whole toolbar.
        item.expandActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new SourceCallback(this, 30));
        return true;
    }
}
