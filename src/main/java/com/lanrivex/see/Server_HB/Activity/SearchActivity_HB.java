/*
 * Sets up the search screen. onCreate reads the extras, hides the progress and message views and
 * sizes the grid the same way as the category list, but makes no request. The search becomes
 * usable only once the options menu is created: its search action is expanded, focused and given
 * SourceCallback 24 as the query listener, with this activity passed in. Results then arrive
 * outside this class.
 */
package com.lanrivex.see.Server_HB.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.dialog.BaseActivity;
import app.scraper.SourceCallback;

/**
 * Search of HB (animhq), on the shared activity_search layout. Extras (from
 * callbacks2.CategoryClickListener): detailUrl (the search path), mainUrl, flex_item. The query is
 * run by SourceCallback 24 (request mainUrl + detailUrl + query); the results go to
 * SearchResultRunnable, which shows them in a MediaListAdapter 14 grid.
 */
public class SearchActivity_HB extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * searchPath holds the detailUrl extra; query is not set in this class.
     */
    public String mainUrl, searchPath, flexItem, query;
    /**
     * Final, so one results list serves the activity for its whole life.
     */
    public final ArrayList results = new ArrayList();
    public MediaListAdapter adapter;
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> searchAdapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    public View progressBar;
    public View progressView;
    public View loadingView;
    public View loadingIndicator;
    public TextView messageText;
    public View messageView;
    public boolean show;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        searchPath = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        flexItem = getIntent().getStringExtra("flex_item");

        recyclerView = findViewById(R.id.recyclerview_search);
        messageText = findViewById(R.id.text_oprea);
        messageView = messageText;
        progressBar = findViewById(R.id.prog_search);
        // loadingView and loadingIndicator both alias progressBar; progressView is the separate
        // pagination progress bar.
        loadingView = progressBar;
        loadingIndicator = progressBar;
        progressView = findViewById(R.id.prog_search_pagin);
        // All three indicators start hidden until a search runs.
        progressBar.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);

        // The grid uses the same column rule as the list: screen width divided by 110dp in pixels,
        // with at least one column.
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, Math.max(1, width / px));
        recyclerView.setLayoutManager(layoutManager);

        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        // An empty title leaves the toolbar space to the search field.
        getSupportActionBar().setTitle("");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Expanding the action view and requesting focus opens the search field as soon as the
        // menu is built.
        searchMenuItem.expandActionView();
        // Integer.MAX_VALUE removes the SearchView's width cap, so the field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new SourceCallback(this, 24));
        return true;
    }
}
