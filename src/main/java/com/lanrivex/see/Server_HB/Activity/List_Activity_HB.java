/*
 * Shows one category as a paged grid. onCreate reads the intent extras, binds the views, sizes the
 * grid columns from the screen width and attaches an InfiniteScrollListener. If a network is
 * connected, loadList enqueues a request for mainUrl + listPath + page, handing this activity, a
 * retry counter and the call to ResponseHandler 15. loadItems backs the retry button: it resets
 * paging and empties the list before requesting again. When offline, the whole content view is
 * swapped for no_internet and no request is made.
 */
package com.lanrivex.see.Server_HB.Activity;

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
import app.click.ServerActionListener;
import app.dialog.BaseActivity;
import app.scraper2.ResponseHandler;
import http.HttpClient;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Paged grid of one HB (animhq) category, on the shared activity_list layout. Extras (from
 * callbacks2.CategoryClickListener): detailUrl (the category path), mainUrl (the site),
 * flex_item (the card selector), title. Each page is mainUrl + detailUrl + page, parsed by
 * ResponseHandler 15 and shown by ResponseRunnable 15; InfiniteScrollListener 12 asks for the next.
 */
public class List_Activity_HB extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public String mainUrl, listPath, flexItem, title;
    /**
     * Final and only ever cleared, never reassigned, so anything holding this list keeps the same
     * instance across a retry.
     */
    public final ArrayList items = new ArrayList();
    public ArrayList newItems = new ArrayList();
    public MediaListAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    /**
     * The page number is appended to the URL as text: with page 3, the request is mainUrl +
     * listPath followed by "3". It starts at 1, and loadItems puts it back to 1.
     */
    public int page = 1;
    public int currentPage = 1;
    /**
     * Starts at Integer.MAX_VALUE, so no page limit applies until something lowers it.
     */
    public int totalPages = Integer.MAX_VALUE;
    public int layoutMode = 1;
    // Paging flags as InfiniteScrollListener 12 and ResponseRunnable read them: loading = the last
    // page was reached, hasMore = a next page is on its way.
    public boolean loading = false;
    public boolean isLoading = false;
    public boolean hasMore = false;
    public boolean isLastPage = false;

    public View progressBar;
    public View loadingAnimation;
    public View loadingView;
    public View listView;
    public View listLayout;
    public View showTitle;
    public View detailUrl;
    public View errorLayout;
    public ImageView errorImage;
    public TextView errorText;
    public View retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        TextView titleText = findViewById(R.id.text_name_cat);
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        listPath = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        flexItem = getIntent().getStringExtra("flex_item");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        // showTitle and detailUrl are View aliases of the title text and the toolbar; the
        // detailUrl extra itself is kept in listPath.
        showTitle = titleText;
        detailUrl = toolbar;
        progressBar = findViewById(R.id.progressBar);
        loadingAnimation = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        listView = recyclerView;
        listLayout = recyclerView;
        errorImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        errorText = findViewById(R.id.retry_text_list);
        errorLayout = findViewById(R.id.linear_check_list);
        // loadingView, listView and listLayout only alias views already bound above, so hiding one
        // hides the other name too.
        loadingView = errorLayout;
        errorLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ServerActionListener(this, 6));

        // The column count is the screen width divided by 110dp in pixels. For example, 1080 px at
        // density 3 gives 330 px per column, and 1080 / 330 = 3 columns by integer division.
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        // Math.max keeps at least one column when the screen is narrower than 110dp and the
        // division gives 0.
        layoutManager = new GridLayoutManager(this, Math.max(1, width / px));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 12));

        // The connectivity check comes after all views are wired. If it throws, the error is only
        // printed and loading goes ahead anyway.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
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
        // Set before the request is enqueued, so it is already true while the response is pending.
        isLoading = true;
        HttpClient client = new HttpClient();
        HttpClient2 call = new HttpClient2(client);
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(mainUrl + listPath + page);
        androidx.appcompat.widget.BaseRequest pendingRequest = new androidx.appcompat.widget.BaseRequest(request);
        // A one-element array gives the handler a mutable counter for its attempts, starting at 0
        // for each new call.
        int[] attempts = {0};
        call.newCall(pendingRequest).enqueue(new ResponseHandler(this, attempts, call, pendingRequest, 15));
    }

    /** Retry (SAL 6): the list starts again from the first page. */
    public final void loadItems() {
        // Paging goes back to page 1 and the old rows are cleared, so the next response starts an
        // empty list rather than appending to it.
        page = 1;
        currentPage = 1;
        loading = false;
        items.clear();
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        loadList();
    }

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_cat(View view) {
        finish();
    }

    public void back_info(View view) {
        finish();
    }
}
