/*
 * Shows a paged grid for one category. onCreate reads title, path and mainUrl, binds the views,
 * sizes the grid columns from the screen width and attaches the infinite-scroll listener, then
 * calls loadList if a network is connected. loadList copies page into currentPage and requests
 * mainUrl + path + page through HttpClient2, passing the response to ResponseHandler 14 together
 * with a fresh counter. The paging fields are public, and both the scroll listener and the
 * response handler receive this activity, so all three share that state.
 */
package com.lanrivex.see.Server_PO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.dialog.BaseActivity;
import app.episode.ActionClickListener;
import app.callbacks.InfiniteScrollListener;
import app.scraper2.ResponseHandler;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Paged grid of one appsanime (PO) category (الأنميات / الأفلام / مدبلج) on the shared
 * activity_list layout. Extras (from ui.CategoryClickListener): title, detailUrl (the category
 * path), mainUrl. Page n is mainUrl + detailUrl + n; ResponseHandler parses it (ListUpdateRunnable
 * fills the grid) and InfiniteScrollListener 21 asks for the next page.
 */
public class List_Activity_PO extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * path comes from the detailUrl extra, and the page number is appended to it with no
     * separator.
     */
    public String mainUrl, path, title;
    public final ArrayList items = new ArrayList();
    public ArrayList newItems = new ArrayList();
    public MediaListAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    /**
     * page is the page the next loadList call will request. loadList copies it into currentPage
     * before sending, so currentPage names the page in flight.
     */
    public int page = 1;
    public int currentPage = 1;
    /**
     * totalPages starts at Integer.MAX_VALUE, so there is no last-page limit until something
     * lowers it.
     */
    public int totalPages = Integer.MAX_VALUE;
    public int loadCount = 1;
    public boolean loading = false;
    public boolean hasMore = false;
    public boolean isLoading = false;
    public boolean isLastPage = false;

    // The two loaders and the error panel of activity_list, under the names their callers use.
    public View progressBar;
    public View progressView;
    public View loadingAnimation;
    public View listView;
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
        path = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        loadingAnimation = findViewById(R.id.progressBar2);
        // Aliases of the same views: progressView and loadingAnimation, listView and recyclerView,
        // and errorLayout and checkLayout.
        progressView = loadingAnimation;
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        listView = recyclerView;
        // A fixed size tells RecyclerView that changes to its items do not change its own bounds,
        // so it can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        retryImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        retryText = findViewById(R.id.retry_text_list);
        checkLayout = findViewById(R.id.linear_check_list);
        errorLayout = checkLayout;
        checkLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ActionClickListener(this, 1));

        // Column count: screen width divided by 110dp, as on the other grids.
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        // The division is integer division. For example, a 1080px-wide screen at density 3 (110dp
        // = 330px) gives 1080 / 330 = 3 columns.
        layoutManager = new GridLayoutManager(this, width / px);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 21));

        // With no active connected network, the layout is replaced by no_internet and loadList
        // never runs. If the connectivity lookup throws, the exception is logged and loading goes
        // ahead.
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
        // On the first call page is 1. For example, mainUrl "M", path "cat/" and page 3 request
        // "Mcat/3".
        currentPage = page;
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest();
        request.url(mainUrl + path + page);
        BaseRequest call = new BaseRequest(request);
        // A new zeroed one-element array is made for every request, so no count carries over from
        // one page to the next.
        int[] retryCount = {0};
        client.newCall(call).enqueue(new ResponseHandler(this, retryCount, client, call, 14));
    }

    /**
     * Finishes the activity.
     */
    public void back_cat(View view) {
        finish();
    }

    /** onClick of the back arrow in the no_internet / error_info / activity_info layouts. */
    public void back_info(android.view.View view) {
        finish();
    }
}
