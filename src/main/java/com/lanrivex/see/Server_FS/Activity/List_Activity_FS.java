/*
 * Shows one category as a grid that grows page by page. onCreate reads the extras into fields and
 * sizes the grid from the screen width. It attaches the scroll listener and the retry action, and
 * calls loadList only when a network is connected. loadList builds either a direct or a proxied
 * client from checkMode and queues the request for the current page with its parsing callback.
 * loadItems resets paging to the first page and loads again. Every callback is built with this
 * activity, whose public fields hold the paging state and the item lists.
 */
package com.lanrivex.see.Server_FS.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.click.ServerActionListener;
import app.dialog.BaseActivity;
import app.extractor.TaskHandler;
import app.scraper.ProxyInterceptor;
import app.scraper.SourceCallback;
import http.HttpClient;
import net.jalvovia.HttpClient2;

/**
 * Paged grid of one fasel (FS) category, opened from the FS home tab by
 * app.fragments.CategoryClickListener with the extras title, detailUrl (category path ending in
 * "/page/"), mainUrl, checkimage, categoryfilter, the proxy (ip, port, username, password) and
 * checkproxy_fs. Each page is fetched directly when checkproxy_fs contains "check", else through
 * the proxy (SourceCallback 2, ProxyInterceptor), and parsed by app.extractor.TaskHandler 28
 * (div.postDiv); ScreenLoadTask 18 binds it through MediaListAdapter type 12 and
 * InfiniteScrollListener 9 asks for the next page. The retry button is ServerActionListener 2.
 */
public class List_Activity_FS extends BaseActivity {
    public static int jsonLabel = 0;

    public TextView titleText;
    public String mainUrl, detailUrl, category, imageMode, categoryFilter, checkMode,
            proxyHost, proxyPort, proxyUser, proxyPassword;

    public RecyclerView recyclerView, listView;
    public GridLayoutManager layoutManager;
    public MediaListAdapter adapter;
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation, loadingView;
    public LinearLayout errorLayout;
    public View listLayout;
    public Button retryButton;
    public ImageView errorImage;
    public TextView errorText;

    /** Items of every page loaded so far; the adapter is built over this list on page 1. */
    public final ArrayList items = new ArrayList<>();
    /** Items of the page just loaded, appended to the adapter on later pages. */
    public final ArrayList newItems = new ArrayList<>();

    public int page = 1;
    /**
     * Starts at Integer.MAX_VALUE, so no page count limits paging until another value is stored.
     */
    public int totalPages = Integer.MAX_VALUE;
    public int loadCount = 1;
    public int layoutMode = 1;
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public boolean loading = false;
    public boolean hasMore = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        titleText = findViewById(R.id.text_name_cat);
        category = getIntent().getStringExtra("title");
        titleText.setText(category);
        mainUrl = getIntent().getStringExtra("mainUrl");
        detailUrl = getIntent().getStringExtra("detailUrl");
        imageMode = getIntent().getStringExtra("checkimage");
        categoryFilter = getIntent().getStringExtra("categoryfilter");
        proxyHost = getIntent().getStringExtra("ip");
        proxyPort = getIntent().getStringExtra("port");
        proxyUser = getIntent().getStringExtra("username");
        proxyPassword = getIntent().getStringExtra("password");
        checkMode = getIntent().getStringExtra("checkproxy_fs");
        // A missing extra comes back as null, and empty strings let later string calls run; for
        // checkMode an empty value holds no "check", so loadList takes the proxy branch.
        if (imageMode == null) {
            imageMode = "";
        }
        if (checkMode == null) {
            checkMode = "";
        }
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        progressBar = findViewById(R.id.progressBar);
        loadingAnimation = findViewById(R.id.progressBar2);
        // loadingView, listView and listLayout are the same views as loadingAnimation and
        // recyclerView under other names, not separate views.
        loadingView = loadingAnimation;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        listView = recyclerView;
        listLayout = recyclerView;
        errorImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        errorText = findViewById(R.id.retry_text_list);
        errorLayout = findViewById(R.id.linear_check_list);
        errorLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ServerActionListener(this, 2));

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(display).x;
        // Columns are the screen width in pixels divided by 110 dp in pixels, rounded down: a 1080
        // px wide screen at density 3 gives 1080 / 330 = 3 columns.
        int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / itemWidth);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 9));

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // With no active connection the no_internet layout replaces the screen and nothing is
            // fetched; if the check itself throws, the exception is only logged and loading goes
            // ahead.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadList();
    }

    /** Fetches page `page` of the category; TaskHandler 28 parses it. */
    public final void loadList() {
        // Cleared first, so newItems holds only the page this request returns.
        newItems.clear();
        HttpClient builder;
        // Any checkMode containing "check" goes direct; otherwise proxyPort must be a numeric
        // string, since Integer.parseInt throws on null or non-digits.
        if (checkMode.contains("check")) {
            builder = new HttpClient();
        } else {
            builder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))));
            builder.proxyAuthenticator(new SourceCallback(this, 2));
            builder.interceptors.add(new ProxyInterceptor(this, 2));
        }
        HttpClient2 client = new HttpClient2(builder);
        // The page number is appended to the category path: mainUrl M, detailUrl "/movies/page/"
        // and page 2 give M + "/movies/page/2".
        String fullUrl = mainUrl + detailUrl + page;
        BaseRequest call = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(fullUrl));
        // A one-element array, so the handler can change the counter in place; it starts at 0 on
        // every loadList call.
        final int[] retryCount = {0};
        client.newCall(call).enqueue(new TaskHandler(this, retryCount, client, call, 28));
    }

    /** The retry button: loads the first page again. */
    public final void loadItems() {
        errorLayout.setVisibility(View.GONE);
        // Paging restarts at 1 and items is emptied first, so the first page rebuilds the list
        // rather than adding to the rows already shown.
        page = 1;
        loadCount = 1;
        items.clear();
        loadList();
    }

    /**
     * Both close the screen; the single View parameter is the form a layout onClick attribute
     * calls.
     */
    public void back_info(View view) {
        finish();
    }

    public void back_cat(View view) {
        finish();
    }
}
