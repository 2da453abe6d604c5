/*
 * Runs a search screen. onCreate binds the result list and the two loaders inherited from
 * BaseActivity, reads the site root from the intent and sizes a grid from the screen width.
 * onCreateOptionsMenu opens the toolbar search field at once and hands typed text to
 * SourceCallback. searchByType builds the request from mainUrl, the intent's detailUrl, the
 * encoded query and a type, then enqueues it with a ScrapeTask that also receives the client, the
 * wrapped request and an attempt counter. loadData swaps the loader for a connection message.
 */
package com.lanrivex.see.Server_CM.Activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;

import actions.SearchExpandListener;
import app.adapter.MediaListAdapter;
import app.core.BaseActivity;
import app.scrape4.ScrapeTask;
import app.scraper.SourceCallback;

import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import util.HttpUtils;

import java.util.ArrayList;

import http.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;

public class SearchActivity_CM extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public String mainUrl;
    public TextView messageView;
    public String query;
    public MediaListAdapter searchAdapter;
    public ArrayList results;
    /**
     * Built in onCreate with a span count taken from the screen width; onCreate stores it but does
     * not attach it to recyclerView.
     */
    public GridLayoutManager gridLayoutManager;
    /** The search loader and the paging loader (lottieView, loadingBar) under the names the ScrapeTask results hide. */
    public View progressView, backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge drawing and the inset handling run only on API 35 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(3, findViewById(android.R.id.content));
        }

        // recyclerView, lottieView and loadingBar are not declared in this class, so they are
        // fields inherited from BaseActivity.
        recyclerView = findViewById(R.id.recyclerview_search);
        messageView = findViewById(R.id.text_oprea);
        results = new ArrayList<>();
        lottieView = findViewById(R.id.prog_search);
        loadingBar = findViewById(R.id.prog_search_pagin);
        progressView = lottieView;
        backButton = loadingBar;
        getSharedPreferences("star", MODE_PRIVATE);
        mainUrl = getIntent().getStringExtra("mainUrl");
        setSupportActionBar(findViewById(R.id.topAppBar));
        getSupportActionBar().setTitle("");
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = LogRequestDialogUtils.getDisplaySize(display);
        int number = point.x;
        // Columns are the screen width in pixels divided by 110 dp in pixels, rounded down. At
        // 1080 px wide and density 3.0, 110 dp is 330 px, and 1080 / 330 gives 3 columns. The
        // screen must be at least 110 dp wide for the count to reach 1.
        int value = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(String.valueOf(110)), getResources().getDisplayMetrics());
        gridLayoutManager = new GridLayoutManager(this, number / value);
    }

    @Override
    public final void loadData() {
        // The connection text is shown and the search loader is hidden; the paging loader is left
        // as it was.
        messageView.setText(getResources().getString(R.string.internet));
        messageView.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
    }

    @Override
    public final int getLayoutId() { return R.layout.activity_search; }

    /**
     * query is read from the field rather than passed in, so it must hold the search text before
     * this is called.
     */
    public final void searchByType(String type) {
        messageView.setVisibility(android.view.View.GONE);
        HttpClient httpClient = new HttpClient();
        HttpClient2 client = new HttpClient2(httpClient);
        String detailUrl = getIntent().getStringExtra("detailUrl");
        // The URL starts with mainUrl followed by detailUrl. The encoded query and "&type=" plus type are
        // added after them.
        HttpRequest httpRequest = android.support.v4.media.session.RequestTextViewUtils.newRequest(android.support.v4.media.session.RequestTextViewUtils.concat(new StringBuilder().append(mainUrl).append(detailUrl), android.net.Uri.encode(query), "&type=", type));
        androidx.appcompat.widget.BaseRequest retryWrapper = new androidx.appcompat.widget.BaseRequest(httpRequest);
        // A one-element array is passed so the count, starting at 0, stays changeable by whoever
        // holds it, unlike an int passed by value.
        int[] attempt = {0};
        client.newCall(retryWrapper).enqueue(new ScrapeTask(this, attempt, client, retryWrapper, type, 11));
    }

    public SearchActivity_CM() {
        new ArrayList<>();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem toolbarMenuItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) toolbarMenuItem.getActionView();
        // The view is expanded before the expand listener is set, so the field opens as soon as
        // the menu appears and SearchExpandListener does not see this first expansion.
        toolbarMenuItem.expandActionView();
        // Integer.MAX_VALUE lets the search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        toolbarMenuItem.setOnActionExpandListener(new SearchExpandListener(this, 2));
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new SourceCallback(this, 8));
        return true;
    }
}
