package com.lanrivex.see.Server_MP.Activity;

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
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import actions.SearchExpandListener;
import app.adapter.MediaListAdapter;
import app.ads.ResultDispatcher;
import app.callbacks.InfiniteScrollListener;
import app.dialog.BaseActivity;
import app.scraper.ProxyInterceptor;
import app.scraper.SourceCallback;
import app.scraper2.ResponseHandler;
import http.HttpClient;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Search screen of anime3rb (MP), opened from the MP home tab by app.detail.NavClickListener with
 * the extras detailUrl (search path), mainUrl, the proxy (ip, port, username, password),
 * checkproxy_mp and the cookie parts. The toolbar search (app.ads.ResultDispatcher 15) resets the
 * paging and calls performSearch; each page is fetched directly when checkproxy_mp contains "check",
 * else through the proxy (SourceCallback 9, ProxyInterceptor), with the cookie, and
 * app.scraper2.ResponseHandler 23 parses it; RequestResultRunnable 6/7 binds it through
 * MediaListAdapter type 21. InfiniteScrollListener 18 asks for the next page.
 */
public class SearchActivity_MP extends BaseActivity {
    public String mainUrl, searchPath, checkMode, proxyHost, proxyPort, proxyUser, proxyPassword,
            cookiePart1, cookiePart2, cookiePart3, query;

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public MediaListAdapter adapter;
    public TextView emptyText, noResultsView;
    public LottieAnimationView progressView, clearButton;
    public ProgressBar progressBar, loadMoreView;
    public View backButton;

    /** Items of every page so far; the adapter is built over this list on page 1. */
    public final ArrayList items = new ArrayList<>();
    /** The same list under the name the search listener clears. */
    public final ArrayList results = items;
    /** Items of the page just loaded, appended to the adapter on later pages. */
    public final ArrayList newItems = new ArrayList<>();

    public int pageNumber = 1;
    public int page = 1;
    public int currentPage = 1;
    public int totalPages = 1;
    public int maxPage = Integer.MAX_VALUE;
    public int loadCount = 1;
    public boolean loading = false;
    public boolean hasMore = false;
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public boolean lastPageReached = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recyclerView = findViewById(R.id.recyclerview_search);
        emptyText = findViewById(R.id.text_oprea);
        noResultsView = emptyText;
        progressView = findViewById(R.id.prog_search);
        clearButton = progressView;
        progressBar = findViewById(R.id.prog_search_pagin);
        loadMoreView = progressBar;
        backButton = progressBar;
        progressView.setVisibility(View.GONE);

        mainUrl = getIntent().getStringExtra("mainUrl");
        searchPath = getIntent().getStringExtra("detailUrl");
        proxyHost = getIntent().getStringExtra("ip");
        proxyPort = getIntent().getStringExtra("port");
        proxyUser = getIntent().getStringExtra("username");
        proxyPassword = getIntent().getStringExtra("password");
        checkMode = getIntent().getStringExtra("checkproxy_mp");
        cookiePart1 = getIntent().getStringExtra("cookies_mp");
        cookiePart2 = getIntent().getStringExtra("cokpos2");
        cookiePart3 = getIntent().getStringExtra("kocpos3");
        if (checkMode == null) {
            checkMode = "";
        }

        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        int width = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(display).x;
        int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / itemWidth);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 18));
    }

    /** A new query: the first page is asked. */
    public static void performSearch(SearchActivity_MP activity) {
        activity.pageNumber = 1;
        activity.loadCount = 1;
        activity.lastPageReached = false;
        fetchPage(activity);
    }

    /** Asks the site for result page pageNumber of the query; ResponseHandler 23 parses it. */
    public static void fetchPage(SearchActivity_MP activity) {
        activity.emptyText.setVisibility(View.GONE);
        activity.page = activity.pageNumber;
        activity.newItems.clear();
        HttpClient builder;
        if (activity.checkMode.contains("check")) {
            builder = new HttpClient();
        } else {
            builder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(activity.proxyHost, Integer.parseInt(activity.proxyPort))));
            builder.proxyAuthenticator(new SourceCallback(activity, 9));
            builder.interceptors.add(new ProxyInterceptor(activity, 9));
        }
        HttpClient2 client = new HttpClient2(builder);
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(activity.mainUrl + activity.searchPath + android.net.Uri.encode(activity.query) + "&page=" + activity.pageNumber);
        request.addHeader("Cookie", activity.cookiePart1 + activity.cookiePart2 + activity.cookiePart3);
        BaseRequest call = new BaseRequest(request);
        int[] retries = {0};
        client.newCall(call).enqueue(new ResponseHandler(activity, retries, client, call, 23));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem findItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) findItem.getActionView();
        findItem.expandActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        findItem.setOnActionExpandListener(new SearchExpandListener(this, 18));
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new ResultDispatcher(this, 15));
        return true;
    }
}
