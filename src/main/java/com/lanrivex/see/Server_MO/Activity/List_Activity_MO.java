/*
 * Shows one section of a remote catalogue as a paged grid of items. onCreate reads the title, base
 * URL, path and three header key/value pairs from the launching Intent, sizes the grid to the
 * screen width, requests the first page through loadList and attaches a scroll listener for later
 * pages. Each request is built from mainUrl + detailUrl + page with the three headers and handed
 * to ResponseRouter, which works on this activity's public fields (items, page, loading, hasMore
 * and the views). loadItems is the retry path: it hides the error panel and shows the animation,
 * then requests the same page again.
 */
package com.lanrivex.see.Server_MO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.scrape.ResponseRouter;

import http.HttpRequest;
import net.jalvovia.HttpClient2;

import java.util.ArrayList;

/**
 * Paged grid of one MO (timemovies) section. Each page is requested from mainUrl + detailUrl +
 * page with the three config headers; ResponseRouter 2 appends result.works to items, and
 * InfiniteScrollListener 14 asks for the next page.
 */
public class List_Activity_MO extends AppCompatActivity {
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    public View loadingView;
    public RecyclerView recyclerView;
    public View contentView;
    public GridLayoutManager layoutManager;
    public MediaListAdapter adapter;
    /**
     * Every row shown so far; final, so the same list object collects the rows of each page as
     * paging goes on.
     */
    public final ArrayList items = new ArrayList();
    /** The rows of the latest page after the first; ViewUpdateTask 22 appends them to the adapter. */
    public final ArrayList newItems = new ArrayList();
    public LinearLayout retryLayout;
    public View listLayout;
    public Button retryButton;
    public ImageView errorImage;
    public TextView errorText;
    public TextView titleText;
    public String detailUrl, mainUrl;
    public String aiKey, aiValue, xbKey, xbValue, xtKey, xtValue;
    /**
     * 1-based page number appended as-is to the request URL; each call to loadList uses whatever
     * value is held here at that moment.
     */
    public int page = 1;
    /**
     * Integer.MAX_VALUE means no page count limits loading until some other code lowers it.
     */
    public int totalPages = Integer.MAX_VALUE;
    public int loadCount = 0;
    public int layoutMode = 0;
    public boolean loading = false;
    public boolean hasMore = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        titleText = findViewById(R.id.text_name_cat);
        titleText.setText(getIntent().getStringExtra("title"));
        detailUrl = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        aiKey = getIntent().getStringExtra("ai");
        aiValue = getIntent().getStringExtra("Value_Ai");
        xbKey = getIntent().getStringExtra("x_b");
        xbValue = getIntent().getStringExtra("Value_Xb");
        xtKey = getIntent().getStringExtra("x_t");
        xtValue = getIntent().getStringExtra("Value_Xt");

        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        progressBar = findViewById(R.id.progressBar);
        loadingAnimation = findViewById(R.id.progressBar2);
        // loadingView is the same view as loadingAnimation, and contentView and listLayout below
        // are the same view as recyclerView; the extra names only alias them.
        loadingView = loadingAnimation;
        recyclerView = findViewById(R.id.recyclerView);
        contentView = recyclerView;
        listLayout = recyclerView;
        recyclerView.setHasFixedSize(true);
        errorImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        errorText = findViewById(R.id.retry_text_list);
        retryLayout = findViewById(R.id.linear_check_list);
        retryLayout.setVisibility(View.GONE);

        // One column per 110dp of screen width.
        int width = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen at density 3.0 makes 110dp equal 330 px, so 1080 / 330
        // gives 3 columns; Math.max keeps at least one column when the screen is narrower than
        // 110dp.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, Math.max(1, width / px));
        // The first page is requested before the network check below, so the request is sent even
        // when the no-internet layout then replaces the screen.
        loadList();
        // The listener receives this activity and the same layoutManager; mode 14 is the one that
        // asks for the next page.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 14));

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // With no active network, or one that is not connected, the whole content view is
            // replaced; the views found above stay in the fields but are no longer on screen.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Requests the current page; ResponseRouter 2 parses it. */
    public final void loadList() {
        // The parts are joined without separators, so detailUrl has to end exactly where the page
        // number goes; example: detailUrl "list?page=" with page 3 ends the URL in "list?page=3".
        String url = mainUrl + detailUrl + page;
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest();
        request.addHeader(aiKey, aiValue);
        request.addHeader(xbKey, xbValue);
        request.addHeader(xtKey, xtValue);
        request.url(url);
        androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
        // A one-element array gives ResponseRouter a counter it can update; each call starts a
        // fresh count at 0.
        int[] retryCount = {0};
        // The request runs asynchronously; loadList returns at once and all results arrive through
        // the callback.
        client.newCall(call).enqueue(new ResponseRouter(this, retryCount, client, call, 2));
    }

    /** The retry button's reload (ServerActionListener 16). */
    public final void loadItems() {
        // The error panel is hidden and the animation shown before the request, so the screen
        // shows loading while it runs.
        retryLayout.setVisibility(View.GONE);
        loadingAnimation.setVisibility(View.VISIBLE);
        loadList();
    }

    public void back_info(View view) {
        finish();
    }

    public void back_cat(View view) {
        finish();
    }
}
