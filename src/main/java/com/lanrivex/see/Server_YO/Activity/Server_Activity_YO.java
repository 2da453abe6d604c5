/*
 * Loads the playable links of one weyak episode. onCreate reads the extras, binds the loading,
 * retry and DNS views, and takes the site base URL, server path, referer and label source from the
 * application's PageData. On Android N and later the load is left to a default-network callback,
 * which onDestroy unregisters; on older versions loadServers runs at once. loadServers shows the
 * loader, hides the DNS panel, empties the shared row list and sends one request with Referer and
 * Origin set, handing the reply to TaggedCallback 7. While an interstitial is held, Back shows it
 * instead of closing.
 */
package com.lanrivex.see.Server_YO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.runnables.TaggedCallback;
import app.ui.handlers.ServerClickHandler;
import http.HttpRequest;
import net.ixleza.NetworkCallbackHandler;

/**
 * Servers of one weyak (YO) episode on the shared activity_server layout. Extras: detailUrl (the
 * video id), name, eps, image. loadServers asks weyak + serverpath_yo + id (Referer and Origin
 * referer_weyak) for url_video (TaggedCallback 7); when checkserver_yo holds "label" the HLS master
 * is read and one row per quality is listed (dc.ServerVideoCallback), otherwise the link itself is
 * one row (ActionRunnable 28). Rows open the built-in player (ui.adapters.DownloadClickListener).
 */
public class Server_Activity_YO extends BaseActivity {
    public static final int serverCount = 0;

    public String videoId, title, showTitle, episode, poster, mainUrl, serverPath, referer, labelSource;
    /**
     * interstitialAd is not assigned in this class; only onBackPressed reads it.
     */
    public InterstitialAd interstitialAd;
    // The rows: filled by the callbacks under three names, one list.
    public final ArrayList items = new ArrayList();
    public final ArrayList servers = items;
    public final ArrayList serverList = items;
    public RecyclerView recyclerView;
    public View loadingView;
    public View progressView;
    public View episodeNumber;
    public View errorView;
    public View errorLayout;
    public View retryLayout;
    public View retryButton;
    public View dnsButton;
    public View dnsLayout;
    public ImageView errorIcon;
    public TextView errorText;
    public ImageView backButton;
    /**
     * Kept so onDestroy unregisters exactly the callback onCreate registered; it stays null when
     * no callback was registered.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /** Requests the episode's video link. */
    public static void loadServers(Server_Activity_YO activity) {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.dnsLayout.setVisibility(View.GONE);
        // The row list is cleared before each request, so the callbacks refill it from empty and
        // rows from an earlier call are not kept.
        activity.items.clear();
        // The URL is plain concatenation, e.g. mainUrl "base/", serverPath "srv/" and videoId "42"
        // give "base/srv/42".
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(activity.mainUrl + activity.serverPath + activity.videoId);
        request.addHeader("Referer", activity.referer);
        // Origin carries the same referer value as the Referer header.
        androidx.appcompat.widget.BaseRequest call = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(request, "Origin", activity.referer, request);
        // The response is handled by TaggedCallback 7, which receives this activity.
        new net.jalvovia.HttpSession(new net.jalvovia.HttpSession()).a(call).e(new TaggedCallback(activity, 7));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        MobileAds.initialize(this);
        Toolbar toolbar = findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        videoId = getIntent().getStringExtra("detailUrl");
        title = getIntent().getStringExtra("name");
        // showTitle and title both hold the "name" extra.
        showTitle = title;
        episode = getIntent().getStringExtra("eps");
        poster = getIntent().getStringExtra("image");
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(episode);

        backButton = findViewById(R.id.back_quality);
        backButton.setOnClickListener(new ServerClickHandler(this, 0));
        loadingView = findViewById(R.id.progressBar_video);
        progressView = loadingView;
        episodeNumber = findViewById(R.id.text_not);
        episodeNumber.setVisibility(View.GONE);
        // episodeNumber (text_not) starts hidden and is also exposed as errorView.
        errorView = episodeNumber;
        recyclerView = findViewById(R.id.recyclerView_video);
        dnsButton = findViewById(R.id.dns_button);
        dnsLayout = findViewById(R.id.linear_dns);
        errorIcon = findViewById(R.id.retry_image);
        retryButton = findViewById(R.id.retry_button);
        errorText = findViewById(R.id.retry_text);
        retryLayout = findViewById(R.id.linear_check);
        errorLayout = retryLayout;
        retryLayout.setVisibility(View.GONE);

        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                setContentView(R.layout.no_internet);
                // Returning here skips reading the config and registering any callback, so
                // onDestroy finds networkCallback null.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The weyak settings held by the application; the servers load when the network is
        // reported ready (NetworkCallbackHandler 19).
        PageData data = ((MyApplication) getApplication()).interstitialListener;
        // Without PageData the four fields stay null when loadServers builds the request.
        if (data != null) {
            mainUrl = data.weyak;
            serverPath = data.serverpathYo;
            referer = data.refererWeyak;
            labelSource = data.checkserverYo;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // registerDefaultNetworkCallback exists from API 24 (N); once registered, the callback is
        // told about the current default network if one exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && connectivityManager != null) {
            networkCallback = new NetworkCallbackHandler(this, 19);
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            loadServers(this);
        }
    }

    public void back_info(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (networkCallback != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
            // The field is cleared after unregistering.
            networkCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // While an interstitial is loaded, Back shows it instead of closing the screen.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }
}
