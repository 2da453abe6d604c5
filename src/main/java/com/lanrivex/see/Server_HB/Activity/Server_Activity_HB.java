package com.lanrivex.see.Server_HB.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.URI;
import java.util.ArrayList;

import app.ads.ResultDispatcher;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.scraper2.ServerClickListener;
import app.scraper2.ServerSetupRunnable;
import dc.ServerVideoCallback;
import net.jalvovia.HttpClient2;

/**
 * Server list of one HB (animhq) episode, on the shared activity_server layout. Extras: detailUrl
 * (the episode page), name, eps. The HB settings come from PageData (applyPageData); loadServers
 * fetches the episode page and ServerVideoCallback 2 turns its "content_stream" download link into
 * a row (ServerListAdapter type 2). A network callback (ServerSetupRunnable 1) waits for the
 * connection and shows the DNS panel when the connection is private-DNS blocked.
 */
public class Server_Activity_HB extends BaseActivity {
    public static final int defaultCode = 0;
    public static final int refreshLabel = 0;

    public String detailUrl, showTitle, episodeNumber;
    public String domain, methodServer, methodServerMovie, cookie;
    /** The rows: ServerVideoCallback adds to items, and the adapter shows servers (one list). */
    public final ArrayList items = new ArrayList();
    public final ArrayList servers = items;

    public RecyclerView recyclerView;
    public View progressBar;
    public View progressView;
    public View dnsLayout;
    public Button dnsButton;
    public View errorLayout;
    public ImageView errorIcon;
    public TextView errorText;
    public Button retryButton;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        MobileAds.initialize(this);
        Toolbar toolbar = findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        Intent intent = getIntent();
        episodeNumber = intent.getStringExtra("eps");
        showTitle = intent.getStringExtra("name");
        detailUrl = intent.getStringExtra("detailUrl");
        TextView toolbarText = findViewById(R.id.text_quality_toolbar);
        toolbarText.setText(episodeNumber);

        backButton = findViewById(R.id.back_quality);
        backButton.setOnClickListener(new ServerClickListener(this, 0));
        progressBar = findViewById(R.id.progressBar_video);
        progressView = progressBar;
        recyclerView = findViewById(R.id.recyclerView_video);
        dnsButton = findViewById(R.id.dns_button);
        dnsLayout = findViewById(R.id.linear_dns);
        errorIcon = findViewById(R.id.retry_image);
        retryButton = findViewById(R.id.retry_button);
        errorText = findViewById(R.id.retry_text);
        errorLayout = findViewById(R.id.linear_check);
        errorLayout.setVisibility(View.GONE);
        dnsLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ServerClickListener(this, 1));

        // HB settings: cached on the application, else fetched (ResultDispatcher 3 → TaskRunner 3).
        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            applyPageData(pageData);
        } else {
            new net.jalvovia.SourceFetcher(null).connectWhenReady(new ResultDispatcher(this, 3));
        }
        // Waits for a usable connection before the list is requested.
        runOnUiThread(new ServerSetupRunnable(this, 1));
    }

    public final void applyPageData(PageData pageData) {
        domain = pageData.animhq;
        methodServer = pageData.methodServerHb;
        methodServerMovie = pageData.methodServerMovieHb;
        cookie = pageData.cookieHb;
    }

    /** The page is sent with the site's origin as Referer. */
    public final String refererFor(String url) {
        try {
            URI uri = new URI(url);
            return uri.getScheme() + "://" + uri.getAuthority() + "/";
        } catch (Exception e) {
            return url;
        }
    }

    public static void loadServers(Server_Activity_HB activity) {
        activity.items.clear();
        activity.progressBar.setVisibility(View.VISIBLE);
        HttpClient2 client = new HttpClient2();
        android.support.v4.media.session.RequestTextViewUtils.newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(activity.detailUrl), client)
                .enqueue(new ServerVideoCallback(activity, 2, activity.detailUrl));
    }

    /** The connection is back (network callback): the DNS panel goes and the list is loaded. */
    public static void handleNetworkResult(Server_Activity_HB activity) {
        activity.dnsLayout.setVisibility(View.GONE);
        loadServers(activity);
    }

    /** A request failed: the loading view goes and the retry panel is shown. */
    public static void onLoadFinished(Server_Activity_HB activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_info(View view) {
        finish();
    }
}
