/*
 * Lists the playable servers of one episode and turns each server link into video links. onCreate
 * reads the episode, name, type and detail link from the intent, binds the views and then either
 * applies the config cached on the application or asks SourceFetcher for it; applyConfig stores
 * the site paths and starts ActivityStartTask 0 on the UI thread. reloadServerList fetches the
 * host settings and hands the response to ResponseRouter route 14, while the resolve and open
 * methods each start one or two extractors whose numbered callbacks report back to this activity.
 * One list and one set are shared under several field names, and most refresh entry points end in
 * runStartTask, which redraws on the UI thread.
 */
package com.lanrivex.see.Server_RO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.RequestFactory;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PreparedRequest;
import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.gms.internal.measurement.MultiLoader;
import com.google.android.material.datepicker.NetUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.callback.LinkResolver;
import app.callback.ResponseHandler;

import app.dialog.BaseActivity;

import app.core.PageData;

import app.media.sources.DelayedTask;
import tasks.HostTask;

import app.player.ActionClickListener;
import app.player.StreamSourceCallback;
import app.player.ServerCallback;
import app.player.LinkResolveCallback;
import app.scraper.ProxyInterceptor;
import app.player.SourceFetchCallback;
import app.player.ServerLinkCallback;
import app.player.ActivityStartTask;
import app.player.FileLionsResultHandler;
import app.player.VideoWebViewClient;
import app.player.LinkFetchCallback;

import app.callbacks.DownloadStartHandler;

import extractors.HostExtractor;

import handlers.RefererResponseCallback;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.extractor.MultiHostScraper;
import app.extractor.CardHolder;

import app.scrape.ResponseRouter;

import http.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;
import http.SourceFetcher;

import download.Downloader;

import requests.RequestHelper;

import web.WebRequest;
import web.WebRequestRunner;

