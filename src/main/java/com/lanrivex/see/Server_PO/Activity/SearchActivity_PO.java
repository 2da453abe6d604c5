/*
 * Runs a keyword search against a remote catalogue and shows the results in a grid. onCreate binds
 * the views, reads the two address parts from the intent and sizes the grid. onCreateOptionsMenu
 * opens the toolbar search field, and each submit resets the paging state before calling
 * fetchPage. fetchPage builds the request address and enqueues it with a ResponseRouter in mode
 * 11. Several fields are aliases: the three lists are one object, and each group of text or
 * progress fields points at one widget. fetchPage reads errorText, mainUrl and detailPath, so
 * onCreate must have run before any query is submitted.
 */
package com.lanrivex.see.Server_PO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.dialog.BaseActivity;
import app.scrape.ResponseRouter;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Search of appsanime (PO) on the shared activity_search layout. Extras (from
 * ui.CategoryClickListener): detailUrl (the search path), mainUrl. A submitted query requests
 * mainUrl + detailUrl + encoded query; ResponseRouter 11 (parseSearchPoResults) fills items with
 * GenreEntry rows and ActionRunnable 13 shows them (an empty answer goes to SearchEmptyStateTask).
 */
public class SearchActivity_PO extends BaseActivity {
    public final int timeoutMs = 6000;
    public final int pageLimit = 20;

    /**
     * mainUrl and detailPath come from the intent, and query is replaced on every submit;
     * fetchPage joins them with no separator, so detailPath must carry any slash or query marker
     * itself.
     */
    public String mainUrl, detailPath, query;
    // Parsed rows; the empty-state check reads the same list as retryButton.
    public final ArrayList items = new ArrayList();
    /**
     * results and retryButton reference the same ArrayList as items, so the clear() on submit
     * empties all three names at once.
     */
    public final ArrayList results = items;
    public final ArrayList retryButton = items;
    /**
     * Separate from items; it is also emptied on every submit.
     */
    public ArrayList pendingItems = new ArrayList();
    public MediaListAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    // The results adapter (ResultDispatcher refreshes it before a new search clears the rows).
    public MediaListAdapter searchAdapter;
    /**
     * On submit only pageNumber, hasMore and loadFinished are reset; the other counters and flags
     * are not touched here.
     */
    public int page = 1;
    public int pageNumber = 1;
    public int pageCount = 0;
    public int offset = 0;
    public boolean loading = false;
    public boolean isLoading = false;
    public boolean hasMore = false;
    public boolean reachedEnd = false;
    public boolean loadFinished = false;
    public boolean show = false;

    public TextView detailUrl;
    public TextView errorText;
    public TextView emptyText;
    public TextView noResultsText;
    public View progressBar;
    public View loadingAnimation;
    public View progressView;
    public View progressContainer;
    public View loadingView;
    public View backButton;

    /** Requests the results of the current query. */
    public static void fetchPage(SearchActivity_PO activity) {
        // errorText is the same view that shows the offline message, so each new request hides any
        // earlier message first.
        activity.errorText.setVisibility(View.GONE);
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest();
        // Example: with mainUrl M, detailPath P and query "a b", Uri.encode gives the address M +
        // P + "a%20b".
        request.url(activity.mainUrl + activity.detailPath + Uri.encode(activity.query));
        BaseRequest call = new BaseRequest(request);
        // A one-element array works as a mutable counter that the callback receives. It starts at
        // 0 on every fetchPage call.
        int[] retryCount = {0};
        client.newCall(call).enqueue(new ResponseRouter(activity, retryCount, client, call, 11));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recyclerView = findViewById(R.id.recyclerview_search);
        detailUrl = findViewById(R.id.text_oprea);
        // errorText, emptyText and noResultsText all point to the text_oprea view, so a text or
        // visibility change through any one of them shows on all.
        errorText = detailUrl;
        emptyText = detailUrl;
        noResultsText = detailUrl;
        progressBar = findViewById(R.id.prog_search);
        // All five progress fields reference prog_search, which is shown on submit and hidden at
        // start.
        loadingAnimation = progressBar;
        progressView = progressBar;
        progressContainer = progressBar;
        loadingView = progressBar;
        // backButton holds the pagination progress view, prog_search_pagin, which starts hidden.
        backButton = findViewById(R.id.prog_search_pagin);
        progressBar.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);

        mainUrl = getIntent().getStringExtra("mainUrl");
        detailPath = getIntent().getStringExtra("detailUrl");

        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        // Column count: screen width divided by 110dp.
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110f, getResources().getDisplayMetrics());
        // The span count uses integer division and rounds down. Example: a 1080px-wide screen at
        // density 3 makes 110dp equal to 330px, and 1080 / 330 gives 3 columns.
        layoutManager = new GridLayoutManager(this, width / px);
        // The scroll listener gets the same layoutManager as the grid, plus mode 22.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 22));

        // A missing connection only shows the offline text; the screen stays usable. Any exception
        // from the connectivity lookup is logged and ignored.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                errorText.setText(getResources().getString(R.string.internet));
                errorText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem menuItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // The search field opens expanded, spans the toolbar and takes the focus.
        menuItem.expandActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // A new query starts from the first page with the old rows dropped.
                items.clear();
                pendingItems.clear();
                // The adapter stays null until results have been shown once, so the first search
                // skips the refresh.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pageNumber = 1;
                hasMore = false;
                loadFinished = false;
                query = text;
                // The progress view stays visible until the response handling hides it.
                progressBar.setVisibility(View.VISIBLE);
                fetchPage(SearchActivity_PO.this);
                // Returning false keeps the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Typing does nothing; a search starts only on submit.
                return false;
            }
        });
        return true;
    }
}
