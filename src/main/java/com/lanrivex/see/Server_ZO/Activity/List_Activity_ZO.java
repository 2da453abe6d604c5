package com.lanrivex.see.Server_ZO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapters.ItemAdapter;
import app.dialog.BaseActivity;
import app.runnables.PagingScrollListener;
import app.ui.handlers.NetworkResponseCallback;
import http.HttpClient;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Paged grid of one movizhome category (Indian, films or cartoons), opened from the ZO home tab by
 * app.home.CategoryClickListener with the extras title, detailUrl (category path ending in
 * "?page=") and mainUrl. Each page is fetched as HTML and parsed by NetworkResponseCallback kind 3
 * (div.BlocksHolder div.Small--Box a); ResponseRunnable 22 binds it, and PagingScrollListener
 * step 5 asks for the next page.
 */
public class List_Activity_ZO extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public TextView titleText;
    public String mainUrl, detailPath;

    public RecyclerView recyclerView;
    /** The list and the first-load animation under the names the error handler (DispatchTask 8/9) hides. */
    public View detailUrl, showTitle;
    public GridLayoutManager layoutManager;
    public ItemAdapter adapter;
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation, loadingView;
    public LinearLayout checkLayout, offlineContainer, emptyView;
    public Button retryButton;
    public ImageView retryImage;
    public TextView retryText;

    /** Items of every page loaded so far; the adapter is built over this list on page 1. */
    public final ArrayList items = new ArrayList<>();
    /** Items of the page just loaded, appended to the adapter on later pages. */
    public final ArrayList newItems = new ArrayList<>();

    public int currentPage = 1;
    public int page = 1;
    public int totalPages = Integer.MAX_VALUE;
    public int loadCount = 1;
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public boolean dataLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        titleText = findViewById(R.id.text_name_cat);
        titleText.setText(getIntent().getStringExtra("title"));
        mainUrl = getIntent().getStringExtra("mainUrl");
        detailPath = getIntent().getStringExtra("detailUrl");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        progressBar = findViewById(R.id.progressBar);
        loadingAnimation = findViewById(R.id.progressBar2);
        loadingView = loadingAnimation;
        showTitle = loadingAnimation;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        detailUrl = recyclerView;
        retryImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        retryText = findViewById(R.id.retry_text_list);
        checkLayout = findViewById(R.id.linear_check_list);
        offlineContainer = checkLayout;
        emptyView = checkLayout;
        checkLayout.setVisibility(View.GONE);

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(display).x;
        int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / itemWidth);
        loadList();
        recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager, 5));

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Loads the first page (again, after the retry button). */
    public final void loadList() {
        currentPage = 1;
        items.clear();
        loadPage();
    }

    /** Fetches page currentPage of the category; NetworkResponseCallback kind 3 parses it. */
    public final void loadPage() {
        HttpClient2 client = new HttpClient2(new HttpClient());
        String fullUrl = mainUrl + detailPath + currentPage;
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(fullUrl);
        BaseRequest call = new BaseRequest(request);
        final int[] retryCount = {0};
        client.newCall(call).enqueue(new NetworkResponseCallback(this, retryCount, client, call, 3));
    }

    public void back_info(View view) {
        finish();
    }

    public void back_cat(View view) {
        finish();
    }
}
