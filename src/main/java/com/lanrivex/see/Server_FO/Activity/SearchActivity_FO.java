package com.lanrivex.see.Server_FO.Activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.core.BaseActivity;
import app.media.sources.DelayedTask;
import app.media.sources.ServerTaskHandler;
import net.jalvovia.HttpClient2;

/**
 * Search screen of aflaam (FO), opened from the home "search" button (app.click.CategoryClickListener)
 * with the extras mainUrl, detailUrl (the search path) and the selectors data_fo, dataImg_fo,
 * dataTitle_fo, size_img. The toolbar SearchView feeds app.media.sources.DelayedTask (default kind),
 * which resets the paging and calls search; page 1 is mainUrl + detailUrl + encoded query and page n is
 * mainUrl + "/page/" + n + detailUrl + encoded query. ServerTaskHandler 11 parses a page,
 * app.ui.updater.ResponseRunnable 11 shows it and InfiniteScrollListener 7 asks for the next.
 */
public class SearchActivity_FO extends BaseActivity {
    public static final int refreshUrl = 0;

    public String mainUrl, detailUrl, query, linkSelector, imageSelector, titleSelector, imageSize;
    /** The titles found (items), also under the names results and newItems. */
    public final ArrayList items = new ArrayList();
    public final ArrayList results = items;
    public final ArrayList newItems = items;
    public MediaListAdapter adapter;
    public GridLayoutManager layoutManager;
    public int page = 1, pageNumber = 1, currentPage = 1, totalPages = Integer.MAX_VALUE;
    public boolean loading, isLoading, hasMore, isLastPage, isLoaded;
    public TextView messageText;
    /** The grid, the loaders and the "no results" text under their callers' names. */
    public View videoList, noResultsView, progressView, loadingView, backButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerview_search);
        videoList = recyclerView;
        messageText = findViewById(R.id.text_oprea);
        noResultsView = messageText;
        lottieView = findViewById(R.id.prog_search);
        progressView = lottieView;
        loadingView = lottieView;
        loadingBar = findViewById(R.id.prog_search_pagin);
        progressBar = loadingBar;
        backButton = loadingBar;
        mainUrl = getIntent().getStringExtra("mainUrl");
        detailUrl = getIntent().getStringExtra("detailUrl");
        linkSelector = getIntent().getStringExtra("data_fo");
        imageSelector = getIntent().getStringExtra("dataImg_fo");
        titleSelector = getIntent().getStringExtra("dataTitle_fo");
        imageSize = getIntent().getStringExtra("size_img");
        setSupportActionBar(findViewById(R.id.topAppBar));
        getSupportActionBar().setTitle("");
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 7));
    }

    @Override
    public final void loadData() {
        messageText.setText(getResources().getString(R.string.internet));
        messageText.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
    }

    /** A new query: the first page. */
    public static void search(SearchActivity_FO activity) {
        activity.currentPage = 1;
        activity.isLastPage = false;
        activity.messageText.setVisibility(View.GONE);
        fetchPage(activity);
    }

    /** Requests page pageNumber of the current query; ServerTaskHandler 11 parses it. */
    public static void fetchPage(SearchActivity_FO activity) {
        activity.loading = true;
        activity.isLoading = true;
        String url = activity.pageNumber <= 1
                ? activity.mainUrl + activity.detailUrl + android.net.Uri.encode(activity.query)
                : activity.mainUrl + "/page/" + activity.pageNumber + activity.detailUrl + android.net.Uri.encode(activity.query);
        HttpClient2 client = new HttpClient2();
        BaseRequest request = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(url));
        client.newCall(request).enqueue(new ServerTaskHandler(activity, new int[]{0}, client, request, 11));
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
        searchView.setOnQueryTextListener(new DelayedTask(this, 0));
        return true;
    }
}
