package com.lanrivex.see.Server_DS.Activity;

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
import app.extractor.TaskHandler;
import http.HttpRequest;
import net.jalvovia.HttpClient2;
import tgio.rncryptor.RNCryptorNative;
import util.HttpUtils;

/**
 * Paged grid of one dramaslayer (DS) category (المسلسلات / الأفلام / الكورية), on the shared
 * activity_list layout. Extras (from drama2.CategoryClickListener): title, mainUrl, password,
 * pathseries1_ds, pathseries2_ds, pathseries3_ds, clientsecret, clientid. Each page is requested
 * with the drama API headers (Accept vnd.drama-app-api.v1+json, Client-Secret, Client-Id); the
 * answer is RNCryptor-encrypted with the password and parsed by TaskHandler kind 18 (UiTaskRunnable
 * 6 fills the grid), and InfiniteScrollListener 2 asks for the next page.
 */
public class List_Activity_DS extends BaseActivity {
    public static final int jsonUrl = 0;

    public String mainUrl, path1, path2, path3, clientSecret, clientId, title, decryptKey;
    public final RNCryptorNative decryptor = new RNCryptorNative();
    public final ArrayList items = new ArrayList();
    public ArrayList newItems = new ArrayList();
    public MediaListAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    public int page = 1;
    public int currentPage = 1;
    public int totalPages = Integer.MAX_VALUE;
    public int loadCount = 1;
    public int pageState = 0;
    public boolean loading = false;
    public boolean isLoading = false;
    public boolean hasMore = false;
    public boolean isLastPage = false;

    // The same two loaders and error panel of activity_list, under the names their callers use.
    public View progressBar;
    public View loadMoreBar;
    public View detailUrl;
    public View loadingAnimation;
    public View showTitle;
    public View contentLayout;
    public View errorLayout;
    public View errorView;
    public View retryButton;
    public ImageView errorImage;
    public TextView errorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(7, findViewById(android.R.id.content));
        }

        TextView titleText = findViewById(R.id.text_name_cat);
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        mainUrl = getIntent().getStringExtra("mainUrl");
        decryptKey = getIntent().getStringExtra("password");
        path1 = getIntent().getStringExtra("pathseries1_ds");
        path2 = getIntent().getStringExtra("pathseries2_ds");
        path3 = getIntent().getStringExtra("pathseries3_ds");
        clientSecret = getIntent().getStringExtra("clientsecret");
        clientId = getIntent().getStringExtra("clientid");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        loadingAnimation = findViewById(R.id.progressBar2);
        showTitle = loadingAnimation;
        contentLayout = loadingAnimation;
        progressBar = findViewById(R.id.progressBar);
        loadMoreBar = progressBar;
        detailUrl = progressBar;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        errorImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        errorText = findViewById(R.id.retry_text_list);
        errorLayout = findViewById(R.id.linear_check_list);
        errorView = errorLayout;
        errorLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ClickDispatcher(this, 20));

        // Column count: screen width divided by 110dp, as on the other grids.
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 2));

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

    /** Requests the current page: 21 titles a page, the offset placed after path1 and path2. */
    public final void loadList() {
        currentPage = page;
        int index = (page - 1) * 21;
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest();
        request.url(mainUrl + path1 + index + path2 + index + path3);
        request.addHeader("Accept", "application/json");
        request.addHeader("Accept", "application/*+json");
        request.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
        request.addHeader("Client-Secret", clientSecret);
        request.addHeader("Client-Id", clientId);
        BaseRequest call = new BaseRequest(request);
        int[] retryCount = {0};
        client.newCall(call).enqueue(new TaskHandler(this, retryCount, client, call, 18));
    }

    /** Asks for the current page again (the retry button). */
    public final void reload() {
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
