/*
 * Runs paged keyword searches against a JSON endpoint and shows them in a grid. onCreate binds the
 * views, reads the four intent extras and sizes the grid. onCreateOptionsMenu opens the search
 * field and routes query events to a ResultDispatcher in mode 14. fetchPage builds the address
 * from the current query and offset and enqueues it with a ResponseHandler in mode 21. Collapsing
 * the search field closes the whole screen.
 */
package com.lanrivex.see.Server_RO.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.dialog.BaseActivity;
import app.listeners.ResultDispatcher;
import app.scraper2.ResponseHandler;
import http.HttpClient;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Search in dramaworld, opened from the RO home tab (app.callback2.CategoryClickListener 3) with
 * the extras detailUrl (the search path), mainUrl, codePath (the suffix) and genreSo. The query
 * typed in the toolbar's SearchView (ResultDispatcher 14) starts at offset 0; each page is the
 * JSON list at mainUrl + path + encoded query + "/" + offset + suffix, sent with the okhttp/4.12.0 user
 * agent as on the RO list and search sheet, and InfiniteScrollListener 25 asks for the next page.
 */
public class SearchActivity_RO extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * codePath is appended as the last segment of every page address.
     */
    public String mainUrl, detailUrl, codePath, genreSo, query;

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /** The result adapter; a new query clears it. */
    public MediaListAdapter searchAdapter;
    /**
     * This is the only list here, and it stays the same object for the life of the activity.
     */
    public final ArrayList results = new ArrayList<>();

    public TextView noResultsText, errorText;
    public LottieAnimationView progressView;
    /**
     * progressBar and backButton are both set to the prog_search_pagin widget in onCreate.
     */
    public ProgressBar progressBar, backButton;
    public boolean show = false;

    public int pageCount = 1;
    public int pageNumber = 1;
    /**
     * fetchPage puts offset in the path between the encoded query and codePath as it is, so the
     * caller must set it before each page.
     */
    public int offset = 0;
    public boolean isLoading = false;
    public boolean loading = false;
    public boolean hasMore = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // On API 35 and above, the window is drawn edge to edge and insets are applied to the root
        // content view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            com.google.android.material.datepicker.LogRequestDialogUtils.applyWindowInsets(14, findViewById(android.R.id.content));
        }
        recyclerView = findViewById(R.id.recyclerview_search);
        noResultsText = findViewById(R.id.text_oprea);
        errorText = noResultsText;
        progressView = findViewById(R.id.prog_search);
        progressBar = findViewById(R.id.prog_search_pagin);
        backButton = progressBar;
        mainUrl = getIntent().getStringExtra("mainUrl");
        detailUrl = getIntent().getStringExtra("detailUrl");
        codePath = getIntent().getStringExtra("codePath");
        genreSo = getIntent().getStringExtra("genreSo");
        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Example: a display 1080px wide with 110dp equal to 330px gives 1080 / 330 = 3 columns,
        // since integer division rounds down.
        int width = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(display).x;
        int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / itemWidth);
        // Mode 25 is passed to the scroll listener, which shares this layoutManager.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 25));
    }

    /** Fetches the page at the current offset for query. */
    public static void fetchPage(SearchActivity_RO activity) {
        // The shared no-results/error text is hidden before each page request.
        activity.noResultsText.setVisibility(View.GONE);
        HttpClient2 client = new HttpClient2(new HttpClient());
        // Example: mainUrl M, detailUrl P, query "x y", offset 20 and codePath S give M + P +
        // "x%20y/20" + S.
        String url = activity.mainUrl + activity.detailUrl + android.net.Uri.encode(activity.query) + "/" + activity.offset + activity.codePath;
        // Every page request carries this fixed User-Agent header.
        HttpRequest request = com.google.android.material.datepicker.LogRequestDialogUtils.requestWithHeader(url, "User-Agent", "okhttp/4.12.0");
        androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
        // A fresh counter starting at 0 goes with each request to the response handler.
        int[] retryCount = {0};
        client.newCall(call).enqueue(new ResponseHandler(activity, retryCount, client, call, 21));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem findItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) findItem.getActionView();
        findItem.expandActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        findItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true lets the search field expand.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search field, for example with its back arrow, ends the activity
                // instead of leaving an empty screen.
                finish();
                return true;
            }
        });
        searchView.setQueryHint(getResources().getString(R.string.search1));
        // The same dispatcher object handles both query submit and text-change events.
        searchView.setOnQueryTextListener(new ResultDispatcher(this, 14));
        return true;
    }
}
