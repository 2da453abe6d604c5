package com.lanrivex.see.Server_MP.Activity;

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
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.actions.SourceWebViewClient;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.scraper.ProxyInterceptor;
import app.scraper.SourceCallback;
import app.ui3.ServerClickListener;
import app.ui3.ServerPageCallback;
import app.ui3.ServerParseCallback;
import app.ui3.ServerUiRunnable;
import http.HttpClient;
import http.HttpRequest;
import http.SourceFetcher;
import net.jalvovia.HttpClient2;

/**
 * Servers screen of one anime3rb (MP) episode, opened from Episeod_Activity_MP with the extras
 * detailUrl (episode page), name and eps. The config (applyPageData, or SourceFetcher with
 * ServerParseCallback → TaskRunner 27) gives the proxy and cookie, the selectors, the source
 * patterns and the modes; ServerUiRunnable 1 registers the network callback (NetworkCallbackHandler
 * 11 → ServerNetworkRunnable → loadServers). loadServers fetches the episode page, whose ld+json
 * embedUrl list ServerParseCallback reads: check_server_mp "1" fetches each embed page
 * (handleVideoUrl → ServerPageCallback 0: the source pattern gives quality rows), "2" renders it in
 * a hidden WebView (resolveEmbed → SourceWebViewClient 1 → IframeResultCallback 1 → playUrl). The
 * rows are ServerListAdapter type 3 (ServerUiRunnable 0).
 */
public class Server_Activity_MP extends BaseActivity {
    public static final int defaultCode = 0;

    /** Extras: episode page, show name and episode label (the rows carry them as id and category). */
    public String detailUrl, showTitle, episodeNumber, id, category, extraInfo;
    /** Config: site, proxy, proxy switch and cookie parts. */
    public String referer, checkMode, proxyHost, proxyPort, proxyUser, proxyPassword, userAgentText, sessionCookie, cookieSuffix;
    /** Config: modes, source patterns and selectors. */
    public String serverModes, sourceModes, pageUrl, videoPattern, altPattern, replaceFrom, replaceTo, excludedLabel,
            listSelector, videoSelector, iframeSelector, srcAttribute;
    /** The embed page the hidden WebView is loading now. */
    public String jsonUrl;

    public final ArrayList items = new ArrayList();
    public WebView webView;

    public RecyclerView recyclerView;
    public LottieAnimationView progressView;
    public TextView emptyView, errorText;
    public ImageView backButton, errorIcon;
    public LinearLayout errorLayout, dnsLayout;
    public Button dnsButton, retryButton;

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
        episodeNumber = getIntent().getStringExtra("eps");
        id = showTitle;
        category = episodeNumber;
        extraInfo = detailUrl;
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(episodeNumber);

