package com.lanrivex.see.Server_FH.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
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
import app.dialog.ClickDispatcher;
import app.extractor.TaskHandler;
import app.scrape3.ListPagingListener;
import net.jalvovia.HttpClient2;
import util.HttpUtils;

/**
 * Paged grid of one ifushaar (FH) section (كوميديا / الأفلام / دراما), on the shared activity_list
 * layout. Extras (from app.home4.CategoryClickListener): title, mainUrl (the site domain),
 * detailUrl (the section path ending in "page/") and check_server_fh. Page n is
 * mainUrl + detailUrl + n; TaskHandler 21 parses ul.latest-data li.video-grid into items and the
 * updater ResponseRunnable 5 fills the grid. ListPagingListener asks for the next page (mode 0
 * when check_server_fh holds "1"), ClickDispatcher 25 is the retry button.
 */
public class List_Activity_FH extends BaseActivity {
    public static final int networkUrl = 0;
    /** The page being requested; TaskHandler reads it statically, the listeners per screen. */
    public static int currentPage = 1;

    public String mainUrl, path, title, serverFlag;
    public RecyclerView recyclerView;
    public MediaListAdapter adapter;
    public GridLayoutManager layoutManager;
    public final ArrayList items = new ArrayList();
    public ArrayList newItems = new ArrayList();

    public int page = 1;
    public int totalPages = Integer.MAX_VALUE;
    public int pageState = 0;
    public boolean loading = false;
    public boolean isLoading = false;
    public boolean lastPage = false;
    public boolean isLastPage = false;

    // The two loaders and the error panel of activity_list, under the names their callers use.
    public View progressBar;
    public View loadMoreBar;
    public View loadMoreProgress;
    public View detailUrl;
    public View loadingView;
    public View showTitle;
    public View emptyView;
    public View contentLayout;
    public View errorLayout;
    public View retryButton;
    public ImageView errorImage;
    public TextView errorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(13, findViewById(android.R.id.content));
        }
        currentPage = 1;

        TextView titleText = findViewById(R.id.text_name_cat);
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        mainUrl = getIntent().getStringExtra("mainUrl");
        path = getIntent().getStringExtra("detailUrl");
        serverFlag = getIntent().getStringExtra("check_server_fh");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        progressBar = findViewById(R.id.progressBar);
        loadMoreBar = progressBar;
        loadMoreProgress = progressBar;
        detailUrl = progressBar;
        loadingView = findViewById(R.id.progressBar2);
        showTitle = loadingView;
        emptyView = loadingView;
        contentLayout = loadingView;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        errorImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        errorText = findViewById(R.id.retry_text_list);
        errorLayout = findViewById(R.id.linear_check_list);
        errorLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ClickDispatcher(this, 25));

        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);
        int mode = serverFlag != null && serverFlag.contains("1") ? 0 : 1;
        recyclerView.addOnScrollListener(new ListPagingListener(this, layoutManager, mode));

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
        loadItems();
    }

    /** Requests page currentPage: mainUrl + detailUrl + currentPage, parsed by TaskHandler 21. */
    public final void loadItems() {
        page = currentPage;
        newItems = new ArrayList();
        HttpClient2 client = new HttpClient2();
        BaseRequest call = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(mainUrl + path + currentPage));
        int[] retryCount = {0};
        client.newCall(call).enqueue(new TaskHandler(this, retryCount, client, call, 21));
    }

    /** The next page when the site is in its second mode: the same request. */
    public final void loadMoreItems() {
        loadItems();
    }

    /** Asks for the current page again (the retry button). */
    public final void reload() {
        loadItems();
    }

    /** The page could not be loaded: loaders hidden, retry panel shown. */
    public static void showErrorState(List_Activity_FH activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    /** Same as showErrorState, for the failures of a retried request. */
    public static void showRetryView(List_Activity_FH activity) {
        showErrorState(activity);
    }

    public void back_cat(View view) {
        finish();
    }

    /** The back arrow of the no_internet / error_info layouts this screen switches to. */
    public void back_info(View view) {
        finish();
    }
}
