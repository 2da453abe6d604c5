package com.lanrivex.see.Server_PM.Activity;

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

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.click.ServerActionListener;
import app.dialog.BaseActivity;
import app.scrape.ResponseRouter;
import net.auth.Credentials;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import util.HttpUtils;

/**
 * Paged grid of one topcinema (PM) category (المسلسلات / الأفلام / الكورية), on the shared
 * activity_list layout. Extras (from app.browse.CategoryClickListener): title, mainUrl (the domain),
 * detailUrl (the category path ending in "page/") and the proxy ip, port, username, password.
 * Page n is mainUrl + detailUrl + n, fetched through the authenticated proxy with the domain as
 * Referer; ResponseRouter route 8 parses it (ul.Posts--List.SixInRow), app.scrape2.UiTask 26 shows
 * it, InfiniteScrollListener 20 asks for the next page, RequestResultRunnable 20 shows the retry
 * panel and ServerActionListener 27 retries.
 */
public class List_Activity_PM extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public String mainUrl, path, title, proxyHost, proxyPort, proxyUser, proxyPassword;
    /**
     * The titles shown (items, also dataList, the adapter's list): each page's titles go straight
     * into it, so newItems, which the page task adds to the adapter after page 1, stays empty.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList dataList = items;
    public ArrayList newItems = new ArrayList();
    public RecyclerView recyclerView;
    public MediaListAdapter adapter;
    public GridLayoutManager layoutManager;

    public int page = 1, pageIndex = 1, loadCount = 1, maxPage = Integer.MAX_VALUE, layoutMode = 0;
    public boolean loading, hasMore, lastPage;

    /** The loaders and the retry panel of activity_list, under the names their callers use. */
    public View progressBar, loadingAnimation, loadMoreView, titleView, emptyView, listLayout, loadingView, retryLayout, retryButton;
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
        proxyHost = getIntent().getStringExtra("ip");
        proxyPort = getIntent().getStringExtra("port");
        proxyUser = getIntent().getStringExtra("username");
        proxyPassword = getIntent().getStringExtra("password");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        progressBar = findViewById(R.id.progressBar);
        loadMoreView = progressBar;
        emptyView = progressBar;
        loadingAnimation = findViewById(R.id.progressBar2);
        titleView = loadingAnimation;
        listLayout = loadingAnimation;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        errorImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        errorText = findViewById(R.id.retry_text_list);
        retryLayout = findViewById(R.id.linear_check_list);
        loadingView = retryLayout;
        retryLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ServerActionListener(this, 27));

        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 20));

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

    /** Requests the current page through the proxy; ResponseRouter route 8 parses it. */
    public final void loadList() {
        pageIndex = page;
        HttpClient client = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(
                new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))));
        client.proxyAuthenticator((net.jalvovia.Authenticator) response -> new BaseRequest(
                com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(response.request, response.request,
                        "Proxy-Authorization", Credentials.basic(proxyUser, proxyPassword))));
        HttpClient2 client2 = new HttpClient2(client);
        HttpRequest builder = android.support.v4.media.session.RequestTextViewUtils.newRequest(mainUrl + path + page);
        builder.addHeader("Referer", mainUrl);
        builder.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
        BaseRequest request = new BaseRequest(builder);
        client2.newCall(request).enqueue(new ResponseRouter(this, new int[]{0}, client2, request, 8));
    }

    /** Asks for the current page again (the retry button). */
    public final void loadItems() {
        retryLayout.setVisibility(View.GONE);
        loadList();
    }

    /** A poster URL without its "-WxH" size suffix, so the full image is loaded. */
    public static String normalizePoster(String url) {
        if (url == null) {
            return null;
        }
        return url.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
    }

    public void back_cat(View view) {
        finish();
    }

    /** The back arrow of no_internet, which this screen may switch to. */
    public void back_info(View view) {
        finish();
    }
}