public class Server_Activity_RO extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int MODE_NONE = 0;
    /**
     * Intent extras and connection settings: episode, name, detailUrl and type are set in
     * onCreate, while extractorParam, headerName, headerValue, proxyHost, proxyPort and clientMode
     * are read by the request builders and resolvers here but are never assigned in this class.
     */
    public String episode, name, detailUrl, type, extractorParam, headerName, headerValue, proxyHost, proxyPort, clientMode;
    public String configValue1, configValue2, configValue3, configValue4, configValue5, configValue6, configValue7, configValue8;
    public String extraValue1, extraValue2, extraValue3, extraValue4, extraValue5, extraValue6, extraValue7, extraValue8, extraValue9, extraValue10, extraValue11, extraValue12, extraValue13, extraValue14, extraValue15, extraValue16, extraValue17, extraValue18, extraValue19, extraValue20, extraValue21, extraValue22, extraValue23, extraValue24, extraValue25, extraValue26, extraValue27, extraValue28, extraValue29, extraValue30, extraValue31, extraValue32, extraValue33, extraValue34, extraValue35, extraValue36, extraValue37, extraValue38, extraValue39, extraValue40, extraValue41, extraValue42, extraValue43, extraValue44, extraValue45, extraValue46, extraValue47, extraValue48, extraValue49, extraValue50, extraValue51, extraValue52, extraValue53, extraValue54, extraValue55, extraValue56, extraValue57, extraValue58, extraValue59, extraValue60, extraValue61, extraValue62, extraValue63, extraValue64, extraValue65, extraValue66, extraValue67, extraValue68, extraValue69, extraValue70, extraValue71, extraValue72, extraValue73, extraValue74, extraValue75, extraValue76, extraValue77, extraValue78, extraValue79, extraValue80, extraValue81, extraValue82, extraValue83, extraValue84, extraValue85;
    public WebView webView;
    public ImageView backButton, retryImage;
    public RecyclerView recyclerView;
    public LottieAnimationView progressView;
    public Button dnsButton, retryButton;
    public TextView retryText;
    public LinearLayout dnsLayout, checkLayout;
    /**
     * The server rows of the current episode. servers, videoLinks and items are this same list
     * object, so a row added or the list cleared under any of those names shows under all of them;
     * reloadServerList and showRetry both empty it.
     */
    public final ArrayList serverItems = new ArrayList<>();
    /**
     * Shared with seenUrls as one object, so entries added under either name are seen under both.
     */
    public final HashSet itemSet = new HashSet<>();
    /** The server_web_ro.json settings, under the names ResponseRouter route 14 sets them. */
    public String aflam, albrq, anamov, arabveturk, bgwp, bigwarp, bitchute, checkWecima, containsGurad, dailymotion, darkibox, dood, doodEmbed, doodLink, egybestvid, embedwish, embedwishLink, emturbovid, fasel, filelions, filelionsEmbed, filemoon, film77, forafile, fourSharedLink, goodstream, goved, govedReferer, gurad, hd1, hyperwatching, hyperwatchingIframe, hyperwatchingPath, hyperwatchingPath2, inertia, kpsbots, krakenfiles, luluvdo, mailru, mediafire, megamax, miravd, mirror, mixdrop, mp4upload, mp4uploadLink, mwdy, okprime, okru, okruEmbed, okruLink, removeGurad, send, sendvid, shofha, stardima, streamtap, streamtapEmbed, streamtapLink, streamwishEmbed, updown, updownEmbed, updownLink, ups2up, upstream, uqload, uqloadEmbed, uqloadLink, vadbam, vadbamEmbed, vadbamLink, videoserverReplace, vidker, vidmoly, vidroba, vidsp, vidspeed, vidtube, vidtubeEmbed, vidtubeLink, viidshar, vk, voe, voeLink, vudeo, wecima, yourupload, zidlionsLink;
    /**
     * The same server_web_ro.json settings under the names dc.ServerVideoCallback (the data-page mirror
     * router) reads; syncAliases copies them once the settings are in (NetworkLoadTask 1).
     */
    public String serverKey, loaderUrl, mirrorHost, adsUrl, cacheUrl, networkUrl, sessionKey, networkToken, refreshUrl, refreshLabel, userAgentText, jsonUrl, jsonLabel, pageUrl, pageLabel, embedUrl, serverName, coverUrl, playerUrl, streamUrl, dnsLabel2, dnsNote, retryLabel, retryNote, checkLabel, retryImageNote, serverLabel2, sessionName, loaderLabel, adsLabel, cacheLabel, serverLabel, coverAlt, listSubtitle, playerHeaders, iframeUrl, checkToken, proxyScheme, apiUrl, apiKey, listTitle, refererUrl, itemLabel, sourceLabel, dnsServer, mirrorUrl;
    /** The episode line and title each VideoLink row carries, under the names the link callbacks read. */
    public String episodes, showName, episodeNumber, blockedUrlPart, mediaPoster, mediaInfo;
    /** The off-screen WebView the page-bridge step (ActionRunner 27/28) loads pages into. */
    public WebView hiddenWebView;
    /**
     * The server-API address parts ServerCallback.parseServerIds joins around the watch path: the
     * server_web_ro.json keys hyperwatchinge_iframe, path_hyperwatchinge and path_hyperwatchinge_2
     * (route 14 sets them as hyperwatchingIframe/Path/Path2; syncAliases copies them here).
     */
    public String pathPrefix, apiPath, apiSuffix;
    /**
     * Another name for serverItems, not a copy of it.
     */
    public final ArrayList servers = serverItems;
    /** The server rows and the labels each row carries, under the names the link callbacks use. */
    public final ArrayList videoLinks = serverItems;
    public String videoTitle, mediaTitle, videoImage, mediaImage, videoCover;
    public LottieAnimationView loadingView, progressBar;
    /** Interstitial ad unit (ActivityStartTask 0) and the hidden-WebView state of the link callbacks. */
    public String adUnitId, resolverChoice;
    public boolean linkHandled = false;
    /** Config paths (applyConfig) and the episode's type, as NetworkLoadTask reads them. */
    public String baseUrl, seriesPath, siteHeader, urlSuffix, videoType;
    /** More names the link and retry callbacks use for the same rows, labels, views and set. */
    public final ArrayList items = serverItems;
    public final HashSet seenUrls = itemSet;
    public final String urlMarker = this.marker;
    /**
     * onCreate fills a0 and poster with the episode and b0 and showTitle with the name; proxyUser
     * and proxyPassword are never assigned in this class.
     */
    public String a0, b0, poster, showTitle, proxyUser, proxyPassword;
    public LinearLayout errorLayout;
    public ImageView errorImage;
    public TextView errorText;
    public final String marker = "dw.uns";
    public DownloadStartHandler downloadStartHandler;
    public boolean flag = false;
    /**
     * Stays null unless something outside this class sets it; onBackPressed shows it only when it
     * is non-null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Closes the screen at once, without the interstitial check that onBackPressed makes.
     */
    public void back_info(View view) {
        finish();
    }

    /**
     * When an interstitial is held, a back press only shows it and does not call super, so that
     * press leaves the screen open; with no ad the default back handling runs and the activity
     * finishes.
     */
    @Override
    public final void onBackPressed() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Releases the page WebView before the activity goes. Loading is stopped first, then the
     * client and download listener are detached so no page callback reaches this activity while
     * the view is destroyed, and the field is nulled so a later pass skips the block.
     */
    @Override
    public final void onDestroy() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.stopLoading();
            this.webView.setWebViewClient(null);
            this.webView.setDownloadListener(null);
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    /**
     * Order matters here: the views are bound and the intent values copied before the config step
     * starts, so the start task that applyConfig posts finds the fields already set.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        boolean connected;
        super.onCreate(bundle);
        setContentView(R.layout.activity_server);
        MobileAds.initialize(this);
        // Edge-to-edge drawing and the inset handling apply only from API level VANILLA_ICE_CREAM
        // upwards; older devices keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.enableEdgeToEdge(getWindow());
            NetUtils.applyWindowInsets(15, findViewById(android.R.id.content));
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_quality));
        // The action bar title is blanked; the episode text goes into the layout's own toolbar
        // text view instead.
        getSupportActionBar().setTitle("");
        // getStringExtra returns null for a missing extra, and that null is then copied into every
        // alias below.
        this.episode = getIntent().getStringExtra("eps");
        this.name = getIntent().getStringExtra("name");
        this.detailUrl = getIntent().getStringExtra("detailUrl");
        this.type = getIntent().getStringExtra("type");
        // The same two values are fanned out to the names the different callbacks read. Each alias
        // holds the same String reference at this moment, so a later change to episode or name
        // does not reach them.
        this.videoType = this.type;
        this.videoTitle = this.episode;
        this.mediaTitle = this.episode;
        this.videoImage = this.name;
        this.mediaImage = this.name;
        this.videoCover = this.name;
        this.a0 = this.episode;
        this.poster = this.episode;
        this.b0 = this.name;
        this.showTitle = this.name;
        this.episodes = this.episode;
        this.episodeNumber = this.episode;
        this.showName = this.name;
        this.mediaPoster = this.name;
        this.mediaInfo = this.name;
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(this.episode);
        this.backButton = (ImageView) findViewById(R.id.back_quality);
        this.progressView = (LottieAnimationView) findViewById(R.id.progressBar_video);
        // loadingView and progressBar are the same view as progressView, so showing or hiding one
        // of them shows or hides all three.
        this.loadingView = this.progressView;
        this.progressBar = this.progressView;
        TextView textView = (TextView) findViewById(R.id.text_not);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView_video);
        this.dnsButton = (Button) findViewById(R.id.dns_button);
        this.dnsLayout = (LinearLayout) findViewById(R.id.linear_dns);
        this.retryImage = (ImageView) findViewById(R.id.retry_image);
        this.retryButton = (Button) findViewById(R.id.retry_button);
        this.retryText = (TextView) findViewById(R.id.retry_text);
        this.checkLayout = (LinearLayout) findViewById(R.id.linear_check);
        // The error names are aliases of the retry panel views, not separate views.
        this.errorLayout = this.checkLayout;
        this.errorImage = this.retryImage;
        this.errorText = this.retryText;
        // 8 is View.GONE, so the retry panel stays hidden until showRetry makes it visible.
        this.checkLayout.setVisibility(8);
        // The config cached on the application is reused when present, so a repeat visit applies
        // it at once; otherwise SourceFetcher's connectWhenReady is asked for it and
        // SourceFetchCallback case 0 receives the result.
        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            applyConfig(pageData);
        } else {
            new SourceFetcher(null).connectWhenReady(new SourceFetchCallback(this, 0));
        }

        // ActionClickListener case 0 serves the toolbar back button; case 1 is the retry button
        // set in showRetry.
        this.backButton.setOnClickListener(new ActionClickListener(this, 0));
        try {
            // Connectivity is checked last, after the config step has already begun. With no
            // active network the whole content view is swapped for the no_internet layout, so the
            // views bound above are no longer on screen. A null from getActiveNetworkInfo counts
            // as not connected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!connected) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a fresh WebView that is never added to a layout, so the page loads
     * off-screen. VideoWebViewClient gets both the activity and that view, and a new
     * DownloadStartHandler case 4 around the client replaces activity.downloadStartHandler, so the
     * field holds only the newest view's handler.
     */
    public static void loadInHiddenWebView(Server_Activity_RO activity, String url) {
        WebView webView = new WebView(activity);
        webView.setVisibility(View.GONE);
        VideoWebViewClient webViewClient = new VideoWebViewClient(activity, activity, webView);
        activity.downloadStartHandler = new DownloadStartHandler(webViewClient, 4);
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(activity.downloadStartHandler);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The user agent comes from the user_agent string resource rather than the WebView
        // default.
        settings.setUserAgentString(activity.getResources().getString(R.string.user_agent));
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setEnableSmoothTransition(true);
        // Images are neither decoded nor fetched from the network, while every other network load
        // stays allowed, and JavaScript, DOM storage and the database are enabled.
        settings.setLoadsImagesAutomatically(false);
        settings.setBlockNetworkImage(true);
        settings.setBlockNetworkLoads(false);
        // loadUrl returns at once; what the page produces reaches the app through
        // VideoWebViewClient and the download handler.
        webView.loadUrl(url);
    }

    // Builds a client that routes requests through the configured HTTP proxy.
    public final HttpClient2 createProxyClient() {

        // proxyHost and proxyPort must be set before this call: Integer.parseInt turns "8080" into
        // 8080 but throws NumberFormatException for a null or non-numeric value such as "abc", and
        // InetSocketAddress rejects a null host name.
        HttpClient client = NetUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))));
        // SourceFetchCallback case 1 answers proxy authentication challenges and ProxyInterceptor
        // case 1 is added to the builder's interceptor list before it is wrapped;
        // fetchThroughProxy builds the same kind of client with case 0 of both.
        client.proxyAuthenticator(new SourceFetchCallback(this, 1));
        ProxyInterceptor interceptor = new ProxyInterceptor(1);
        client.interceptors.add(interceptor);
        return new HttpClient2(client);
    }

    public final void applyConfig(PageData pageData) {
        // The dramaworld keys of the config: the site, the series and film watch paths and the
        // code suffix that NetworkLoadTask joins around the episode link. The config carries no
        // proxy or client-mode key for this site, so proxyHost, proxyPort and clientMode stay unset.
        this.baseUrl = pageData.dramaworld;
        this.seriesPath = pageData.pathserverRo;
        this.siteHeader = pageData.pathservermovieRo;
        this.urlSuffix = pageData.pathcodeRo;
        // runOnUiThread runs the task on the UI thread whichever thread calls applyConfig; when
        // called from onCreate it is already on that thread, so ActivityStartTask 0 runs
        // immediately.
        runOnUiThread(new ActivityStartTask(this, 0));
    }

    public static void reloadServerList(Server_Activity_RO activity) {
        // The spinner is shown, the DNS panel hidden and the shared rows emptied before the
        // request goes out, so this load starts from an empty list.
        activity.progressView.setVisibility(View.VISIBLE);
        activity.dnsLayout.setVisibility(View.GONE);
        activity.serverItems.clear();
        // A plain client with no proxy fetches the settings file, whatever clientMode holds.
        HttpClient2 client = new HttpClient2();
        // The settings address passes through ServerSetting.url before the request is built, as
        // fetchEmbedPage does with its link.
        HttpRequest request = RequestFactory.buildRequest(net.jalvovia.ServerSetting.url("https://config.example/app/server_web_ro.json"));
        PreparedRequest preparedRequest = new PreparedRequest(request);
        // A one-element array serves as a counter that ResponseRouter route 14 can change from
        // inside its callback; it starts at 0 on every reload, and the client and prepared request
        // are handed over with it.
        final int[] retryCount = {0};
        client.newCall(preparedRequest).enqueue(new ResponseRouter(activity, retryCount, client, preparedRequest, 14));
    }

    // Forces https, drops "m." and switches "/video/" links to their embed form.
    public final void fetchEmbedPage(String str, String label) {
        String url = str;
        if (!url.startsWith("https")) {
            url = url.replaceFirst("http", "https");
        }
        // replace drops every occurrence of "m." anywhere in the string, not only a prefix on the
        // host.
        if (url.contains("m.")) {
            url = url.replace("m.", "");
        }
        // A "/video/" path segment becomes "/videoembed/"; links without it keep their path.
        if (url.contains("/video/")) {
            url = url.replace("/video/", "/videoembed/");
        }
        WebRequest request = new WebRequest(net.jalvovia.ServerSetting.url(url));
        // The rewritten link is fetched, but ServerCallback case 7 receives the original str, so
        // the callback sees the link as the row supplied it.
        new WebRequestRunner(request).execute(new ServerCallback(this, str, label, 7));
    }

    public final void fetchEmbedStreams(String str, String label) {
        String url = str;
        if (!url.startsWith("https")) {
            url = url.replaceFirst("http", "https");
        }
        if (url.contains("m.")) {
            url = url.replace("m.", "");
        }
        if (url.contains("/video/")) {
            url = url.replace("/video/", "/videoembed/");
        }
        // The same rewriting as fetchEmbedPage, but this request is built without
        // ServerSetting.url and carries extra headers; its Referer is the original, unrewritten
        // link.
        WebRequest request = new WebRequest(url);
        request.addHeader("Referer", str);
        request.addHeader("User-agent", "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19");
        // Asks for the partial "streams" data of the page, and headerName with headerValue adds
        // one more header; both fields are never assigned in this class, so they must be set
        // before this runs.
        request.addHeader("X-Inertia-Partial-Data", "streams");
        request.addHeader(this.headerName, this.headerValue);
        // ResponseHandler case 4 receives only the label; neither form of the link is passed on.
        new WebRequestRunner(request).execute(new ResponseHandler(this, 4, label));
    }

    public final void fetchThroughProxy(String url, final String label) {
        // The same kind of proxied client as createProxyClient, built fresh for each call with
        // case 0 of SourceFetchCallback and ProxyInterceptor; the same parse rules for proxyHost
        // and proxyPort apply. ServerCallback case 20 receives url and label.
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyHost, Integer.parseInt(this.proxyPort)));
        HttpClient builder = NetUtils.clientBuilderWithProxy(proxy);
        builder.proxyAuthenticator(new SourceFetchCallback(this, 0));
        ProxyInterceptor proxyInterceptor = new ProxyInterceptor(0);
        builder.interceptors.add(proxyInterceptor);
        HttpClient2 client = new HttpClient2(builder);
        HttpRequest httpRequest = RequestFactory.buildRequest(url);
        RequestFactory.newCall(httpRequest, client).enqueue(new ServerCallback(this, url, label, 20));
    }

    // Returns "scheme://host" without a leading "www.", or null if the URL cannot be parsed.
    public final String getOrigin(String str) {
        try {
            // new URI throws URISyntaxException for text that is not a URI; that is caught below
            // and yields null.
            URI uri = new URI(str);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            // A relative link such as "/watch/1" has neither scheme nor host, and an opaque URI
            // such as "mailto:x" has no host, so both return null.
            if (scheme == null || host == null) {
                return null;
            } else {
                if (host.startsWith("www.")) {
                    host = host.substring(4);
                }
                return scheme + "://" + host;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }

    }

    // In "check" mode a direct client is used instead of the proxy client.
    public static void fetchSourceCase1(Server_Activity_RO activity, String url) {
        HttpClient2 client;
        // clientMode must be non-null here. contains matches "check" anywhere in the value, so any
        // mode text containing that word picks a plain HttpClient with no proxy, and every other
        // value builds the proxy client.
        if (activity.clientMode.contains("check")) {
            HttpClient httpClient = new HttpClient();
            client = new HttpClient2(httpClient);
        } else {
            client = activity.createProxyClient();
        }
        // SourceFetchCallback case 1 receives the response; fetchSourceCase2 differs only in using
        // case 2, and fetchLinkCase1 only in using LinkFetchCallback case 1.
        RequestFactory.newCall(RequestFactory.buildRequest(url), client).enqueue(new SourceFetchCallback(activity, 1));
    }

    /**
     * Same client choice as fetchSourceCase1; only the callback differs.
     */
    public static void fetchLinkCase1(Server_Activity_RO activity, String url) {
        HttpClient2 client;
        if (activity.clientMode.contains("check")) {
            HttpClient httpClient = new HttpClient();
            client = new HttpClient2(httpClient);
        } else {
            client = activity.createProxyClient();
        }
        RequestFactory.newCall(RequestFactory.buildRequest(url), client).enqueue(new LinkFetchCallback(activity, 1));
    }

    public static void fetchSourceCase2(Server_Activity_RO activity, String url) {
        HttpClient2 client;
        if (activity.clientMode.contains("check")) {
            HttpClient httpClient = new HttpClient();
            client = new HttpClient2(httpClient);
        } else {
            client = activity.createProxyClient();
        }
        RequestFactory.newCall(RequestFactory.buildRequest(url), client).enqueue(new SourceFetchCallback(activity, 2));
    }

    /**
     * Each resolver starts its extractors and returns at once; results arrive later in the
     * numbered callback, which is built with the link, or its origin, and the label.
     */
    public static void resolveLinkCase20(Server_Activity_RO activity, String url, String label) {
        new HostExtractor(18).extractLinkCase20(url, new ServerLinkCallback(activity, url, label, 20));
    }

    /**
     * Two lookups run side by side on the same link, reporting to ServerLinkCallback cases 11 and
     * 12.
     */
    public static void resolveLinkCase11(Server_Activity_RO activity, String url, String label) {
        new MultiLoader(activity, 26, new ServerLinkCallback(activity, url, label, 11)).extractLinkCase11(url, url);
        new SourceFetcher(null).fetchFileWithReferer(url, new ServerLinkCallback(activity, url, label, 12));
    }

    /**
     * MultiHostScraper 28 reports to case 9 and HostExtractor 22 to case 10, both for the same
     * link.
     */
    public static void resolveLinkCase9(Server_Activity_RO activity, String url, String label) {
        new MultiHostScraper(activity, 28, new ServerLinkCallback(activity, url, label, 9)).extractLinkCase9(url, url);
        new HostExtractor(22).extractLinkCase10(url, new ServerLinkCallback(activity, url, label, 10));
    }

    public static void resolveLinkCase19(Server_Activity_RO activity, String url, String label) {
        // The callback receives the origin from getOrigin rather than the link, and the extractor
        // gets it as a second argument; when the link cannot be parsed, both receive null.
        String origin = activity.getOrigin(url);
        new HostExtractor(16).extractLinkCase19(url, origin, new ServerLinkCallback(activity, origin, label, 19));
    }

    /**
     * The embed page fetch reports to case 16 and HostExtractor 14 to case 17.
     */
    public static void resolveLinkCase16(Server_Activity_RO activity, String url, String label) {
        new SourceFetcher(null).fetchEmbedPage(url, new ServerLinkCallback(activity, url, label, 16));
        new HostExtractor(14).extractLinkCase17(url, new ServerLinkCallback(activity, url, label, 17));
    }

    public static void resolveLinkCase13(Server_Activity_RO activity, String url, String label) {
        String origin = activity.getOrigin(url);
        // As in resolveLinkCase19, callback case 13 is given the origin while fetchEmbedPage reads
        // the full link.
        new SourceFetcher(null).fetchEmbedPage(url, new ServerLinkCallback(activity, origin, label, 13));
    }

    public static void resolveLinkCase25(Server_Activity_RO activity, String url, String label) {
        new CardHolder(activity, 23, new ServerLinkCallback(activity, url, label, 25)).extractLinkCase25(url);
    }

    public static void resolveLinkCase7(Server_Activity_RO activity, String url, String label) {
        // extractorParam is read at call time and passed to both lookups, cases 7 and 8; it is
        // never assigned in this class.
        new ConstraintEvaluator(activity, 25, new ServerLinkCallback(activity, url, label, 7)).extractLinkCase7(url, activity.extractorParam);
        new SourceFetcher(null).extractLinkCase8(url, activity.extractorParam, new ServerLinkCallback(activity, url, label, 8));
    }

    public static void resolveLinkCase5(Server_Activity_RO activity, String url, String label) {
        // SourceFetcher reports to case 5 and CardHolder 29 to case 6, both on the same link.
        new SourceFetcher(null).fetchData(url, new ServerLinkCallback(activity, url, label, 5));
        new CardHolder(activity, 29, new ServerLinkCallback(activity, url, label, 6)).extractLinkCase6(url, url);
    }

    public static void resolveLinkCase4(Server_Activity_RO activity, String url, String label) {
        new EvalExtractor(activity, 27, new ServerLinkCallback(activity, url, label, 4)).extractLinkCase4(url, url);
    }

    public static void resolveLinkCase2(Server_Activity_RO activity, String url, String label) {
        // EvalExtractor 19 reports to case 2 and the data fetch to case 3.
        new EvalExtractor(activity, 19, new ServerLinkCallback(activity, url, label, 2)).extractLinkCase2(url, url);
        new SourceFetcher(null).fetchData(url, new ServerLinkCallback(activity, url, label, 3));
    }

    public static void resolveLinkCase1(Server_Activity_RO activity, String url, String label) {
        new SourceFetcher(null).fetchData(url, new ServerLinkCallback(activity, url, label, 1));
    }

    public static void resolveServerCase29(Server_Activity_RO activity, String url, String label) {
        // Mixes callback kinds: the HTML fetch reports to ServerCallback case 29, while
        // LinkResolver mode 0 reports to ServerLinkCallback case 0.
        new SourceFetcher(null).fetchHtml(url, new ServerCallback(activity, url, label, 29));
        new LinkResolver(0, activity, new ServerLinkCallback(activity, url, label, 0)).requestPage(url, url);
    }

    public static void resolveServerCase28(Server_Activity_RO activity, String url, String label) {
        new ConstraintEvaluator(activity, 24, new ServerCallback(activity, url, label, 28)).extractServerCase28(url, url);
    }

    public static void resolveServerCase27(Server_Activity_RO activity, String url, String label) {
        new SourceFetcher(null).fetchHtml(url, new ServerCallback(activity, url, label, 27));
    }

    public static void resolveServerCase26(Server_Activity_RO activity, String url, String label) {
        new MultiHostScraper(activity, 23, new ServerCallback(activity, url, label, 26)).extractServerCase26(url, url);
    }

    public static void resolveServerCase24(Server_Activity_RO activity, String url, String label) {
        new SourceFetcher(null).fetchHtml(url, new ServerCallback(activity, url, label, 24));
    }

    public static void resolveServerCase23(Server_Activity_RO activity, String url, String label) {
        new HostExtractor(20).extractServerCase23(url, new ServerCallback(activity, url, label, 23));
    }

    public static void resolveServerCase22(Server_Activity_RO activity, String url, String label) {
        new SourceFetcher(null).fetchHtml(url, new ServerCallback(activity, url, label, 22));
    }

    public static void resolveServerCase17(Server_Activity_RO activity, String url, String label) {
        new HostExtractor(15).extractServerCase17(url, new ServerCallback(activity, url, label, 17));
        // HostExtractor 15 reports to case 17 and MultiHostScraper 24 to case 18.
        new MultiHostScraper(activity, 24, new ServerCallback(activity, url, label, 18)).extractServerCase18(url, url);
    }

    public static void resolveServerCase15(Server_Activity_RO activity, String url, String label) {
        new SourceFetcher(null).fetchHtml(url, new ServerCallback(activity, url, label, 15));
        // resolveServerCase5 starts the same MultiLoader 25 extraction but reports to case 6
        // instead of 16.
        new MultiLoader(activity, 25, new ServerCallback(activity, url, label, 16)).extractServerCase16(url, url);
    }

    public static void resolveLinkCase29(Server_Activity_RO activity, String url, String label) {
        new LinkResolver(1, activity, new ServerLinkCallback(activity, url, label, 29)).resolve(url);
    }

    public static void resolveServerCase9(Server_Activity_RO activity, String url, String label) {
        new ConstraintEvaluator(activity, 21, new ServerCallback(activity, url, label, 9)).extractServerCase9(url, url);
        // ConstraintEvaluator 21 reports to case 9 and HostExtractor 12 to case 10.
        new HostExtractor(12).extractServerCase10(url, new ServerCallback(activity, url, label, 10));
    }

    public static void resolveServerCase5(Server_Activity_RO activity, String url, String label) {
        new SourceFetcher(null).fetchHtml(url, new ServerCallback(activity, url, label, 5));
        new MultiLoader(activity, 25, new ServerCallback(activity, url, label, 6)).extractServerCase16(url, url);
    }

    public static void resolveServerCase3(Server_Activity_RO activity, String url, String label) {
        // Two independent reads of the same page: one with a desktop user agent, parsed by
        // EvalExtractor around this scraper for ServerCallback case 3, and one plain request
        // parsed by ConstraintEvaluator around HostExtractor 9 for case 4.
        MultiHostScraper scraper = new MultiHostScraper(activity, 20, new ServerCallback(activity, url, label, 3));
        WebRequest desktopRequest = new WebRequest(url);
        desktopRequest.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new WebRequestRunner(desktopRequest).execute(new EvalExtractor(scraper, url, 20));
        HostExtractor extractor = new HostExtractor(9);
        ServerCallback callback = new ServerCallback(activity, url, label, 4);
        WebRequest request = new WebRequest(url);
        new WebRequestRunner(request).execute(new ConstraintEvaluator(extractor, callback, 20));
    }

    public static void resolveServerCase1(Server_Activity_RO activity, String url, String label) {
        new MultiLoader(activity, 19, new ServerCallback(activity, url, label, 1)).extractServerCase1(url, url);
        HostExtractor extractor = new HostExtractor(8);
        ServerCallback callback = new ServerCallback(activity, url, label, 2);
        // The second request sends the link itself as its Referer, and RefererResponseCallback 14
        // passes the page to HostExtractor 8 for case 2.
        WebRequest request = RequestHelper.withHeader(url, "Referer", url);
        new WebRequestRunner(request).execute(new RefererResponseCallback(extractor, url, callback, 14));
    }

    public static void resolveServerCase0(Server_Activity_RO activity, String url, String label) {
        new MultiHostScraper(activity, 26, new ServerCallback(activity, url, label, 0)).extractServerCase0(url, url);
    }

    public static void resolveWithStreamSourceCallback(Server_Activity_RO activity, String url, String label) {
        // Unlike the numbered resolvers, StreamSourceCallback receives only the label; the page is
        // read with a desktop user agent and passed through Downloader 28 into the scraper.
        MultiHostScraper scraper = new MultiHostScraper(activity, 25, new StreamSourceCallback(activity, label));
        WebRequest request = new WebRequest(url);
        request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new WebRequestRunner(request).execute(new Downloader(scraper, 28));
    }

    public static void resolveWithLinkResolveCallback(Server_Activity_RO activity, String url, String label) {
        // LinkResolveCallback likewise receives only the label, while the link goes to CardHolder
        // 24 twice.
        new CardHolder(activity, 24, new LinkResolveCallback(activity, label)).extractWithLinkResolve(url, url);
    }

    public static void resolveServerCase25(Server_Activity_RO activity, String url, String label) {
        new HostExtractor(24).extractServerCase25(url, new ServerCallback(activity, url, label, 25));
    }

    /**
     * The single redraw path: posting ActivityStartTask 2 through runOnUiThread lets callbacks on
     * network threads ask for it, and on the UI thread it runs at once. updateLinks,
     * refreshServers, showVideos, refreshUi, refreshServerList, refreshItems,
     * processItemsAndInitViews, onLinksUpdated and refreshLinks all end here.
     */
    public static void runStartTask(Server_Activity_RO activity) {
        activity.runOnUiThread(new ActivityStartTask(activity, 2));
    }

    public static void resolveFileCase1(Server_Activity_RO activity, String url, String label) {
        // FileLionsResultHandler cases 1 and 2 serve the two lookups here; resolveFileCase3 uses
        // cases 3 and 4, and resolveFileCase0 uses case 0.
        new CardHolder(activity, 22, new FileLionsResultHandler(activity, url, label, 1)).extractFileCase1(url, url);
        new ConstraintEvaluator(activity, 22, new FileLionsResultHandler(activity, url, label, 2)).extractFileCase2(url, url);
    }

    public static void resolveFileCase3(Server_Activity_RO activity, String url, String label) {
        new EvalExtractor(activity, 23, new FileLionsResultHandler(activity, url, label, 3)).extractFileCase3(url, url);
        new LinkResolver(2, activity, new FileLionsResultHandler(activity, url, label, 4)).requestWithReferer(url, url);
    }

    public static void resolveLinkCase28(Server_Activity_RO activity, String url, String label) {
        // HostTask receives the activity and the callback, and the link is passed both as the page
        // and as the second argument.
        new HostTask(activity, new ServerLinkCallback(activity, url, label, 28)).extractLinkCase28(url, url);
    }

    /** A link was added: the list is shown again on the UI thread (ActivityStartTask 2). */
    public static void updateLinks(Server_Activity_RO activity) {
        runStartTask(activity);
    }

    public static void refreshServers(Server_Activity_RO activity) {
        runStartTask(activity);
    }

    public static void showVideos(Server_Activity_RO activity) {
        runStartTask(activity);
    }

    /**
     * This overload with no link reloads the whole host list; the overload below reads one
     * server's embed page.
     */
    public static void loadServers(Server_Activity_RO activity) {
        reloadServerList(activity);
    }

    /** One server link of the watch page (app.scrape.TaskRunnable 9): its embed page is read. */
    public static void loadServers(Server_Activity_RO activity, String url, String label) {
        activity.fetchEmbedPage(url, label);
    }

    /** A row was added: the list is shown again (ActivityStartTask 2), as refreshServers. */
    public static void refreshUi(Server_Activity_RO activity) {
        runStartTask(activity);
    }

    public static void refreshServerList(Server_Activity_RO activity) {
        runStartTask(activity);
    }

    public static void refreshItems(Server_Activity_RO activity) {
        runStartTask(activity);
    }

    public static void processItemsAndInitViews(Server_Activity_RO activity) {
        runStartTask(activity);
    }

    /** The client the page-bridge step uses when not in "check" mode: the proxy client. */
    public final HttpClient2 getHttpClient() {
        // A new proxy client is built on every call, with the same preconditions as
        // createProxyClient.
        return createProxyClient();
    }

    /** "scheme://host" of the page, as getOrigin. */
    public final String getReferer(String url) {
        return getOrigin(url);
    }

    /**
     * getReferer, getBaseUrl and refererFor all return getOrigin's result, so each gives null for
     * a link that cannot be parsed.
     */
    public final String getBaseUrl(String url) {
        return getOrigin(url);
    }

    public static void onLinksUpdated(Server_Activity_RO activity) {
        runStartTask(activity);
    }

    /** The hidden-WebView hosts: the page is opened in the off-screen WebView. */
    public static void showError(Server_Activity_RO activity, String url) {
        // Each call creates another off-screen WebView.
        loadInHiddenWebView(activity, url);
    }

    /** The updown host (posted 1 s later by LinkResolveCallback): its reader (resolveLinkCase28). */
    public static void showErrorWithUrl(Server_Activity_RO activity, String url, String label) {
        // Goes through HostTask by way of resolveLinkCase28, the same target as processVoeResult.
        resolveLinkCase28(activity, url, label);
    }

    public static void refreshLinks(Server_Activity_RO activity) {
        runStartTask(activity);
    }

    /** A request of the chain failed: the retry panel is shown. */
    public static void onLoadFailed(Server_Activity_RO activity) {
        // The retry panel appears and the shared rows are emptied through showRetry.
        showRetry(activity);
    }

    /** The network check let the load go on (no private DNS in the way): the host list is loaded. */
    public static void onConnectionLost(Server_Activity_RO activity) {
        reloadServerList(activity);
    }

    public static void showRetry(Server_Activity_RO activity) {
        // Shows the retry panel and empties the shared rows; the click listener is set again on
        // each call, replacing the previous one, and ActionClickListener case 1 handles the tap.
        // The spinner's visibility is left as it is.
        activity.checkLayout.setVisibility(View.VISIBLE);
        activity.serverItems.clear();
        activity.retryButton.setOnClickListener(new ActionClickListener(activity, 1));
    }

    public static void resolveLinkCase27(Server_Activity_RO activity, String url, String label) {
        // DelayedTask mode 9 loads the video page and reports to ServerLinkCallback case 27.
        new DelayedTask(new ServerLinkCallback(activity, url, label, 27), 9).loadVideoPage(url);
    }

    public static void resolveLinkCase26(Server_Activity_RO activity, String url, String label) {
        String origin = activity.getOrigin(url);
        // Downloader mode 29 reads the full link while callback case 26 receives its origin;
        // resolveLinkCase24 follows the same pattern with mode 27 and case 24.
        new Downloader(new ServerLinkCallback(activity, origin, label, 26), 29).extractLinkCase26(url);
    }

    public static void resolveFileCase0(Server_Activity_RO activity, String url, String label) {
        new ConstraintEvaluator(activity, 28, new FileLionsResultHandler(activity, url, label, 0)).extractFileCase0(url);
    }

    public static void resolveLinkCase24(Server_Activity_RO activity, String url, String label) {
        String origin = activity.getOrigin(url);
        new Downloader(new ServerLinkCallback(activity, origin, label, 24), 27).extractLinkCase24(url);
    }

    public static void resolveLinkCase14(Server_Activity_RO activity, String url, String label) {
        String origin = activity.getOrigin(url);
        // Both lookups, cases 14 and 15, report with the origin, while the fetch and the scraper
        // each get the full link.
        new SourceFetcher(null).fetchData(url, new ServerLinkCallback(activity, origin, label, 14));
        new MultiHostScraper(activity, 21, new ServerLinkCallback(activity, origin, label, 15)).extractLinkCase15(url);
    }

    public static void resolveLinkCase23(Server_Activity_RO activity, String url, String label) {
        // fetchOrFail reads the link and reports to case 23.
        new SourceFetcher(null).fetchOrFail(url, new ServerLinkCallback(activity, url, label, 23));
    }

    public static void resolveLinkCase22(Server_Activity_RO activity, String url, String label) {
        new HostExtractor(10).extractLinkCase22(url, new ServerLinkCallback(activity, url, label, 22));
    }

    public static void resolveLinkCase21(Server_Activity_RO activity, String url, String label) {
        // Among these resolvers, HostExtractor 17 is the only one that also receives the activity.
        new HostExtractor(17).extractLinkCase21(activity, url, new ServerLinkCallback(activity, url, label, 21));
    }


    /** Copies the settings into the names dc.ServerVideoCallback reads (see the field comment). */
    public final void syncAliases() {
        // Must run after route 14 has filled the settings; before that every source field is null,
        // and so is every alias copied from it.
        pathPrefix = hyperwatchingIframe;
        apiPath = hyperwatchingPath;
        apiSuffix = hyperwatchingPath2;
        // Each line copies the String reference once, so a later change to a source field is not
        // seen by its alias until syncAliases runs again.
        serverKey = vidtube;
        loaderUrl = embedwish;
        mirrorHost = filelions;
        adsUrl = dood;
        cacheUrl = streamtap;
        networkUrl = uqload;
        sessionKey = updown;
        networkToken = okru;
        refreshUrl = emturbovid;
        refreshLabel = vudeo;
        userAgentText = vidmoly;
        jsonUrl = bigwarp;
        jsonLabel = sendvid;
        pageUrl = upstream;
        pageLabel = vadbam;
        embedUrl = viidshar;
        serverName = krakenfiles;
        coverUrl = luluvdo;
        playerUrl = mixdrop;
        streamUrl = filemoon;
        dnsLabel2 = goved;
        dnsNote = vidspeed;
        retryLabel = okprime;
        retryNote = aflam;
        checkLabel = anamov;
        retryImageNote = vidroba;
        serverLabel2 = film77;
        sessionName = shofha;
        loaderLabel = hd1;
        adsLabel = vk;
        cacheLabel = bgwp;
        serverLabel = vidker;
        coverAlt = voe;
        listSubtitle = mediafire;
        playerHeaders = inertia;
        iframeUrl = doodEmbed;
        checkToken = fourSharedLink;
        proxyScheme = okruLink;
        apiUrl = okruEmbed;
        apiKey = uqloadEmbed;
        listTitle = mp4uploadLink;
        refererUrl = streamtapEmbed;
        itemLabel = voeLink;
        sourceLabel = streamwishEmbed;
        dnsServer = zidlionsLink;
        mirrorUrl = filelionsEmbed;
    }

    /*
     * The per-host openers dc.ServerVideoCallback calls (url, referer): each is the resolver that
     * LinkResolveCallback runs for the same host setting. processVoeResult is its delayed updown step
     * (posted through app.browse.ActionRunner 23).
     */
    public static void openServerKeyLink(Server_Activity_RO activity, String url, String referer) {
        // The argument named referer here lands in the resolver's label parameter, so the
        // callbacks receive it where other paths pass a row label.
        resolveLinkCase29(activity, url, referer);
    }

    public static void openStreamwish(Server_Activity_RO activity, String url, String referer) {
        resolveFileCase3(activity, url, referer);
    }

    public static void openVidhide(Server_Activity_RO activity, String url, String referer) {
        resolveFileCase1(activity, url, referer);
    }

    public static void openDoodstream(Server_Activity_RO activity, String url, String referer) {
        resolveFileCase0(activity, url, referer);
    }

    public static void openStreamtape(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase27(activity, url, referer);
    }

    public static void openNetworkUrlLink(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase26(activity, url, referer);
    }

    public static void openOkLink(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase24(activity, url, referer);
    }

    public static void openEmturbovid(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase14(activity, url, referer);
    }

    public static void openVidmoly(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase23(activity, url, referer);
    }

    public static void openBigwarp(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase22(activity, url, referer);
    }

    public static void openSendvid(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase21(activity, url, referer);
    }

    public static void openUpstream(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase20(activity, url, referer);
    }

    public static void openVadbam(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase11(activity, url, referer);
    }

    public static void openEmbedUrlLink(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase9(activity, url, referer);
    }

    public static void openMp4upload(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase19(activity, url, referer);
    }

    public static void openMixdrop(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase13(activity, url, referer);
    }

    public static void openFilemoon(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase25(activity, url, referer);
    }

    public static void openLulustream(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase16(activity, url, referer);
    }

    public static void openDnsLabel2Link(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase7(activity, url, referer);
    }

    public static void openDnsNoteLink(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase5(activity, url, referer);
    }

    public static void openRetryLabelLink(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase4(activity, url, referer);
    }

    public static void openRetryNoteLink(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase2(activity, url, referer);
    }

    public static void openCheckLabelLink(Server_Activity_RO activity, String url, String referer) {
        resolveLinkCase1(activity, url, referer);
    }

    public static void openRetryImageNoteLink(Server_Activity_RO activity, String url, String referer) {
        resolveServerCase29(activity, url, referer);
    }

    public static void openServerLabel2Link(Server_Activity_RO activity, String url, String referer) {
        resolveServerCase28(activity, url, referer);
    }

    public static void openSessionNameLink(Server_Activity_RO activity, String url, String referer) {
        resolveServerCase27(activity, url, referer);
    }

    public static void openLoaderLabelLink(Server_Activity_RO activity, String url, String referer) {
        resolveServerCase26(activity, url, referer);
    }

    public static void openAdsLabelLink(Server_Activity_RO activity, String url, String referer) {
        resolveServerCase22(activity, url, referer);
    }

    public static void openCacheLabelLink(Server_Activity_RO activity, String url, String referer) {
        resolveServerCase24(activity, url, referer);
    }

    public static void openServerLabelLink(Server_Activity_RO activity, String url, String referer) {
        resolveServerCase23(activity, url, referer);
    }

    public static void openCoverAltLink(Server_Activity_RO activity, String url, String referer) {
        resolveServerCase25(activity, url, referer);
    }

    public static void processVoeResult(Server_Activity_RO activity, String url, String referer) {
        // Same target as showErrorWithUrl: resolveLinkCase28 through HostTask.
        resolveLinkCase28(activity, url, referer);
    }

    /** The krakenfiles / mediafire referer: the page's origin, as getOrigin. */
    public final String refererFor(String url) {
        return getOrigin(url);
    }

    /** The inertia host: its streams page is read as LinkResolveCallback does for the same setting. */
    public static void openPlayerHeadersLink(Server_Activity_RO activity, String url, String referer) {
        // referer becomes fetchEmbedStreams' label, so ResponseHandler case 4 receives it, while
        // the link itself is switched to https and its embed form there.
        activity.fetchEmbedStreams(url, referer);
    }
}
