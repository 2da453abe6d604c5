/*
 * Shows a paged grid of one category. onCreate reads the base address, two path pieces and two
 * header values from the intent, wires the views, sizes the grid to the screen width and attaches
 * the scroll listener. When a network is connected, it then calls loadList for the first page.
 * loadList builds each request only from those fields and the page counter. The response router
 * and the scroll listener receive this activity and work on its public list, adapter and paging
 * fields, so those must be in place before the first loadList call.
 */
package com.lanrivex.see.Server_SA.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.dialog.BaseActivity;
import app.episode.ActionClickListener;
import app.scrape.ResponseRouter;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Paged grid of one SA (animeslayer) category (المسلسلات / الأفلام / الأوفا), on the shared
 * activity_list layout. Extras (from home2.CategoryClickListener): title, mainUrl, pathanime1_sa,
 * pathanime2_sa, clientsecret, clientid. Each page is mainUrl + path1 + page + path2, sent with
 * the Client-Secret and Client-Id headers; ResponseRouter 16 parses it (ResponseRunnable 17) and
 * InfiniteScrollListener 27 asks for the next.
 */
public class List_Activity_SA extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Each is set once in onCreate from an extra; a missing extra stays null, and because the URL
     * is joined with +, it appears there as the text "null".
     */
    public String mainUrl, path1, path2, clientSecret, clientId, title;
    public final ArrayList items = new ArrayList();
    public ArrayList newItems = new ArrayList();
    public MediaListAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    /**
     * The number placed in every request URL; it starts at 1, whereas the search screen's URL uses
     * a counter starting at 0.
     */
    public int page = 1;
    public int currentPage = 1;
    public int totalPages = Integer.MAX_VALUE;
    public int loadCount = 1;
    // Paging flags as InfiniteScrollListener 27 and ResponseRunnable read them: loading = the last
    // page was reached, hasMore = a next page is on its way.
    public boolean loading = false;
    public boolean isLoading = false;
    public boolean hasMore = false;
    public boolean isLastPage = false;
    public boolean loadingDone = false;

    public View progressBar;
    public View loadingAnimation;
    public View loadingView;
    public View showTitle;
    public View detailUrl;
    public View checkLayout;
    public View errorLayout;
    public View retryButton;
    public ImageView retryImage;
    public TextView retryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        TextView titleText = findViewById(R.id.text_name_cat);
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        mainUrl = getIntent().getStringExtra("mainUrl");
        path1 = getIntent().getStringExtra("pathanime1_sa");
        path2 = getIntent().getStringExtra("pathanime2_sa");
        clientSecret = getIntent().getStringExtra("clientsecret");
        clientId = getIntent().getStringExtra("clientid");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        // Several fields name one view: showTitle and loadingAnimation are the same view, and
        // progressBar, detailUrl and loadingView are another, so a visibility change under one
        // name applies to all of them.
        showTitle = findViewById(R.id.progressBar2);
        loadingAnimation = showTitle;
        progressBar = findViewById(R.id.progressBar);
        detailUrl = progressBar;
        loadingView = progressBar;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        retryImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        retryText = findViewById(R.id.retry_text_list);
        checkLayout = findViewById(R.id.linear_check_list);
        errorLayout = checkLayout;
        checkLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ActionClickListener(this, 9));

        // The column count is the screen width divided by 110dp in pixels, so 1080 px at density 3
        // gives 1080 / 330 = 3 columns; a screen narrower than 110dp would give 0, which Math.max
        // raises to 1, the smallest span count GridLayoutManager accepts.
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, Math.max(1, width / px));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 27));

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // When offline, the no_internet layout replaces the screen and the return skips
            // loadList, so no request is sent; if the check itself throws, the trace is printed
            // and loading goes ahead.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadList();
    }

    /** Requests the current page. */
    public final void loadList() {
        isLoading = true;
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest();
        // For page 3 this gives mainUrl + path1 + "3" + path2; loadList never changes page, so the
        // counter must be advanced before calling it for the next page.
        request.url(mainUrl + path1 + page + path2);
        request.addHeader("Accept", "application/json");
        request.addHeader("Client-Secret", clientSecret);
        request.addHeader("Client-Id", clientId);
        androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
        // A one-element array lets the callback change the counter in place; each loadList call
        // creates a new one, so every request starts at 0.
        int[] retryCount = {0};
        client.newCall(call).enqueue(new ResponseRouter(this, retryCount, client, call, 16));
    }

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_cat(View view) {
        finish();
    }

    public void back_info(View view) {
        finish();
    }
}
