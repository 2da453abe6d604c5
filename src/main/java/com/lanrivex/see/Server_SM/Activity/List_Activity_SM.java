package com.lanrivex.see.Server_SM.Activity;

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

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import app.adapters.ItemAdapter;
import app.dialog.BaseActivity;
import app.episode.ActionClickListener;
import app.runnables.PagingScrollListener;
import app.scraper.ProxyInterceptor;
import app.scraper.SourceCallback;
import app.scraper2.ResponseHandler;
import http.HttpClient;
import net.jalvovia.HttpClient2;

/**
 * Paged grid of one wecima (SM) category (series, films, animation), opened from the SM home tab by
 * app.home3.CategoryClickListener with the extras title, detailUrl (category path), mainUrl and the
 * proxy extras ip, port, username, password. Each page is fetched through the proxy (authenticator
 * SourceCallback, default kind; ProxyInterceptor) and parsed by app.scraper2.ResponseHandler kind 9
 * (div.Grid--WecimaPosts div.GridItem); app.runnables.DispatchTask 1/2/3 binds the page or shows the
 * error, and PagingScrollListener step 0 asks for the next one. The retry button is
 * app.episode.ActionClickListener 13.
 */
public class List_Activity_SM extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public TextView titleText;
    public String mainUrl, listPath, proxyHost, proxyPort, proxyUser, proxyPassword;

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ItemAdapter adapter;
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    public LinearLayout checkLayout;
    public Button retryButton;
    public ImageView retryImage;
    public TextView retryText;
    /** Views hidden before the list is refreshed after a failed page (DispatchRunnable 26). */
    public View showTitle, detailUrl;

    /** Items of every page loaded so far; the adapter is built over this list on page 1. */
    public final ArrayList items = new ArrayList<>();
    /** Items of the page just loaded, appended to the adapter on later pages. */
    public final ArrayList pageItems = new ArrayList<>();

    public int currentPage = 1;
    public int totalPages = Integer.MAX_VALUE;
    public int loadCount = 1;
    public boolean isLoading = false;
    public boolean isLastPage = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        titleText = findViewById(R.id.text_name_cat);
        titleText.setText(getIntent().getStringExtra("title"));
        mainUrl = getIntent().getStringExtra("mainUrl");
        listPath = getIntent().getStringExtra("detailUrl");
        proxyHost = getIntent().getStringExtra("ip");
        proxyPort = getIntent().getStringExtra("port");
        proxyUser = getIntent().getStringExtra("username");
        proxyPassword = getIntent().getStringExtra("password");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        progressBar = findViewById(R.id.progressBar);
        loadingAnimation = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        retryImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        retryText = findViewById(R.id.retry_text_list);
        checkLayout = findViewById(R.id.linear_check_list);
        checkLayout.setVisibility(View.GONE);
        showTitle = progressBar;
        detailUrl = loadingAnimation;
        retryButton.setOnClickListener(new ActionClickListener(this, 13));

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(display).x;
        int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / itemWidth);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager, 0));

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                showError(this);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadList();
    }

    /** Loads the first page (again, after the retry button). */
    public final void loadList() {
        currentPage = 1;
        loadCount = 1;
        isLastPage = false;
        items.clear();
        loadPage();
    }

    /** Fetches page currentPage of the category through the proxy; ResponseHandler kind 9 parses it. */
    public final void loadPage() {
        pageItems.clear();
        HttpClient builder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))));
        builder.proxyAuthenticator(new SourceCallback(this, 14));
        builder.interceptors.add(new ProxyInterceptor(this, 14));
        HttpClient2 client = new HttpClient2(builder);
        String fullUrl = mainUrl + listPath + "/page/" + currentPage + "/";
        BaseRequest call = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(fullUrl));
        final int[] retryCount = {0};
        client.newCall(call).enqueue(new ResponseHandler(this, retryCount, client, call, 9));
    }

    /** Shows the retry panel (the page failed or the device is offline). */
    public static void showError(List_Activity_SM activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.loadingAnimation.setVisibility(View.GONE);
        activity.checkLayout.setVisibility(View.VISIBLE);
    }

    /** A page came back with an error status: the retry panel is shown. */
    public static void refreshList(List_Activity_SM activity) {
        showError(activity);
    }

    public void back_info(View view) {
        finish();
    }

    public void back_cat(View view) {
        finish();
    }
}
