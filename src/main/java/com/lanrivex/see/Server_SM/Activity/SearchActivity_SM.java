/*
 * Runs the search screen for one server. onCreate reads the server's URLs, proxy address and
 * credentials from the launching intent, binds the list, loaders and error text, and sizes a grid
 * to the screen width. onCreateOptionsMenu opens the search field at once and hands queries to
 * TaggedCallback 1. fetchPage sends a request through an HTTP proxy built from the intent's ip and
 * port and passes the outcome to ResultDispatcher 20. loadData shows the no-internet message
 * instead, and toRelativePath cuts a full URL down to its path and query.
 */
package com.lanrivex.see.Server_SM.Activity;

import android.content.Context;
import android.graphics.Point;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.SearchExpandListener;
import app.adapters.ItemAdapter;
import auth.HomeOwnerBase;
import app.core.BaseActivity;
import app.listeners.ResultDispatcher;
import runnables.RunnableTask;
import app.runnables.TaggedCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import http.HttpClient;
import net.jalvovia.HttpClient2;

public class SearchActivity_SM extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public ArrayList results;
    public ItemAdapter searchAdapter;
    public TextView errorText;

    public String mainUrl;
    public String detailUrl;
    public String pathSearchSeries;
    public String proxyIp;
    public String proxyPort;
    public String username;
    public String password;

    public GridLayoutManager gridLayoutManager;
    /** The result list and the loader under the names the search callback (TaggedCallback 1) uses. */
    public RecyclerView videoList;
    public LottieAnimationView progressView;

    public String query;

    public final int pageSize = 2;
    public final AtomicInteger pageCount = new AtomicInteger(0);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_search);
        errorText = (TextView) findViewById(R.id.text_oprea);
        results = new ArrayList<>();
        lottieView = (LottieAnimationView) findViewById(R.id.prog_search);
        loadingBar = (ProgressBar) findViewById(R.id.prog_search_pagin);
        // progressBar and loadingBar point at the same paging loader, as videoList and
        // progressView do for the list and the Lottie loader, so hiding either name hides the same
        // view.
        progressBar = loadingBar;
        videoList = recyclerView;
        progressView = lottieView;

        getSharedPreferences(
                "star", MODE_PRIVATE);

        mainUrl = getIntent().getStringExtra("mainUrl");
        detailUrl = getIntent().getStringExtra("detailUrl");
        pathSearchSeries = getIntent().getStringExtra("pathsearchseries_sm");

        // ip and port build the proxy in fetchPage, where port must be a decimal string:
        // Integer.parseInt throws NumberFormatException for a missing extra (null) or non-numeric
        // text.
        proxyIp = getIntent().getStringExtra("ip");
        proxyPort = getIntent().getStringExtra("port");
        username = getIntent().getStringExtra("username");
        password = getIntent().getStringExtra("password");

        Toolbar toolbar = (Toolbar) findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point dimensions = LogRequestDialogUtils.getDisplaySize(display);
        int screenWidth = dimensions.x;
        // This is 110 dp in pixels for this device's density, the least width each grid column
        // gets.
        float desiredWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());

        // Integer division drops the remainder. For example, a 1080 px screen at density 3 gives
        // 110 dp = 330 px, and 1080 / 330 yields 3 columns; the 90 px left over does not add a
        // column.
        int columns = screenWidth / (int) desiredWidth;
        // The manager is only built here and is not attached to the list in this method.
        gridLayoutManager = new GridLayoutManager(this, columns);
    }

    @Override
    public final void loadData() {
        // The no-internet string replaces the Lottie spinner, so the user sees a message rather
        // than endless loading.
        errorText.setText(getResources().getString(R.string.internet));
        errorText.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
    }

    public final void fetchPage(String url) {
        // Any earlier error is hidden before the new request starts; the result or failure is
        // later handled by ResultDispatcher 20.
        errorText.setVisibility(View.GONE);

        // The proxy host and port come from the intent extras read in onCreate, so fetchPage must
        // not run before onCreate.
        HttpClient client = LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyIp, Integer.parseInt(proxyPort))));
        // HomeOwnerBase 1 answers the proxy's authentication challenge, and RunnableTask 1 is
        // added as an interceptor on this client.
        client.proxyAuthenticator(new HomeOwnerBase(this, 1));
        RunnableTask task = new RunnableTask(1);
        client.interceptors.add(task);

        HttpClient2 httpClient2 = new HttpClient2(client);
        // enqueue does not wait for the answer; the outcome is delivered to ResultDispatcher 20.
        RequestTextViewUtils.newCall(RequestTextViewUtils.newRequest(url), httpClient2).enqueue(new ResultDispatcher(this, 20)
        );
    }

    public final String toRelativePath(String absoluteUrl) {
        try {
            if (absoluteUrl.startsWith("http://") || absoluteUrl.startsWith("https://")) {
                URL url = new URL(absoluteUrl);
                String path = url.getPath();
                String query = url.getQuery();
                if (path == null) path = "";
                return query != null ? path + "?" + query : path;
            }
            return absoluteUrl; // already relative
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return absoluteUrl; // fallback
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        // The field expands before setOnActionExpandListener runs, so SearchExpandListener 15 is
        // not told about this first expansion. The field opens ready for typing and takes the full
        // toolbar width.
        searchMenuItem.expandActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();

        searchMenuItem.setOnActionExpandListener(new SearchExpandListener(this, 15));
        searchView.setQueryHint(getResources().getString(R.string.search1));
        // TaggedCallback 1 receives both text changes and submitted queries from the search field.
        searchView.setOnQueryTextListener(new TaggedCallback(this, 1));

        // Returning true is what makes Android show the inflated menu.
        return true;
    }
}
