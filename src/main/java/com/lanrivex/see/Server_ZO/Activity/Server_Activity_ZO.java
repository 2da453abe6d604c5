package com.lanrivex.see.Server_ZO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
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

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

import app.callbacks.DownloadStartHandler;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.runnables.TaggedCallback;
import app.server.ServerActionClickListener;
import app.server.ServerListCallback;
import app.server.ServerSetupRunnable;
import net.jalvovia.SourceFetcher;
import net.jalvovia.HttpClientConfig;
import app.http.HttpRequest;

/**
 * Video hosts of one movizhome film, opened by WatchClickListener 13 (app.servers.ActionRunner 13)
 * with the extras detailUrl, name and eps. With the config (serverBase, domain; UiTask 6 when it
 * has to be fetched through ServerListCallback) ServerSetupRunnable 1 registers the network
 * callback (NetworkCallbackHandler 20: the DNS panel, or continueLoading) and loads the
 * interstitial that back shows. fetchServers downloads server_web_zo.json (TaggedCallback: host
 * markers, link and embed bases), then DispatchRunnable 1 fetches detailUrl + "/watch/" and
 * ServerListCallback sends each data-watch link to its host extractor; every link found is added
 * to items and shown (refreshItems / refreshUi).
 */
public class Server_Activity_ZO extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /** Extras: the film page, its title and the episode label. */
    public String baseUrl, showTitle, showName, serverType, episodes;
    /** Config. */
    public String serverBase, domain, adUnitId;

    /** server_web_zo.json: host markers, link bases and embed bases (TaggedCallback). */
    public String okRuUrl, doodUrl, uqloadUrl, streamtapUrl, embedwishUrl, filelionsUrl, vidtubeUrl, updownUrl,
            mixdropUrl, luluvdoUrl, filemoonUrl;
    public String okRuLink, doodLink, uqloadLink, embedwishLink, streamtapLink, zidlionsLink, updownLink, vidtubeLink;
    public String streamtapEmbed, uqloadEmbed, okRuEmbed, doodEmbed, vidtubeEmbed, updownEmbed, filelionsEmbed,
            streamwishEmbed;
    public String guardValue, removeGuard, containsGuard;
    /** The same values under the names the watch-page parser (ServerListCallback) reads. */
    public String doodPattern, doodEmbedUrl, doodAltHost, okruPattern, okruEmbedUrl, okruAltHost, uqloadPattern,
            uqloadEmbedUrl, uqloadAltHost, streamtapePattern, streamtapeEmbedUrl, streamtapeAltHost,
            streamwishEmbedUrl, streamwishAltHost, filelionsEmbedUrl, filelionsAltHost, filemoonPattern,
            mixDropPattern, voePattern, upstreamPattern, vkPattern, akvPattern, upnPattern, webViewPattern,
            aliasSourceHost, aliasTargetHost, secondAliasSourceHost, secondAliasTargetHost, embedReferer,
            uriGuardMarker, blockedUrlPart;

    /** Links found so far, one row each; the same list under both names. */
    public final ArrayList items = new ArrayList<>();
    public final ArrayList servers = items;
    /** Guarded URIs already requested by the hidden WebView. */
    public final HashSet guardedUris = new HashSet<>();
    public boolean webViewStarted = false;

    public WebView webView;
    public DownloadStartHandler downloadListener;
    public InterstitialAd interstitialAd, shownAd;

    public ImageView backButton, wifiIcon;
    public LottieAnimationView loadingView, progressView;
    public RecyclerView recyclerView;
    public Button dnsButton, retryButton;
    public LinearLayout dnsLayout, errorLayout;
    public TextView offlineText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        MobileAds.initialize(this);
        Toolbar toolbar = findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        episodes = getIntent().getStringExtra("eps");
        serverType = episodes;
        showName = getIntent().getStringExtra("name");
        showTitle = showName;
        baseUrl = getIntent().getStringExtra("detailUrl");
        embedReferer = baseUrl;
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(episodes);

        backButton = findViewById(R.id.back_quality);
        loadingView = findViewById(R.id.progressBar_video);
        progressView = loadingView;
        recyclerView = findViewById(R.id.recyclerView_video);
        dnsButton = findViewById(R.id.dns_button);
        dnsLayout = findViewById(R.id.linear_dns);
        wifiIcon = findViewById(R.id.retry_image);
        retryButton = findViewById(R.id.retry_button);
        offlineText = findViewById(R.id.retry_text);
        errorLayout = findViewById(R.id.linear_check);
        errorLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(new ServerActionClickListener(this, 0));
        retryButton.setOnClickListener(new ServerActionClickListener(this, 1));

        MyApplication app = (MyApplication) getApplication();
        adUnitId = app.adUnitId;
        PageData pageData = app.interstitialListener;
        if (pageData != null) {
            serverBase = pageData.movizhome;
            domain = pageData.movizhome;
            runOnUiThread(new ServerSetupRunnable(this, 1));
        } else {
            new SourceFetcher(null).connectWhenReady(new ServerListCallback(this));
        }

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Downloads server_web_zo.json; TaggedCallback then fetches the watch page. */
    public static void fetchServers(Server_Activity_ZO activity) {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.dnsLayout.setVisibility(View.GONE);
        activity.items.clear();
        activity.guardedUris.clear();
        activity.webViewStarted = false;
        HttpClientConfig client = new HttpClientConfig();
        HttpRequest request = new HttpRequest();
        request.e(net.jalvovia.ServerSetting.url("https://config.example/app/server_web_zo.json"));
        client.a(new BaseRequest(request)).e(new TaggedCallback(activity, 12));
    }

    /** The network is usable (no private DNS in the way): the host list is loaded. */
    public static void continueLoading(Server_Activity_ZO activity) {
        activity.dnsLayout.setVisibility(View.GONE);
        fetchServers(activity);
    }

    /** A request of the chain failed: the retry panel is shown. */
    public static void onRequestFinished(Server_Activity_ZO activity) {
        hideLoading(activity);
    }

    /** Shows the retry panel (ServerActionClickListener 1 reloads). */
    public static void hideLoading(Server_Activity_ZO activity) {
        activity.loadingView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    /** A host link was added: the list is shown again (ServerSetupRunnable 0) on the UI thread. */
    public static void refreshItems(Server_Activity_ZO activity) {
        activity.runOnUiThread(new ServerSetupRunnable(activity, 0));
    }

    public static void refreshUi(Server_Activity_ZO activity) {
        refreshItems(activity);
    }

    /** Copies the server_web_zo.json values (TaggedCallback) into the names the watch-page parser reads. */
    public final void syncAliases() {
        // Known mirror hosts are rewritten to the configured *link host; the configured *embed host
        // is rewritten the same way (as the RO and SV screens do with these keys).
        doodPattern = doodUrl;
        doodEmbedUrl = doodLink;
        doodAltHost = doodEmbed;
        okruPattern = okRuUrl;
        okruEmbedUrl = okRuLink;
        okruAltHost = okRuEmbed;
        uqloadPattern = uqloadUrl;
        uqloadEmbedUrl = uqloadLink;
        uqloadAltHost = uqloadEmbed;
        streamtapePattern = streamtapUrl;
        streamtapeEmbedUrl = streamtapLink;
        streamtapeAltHost = streamtapEmbed;
        streamwishEmbedUrl = embedwishLink;
        streamwishAltHost = streamwishEmbed;
        filelionsEmbedUrl = zidlionsLink;
        filelionsAltHost = filelionsEmbed;
        aliasSourceHost = vidtubeEmbed;
        aliasTargetHost = vidtubeLink;
        secondAliasSourceHost = updownEmbed;
        secondAliasTargetHost = updownLink;
        filemoonPattern = filemoonUrl;
        mixDropPattern = mixdropUrl;
        blockedUrlPart = removeGuard;
    }

    /** Returns "scheme://host" of url without "www.", or null when it cannot be parsed. */
    public final String getReferer(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme == null || host == null) {
                return null;
            }
            if (host.startsWith("www.")) {
                host = host.substring(4);
            }
            return scheme + "://" + host;
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.setDownloadListener(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public void back_info(View view) {
        finish();
    }

    @Override
    public final void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }
}
