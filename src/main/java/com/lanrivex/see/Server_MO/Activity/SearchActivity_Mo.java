/*
 * Searches a remote catalogue by text and shows the results in a paged grid. onCreate only reads
 * the base URL, search path and three header pairs from the Intent and prepares the views and
 * grid; no request is made until the SearchView listener set in onCreateOptionsMenu reports a
 * query. fetchPage builds the URL from mainUrl, pathSearch, the URL-encoded query and a page
 * number, marks the activity as loading and enqueues ResponseHandler, which works on this
 * activity's public fields. Paging state lives in currentPage, pageNumber and hasMore, which the
 * scroll and query listeners change between calls.
 */
package com.lanrivex.see.Server_MO.Activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.listeners.ResultDispatcher;
import app.scraper2.ResponseHandler;

import http.HttpRequest;
import net.jalvovia.HttpClient2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * MO (timemovies) search screen. The query from the toolbar's SearchView (ResultDispatcher 0) is
 * sent to mainUrl + detailUrl + encoded query + "&page=" + page with the three config headers;
 * ResponseHandler 5 parses result.works and TaskRunnable 1 shows them. InfiniteScrollListener 15
 * loads the next page.
 */
public class SearchActivity_Mo extends AppCompatActivity {
    /**
     * All results shown for the current query; newResults below is not final, so other code can
     * replace that list object.
     */
    public final ArrayList results = new ArrayList();
    public ArrayList newResults = new ArrayList();
    public MediaListAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public View progressBar;
    public View loadMoreProgress;
    public View loadingView;
    public View progressView;
    public View backButton;
    /**
     * Despite its name this is a View, set in onCreate to the paging progress bar; the search path
     * string is held in pathSearch.
     */
    public View detailUrl;
    public TextView emptyText;
    public TextView noResultsText;
    public TextView errorText;
    /**
     * Starts empty, which URL-encodes to an empty string, so a request made before any query
     * carries no search text.
     */
    public String query = "";
    public String mainUrl, pathSearch;
    public String aiKey, aiValue, xbKey, xbValue, xtKey, xtValue;
    public int currentPage = 1;
    public int pageNumber = 1;
    public int totalPages = 1;
    public int loadCount = 0;
    public int offset = 0;
    public boolean isLoading = false;
    public boolean pathSearch1 = false;
    public boolean isLastPage = false;
    public boolean hasMore = false;

    /** Requests currentPage of the current query. */
    public static void fetchPage(SearchActivity_Mo activity) {
        // InfiniteScrollListener 15 sets hasMore and counts pageNumber for the next page; a new
        // query (ResultDispatcher 0) clears hasMore and starts again at currentPage 1.
        if (activity.hasMore) {
            // Continuing a search: the page counted by the scroll listener becomes the page
            // requested.
            activity.currentPage = activity.pageNumber;
        } else {
            // New search: pageNumber is reset to currentPage so later counting starts from it;
            // example: a new query sets currentPage to 1, pageNumber becomes 1, and once the
            // scroll listener moves pageNumber to 2 with hasMore true, the next call requests page
            // 2.
            activity.pageNumber = activity.currentPage;
        }
        // Both flags are set before the request is enqueued, so they are already true when the
        // callback runs.
        activity.isLoading = true;
        activity.pathSearch1 = true;
        String encoded = null;
        try {
            // URLEncoder uses form encoding, so a query of "the dark" becomes "the+dark" and
            // characters such as & or = are escaped and cannot break the URL.
            encoded = URLEncoder.encode(activity.query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Example: pathSearch ending in "q=", query "the dark" and page 2 give mainUrl +
        // "q=the+dark&page=2"; pathSearch must end where the query value starts.
        String url = activity.mainUrl + activity.pathSearch + encoded + "&page=" + activity.currentPage;
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest();
        request.addHeader(activity.aiKey, activity.aiValue);
        request.addHeader(activity.xbKey, activity.xbValue);
        request.addHeader(activity.xtKey, activity.xtValue);
        request.url(url);
        androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
        // A fresh retry counter for each request, shared with the callback through the array.
        int[] retryCount = {0};
        client.newCall(call).enqueue(new ResponseHandler(activity, retryCount, client, call, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        mainUrl = getIntent().getStringExtra("mainUrl");
        pathSearch = getIntent().getStringExtra("detailUrl");
        aiKey = getIntent().getStringExtra("ai");
        aiValue = getIntent().getStringExtra("Value_Ai");
        xbKey = getIntent().getStringExtra("x_b");
        xbValue = getIntent().getStringExtra("Value_Xb");
        xtKey = getIntent().getStringExtra("x_t");
        xtValue = getIntent().getStringExtra("Value_Xt");

        recyclerView = findViewById(R.id.recyclerview_search);
        emptyText = findViewById(R.id.text_oprea);
        // noResultsText and errorText name the same TextView as emptyText; the progress names
        // below likewise alias two views.
        noResultsText = emptyText;
        errorText = emptyText;
        progressBar = findViewById(R.id.prog_search);
        loadingView = progressBar;
        progressView = progressBar;
        loadMoreProgress = findViewById(R.id.prog_search_pagin);
        backButton = loadMoreProgress;
        detailUrl = loadMoreProgress;
        // Both progress bars start hidden because nothing loads until a query is submitted.
        progressBar.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.GONE);

        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        // Same column rule as the list screen: one column per 110dp of width, never fewer than
        // one.
        layoutManager = new GridLayoutManager(this, Math.max(1, width / px));
        // Mode 15 of the listener is the one that loads the next page of results.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 15));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem findItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) findItem.getActionView();
        // Expanding the item at once opens the screen in search state with the field focused.
        findItem.expandActionView();
        // Removes the SearchView's default width cap so the field can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        searchView.setQueryHint(getResources().getString(R.string.search1));
        // ResultDispatcher mode 0 receives the query text events and starts the search.
        searchView.setOnQueryTextListener(new ResultDispatcher(this, 0));
        // Returning true makes the menu display.
        return true;
    }

    public void back_search(View view) {
        finish();
    }
}
