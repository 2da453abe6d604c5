/*
 * Shows a paged grid of items for one category. The intent supplies the title, URL parts and code
 * path. loadList requests the page at the current offset through HttpClient2, and ResponseRouter
 * handles the response. The column count is fitted to the screen width before the first load, and
 * an InfiniteScrollListener holding the grid's layout manager is attached after it. A connectivity
 * check at the end can replace the layout with the no-internet screen.
 */
package com.lanrivex.see.Server_RO.Activity;

import android.content.Context;
import android.graphics.Point;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.material.datepicker.NetUtils;
import com.lanrivex.see.R;

import app.adapter.MediaListAdapter;

import java.util.ArrayList;

import app.scrape.ResponseRouter;

import http.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;

import app.callbacks.InfiniteScrollListener;

public class List_Activity_RO extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_FLAG = 0;
    public ProgressBar progressBar;
    public LinearLayout checkLayout;
    public Button retryButton;
    public ImageView retryImage;
    public TextView retryText;
    public MediaListAdapter adapter;
    public LottieAnimationView loadingAnimation;
    public final ArrayList items = new ArrayList<>();
    public final ArrayList allItems = new ArrayList<>();
    public String mainUrl, codePath, genreSo;
    public TextView titleText;
    /**
     * loadList puts offset, not page, into the URL.
     */
    public int page = 1;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /** The loader, grid and retry panel under the names the load-failure step (ActionRunner 21) uses. */
    public ProgressBar progressView;
    public RecyclerView listView;
    public LinearLayout errorLayout;

    public boolean loading = false;
    public final int timeoutMs = 6000;
    public boolean hasMore = false;
    public int offset = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.configureWindow(getWindow());
            NetUtils.applyInsets(13, findViewById(android.R.id.content));
        }
        titleText = findViewById(R.id.text_name_cat);
        String title = getIntent().getStringExtra("title");
        titleText.setText(title);
        mainUrl = getIntent().getStringExtra("mainUrl");
        codePath = getIntent().getStringExtra("codePath");
        genreSo = getIntent().getStringExtra("genreSo");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes this non-null; the null title hides the toolbar
        // label.
        getSupportActionBar().setTitle(null);
        progressBar = findViewById(R.id.progressBar);
        loadingAnimation = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        retryImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        retryText = findViewById(R.id.retry_text_list);
        checkLayout = findViewById(R.id.linear_check_list);
        progressView = progressBar;
        listView = recyclerView;
        errorLayout = checkLayout;
        checkLayout.setVisibility(View.GONE);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = NetUtils.getScreenSize(display);
        int width = size.x;
        // 110dp converted to pixels for this screen's density, used as the minimum column width.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        // Integer division floors: a 1080 px wide screen at 3x density gives 330 px per column,
        // and 1080 / 330 = 3 columns.
        int noOfColumns = width / px;
        layoutManager = new GridLayoutManager(this, noOfColumns);
        // The first page is requested before the scroll listener is attached.
        loadList();
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 24));

        // Runs after the first request has been started, so with no network only the shown layout
        // changes; any exception is only printed.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = (activeNetwork != null && activeNetwork.isConnected());
            if (!isConnected) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadList() {
        HttpClient client = new HttpClient();
        // Each load wraps a fresh HttpClient in a new HttpClient2.
        HttpClient2 client2 = new HttpClient2(client);
        // detailUrl is read from the intent on every call rather than stored in a field.
        String detailUrl = getIntent().getStringExtra("detailUrl");
        // offset is written as a decimal between detailUrl and codePath. For example, detailUrl
        // "cat/", offset 0 and codePath "/c" give mainUrl + "cat/0/c".
        String fullUrl = mainUrl + detailUrl + offset + codePath;
        HttpRequest request = NetUtils.buildRequest(fullUrl,"User-Agent", "okhttp/4.12.0");
        androidx.appcompat.widget.RequestCall call = new androidx.appcompat.widget.RequestCall(request);
        // A one-element counter starting at zero for each load, handed to the router with the
        // client and call.
        int[] retryCount = {0};
        // ResponseRouter case 13 handles the response asynchronously for this activity.
        client2.newCall(call).enqueue(new ResponseRouter(this, retryCount, client2, call, 13));
    }


    /**
     * Both back handlers have the onClick-style View signature and simply close the screen.
     */
    public void back_info(View view) {
        finish();
    }

    public void back_cat(View view) {
        finish();
    }

}
