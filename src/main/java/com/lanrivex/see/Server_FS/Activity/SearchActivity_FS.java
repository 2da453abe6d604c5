package com.lanrivex.see.Server_FS.Activity;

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
import app.callbacks.InfiniteScrollListener;
import app.dialog.BaseActivity;
import app.media.sources.ServerTaskHandler;
import app.scraper.ProxyInterceptor;
import app.scraper.SourceCallback;
import http.HttpClient;
import net.jalvovia.HttpClient2;

/**
 * Search screen of fasel (FS), opened from the FS home tab by app.fragments.CategoryClickListener
 * with the extras detailUrl ("/?s="), mainUrl, checkimage, categoryfilter, the proxy (ip, port,
 * username, password) and checkproxy_fs. The toolbar search (SourceCallback 22) resets the paging
 * and calls fetchPage, which asks page pageNumber directly when checkproxy_fs contains "check", else
 * through the proxy (SourceCallback 3, ProxyInterceptor); app.media.sources.ServerTaskHandler 26
 * parses it (div.postDiv, as the FS list) and app.ui.updater.ResponseRunnable 13 binds it through
 * MediaListAdapter type 12. InfiniteScrollListener 10 asks for the next page.
 */
public class SearchActivity_FS extends BaseActivity {
    public static int userAgentText = 0;

    public String mainUrl, searchPath, imageMode, categoryFilter, checkMode,
            proxyHost, proxyPort, proxyUser, proxyPassword, query;

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public MediaListAdapter adapter, searchAdapter;
    public TextView messageText, messageView;
    public LottieAnimationView progressView, loadingIndicator;
    public ProgressBar progressBar, loadingView;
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
    public int startPage = 1;
    public int totalPages = Integer.MAX_VALUE;
    public boolean loading = false;
    public boolean hasMore = false;
    public boolean isLoading = false;
    public boolean isLoaded = false;
    public boolean isLastPage = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recyclerView = findViewById(R.id.recyclerview_search);
        messageText = findViewById(R.id.text_oprea);
        messageView = messageText;
        progressView = findViewById(R.id.prog_search);
        loadingIndicator = progressView;
        progressBar = findViewById(R.id.prog_search_pagin);
        loadingView = progressBar;
        backButton = progressBar;
        progressView.setVisibility(View.GONE);

        mainUrl = getIntent().getStringExtra("mainUrl");
        searchPath = getIntent().getStringExtra("detailUrl");
        imageMode = getIntent().getStringExtra("checkimage");
        categoryFilter = getIntent().getStringExtra("categoryfilter");
        proxyHost = getIntent().getStringExtra("ip");
        proxyPort = getIntent().getStringExtra("port");
        proxyUser = getIntent().getStringExtra("username");
        proxyPassword = getIntent().getStringExtra("password");
        checkMode = getIntent().getStringExtra("checkproxy_fs");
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
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 10));
    }

    /** Asks the site for result page pageNumber of the query; ServerTaskHandler 26 parses it. */
    public static void fetchPage(SearchActivity_FS activity) {
        activity.messageText.setVisibility(View.GONE);
        activity.page = activity.pageNumber;
        activity.currentPage = activity.pageNumber;
        if (activity.pageNumber == 1) {
            activity.items.clear();
        }
        activity.newItems.clear();
        HttpClient builder;
        if (activity.checkMode.contains("check")) {
            builder = new HttpClient();
        } else {
            builder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(activity.proxyHost, Integer.parseInt(activity.proxyPort))));
            builder.proxyAuthenticator(new SourceCallback(activity, 3));
            builder.interceptors.add(new ProxyInterceptor(activity, 3));
        }
        HttpClient2 client = new HttpClient2(builder);
        String url = activity.mainUrl + "/page/" + activity.pageNumber + activity.searchPath + android.net.Uri.encode(activity.query);
        BaseRequest call = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(url));
        int[] retries = {0};
        client.newCall(call).enqueue(new ServerTaskHandler(activity, retries, client, call, 26));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem findItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) findItem.getActionView();
        findItem.expandActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        findItem.setOnActionExpandListener(new SearchExpandListener(this, 10));
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new SourceCallback(this, 22));
        return true;
    }
}
