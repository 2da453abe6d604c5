package com.lanrivex.see.Server_FO.Activity;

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
import net.jalvovia.HttpClient2;
import util.HttpUtils;

/**
 * Paged grid of one aflaam (FO) category (المسلسلات / الأفلام / الأنيميشن), on the shared
 * activity_list layout. Extras (from app.click.CategoryClickListener): title, mainUrl (the domain),
 * detailUrl (the category path), data_fo / dataImg_fo / dataTitle_fo (link, image and title
 * selectors) and size_img (the image size put in place of "/WxH/"). Page n is
 * mainUrl + detailUrl + n; TaskHandler 24 parses it, app.ui.updater.ResponseRunnable shows it,
 * InfiniteScrollListener 6 asks for the next page and ClickDispatcher 28 retries.
 */
public class List_Activity_FO extends BaseActivity {
    public static final int refreshLabel = 0;

    public String mainUrl, path, category, linkSelector, imageSelector, titleSelector, imageSize;
    public final ArrayList items = new ArrayList();
    /** Each page's titles go straight into items (the adapter's list); newItems stays empty. */
    public ArrayList newItems = new ArrayList();
    public RecyclerView recyclerView;
    public MediaListAdapter adapter;
    public GridLayoutManager layoutManager;

    public int page = 1;
    public int currentPage = 1;
    public int totalPages = Integer.MAX_VALUE;
    public int pageState = 0;
    public boolean isLoading = false;
    public boolean isLastPage = false;

    /** The two loaders and the retry panel of activity_list, under the names their callers use. */
    public View progressBar, loadingAnimation, loadingView, showTitle, detailUrl, contentLayout, errorLayout, retryButton;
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
        category = String.valueOf(getIntent().getStringExtra("title"));
        titleText.setText(category);
        mainUrl = getIntent().getStringExtra("mainUrl");
        path = getIntent().getStringExtra("detailUrl");
        linkSelector = getIntent().getStringExtra("data_fo");
        imageSelector = getIntent().getStringExtra("dataImg_fo");
        titleSelector = getIntent().getStringExtra("dataTitle_fo");
        imageSize = getIntent().getStringExtra("size_img");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        progressBar = findViewById(R.id.progressBar);
        detailUrl = progressBar;
        loadingAnimation = findViewById(R.id.progressBar2);
        showTitle = loadingAnimation;
        loadingView = loadingAnimation;
        contentLayout = loadingAnimation;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        errorImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        errorText = findViewById(R.id.retry_text_list);
        errorLayout = findViewById(R.id.linear_check_list);
        errorLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ClickDispatcher(this, 28));

        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 6));

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadList();
    }

    /** Requests the current page: mainUrl + detailUrl + page; TaskHandler 24 parses it. */
    public final void loadList() {
        HttpClient2 client = new HttpClient2();
        BaseRequest request = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(mainUrl + path + page));
        client.newCall(request).enqueue(new TaskHandler(this, new int[]{0}, client, request, 24));
    }

    /** Asks for the current page again (the retry button). */
    public final void reload() {
        loadList();
    }

    public void back_cat(View view) {
        finish();
    }

    /** The back arrow of no_internet, which this screen may switch to. */
    public void back_info(View view) {
        finish();
    }
}
