/*
 * Runs paged searches on a grid. onCreate reads the base address, three path pieces and two header
 * values from the intent, hides the progress and message views and sets up the grid.
 * onCreateOptionsMenu then opens the toolbar search field at once and hands its text events to the
 * dispatcher. performSearch resets the counters for a new query and calls fetchPage. fetchPage can
 * also be called alone for later pages and reads only the activity's fields, so query must be set
 * first. The response handler and the scroll listener receive this activity and share its public
 * list and paging fields.
 */
package com.lanrivex.see.Server_SA.Activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.ads.ResultDispatcher;
import app.callbacks.InfiniteScrollListener;
import app.dialog.BaseActivity;
import app.scraper2.ResponseHandler;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Search of SA (animeslayer), on the shared activity_search layout. Extras (from
 * home2.CategoryClickListener): mainUrl, pathsearch1_sa, pathsearch2_sa, pathsearch3_sa,
 * clientsecret, clientid. A query (ResultDispatcher 18) is sent as
 * mainUrl + path1 + pageNumber + path2 + encoded query + path3 with the Client-Secret and Client-Id
 * headers; ResponseHandler 18 parses it (ResponseRunnable 18) and InfiniteScrollListener 28 asks
 * for the next page.
 */
public class SearchActivity_SA extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public String mainUrl, path1, path2, path3, clientSecret, clientId, query;
    /** Results: the dispatcher clears results, ResponseHandler fills items (one list). */
    public final ArrayList items = new ArrayList();
    public final ArrayList results = items;
    public ArrayList newItems = new ArrayList();
    public MediaListAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    public int page = 1;
    /**
     * This is the counter fetchPage puts into the URL, and performSearch resets it to 0 for each
     * new query; page is reset to 1 but is never part of the URL.
     */
    public int pageNumber = 0;
    public int currentPage = 1;
    public int totalPages = 1;
    // Paging flags as InfiniteScrollListener 28 and ResponseRunnable read them: loading = the last
    // page was reached, hasMore = a next page is on its way.
    public boolean loading = false;
    public boolean isLoading = false;
    public boolean hasMore = false;
    public boolean isLastPage = false;
    public boolean loadingDone = false;

    public View progressBar;
    public View loadingView;
    public View loadingOverlay;
    public View progressView;
    public View backButton;
    public View clearButton;
    public View noResultsView;
    public TextView messageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        mainUrl = getIntent().getStringExtra("mainUrl");
        path1 = getIntent().getStringExtra("pathsearch1_sa");
        path2 = getIntent().getStringExtra("pathsearch2_sa");
        path3 = getIntent().getStringExtra("pathsearch3_sa");
        clientSecret = getIntent().getStringExtra("clientsecret");
        clientId = getIntent().getStringExtra("clientid");

        recyclerView = findViewById(R.id.recyclerview_search);
        messageText = findViewById(R.id.text_oprea);
        // Fields share views: noResultsView is messageText; progressBar, loadingView,
        // loadingOverlay and clearButton are one view; progressView and backButton are another.
        noResultsView = messageText;
        progressBar = findViewById(R.id.prog_search);
        loadingView = progressBar;
        loadingOverlay = progressBar;
        clearButton = progressBar;
        progressView = findViewById(R.id.prog_search_pagin);
        backButton = progressView;
        progressBar.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);

        // The column count is the width over 110dp, for example 1440 px at density 4 gives 1440 /
        // 440 = 3, and it is never fewer than 1.
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, Math.max(1, width / px));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 28));

        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Expanding the item and requesting focus leaves the field open and focused as soon as the
        // menu is built, with no tap on the icon needed; the unlimited maximum width lets it fill
        // the toolbar.
        searchMenuItem.expandActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new ResultDispatcher(this, 18));
        return true;
    }

    /** A new query: the first page. */
    public static void performSearch(SearchActivity_SA activity) {
        // Both counters are reset before the fetch; the new text must already be in query, because
        // fetchPage reads it from that field.
        activity.pageNumber = 0;
        activity.page = 1;
        fetchPage(activity);
    }

    /** Requests the current page of the query. */
    public static void fetchPage(SearchActivity_SA activity) {
        // fetchPage never advances pageNumber itself, so fetching a later page needs the counter
        // raised before the call.
        activity.isLoading = true;
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest();
        // Only the query is encoded: Uri.encode turns "one piece" into "one%20piece", so with
        // pageNumber 0 the URL is mainUrl + path1 + "0" + path2 + "one%20piece" + path3, and the
        // path pieces go in as given.
        request.url(activity.mainUrl + activity.path1 + activity.pageNumber + activity.path2 + android.net.Uri.encode(activity.query) + activity.path3);
        request.addHeader("Accept", "application/json");
        request.addHeader("Client-Secret", activity.clientSecret);
        request.addHeader("Client-Id", activity.clientId);
        androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
        // A new one-element counter per request, which the handler can update in place, so each
        // fetch starts at 0.
        int[] attempts = {0};
        client.newCall(call).enqueue(new ResponseHandler(activity, attempts, client, call, 18));
    }
}