        backButton = findViewById(R.id.back_quality);
        progressView = findViewById(R.id.progressBar_video);
        emptyView = findViewById(R.id.text_not);
        recyclerView = findViewById(R.id.recyclerView_video);
        dnsButton = findViewById(R.id.dns_button);
        dnsLayout = findViewById(R.id.linear_dns);
        dnsLayout.setVisibility(View.GONE);
        errorIcon = findViewById(R.id.retry_image);
        retryButton = findViewById(R.id.retry_button);
        errorText = findViewById(R.id.retry_text);
        errorLayout = findViewById(R.id.linear_check);
        errorLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(view -> finish());
        retryButton.setOnClickListener(new ServerClickListener(this, 0));

        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            applyPageData(pageData);
        } else {
            new SourceFetcher(null).connectWhenReady(new ServerParseCallback(this));
        }
    }

    /** Takes the proxy, cookie, modes, patterns and selectors from the config, then starts (ServerUiRunnable 1). */
    public final void applyPageData(PageData pageData) {
        referer = pageData.anime3rb;
        checkMode = pageData.checkproxyMp != null ? pageData.checkproxyMp : "";
        proxyHost = pageData.ipMp;
        proxyPort = pageData.portMp;
        proxyUser = pageData.usernameMp;
        proxyPassword = pageData.passwordMp;
        userAgentText = pageData.cookiesMp;
        sessionCookie = pageData.cokpos2;
        cookieSuffix = pageData.kocpos3;
        serverModes = orEmpty(pageData.checkServerMp);
        sourceModes = orEmpty(pageData.checkIframejsonMp);
        pageUrl = orEmpty(pageData.checkServerWebviewMp);
        videoPattern = pageData.regexMp;
        altPattern = pageData.regexMp2;
        replaceFrom = pageData.replace1srcMp;
        replaceTo = pageData.replace2srcMp;
        excludedLabel = orEmpty(pageData.premiumMp);
        listSelector = pageData.dataDownloadMp;
        videoSelector = pageData.dataIframeMp;
        iframeSelector = pageData.dataIframewebviewMp;
        srcAttribute = pageData.attrSrcwebviewMp;
        runOnUiThread(new ServerUiRunnable(this, 1));
    }

    private static String orEmpty(String s) {
        return s != null ? s : "";
    }

    /** A client straight to the site (checkproxy_mp contains "check") or through the anime3rb proxy. */
    public final HttpClient2 createClient() {
        if (checkMode.contains("check")) {
            return new HttpClient2(new HttpClient());
        }
        HttpClient builder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))));
        builder.proxyAuthenticator(new SourceCallback(this, 10));
        builder.interceptors.add(new ProxyInterceptor(this, 10));
        return new HttpClient2(builder);
    }

    /** A request for url carrying the site cookie and referer. */
    public final BaseRequest buildRequest(String url) {
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(url);
        request.addHeader("Cookie", userAgentText + sessionCookie + cookieSuffix);
        request.addHeader("Referer", referer);
        return new BaseRequest(request);
    }

    /** Fetches the episode page; ServerParseCallback reads its ld+json embed links. */
    public static void loadServers(Server_Activity_MP activity) {
        activity.progressView.setVisibility(View.VISIBLE);
        activity.dnsLayout.setVisibility(View.GONE);
        activity.items.clear();
        activity.createClient().newCall(activity.buildRequest(activity.detailUrl)).enqueue(new ServerParseCallback(activity));
    }

    /** Fetches one embed page; ServerPageCallback 0 reads its sources into rows. */
    public final void handleVideoUrl(String url) {
        createClient().newCall(buildRequest(url)).enqueue(new ServerPageCallback(this, 0));
    }

    /** A player address found by the WebView: read like an embed page. */
    public final void playUrl(String url) {
        handleVideoUrl(url);
    }

    /** Renders an embed page in the hidden WebView; its markup goes to IframeResultCallback 1. */
    public static void resolveEmbed(Server_Activity_MP activity, String url) {
        activity.runOnUiThread(() -> {
            if (activity.isDestroyed()) {
                return;
            }
            if (activity.webView == null) {
                activity.webView = new WebView(activity);
                activity.webView.setVisibility(View.INVISIBLE);
                WebSettings settings = activity.webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setUserAgentString(activity.getResources().getString(R.string.user_agent));
                activity.webView.setWebViewClient(new SourceWebViewClient(activity, activity.webView, 1));
            }
            activity.jsonUrl = url;
            activity.webView.loadUrl(url);
        });
    }

    /** The page address a row is opened with: the episode page itself. */
    public final String parseDetailUrl(String url) {
        return url;
    }

    /** The page address a resolved link is listed with (LinkResolver). */
    public final String buildUrl(String url) {
        return parseDetailUrl(url);
    }

    /** The address a redirect answer points to, from the response's text ("url=..."). */
    public static String extractRedirectUrl(String response) {
        Matcher matcher = Pattern.compile("url=([^,}\\s]+)").matcher(response);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The page failed: the retry panel is shown. */
    public static void showError(Server_Activity_MP activity) {
        activity.progressView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    public void back_info(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
