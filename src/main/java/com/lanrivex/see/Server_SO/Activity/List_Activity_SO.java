package com.lanrivex.see.Server_SO.Activity;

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
import app.episode.ActionClickListener;
import app.listeners.WindowInsetsPadder;
import app.runnables.PagingScrollListener;
import app.scraper2.ResponseHandler;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Paged grid of one seedrama (SO) category (المسلسلات / الأفلام / الكرتون), on the shared
 * activity_list layout. Extras (from browse2.ServerOpenClickListener): title, detailUrl (the
 * category path), mainUrl, codePath (pathcode_so), genreSo, name_remove_so. Each page is
 * mainUrl + detailUrl + offset + codePath, as on the RO list that shares this API; ResponseHandler
 * parses the posters (DispatchRunnable 10 fills the grid) and PagingScrollListener 1 asks for the
 * next page.
 */
public class List_Activity_SO extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public String mainUrl, path, codePath, genreSo, nameRemove, title;
    public final ArrayList items = new ArrayList();
    public ArrayList newItems = new ArrayList();
    public app.adapters.ItemAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    public int page = 1;
    public int currentPage = 1;
    public int pageCount = Integer.MAX_VALUE;
    public int loadCount = 0;
    public int offset = 0;
    public boolean loading = false;
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public boolean lastPageReached = false;

    // The two loaders and the error panel of activity_list, under the names their callers use.
    public View progressBar;
    public View detailUrl;
    public View loadingAnimation;
    public View showTitle;
    public View checkLayout;
    public View errorLayout;
    public View retryButton;
    public ImageView retryImage;
    public TextView retryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new WindowInsetsPadder(23));
        }

        TextView titleText = findViewById(R.id.text_name_cat);
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        path = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        codePath = getIntent().getStringExtra("codePath");
        genreSo = getIntent().getStringExtra("genreSo");
        nameRemove = getIntent().getStringExtra("name_remove_so");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        loadingAnimation = findViewById(R.id.progressBar2);
        showTitle = loadingAnimation;
        progressBar = findViewById(R.id.progressBar);
        detailUrl = progressBar;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        retryImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        retryText = findViewById(R.id.retry_text_list);
        checkLayout = findViewById(R.id.linear_check_list);
        errorLayout = checkLayout;
        checkLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ActionClickListener(this, 16));

        // Column count: screen width divided by 110dp, as on the other grids.
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager, 1));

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

    /** Requests the page at the current offset. */
    public final void loadList() {
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest();
        request.url(mainUrl + path + offset + codePath);
        request.addHeader("User-Agent", "okhttp/4.12.0");
        BaseRequest call = new BaseRequest(request);
        int[] retryCount = {0};
        client.newCall(call).enqueue(new ResponseHandler(this, retryCount, client, call, 10));
    }

    /** The next page (PagingScrollListener): the offset moves on by one page of the API. */
    public final void loadPage() {
        page = currentPage;
        offset = currentPage - 1;
        loadList();
    }

    public void back_cat(View view) {
        finish();
    }

    /** onClick of the back arrow in the no_internet / error_info / activity_info layouts. */
    public void back_info(android.view.View view) {
        finish();
    }
}
