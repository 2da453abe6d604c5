/*
 * Shows a search screen whose results go in a grid and whose pages are fetched over HTTP one at a
 * time. onCreate binds the views and points extra field names at the same objects, reads the base
 * address from the launching intent and attaches a scroll listener for paging. The search field
 * set up in onCreateOptionsMenu hands queries to TaggedCallback. loadSearchPage builds the address
 * of the current page from mainUrl, the "detailUrl" extra, pageSlug and currentPage, then hands
 * the request to ResponseHandler. mainUrl, pageSlug and messageText must be set before a page is
 * requested.
 */
package com.lanrivex.see.Server_SV.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.RequestTextViewUtils;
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
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import actions.SearchExpandListener;
import app.adapters.ItemAdapter;
import core.BaseActivity;
import http.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;
import app.runnables.PagingScrollListener;
import app.runnables.TaggedCallback;
import app.scraper2.ResponseHandler;
import util.RegexUtils;

import com.lanrivex.see.R;

import java.util.ArrayList;

/**
 * Search activity built on BaseActivity, which supplies recyclerView and progressBar and asks for
 * the layout through getLayoutId.
 */
public class SearchActivity_SV extends BaseActivity {
    public static final int EMPTY_FLAG = 0;

    /**
     * Holds the results gathered so far; results below is the same list object, so a change made
     * under either name shows under both.
     */
    public final ArrayList searchResults = new ArrayList<>();
    public ArrayList pageItems;
    public GridLayoutManager gridLayoutManager;
    public ItemAdapter searchAdapter;
    public TextView messageText;
    public boolean isLoadingMore = false;
    /**
     * Page numbering starts at 1, so the first request ends in "/page/1/".
     */
    public int currentPage = 1;
    public int firstPage = 1;
    public boolean loading = false;
    public String mainUrl , pageSlug;
    public final int maxItemWidth = 600;
    /** The search views and state, also under the names the search callbacks read. */
    public LottieAnimationView progressView, loadingView;
    public ProgressBar paginationProgress, loadingAnimation;
    public RecyclerView videoList;
    public TextView messageView;
    public boolean searchDone = false;
    /**
     * Same list as searchResults, not a copy.
     */
    public final ArrayList results = searchResults;

    /**
     * Instance form of the static loader, kept for callers that hold only the activity.
     */
    public final void loadSearchPage() {
        loadSearchPage(this);
    }

    /**
     * Hides the message text, then requests the page named by currentPage; the response is left to
     * ResponseHandler with selector 29.
     */
    public static void loadSearchPage(SearchActivity_SV activity) {
        activity.messageText.setVisibility(View.GONE);
        HttpClient baseHttp = new HttpClient();
        HttpClient2 client = new HttpClient2(baseHttp);

        String detailSlug = activity.getIntent().getStringExtra("detailUrl");
        StringBuilder base = new StringBuilder().append(activity.mainUrl).append(detailSlug).append(android.net.Uri.encode(activity.pageSlug)).append("/page/");
        // RegexUtils.appendAll gets the builder, the page number and the trailing slash that
        // finish the address.
        String fullUrl = RegexUtils.appendAll(base, activity.currentPage, "/");

        HttpRequest rawReq = RequestTextViewUtils.newRequest(fullUrl);
        BaseRequest req = new BaseRequest(rawReq);
        // One-element array so that the handler can change the count in place; a plain local int
        // could not be changed from inside it.
        final int[] total = {0};

        client.newCall(req).enqueue(new ResponseHandler(activity , total ,client , req , 29));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            View findViewById = findViewById(android.R.id.content);
            com.google.android.material.datepicker.LogRequestDialogUtils.applyWindowInsets(29, findViewById);
        }

        // recyclerView is inherited; the aliases set below all refer to these same views.
        recyclerView = findViewById(R.id.recyclerview_search);
        messageText = findViewById(R.id.text_oprea);
        pageItems = new ArrayList<>();
        progressView = findViewById(R.id.prog_search);
        paginationProgress = findViewById(R.id.prog_search_pagin);
        // The loading and list fields point at the same objects under the names the callbacks
        // read.
        loadingView = progressView;
        loadingAnimation = paginationProgress;
        progressBar = paginationProgress;
        videoList = recyclerView;
        messageView = messageText;
        getSharedPreferences("star", Context.MODE_PRIVATE);
        mainUrl = getIntent().getStringExtra("mainUrl");
        getIntent().getStringExtra("ip");
        getIntent().getStringExtra("port");
        getIntent().getStringExtra("username");
        getIntent().getStringExtra("password");
        // Toolbar setup
        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        // Dynamically calculate the span count based on screen width and desired item width
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, calculateSpanCount());
        this.gridLayoutManager = gridLayoutManager;

        // Set scroll listener for pagination
        recyclerView.addOnScrollListener(new PagingScrollListener(this, gridLayoutManager, 3));
    }

    /**
     * Whole number of 110dp columns across the display. Example: 1080 px wide at density 2.625
     * gives an item width of 288 px after truncation, and 1080 / 288 = 3; the remainder is
     * dropped.
     */
    private int calculateSpanCount() {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        int width = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(display).x;
        int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        return width/itemWidth;
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem findItem = menu.findItem(R.id.app_bar_search);
        View actionView = findItem.getActionView();

        SearchView searchView = (SearchView) actionView;
        findItem.expandActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();

        findItem.setOnActionExpandListener(new SearchExpandListener(this , 17));
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new TaggedCallback(this , 5));
        return true;
    }

    @Override
    public final void loadData() {
        messageText.setText(getResources().getString(R.string.internet));
        messageText.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

}
