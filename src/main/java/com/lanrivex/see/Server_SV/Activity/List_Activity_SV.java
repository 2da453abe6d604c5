/*
 * Builds a grid whose column count fits the screen width, then loads the category one page at a
 * time. loadList resets the page counters and the accumulated items and calls loadPage. loadPage
 * clears the per-page results, builds the page URL and enqueues it with a ResponseRouter that
 * holds this activity, a retry counter, the client and the call. The scroll listener is attached
 * after the first request is sent. The connectivity check runs last and does not return early, so
 * that request is already queued when the no_internet layout replaces the screen.
 */
package com.lanrivex.see.Server_SV.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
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

import java.util.ArrayList;

import app.adapters.ItemAdapter;
import app.dialog.BaseActivity;
import app.runnables.PagingScrollListener;
import app.scrape.ResponseRouter;
import http.HttpClient;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Paged grid of one eisk category (series, films or dubbed), opened from the SV home tab by
 * app.search2.CategoryClickListener with the extras title, detailUrl (category path), mainUrl and
 * the proxy extras. Each page is fetched as HTML and parsed by ResponseRouter route 22
 * (div.home-items-sec ... a.type_item, links base64 in data-clse); ListLoadTask binds the page
 * and PagingScrollListener step 2 asks for the next one.
 */
public class List_Activity_SV extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public TextView titleText;
    public String mainUrl, detailUrl;

    /**
     * Three names for the one RecyclerView found in onCreate.
     */
    public RecyclerView recyclerView, recycler, listView;
    public GridLayoutManager layoutManager;
    public ItemAdapter adapter;
    public ProgressBar progressBar;
    /**
     * All three are set to the same progressBar2 animation view.
     */
    public LottieAnimationView loadingAnimation, loadingView, progressView;
    /**
     * All three refer to the linear_check_list panel, which starts hidden.
     */
    public LinearLayout checkLayout, errorLayout, errorView;
    public Button retryButton;
    public ImageView retryImage;
    public TextView retryText;

    /** Items of every page loaded so far; the adapter is built over this list on page 1. */
    public final ArrayList items = new ArrayList<>();
    /** Items of the page just loaded, appended to the adapter on later pages. */
    public final ArrayList results = new ArrayList<>();

    /**
     * currentPage is the number placed in the page URL; loadList puts it and pageIndex back to 1.
     */
    public int currentPage = 1;
    public int pageIndex = 1;
    /**
     * Integer.MAX_VALUE leaves the last page unbounded unless it is set to a real page count.
     */
    public int lastPage = Integer.MAX_VALUE;
    public int loadCount = 1;
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public boolean loading = false;
    public boolean reachedEnd = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            com.google.android.material.datepicker.LogRequestDialogUtils.applyWindowInsets(28, findViewById(android.R.id.content));
        }
        titleText = findViewById(R.id.text_name_cat);
        titleText.setText(getIntent().getStringExtra("title"));
        mainUrl = getIntent().getStringExtra("mainUrl");
        detailUrl = getIntent().getStringExtra("detailUrl");
        getIntent().getStringExtra("ip");
        getIntent().getStringExtra("port");
        getIntent().getStringExtra("username");
        getIntent().getStringExtra("password");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        progressBar = findViewById(R.id.progressBar);
        loadingAnimation = findViewById(R.id.progressBar2);
        loadingView = loadingAnimation;
        progressView = loadingAnimation;
        recyclerView = findViewById(R.id.recyclerView);
        // The RecyclerView's own size does not depend on its items, so adding a page does not
        // force a layout of the whole view.
        recyclerView.setHasFixedSize(true);
        recycler = recyclerView;
        listView = recyclerView;
        retryImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        retryText = findViewById(R.id.retry_text_list);
        checkLayout = findViewById(R.id.linear_check_list);
        errorLayout = checkLayout;
        errorView = checkLayout;
        checkLayout.setVisibility(View.GONE);

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(display).x;
        int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        // Integer division gives the span count: a 1080 px wide screen at density 3 has itemWidth
        // 330 px, so 1080 / 330 gives 3 columns. The screen must be at least 110 dp wide, because
        // GridLayoutManager rejects a span count below 1.
        layoutManager = new GridLayoutManager(this, width / itemWidth);
        loadList();
        recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager, 2));

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Loads the first page (again, after the retry button). */
    public final void loadList() {
        // Both counters are reset together so a retry starts again from page 1 and does not
        // continue where a failed load stopped.
        currentPage = 1;
        pageIndex = 1;
        // Clearing items first keeps a reload from appending page 1 after the pages already shown.
        items.clear();
        loadPage();
    }

    /** Fetches page currentPage of the category; ResponseRouter route 22 parses it. */
    public final void loadPage() {
        results.clear();
        HttpClient2 client = new HttpClient2(new HttpClient());
        // No separator is added between mainUrl and detailUrl, so one of them must carry the
        // slash. For detailUrl "/series" on page 3 the request goes to mainUrl +
        // "/series/page/3/".
        String fullUrl = mainUrl + detailUrl + "/page/" + currentPage + "/";
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(fullUrl);
        BaseRequest call = new BaseRequest(request);
        // A new one-element array for each page gives the callback a counter it can change in
        // place, starting at 0 for that page.
        final int[] retryCount = {0};
        client.newCall(call).enqueue(new ResponseRouter(this, retryCount, client, call, 22));
    }

    public void back_info(View view) {
        finish();
    }

    /**
     * Both back handlers only finish the activity. They are public and take a View so a layout's
     * onClick attribute can name them.
     */
    public void back_cat(View view) {
        finish();
    }
}
