package com.lanrivex.see.Server_FS.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.scraper.LinkParseCallback;
import app.scraper.ProxyInterceptor;
import app.scraper.ServerFsClickListener;
import app.scraper.ServerFsScriptBridge;
import app.scraper.ServerFsTask;
import app.scraper.ServerResponseCallback;
import app.scraper.SourceCallback;
import http.HttpClient;
import http.SourceFetcher;
import net.jalvovia.HttpClient2;

/**
 * Servers screen of one fasel (FS) episode, opened from Episeod_Activity_FS with the extras
 * detailUrl (episode page), name and eps. The config (parsePage, or SourceFetcher with
 * ServerResponseCallback → app.embed.DispatchTask 25) gives the proxy, the direct/proxy switch,
 * whether the "auto" quality is listed and the interstitial; ServerFsTask 1 registers the network
 * callback (NetworkCallbackHandler 7 → ServerFsCallbackRunnable → loadServers) and loads the ad.
 * loadServers fetches the episode page (LinkParseCallback 2: div.signleWatch div.videoRow iframe),
 * whose player page is rendered in a hidden WebView whose script bridge (ServerFsScriptBridge,
 * "Android") hands over the quality list (ViewUpdateTask 12); the rows are app.ads.ServerListAdapter
 * (ServerFsTask 0). Back shows the interstitial (ServerFsClickListener 0).
 */
public class Server_Activity_FS extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public static int pageUrl = 0;

    /** Extras: the episode page, the show's name and the episode label. */
    public String detailUrl, showTitle, episodeLabel;
    /** Config: the proxy, the direct/proxy switch (sourceType), the quality switch and the ad unit. */
    public String proxyHost, proxyPort, proxyUser, proxyPassword, sourceType, selectedQuality, networkUrl, adUnitId;

    public final ArrayList items = new ArrayList();
    public InterstitialAd interstitialAd, shownAd;
    public WebView webView;

    public RecyclerView videoList;
    public LottieAnimationView progressView, loadingView;
    public TextView emptyView, errorText;
    public ImageView backButton, errorIcon;
    public LinearLayout errorLayout, offlineView;
    public Button offlineRetryButton, retryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        MobileAds.initialize(this);
        Toolbar toolbar = findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        detailUrl = getIntent().getStringExtra("detailUrl");
        showTitle = getIntent().getStringExtra("name");
        episodeLabel = getIntent().getStringExtra("eps");
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(episodeLabel);

        backButton = findViewById(R.id.back_quality);
        progressView = findViewById(R.id.progressBar_video);
        loadingView = progressView;
        emptyView = findViewById(R.id.text_not);
        videoList = findViewById(R.id.recyclerView_video);
        offlineRetryButton = findViewById(R.id.dns_button);
        offlineView = findViewById(R.id.linear_dns);
        offlineView.setVisibility(View.GONE);
        errorIcon = findViewById(R.id.retry_image);
        retryButton = findViewById(R.id.retry_button);
        errorText = findViewById(R.id.retry_text);
        errorLayout = findViewById(R.id.linear_check);
        errorLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(new ServerFsClickListener(this, 0));
        retryButton.setOnClickListener(new ServerFsClickListener(this, 1));

        // The hidden WebView runs the player page; its script hands the qualities to "Android".
        webView = new WebView(this);
        webView.setVisibility(View.INVISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(getResources().getString(R.string.user_agent));
        webView.addJavascriptInterface(new ServerFsScriptBridge(this, this), "Android");

        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            parsePage(pageData);
        } else {
            new SourceFetcher(null).connectWhenReady(new ServerResponseCallback(this, 0));
        }
    }

    /** Takes the proxy, the switches and the ad unit from the config, then starts (ServerFsTask 1). */
    public final void parsePage(PageData pageData) {
        proxyHost = pageData.ipFs;
        proxyPort = pageData.portFs;
        proxyUser = pageData.usernameFs;
        proxyPassword = pageData.passwordFs;
        sourceType = pageData.checkproxyFs != null ? pageData.checkproxyFs : "";
        selectedQuality = pageData.cehckServerFasel != null ? pageData.cehckServerFasel : "";
        networkUrl = selectedQuality;
        adUnitId = pageData.interstitial1AdId;
        runOnUiThread(new ServerFsTask(this, 1));
    }

    /** A client without proxy (checkproxy_fs contains "check"). */
    public final HttpClient2 createCheckClient() {
        return new HttpClient2(new HttpClient());
    }

    /** A client through the fasel proxy (SourceCallback 4 answers its challenge). */
    public final HttpClient2 createDefaultClient() {
        HttpClient builder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))));
        builder.proxyAuthenticator(new SourceCallback(this, 4));
        builder.interceptors.add(new ProxyInterceptor(this, 4));
        return new HttpClient2(builder);
    }

    /** Fetches the episode page; LinkParseCallback 2 collects its player iframe. */
    public static void loadServers(Server_Activity_FS activity) {
        activity.progressView.setVisibility(View.VISIBLE);
        activity.offlineView.setVisibility(View.GONE);
        activity.items.clear();
        HttpClient2 client = activity.sourceType.contains("check") ? activity.createCheckClient() : activity.createDefaultClient();
        BaseRequest call = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(activity.detailUrl));
        client.newCall(call).enqueue(new LinkParseCallback(activity, 2));
    }

    /** Shows the collected rows (ServerFsTask 0). */
    public static void updateList(Server_Activity_FS activity) {
        activity.runOnUiThread(new ServerFsTask(activity, 0));
    }

    /** The script bridge added a row: the list is shown again. */
    public static void refreshList(Server_Activity_FS activity) {
        updateList(activity);
    }

    /** The servers are listed: the loader is hidden, or the empty text shown when none was found. */
    public static void onServersLoaded(Server_Activity_FS activity) {
        activity.progressView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The page failed: the retry panel is shown. */
    public static void onLoadFailed(Server_Activity_FS activity) {
        activity.progressView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    public void back_info(View view) {
        finish();
    }

    @Override
    public final void onBackPressed() {
        new ServerFsClickListener(this, 0).onClick(backButton);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Not nulled: a late ViewUpdateTask 10 still loads into it, a no-op once destroyed.
            webView.destroy();
        }
        super.onDestroy();
    }
}
