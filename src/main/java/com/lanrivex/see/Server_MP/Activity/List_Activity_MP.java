/*
 * Shows one category of titles as a paged grid. onCreate reads the link, proxy, cookie and
 * check-mode extras, sizes the grid from the screen width, attaches the scroll listener, and calls
 * loadList only when a network is connected. loadList builds a client for page `page`, either
 * direct or through an authenticated HTTP proxy, and hands the call to ResponseRouter route 6. The
 * paging fields and the two item lists are public state that the listener and router classes
 * receive through `this`; loadItems resets that state before loading again.
 */
package com.lanrivex.see.Server_MP.Activity;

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
import app.scrape.ResponseRouter;
import app.scraper.ProxyInterceptor;
import app.scraper.SourceCallback;
import http.HttpClient;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Paged grid of one anime3rb (MP) category (series, films, OVA), opened from the MP home tab by
 * app.detail.NavClickListener with the extras title, detailUrl (category path), mainUrl, the proxy
 * (ip, port, username, password), checkproxy_mp and the cookie parts (cookies_mp, cokpos2, kocpos3).
 * Each page is fetched directly when checkproxy_mp contains "check", else through the proxy
 * (SourceCallback 8, ProxyInterceptor), with the cookie; ResponseRouter route 6 reads its ld+json
 * ItemList and RequestResultRunnable 4/5 binds it through MediaListAdapter type 21.
 * InfiniteScrollListener 17 asks for the next page; the retry button is ServerActionListener 23.
 */
public class List_Activity_MP extends BaseActivity {
    public static final int defaultCode = 0;

    public TextView titleText;
    /**
     * When checkMode lacks "check", proxyPort must hold a decimal int, because loadList passes it
     * to Integer.parseInt.
     */
    public String mainUrl, detailUrl, checkMode, proxyHost, proxyPort, proxyUser, proxyPassword,
            cookiePart1, cookiePart2, cookiePart3;

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public MediaListAdapter adapter;
    public ProgressBar progressBar, loadMoreView;
    public LottieAnimationView loadingAnimation;
    public LinearLayout retryLayout, loadingView;
    public View listLayout;
    public Button retryButton;
    public ImageView errorImage;
    public TextView errorText;

    /** Items of every page loaded so far; the adapter is built over this list on page 1. */
    public final ArrayList items = new ArrayList<>();
    /** Items of the page just loaded, appended to the adapter on later pages. */
    public final ArrayList newItems = new ArrayList<>();

    public int page = 1;
    public int maxPage = Integer.MAX_VALUE;
    /**
     * Reset to 1 together with page in loadItems.
     */
    public int loadCount = 1;
    public int layoutMode = 1;
    public boolean loading = false;
    public boolean hasMore = false;
    public boolean lastPageReached = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        titleText = findViewById(R.id.text_name_cat);
        titleText.setText(getIntent().getStringExtra("title"));
        mainUrl = getIntent().getStringExtra("mainUrl");
        detailUrl = getIntent().getStringExtra("detailUrl");
        proxyHost = getIntent().getStringExtra("ip");
        proxyPort = getIntent().getStringExtra("port");
        proxyUser = getIntent().getStringExtra("username");
        proxyPassword = getIntent().getStringExtra("password");
        checkMode = getIntent().getStringExtra("checkproxy_mp");
        cookiePart1 = getIntent().getStringExtra("cookies_mp");
        cookiePart2 = getIntent().getStringExtra("cokpos2");
        cookiePart3 = getIntent().getStringExtra("kocpos3");
        // A missing extra becomes "", so checkMode.contains("check") in loadList cannot throw, and
        // the proxy path is taken.
        if (checkMode == null) {
            checkMode = "";
        }
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        progressBar = findViewById(R.id.progressBar);
        // loadMoreView and progressBar name the same view, so showing or hiding one changes the
        // other.
        loadMoreView = progressBar;
        loadingAnimation = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        listLayout = recyclerView;
        errorImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        errorText = findViewById(R.id.retry_text_list);
        retryLayout = findViewById(R.id.linear_check_list);
        // loadingView aliases retryLayout, so it also starts hidden.
        loadingView = retryLayout;
        retryLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ServerActionListener(this, 23));

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Column count is the screen width in pixels divided by 110dp in pixels, using integer
        // division. For example, a width of 1080 px at density 2.75 gives itemWidth 302, so 1080 /
        // 302 = 3 columns.
        int width = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(display).x;
        int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / itemWidth);
        // The listener gets the same layout manager the grid uses, so it can read scroll positions
        // from it.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 17));

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // With no connection, the layout is replaced and the method returns before loadList,
            // so no request is made and the views found above are no longer on screen.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadList();
    }

    /** Fetches page `page` of the category; ResponseRouter route 6 parses it. */
    public final void loadList() {
        // Emptied first so that newItems collects only the page about to load.
        newItems.clear();
        HttpClient builder;
        // A checkMode containing "check" means a plain client. Any other value routes through the
        // proxy, with SourceCallback answering proxy authentication and ProxyInterceptor added to
        // the client's interceptors.
        if (checkMode.contains("check")) {
            builder = new HttpClient();
        } else {
            builder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))));
            builder.proxyAuthenticator(new SourceCallback(this, 8));
            builder.interceptors.add(new ProxyInterceptor(this, 8));
        }
        HttpClient2 client = new HttpClient2(builder);
        // The link is mainUrl, then detailUrl, then the page query. For example, detailUrl
        // "/series" with page 2 ends in "/series?page=2".
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(mainUrl + detailUrl + "?page=" + page);
        // The three cookie parts are joined with no separator. A null part adds the text "null",
        // by Java string concatenation.
        request.addHeader("Cookie", cookiePart1 + cookiePart2 + cookiePart3);
        BaseRequest call = new BaseRequest(request);
        // Starts at zero and is passed as a one-element array, a mutable cell that the router,
        // which also receives the client and call, can read and change.
        int[] retries = {0};
        client.newCall(call).enqueue(new ResponseRouter(this, retries, client, call, 6));
    }

    /** The retry button: loads the first page again. */
    public final void loadItems() {
        // Order matters here: the retry panel is hidden, page and loadCount return to 1, and items
        // is emptied before the fetch, so page 1 rebuilds the list from empty.
        retryLayout.setVisibility(View.GONE);
        page = 1;
        loadCount = 1;
        items.clear();
        loadList();
    }

    /**
     * Public with a View parameter, the signature Android needs to call it from a layout onClick
     * attribute.
     */
    public void back_info(View view) {
        finish();
    }

    /**
     * Same behaviour as back_info: it closes this screen.
     */
    public void back_cat(View view) {
        finish();
    }
}
