/*
 * Runs a paged search screen. onCreate binds the views, reads the base URL and search path from
 * the intent, and sizes a grid to the screen. onCreateOptionsMenu opens the search field at once.
 * Each new query goes through the instance loadSearchPage, which empties the shared items list;
 * the static loadSearchPage then builds the page URL from mainUrl, detailUrl, query and
 * currentPage. It queues an asynchronous request whose response handler receives this activity.
 * Closing the search field ends the screen.
 */
package com.lanrivex.see.Server_ZO.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;

import java.util.ArrayList;

import app.dialog.BaseActivity;
import app.adapters.ItemAdapter;
import app.runnables.PagingScrollListener;
import app.runnables.TaggedCallback;
import app.scrape.ResponseRouter;
import http.HttpClient;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Search in movizhome, opened from the ZO home tab (app.home.CategoryClickListener) with the
 * extras detailUrl (the search path) and mainUrl. The query typed in the toolbar's SearchView
 * (TaggedCallback tag 9) starts page 1; each page is fetched as HTML and parsed by ResponseRouter
 * route 27 (div.BlocksHolder div.Small--Box a), bound by ResponseRunnable 23, and
 * PagingScrollListener step 6 asks for the next page.
 */
public class SearchActivity_ZO extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public String mainUrl, detailUrl, query;

    public RecyclerView recyclerView, videoList;
    public GridLayoutManager layoutManager;
    public ItemAdapter adapter, searchAdapter;
    public TextView messageText, errorText;
    /**
     * All four names point at the one prog_search animation view, so hiding it under any name
     * hides it for all of them.
     */
    public LottieAnimationView progressView, loadingView, loadingAnimation, backButton;
    public View progressBar;

    /** Items of every page so far (the adapter's list) and of the page just parsed. */
    public final ArrayList items = new ArrayList<>();
    /**
     * results is the same list object as items, not a copy, so clearing one empties the other.
     */
    public final ArrayList results = items;
    public final ArrayList newItems = new ArrayList<>();

    public int currentPage = 1;
    public int firstPage = 1;
    public int page = 1;
    public int totalPages = Integer.MAX_VALUE;
    public boolean isLoading = false;
    public boolean isLoadingMore = false;
    public boolean isLastPage = false;
    public boolean loading = false;
    public boolean searchDone = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recyclerView = findViewById(R.id.recyclerview_search);
        videoList = recyclerView;
        messageText = findViewById(R.id.text_oprea);
        errorText = messageText;
        progressView = findViewById(R.id.prog_search);
        loadingView = progressView;
        loadingAnimation = progressView;
        backButton = progressView;
        progressBar = findViewById(R.id.prog_search_pagin);
        mainUrl = getIntent().getStringExtra("mainUrl");
        detailUrl = getIntent().getStringExtra("detailUrl");
        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(display).x;
        int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        // The column count is the screen width divided by a 110 dp cell, rounded down. A 1080 px
        // display at density 3 gives 1080 / 330 = 3 columns. The display must be at least one cell
        // wide, or the count is zero.
        layoutManager = new GridLayoutManager(this, width / itemWidth);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager, 6));
    }

    /** Fetches page currentPage of the results for query. */
    public static void loadSearchPage(SearchActivity_ZO activity) {
        activity.messageText.setVisibility(View.GONE);
        HttpClient2 client = new HttpClient2(new HttpClient());
        // The query is percent-encoded before the page number is appended; for the query "red car"
        // and currentPage 2 the URL ends in red%20car&page=2.
        String fullUrl = activity.mainUrl + activity.detailUrl + android.net.Uri.encode(activity.query) + "&page=" + activity.currentPage;
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(fullUrl);
        BaseRequest call = new BaseRequest(request);
        // A fresh one-element array for each fetch gives the response handler a counter it can
        // change, starting at zero.
        final int[] retryCount = {0};
        client.newCall(call).enqueue(new ResponseRouter(activity, retryCount, client, call, 27));
    }

    /** Starts a new query from page 1 (called by the SearchView listener). */
    public final void loadSearchPage() {
        // Emptying items first keeps the results of the previous query out of the new list.
        items.clear();
        page = 1;
        loadSearchPage(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem findItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) findItem.getActionView();
        // The item is expanded before the expand listener is set, so the listener is not called
        // for this first expansion.
        findItem.expandActionView();
        // Removes the default width cap so the field can take up the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        findItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search field closes the whole screen; returning true lets the
                // collapse go ahead.
                finish();
                return true;
            }
        });
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new TaggedCallback(this, 9));
        return true;
    }
}
