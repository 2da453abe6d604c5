package com.lanrivex.see.Server_CM.Activity;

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
import app.callbacks.InfiniteScrollListener;
import app.dialog.BaseActivity;
import app.dialog.ClickDispatcher;
import app.media.sources.ServerTaskHandler;
import net.jalvovia.HttpClient2;
import util.HttpUtils;

/**
 * Paged grid of one coolcima (CM) category (المسلسلات / الأفلام / الكرتون), on the shared
 * activity_list layout. Extras (from app.callback3.CategoryClickListener): title, mainUrl (the
 * site domain) and detailUrl (the category path ending in "&page_number=" or "/page/"); page n is
 * mainUrl + detailUrl + n. ServerTaskHandler parses each page and reports through
 * app.callbacks.ResultDispatcher 18/19/20; InfiniteScrollListener 1 asks for the next page and
 * ClickDispatcher 17 is the retry button.
 */
public class List_Activity_CM extends BaseActivity {
    public static final int networkUrl = 0;

    public String mainUrl, path, title;
    public RecyclerView recyclerView;
    public MediaListAdapter adapter;
    public GridLayoutManager layoutManager;
    public final ArrayList items = new ArrayList();
    public ArrayList newItems = new ArrayList();

    public int page = 1;
    public int pageState = 0;
    public boolean loading = false;
    public boolean hasMore = false;
    public boolean loaded = false;

    // The page state under the names app.callbacks.ResultDispatcher 18-20 uses: the page counter
    // (1 = first page), the current and last page numbers read from the answer, the last-page
    // flag, the adapter, its items and the layout manager.
    public int retryImage = 1;
    public int dnsLayout = 0;
    public int retryText = Integer.MAX_VALUE;
    public boolean retryButton = false;
    public MediaListAdapter progressView;
    public ArrayList backButton = items;
    public GridLayoutManager dnsButton;

    // The two loaders and the error panel of activity_list, under the names their callers use.
    public View progressBar;
    public View loadingAnimation;
    public View showTitle;
    public View detailUrl;
    public View loadingView;
    public View emptyView;
    public View contentLayout;
    public View errorLayout;
    public View reloadButton;
    public ImageView errorImage;
    public TextView errorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(2, findViewById(android.R.id.content));
        }

        TextView titleText = findViewById(R.id.text_name_cat);
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        mainUrl = getIntent().getStringExtra("mainUrl");
        path = getIntent().getStringExtra("detailUrl");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        progressBar = findViewById(R.id.progressBar);
        detailUrl = progressBar;
        loadingAnimation = findViewById(R.id.progressBar2);
        showTitle = loadingAnimation;
        loadingView = loadingAnimation;
        emptyView = progressBar;
        contentLayout = loadingAnimation;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        errorImage = findViewById(R.id.retry_image_list);
        reloadButton = findViewById(R.id.retry_button_list);
        errorText = findViewById(R.id.retry_text_list);
        errorLayout = findViewById(R.id.linear_check_list);
        errorLayout.setVisibility(View.GONE);
        reloadButton.setOnClickListener(new ClickDispatcher(this, 17));

        // Column count: screen width divided by 110dp, as on the other grids.
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);
        dnsButton = layoutManager;
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 1));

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

    /** Requests the current page: mainUrl + detailUrl + page. */
    public final void loadList() {
        HttpClient2 client = new HttpClient2();
        BaseRequest call = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(mainUrl + path + page));
        int[] retryCount = {0};
        client.newCall(call).enqueue(new ServerTaskHandler(this, retryCount, client, call, 17));
    }

    /** Asks for the current page again (the retry button). */
    public final void reload() {
        loadList();
    }

    public void back_cat(View view) {
        finish();
    }

    /** The back arrow of the no_internet / error_info layouts this screen switches to. */
    public void back_info(View view) {
        finish();
    }
}
