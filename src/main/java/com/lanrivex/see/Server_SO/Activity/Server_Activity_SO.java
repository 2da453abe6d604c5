/*
 * Takes a JSON array of video source entries passed in the intent, rewrites each entry's url so
 * that known mirror origins point at configured base URLs, and hands each url to exactly one
 * opener method chosen by a fixed chain of keyword and regex checks. Every opener starts
 * asynchronous work and passes its result to a callback built from this activity, the url or its
 * base URL, and a small integer that picks the callback's behaviour. Configuration (ad unit, proxy
 * settings, check flag) comes from application-level PageData or is fetched on start, and the
 * matching strings must be filled before processSourcesJson runs. Views found in onCreate are
 * shared with callbacks and runnables through public fields, and a retry panel and a delayed
 * runnable handle rounds that yield nothing.
 */
package com.lanrivex.see.Server_SO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.RequestFactory;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.RequestWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.LinkResolver;
import app.callbacks.DownloadStartHandler;
import app.core.PageData;
import app.dialog.BaseActivity;
import download.Downloader;
import app.extractor.CardHolder;
import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.extractor.MultiHostScraper;
import app.handlers.SourceHolder;
import app.handlers.PosterHolder;
import app.handlers.ProxyAuthInterceptor;
import app.handlers.ProxyHeaderInterceptor;
import app.handlers.RetryClickListener;
import app.handlers.ServerActivityRunnable;
import app.handlers.ServerFallbackHandler;
import app.handlers.ServerFetchHandler;
import app.handlers.ServerTaskRunnable;
import app.handlers.ServerUrlHandler;
import app.handlers.SourceResultHandler;
import app.handlers.VideoHostCallback;
import app.handlers.VideoLinkCallback;
import app.loaders.WebServerCallback;
import app.media.sources.DelayedTask;
import app.media.sources.EmbedExtractor;
import parser.HtmlParser;
import checks.Preconditions2;
import modules.SourceFetcher;
import util.HttpUtils;
import resolver.AdState;
import app.web.PageWebViewClient;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.datepicker.NetUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.gms.internal.measurement.SourceTask;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Server_Activity_SO extends BaseActivity {
    /**
     * Cleared at the start of each server load and whenever the retry panel is shown, so urls from
     * a failed round do not carry into the next one.
     */
    public final java.util.ArrayList sourceUrls = new java.util.ArrayList<>();
    public final java.util.HashSet seenUrls = new java.util.HashSet<>();
    // server_web_so.json guard markers: containsgurad (pages to guard) and removeGurad (requests answered empty).
    public String containsGurad, blockedUrlPart;
    public Button dnsButton;
    /**
     * Sent as the referer by openVidhideSource in place of the url itself.
     */
    public String dnsHostFallback;
    /**
     * The base URL fields are replacement targets in the rewrite chain of processSourcesJson. Each
     * replacement swaps a whole known origin for one of these values.
     */
    public String mp4uploadBaseUrl;
    public String fourSharedBaseUrl;
    public String animeName;
    public String detailUrl;
    /**
     * When non-null, onBackPressed shows this ad instead of leaving the screen.
     */
    public InterstitialAd interstitialAd;
    /**
     * Raw string from the "JsonSource" intent extra. processSourcesJson expects it to parse as a
     * JSON array of objects that each have a "url" string.
     */
    public String jsonSource;
    public TextView retryText;
    /**
     * Fields named Keyword or Contains are mostly tested with String.contains, and fields named
     * Pattern are wrapped as ".*(" + value + ").*" and tested with String.matches. Some Keyword
     * fields, such as vidmolyKeyword and mixdropKeyword, are used as regexes, so go by the call
     * site and not by the name.
     */
    public String mp4uploadKeyword;
    public String doodKeyword;
    public String mixdropKeyword;
    public String streamtapeKeyword;
    public String vidmolyKeyword;
    public String goedKeyword;
    public String sendvidKeyword;
    public String vidmolyContainsKeyword;
    public String uqloadKeywordContains;
    public String vidhideKeyword;
    public RecyclerView videoList;
    public String okruBaseUrl;
    public String doodBaseUrl;
    public String streamtapeBaseUrl;
    public String lastHostKeyword;
    public String runnableKeyword;
    public String sendvidHostKeyword;
    public String okruKeyword;
    public String uqloadKeyword;
    public String filemoonPattern;
    public String voePattern;

    public static final int ZERO_INDEX = 0;
    public Button retryButton;
    public LinearLayout linearCheck;
    public ImageView retryImage;
    public String zidlionsKeyword;
    public String sendvidContainsKeyword;
    public String vidguardKeyword;
    public String filelionsBaseUrl;
    public String streamwishBaseUrl;
    public String vidguardBaseUrl;
    public String voeBaseUrl;
    public String filemoonBaseUrl;
    public String doodAltPattern;

    public String youtubeKeyword;
    public LinearLayout linearDns;
    public DownloadStartHandler qualityAdapter;
    public String episodeNumber;
    /**
     * At most one off-screen WebView is kept here. openVoeSource replaces it on each call, and
     * onDestroy destroys the last one.
     */
    public WebView hiddenWebView;
    public String linkPattern;
    public String linkSitePattern;
    public String doodPattern;
    public String proxyPattern;
    public String hgPattern;
    public String streamwishPattern;
    public String hglinkKeyword;
    public String okruKeywordPattern;
    public String okruPattern;
    public String youtubePattern;
    public String dnsFallbackHost;
    public String vidhidePattern;
    public String filedPattern;
    public String sendvidPattern;
    public String adUnitId;
    public String uqloadBaseUrl;
    public String mixdropPattern;
    public String lottieKeywordPattern;
    public String uqloadKeywordPattern;
    public String tapePattern;
    public String doodEmbedPattern;
    public String streamtapePattern;
    public String mp4uploadKeywordContains;
    public String resolverPattern;
    /**
     * Although named as a title, the dispatch chain uses this value as a regex alternative that
     * routes to openParserSource.
     */
    public String pendingTitle;
    public String proxyHost;
    public String filelionsPattern;
    /**
     * Kept as a string and parsed with Integer.parseInt each time a proxied client is built, so a
     * value that is not a number throws NumberFormatException at that point.
     */
    public String proxyPort;
    public String proxyUser;
    public String proxyPassword;
    /**
     * Set by applyConfig. openVoeSource reads it to choose between a direct client and the proxied
     * one.
     */
    public String checkFlag;
    public String vidmolyPattern;
    public String vidmolyAltPattern;
    public LottieAnimationView progressAnimation;
    public ImageView backButton;
    public String filemoonKeyword;
    public String extraPattern;
    public String extraKeyword;
    public String extraHostPattern;

    /**
     * Called statically with the activity, so runnables and callbacks that hold only the activity
     * reference can show the failure state. The retry button gets RetryClickListener mode 1, while
     * the back button set in onCreate uses mode 0.
     */
    public static void showRetryPanel(Server_Activity_SO activity) {
        activity.linearCheck.setVisibility(View.VISIBLE);
        activity.sourceUrls.clear();
        activity.retryButton.setOnClickListener(new RetryClickListener(activity, 1));
    }

    /** showRetryPanel under the name the loading-failure runnable calls. */
    public static void showCheckPanel(Server_Activity_SO activity) {
        showRetryPanel(activity);
    }

    /**
     * Starts a fresh round: it shows the loading animation, hides the DNS panel, drops earlier
     * urls and requests the web server list asynchronously. The result is handled in
     * WebServerCallback, not here.
     */
    public static void loadWebServers(Server_Activity_SO activity) {
        activity.progressAnimation.setVisibility(View.VISIBLE);
        activity.linearDns.setVisibility(View.GONE);
        activity.sourceUrls.clear();
        HttpClient2 client = new HttpClient2();
        HttpRequest request = RequestFactory.newRequest(net.jalvovia.ServerSetting.url("https://config.example/data/server_web_so.json"));
        RequestWrapper call = new RequestWrapper(request);
        // A one-element array is a mutable counter that the callback can change after this method
        // has returned. The client and the call are handed over together with it.
        int[] attempts = {0};
        client.newCall(call).enqueue(new WebServerCallback(activity, attempts, client, call, 27));
    }

    public static void refreshOnUiThread(Server_Activity_SO activity) {
        // Posts runnable mode 3 onto the main thread, so background callbacks can reach it and
        // still touch views.
        activity.runOnUiThread(new ServerActivityRunnable(activity, 3));
    }

    /**
     * Each open*Source method below only starts work and returns at once. Results arrive later in
     * the callback object, whose integer argument picks which branch of that callback class
     * handles the result.
     */
    public final void openLinkSource(final String u) {
        new net.jalvovia.SourceFetcher(null).fetchResult(u, new ServerUrlHandler(this, u, 3));
    }

    public final void openFiledSource(final String u) {
        new net.jalvovia.SourceFetcher(null).fetchData(u, new VideoHostCallback(this, u, 3));
    }

    public final void openVidmolyAltSource(final String u) {
        new net.jalvovia.SourceFetcher(null).fetchHtmlWithReferer(u, new VideoLinkCallback(this, u, 2));
    }

    public final void openSendvidPatternSource(final String u) {
        new SourceFetcher(10).fetchPage(u, new VideoHostCallback(this, u, 7));
    }

    public final void openTapeSource(final String u) {
        new EmbedExtractor(this, new VideoHostCallback(this, u, 8)).extract(u, u);
    }

    public final void openVidmolyPatternSource(final String u) {
        // The callbacks get the base URL (scheme plus host) rather than the full url.
        // extractBaseUrl returns null for a url with no scheme or host, and that null is passed on
        // unchanged.
        String base = extractBaseUrl(u);
        new net.jalvovia.SourceFetcher(null).fetchRaw(u, new ServerFetchHandler(this, base, 4));
        // Starts in parallel with the fetch above. Both requests run at the same time and each
        // reports through its own handler.
        new MultiHostScraper(this, 21, new ServerUrlHandler(this, base, 5)).loadUrl(u);
    }

    public final void openVoeSource(final String u) {
        // Each call destroys the previous off-screen WebView, then makes a new one and stores it
        // in the field. JavaScript and DOM storage are on and the bridge is
        // exposed to page scripts as "Android".
        if (hiddenWebView != null) {
            hiddenWebView.destroy();
        }
        hiddenWebView = new WebView(this);
        hiddenWebView.setVisibility(View.INVISIBLE);
        WebSettings s = hiddenWebView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUserAgentString(getResources().getString(R.string.user_agent));
        hiddenWebView.addJavascriptInterface(new SourceHolder(this, this), "Android");
        hiddenWebView.setWebViewClient(new PageWebViewClient(this, 6));
        hiddenWebView.clearHistory();
        // If checkFlag contains "check", the request goes out through a plain client. Otherwise it
        // goes through the authenticated HTTP proxy from createProxiedClient, which needs
        // proxyHost and proxyPort to be set already.
        HttpClient2 client = checkFlag.contains("check")
                ? new HttpClient2(new HttpClient())
                : createProxiedClient();
        HttpRequest req = RequestFactory.newRequest(u);
        // The page response is handled by PosterHolder with this activity. The WebView prepared
        // above is left for that flow to use.
        RequestFactory.call(req, client).enqueue(new PosterHolder(this));
    }

    public final void openDoodEmbedSource(final String u) {
        // Two extractors run side by side on the same url, each passing the url as both target and
        // referer and reporting to a differently numbered callback.
        new EvalExtractor(this, 23, new VideoHostCallback(this, u, 9)).requestPageWithRefererLegacy(u, u);
        new LinkResolver(2, this, new VideoLinkCallback(this, u, 9)).requestWithReferer(u, u);
    }

    public final void openGoedSource(final String u) {
        new CardHolder(this, 23, new ServerFetchHandler(this, u, 7)).extract(u);
    }

    public final void openHgSource(final String u) {
        new ConstraintEvaluator(this, 24, new VideoLinkCallback(this, u, 2)).fetchWithRefererPage(u, u);
    }

    public final void openVidhidePatternSource(final String u) {
        new CardHolder(this, 24, new VideoLinkCallback(this, u, 1)).fetchCardWithReferer(u, u);
    }

    public final void openVidhideSource(final String u) {
        // Unlike most openers, this one sends dnsHostFallback as the referer rather than the url
        // itself. The same referer is used for the second fetch below.
        new ConstraintEvaluator(this, 25, new ServerFallbackHandler(this, u, 4)).fetchWithHostReferer(u, dnsHostFallback);
        net.jalvovia.SourceFetcher fetcher = new net.jalvovia.SourceFetcher(null);
        System.out.println("GovedfinalEmbed : ".concat(u));
        fetcher.fetchWithCustomReferer(u, dnsHostFallback, new ServerUrlHandler(this, u, 4));
    }

    public final void openOkruSource(final String u) {
        new MultiHostScraper(this, 23, new ServerFallbackHandler(this, u, 2)).fetchEmbedWithReferer(u, u);
    }

    public final void openLottieKeywordSource(final String u) {
        final SourceTask t = new SourceTask(this, 24, new VideoHostCallback(this, u, 0));
        // The request carries the url as its own Referer header before it runs. CardHolder then
        // wraps the SourceTask so that the task's VideoHostCallback receives the outcome.
        final app.http.HttpRequest original = HttpUtils.withHeader(u, "Referer", u);
        original.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new f3.HttpClient(original).execute(new CardHolder(t, u, 25));
    }

    public final void openSendvidKeywordSource(final String u) {
        String base = extractBaseUrl(u);
        // Resolution is handed to AdState with the base URL as the callback's context, not the
        // full url.
        AdState.resolve(u, new VideoLinkCallback(this, base, 5));
    }

    public final void openOkruKeywordSource(final String u) {
        new net.jalvovia.SourceFetcher(null).fetchContent(u, new VideoHostCallback(this, u, 5));
        new SourceFetcher(14).fetchPlain(u, new ServerUrlHandler(this, u, 5));
    }

    public final void openParserSource(final String u) {
        HtmlParser.parse(u, new VideoLinkCallback(this, u, 0));
    }

    public final void openUqloadPatternSource(final String u) {
        String base = extractBaseUrl(u);
        new net.jalvovia.SourceFetcher(null).fetchJson(u, new ServerFetchHandler(this, base, 4));
    }

    public final void openMp4uploadKeywordSource(final String u) {
        String base = extractBaseUrl(u);
        // The base URL is passed twice: as an argument to the fetch itself and as the handler's
        // context.
        new SourceFetcher(16).fetchWithAgentAndRedirect(u, base, new ServerFetchHandler(this, base, 5));
    }

    public final void openStreamtapeSource(final String u) {
        new net.jalvovia.SourceFetcher(null).fetchScriptWithReferer(u, new VideoHostCallback(this, u, 1));
        // A second, independent attempt on the same url runs alongside the script fetch. Both use
        // VideoHostCallback mode 1.
        SourceTask t = new SourceTask(this, 25, new VideoHostCallback(this, u, 1));
        t.loadWithReferer(u, u);
    }

    public final void openFilelionsSource(final String u) {
        new EvalExtractor(this, 27, new VideoLinkCallback(this, u, 3)).requestPageWithRefererV2(u, u);
    }

    public final void openSendvidHostSource(final String u) {
        String base = extractBaseUrl(u);
        // Downloader gets the base URL through the handler, while the full url is what gets
        // downloaded.
        new Downloader(new ServerFallbackHandler(this, base, 7), 27).download(u);
    }

    public final void openSendvidSource(final String u) {
        new SourceFetcher(17).requestWithActivity(this, u, new VideoLinkCallback(this, u, 7));
    }

    public final void openMixdropPatternSource(final String u) {
        new net.jalvovia.SourceFetcher(null).fetchList(u, new ServerUrlHandler(this, u, 2));
    }

    public final void openMp4uploadSource(final String u) {
        // DelayedTask with argument 9 loads the video page and reports to ServerFallbackHandler
        // mode 8.
        new DelayedTask(new ServerFallbackHandler(this, u, 8), 9).loadVideoPage(u);
    }

    public final void openDoodAltSource(final String u) {
        // Both requests share the url as target and referer and report through mode 9 of different
        // handler classes.
        new CardHolder(this, 22, new ServerUrlHandler(this, u, 9)).extractWithKey(u, u);
        new ConstraintEvaluator(this, 22, new ServerFallbackHandler(this, u, 9)).fetchWithAltReferer(u, u);
    }

    public final void openYoutubeSource(final String u) {
        new SourceFetcher(18).fetchWithUserAgent(u, new ServerFetchHandler(this, u, 6));
    }

    public final void openUqloadSource(final String u) {
        String base = extractBaseUrl(u);
        // Logs the referer that the handler will get. The value is null when the url has no scheme
        // or host.
        System.out.println("uqload_referer : " + base);
        new Downloader(new ServerUrlHandler(this, base, 8), 29).load(u);
    }

    public final void openMixdropSource(final String u) {
        new SourceTask(this, 26, new VideoHostCallback(this, u, 6)).loadEmbedWithReferer(u, u);
        new net.jalvovia.SourceFetcher(null).fetchFileWithReferer(u, new ServerFallbackHandler(this, u, 6));
    }

    public final void openFilemoonSource(final String u) {
        new net.jalvovia.SourceFetcher(null).fetchMedia(u, new ServerFetchHandler(this, u, 3));
        new CardHolder(this, 29, new ServerUrlHandler(this, u, 4)).fetchEmbed(u, u);
    }

    public final void openDoodSource(final String u) {
        new LinkResolver(1, this, new VideoLinkCallback(this, u, 8)).fetchMailRuPage(u);
    }

    public final void openVidmolySource(final String u) {
        new net.jalvovia.SourceFetcher(null).fetchOrFail(u, new ServerUrlHandler(this, u, 7));
    }

    public final void openStreamwishSource(final String u) {
        new net.jalvovia.SourceFetcher(null).fetchUrlWithReferer(u, new ServerFetchHandler(this, u, 2));
        new LinkResolver(0, this, new ServerUrlHandler(this, u, 3)).requestWithReferer(u, u);
    }

    public final void openYoutubePatternSource(final String u) {
        new MultiHostScraper(this, 28, new ServerUrlHandler(this, u, 6)).fetchFrameWithReferer(u, u);
        new SourceFetcher(22).fetchWhenUrlPresent(u, new VideoHostCallback(this, u, 6));
    }

    public final void openLastHostSource(final String u) {
        new SourceFetcher(24).fetchSecure(u, new VideoHostCallback(this, u, 0));
    }

    public final void openDnsFallbackSource(final String u) {
        new net.jalvovia.SourceFetcher(null).fetchImage(u, new VideoLinkCallback(this, u, 0));
    }

    public final void openResolverSource(final String u) {
        // SourceResultHandler gets only the activity and not the url, so its result has to carry
        // whatever it needs.
        Preconditions2.resolve(u, new SourceResultHandler(this));
    }

    public final void openProxySource(final String u) {
        // Builds a new proxied client on every call. It matches createProxiedClient except that
        // the authenticator and header interceptor use mode 0 instead of 1.
        final InetSocketAddress p = new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort));
        final Proxy pr = new Proxy(Proxy.Type.HTTP, p);
        HttpClient client = NetUtils.createProxyBuilder(pr);
        client.proxyAuthenticator(new ProxyAuthInterceptor(this, 0));
        ProxyHeaderInterceptor headerInterceptor = new ProxyHeaderInterceptor(0);
        client.interceptors.add(headerInterceptor);
        HttpClient2 h2 = new HttpClient2(client);
        HttpRequest req = RequestFactory.newRequest(u);
        RequestFactory.call(req, h2).enqueue(new ServerFetchHandler(this, u, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        // Ads are initialised before any ad unit is loaded. The interstitial field itself is
        // filled elsewhere.
        MobileAds.initialize(this);
        // Android 15 and later draw apps that target it edge to edge, so on those versions the
        // window is set up and insets are applied to the content root, keeping views clear of the
        // system bars.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.configureWindow(getWindow());
            NetUtils.applyInsets(25, findViewById(android.R.id.content));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // Each extra is null when the intent does not carry it. The episode text goes straight
        // into the toolbar title view.
        episodeNumber = getIntent().getStringExtra("eps");
        animeName = getIntent().getStringExtra("name");
        detailUrl = getIntent().getStringExtra("detailUrl");
        jsonSource = getIntent().getStringExtra("JsonSource");
        TextView textQualityToolbar = (TextView) findViewById(R.id.text_quality_toolbar);
        textQualityToolbar.setText(episodeNumber);
        backButton = (ImageView) findViewById(R.id.back_quality);
        progressAnimation = (LottieAnimationView) findViewById(R.id.progressBar_video);
        TextView notText = (TextView) findViewById(R.id.text_not);
        videoList = (RecyclerView) findViewById(R.id.recyclerView_video);
        dnsButton = (Button) findViewById(R.id.dns_button);
        linearDns = (LinearLayout) findViewById(R.id.linear_dns);
        retryImage = (ImageView) findViewById(R.id.retry_image);
        retryButton = (Button) findViewById(R.id.retry_button);
        retryText = (TextView) findViewById(R.id.retry_text);
        linearCheck = (LinearLayout) findViewById(R.id.linear_check);
        // The retry panel stays hidden until showRetryPanel makes it visible after a failed round.
        linearCheck.setVisibility(View.GONE);
        // If the application already holds fetched configuration, it is applied at once. Otherwise
        // it is requested, and PosterHolder receives the response.
        PageData data = ((MyApplication) getApplication()).interstitialListener;
        if(data != null){
            applyConfig(data);
        }else{
            net.jalvovia.SourceFetcher fetcher = new net.jalvovia.SourceFetcher(null);
            fetcher.connectWhenReady(new PosterHolder(this));
        }
        backButton.setOnClickListener(new RetryClickListener(this, 0));
        try {
            // This check runs after the configuration request has already started. If there is no
            // active connected network, the layout is swapped for no_internet and the views looked
            // up above are no longer on screen.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!connected) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Dispatches every entry of jsonSource, then schedules the follow-up runnable. All keyword and
     * pattern fields must be set before this is called, because each one is used in a replace,
     * contains or matches call.
     */
    public final void processSourcesJson() {
        try {
            // If jsonSource is not a JSON array, the outer catch logs the error. No entry is
            // dispatched and the 10-second runnable is not posted.
            JSONArray sourceArr = new JSONArray(jsonSource);
            System.out.println("Received Sources JSON: " + sourceArr.toString());
            for(int i = 0; i < sourceArr.length(); ++i) {
                // a broken entry is logged and skipped, the rest are still tried
                try {
                    JSONObject source = sourceArr.getJSONObject(i);
                    String u = source.getString("url");
                    u = u.replace("https://dooood.com", doodBaseUrl)
                            .replace("https://dood.cx", doodBaseUrl)
                            .replace("https://dood.wf", doodBaseUrl)
                            .replace("https://dood.sh", doodBaseUrl)
                            .replace("https://dood.watch", doodBaseUrl)
                            .replace("https://dood.pm", doodBaseUrl)
                            .replace("https://dood.to", doodBaseUrl)
                            .replace("https://dood.so", doodBaseUrl)
                            .replace("https://dood.ws", doodBaseUrl)
                            .replace("https://dood.yt", doodBaseUrl)
                            .replace("https://dood.la", doodBaseUrl)
                            .replace("https://doodstream.com", doodBaseUrl)
                            .replace("https://dood.re", doodBaseUrl)
                            .replace("https://doods.pro", doodBaseUrl)
                            .replace("https://ds2play.com", doodBaseUrl)
                            .replace("https://www.doods.pro", doodBaseUrl)
                            .replace("https://d0o0d.com", doodBaseUrl)
                            .replace(doodKeyword, doodBaseUrl)
                            .replace("https://www.4shared.com/web/embed/file/", fourSharedBaseUrl + "/video/")
                            .replace("https://4shared.com/web/embed/file/", fourSharedBaseUrl + "/video/")
                            .replace("https://ok.ru", okruBaseUrl)
                            .replace("https://www.ok.ru", okruBaseUrl)
                            .replace(okruKeyword, okruBaseUrl)
                            .replace("https://uqload.io", uqloadBaseUrl)
                            .replace("https://uqload.com", uqloadBaseUrl)
                            .replace("https://uqload.co", uqloadBaseUrl)
                            .replace("https://uqload.org", uqloadBaseUrl)
                            .replace("https://www.uqload.io", uqloadBaseUrl)
                            .replace("https://www.uqload.com", uqloadBaseUrl)
                            .replace("https://www.uqload.co", uqloadBaseUrl)
                            .replace("https://www.uqload.org", uqloadBaseUrl)
                            .replace(uqloadKeyword, uqloadBaseUrl)
                            .replace("https://www.mp4upload.com", mp4uploadBaseUrl)
                            .replace("https://mp4upload.com", mp4uploadBaseUrl)
                            .replace("https://stape.fun", streamtapeBaseUrl)
                            .replace("https://scloud.online", streamtapeBaseUrl)
                            .replace("https://streamtape.com", streamtapeBaseUrl)
                            .replace("https://tapeblocker.com", streamtapeBaseUrl)
                            .replace("https://streamtape.cc", streamtapeBaseUrl)
                            .replace("https://streamtape.to", streamtapeBaseUrl)
                            .replace(streamtapeKeyword, streamtapeBaseUrl)
                            .replace("https://voe.sx", voeBaseUrl)
                            .replace("https://valeronevijao.com", voeBaseUrl)
                            .replace("https://www.voe.sx", voeBaseUrl)
                            .replace("https://wishfast.top", streamwishBaseUrl)
                            .replace("https://streamwish.top", streamwishBaseUrl)
                            .replace("https://streamwish.to", streamwishBaseUrl)
                            .replace("https://embedwish.com", streamwishBaseUrl)
                            .replace("https://animetitans.xyz", streamwishBaseUrl)
                            .replace("https://streamwish.site", streamwishBaseUrl)
                            .replace("https://hglink.to", streamwishBaseUrl)
                            .replace(hglinkKeyword, streamwishBaseUrl)
                            .replace("https://zidlions.online", filelionsBaseUrl)
                            .replace("https://filelions.online", filelionsBaseUrl)
                            .replace("https://filelions.to", filelionsBaseUrl)
                            .replace("https://anime7u.com", filelionsBaseUrl)
                            .replace(zidlionsKeyword, filelionsBaseUrl)
                            .replace(vidguardKeyword, vidguardBaseUrl)
                            .replace(filemoonKeyword, filemoonBaseUrl)
                            .replace("embed-embed-", "embed-")
                            .replace("hhttps:", "https:");
                    System.out.println("embed : " + u);
                    // The first branch that matches wins, so the order of checks decides which
                    // opener a url reaches when several strings fit it. String.matches must match
                    // the whole url, which is why each pattern is wrapped in ".*(" and ").*". A
                    // pattern value "a|b" therefore becomes ".*(a|b).*", and a "." inside it
                    // matches any character.
                    if (u.matches(".*(" + doodPattern + ").*")) {
                        openDoodSource(u);
                    } else if (u.matches(".*(" + doodAltPattern + ").*")) {
                        openDoodAltSource(u);
                    } else if (u.matches(".*(" + doodEmbedPattern + ").*")) {
                        openDoodEmbedSource(u);
                    } else if (u.matches(".*(" + tapePattern + ").*")) {
                        openTapeSource(u);
                    } else if (!u.contains(mp4uploadKeywordContains)) {
                        if (u.contains(uqloadKeywordContains)) {
                            openUqloadSource(u);
                        } else if (u.contains(runnableKeyword)) {
                            // This url is handled one second later on the main looper by
                            // ServerTaskRunnable mode 0, not by an opener called directly here.
                            new Handler(Looper.getMainLooper()).postDelayed(new ServerTaskRunnable(this, u, 0), 1000L);
                        } else if (u.contains(sendvidHostKeyword)) {
                            openSendvidHostSource(u);
                        } else if (u.matches(".*(" + vidmolyKeyword + ").*")) {
                            // Queued onto the UI thread through ServerTaskRunnable mode 1, so
                            // whatever it does runs after the current dispatch loop finishes.
                            runOnUiThread(new ServerTaskRunnable(this, u, 1));
                        } else if (u.matches(".*(" + vidmolyPattern + ").*")) {
                            openVidmolyPatternSource(u);
                        } else if (u.matches(".*(" + resolverPattern + ").*")) {
                            openResolverSource(u);
                        } else if (u.contains(vidmolyContainsKeyword)) {
                            if (!u.contains("https") && !u.contains("http")) {
                                u = "https:" + u;
                                System.out.println("https: vidmoly: " + u);
                            } else {
                                System.out.println("Notvidmoly: " + u);
                            }
                            openVidmolySource(u);
                        } else if (u.matches(".*(" + sendvidPattern + ").*")) {
                            openSendvidPatternSource(u);
                        } else if (u.contains(sendvidContainsKeyword)) {
                            u = u.replace("/embed", "");
                            if (!u.contains("https") && !u.contains("http")) {
                                u = "https:" + u;
                                System.out.println("https: Sendvid: " + u);
                            } else {
                                System.out.println("NotSendvid: " + u);
                            }

                            openSendvidSource(u);
                        } else if (u.contains(youtubeKeyword)) {
                            openYoutubeSource(u);
                        } else if (u.matches(".*(" + mixdropKeyword + ").*")) {
                            openMixdropSource(u);
                        } else if (u.matches(".*(" + youtubePattern + ").*")) {
                            openYoutubePatternSource(u);
                        } else if (u.contains(mp4uploadKeyword)) {
                            openMp4uploadKeywordSource(u);
                        } else if (u.contains(sendvidKeyword)) {
                            openSendvidKeywordSource(u);
                        } else if (u.matches(".*(" + okruKeywordPattern + ").*")) {
                            openOkruKeywordSource(u);
                        } else if (u.matches(".*(" + uqloadKeywordPattern + ").*")) {
                            openUqloadPatternSource(u);
                        } else if (u.contains(goedKeyword)) {
                            openGoedSource(u);
                        } else if (u.matches(".*(" + vidhideKeyword + ").*")) {
                            openVidhideSource(u);
                        } else if (u.matches(".*(" + filemoonPattern + ").*")) {
                            openFilemoonSource(u);
                        } else if (u.matches(".*(" + filelionsPattern + ").*")) {
                            openFilelionsSource(u);
                        } else if (u.matches(".*(" + linkPattern + ").*")) {
                            openLinkSource(u);
                        } else if (u.matches(".*(" + filedPattern + ").*")) {
                            openFiledSource(u);
                        } else if (u.matches(".*(" + streamwishPattern + ").*")) {
                            openStreamwishSource(u);
                        } else if (u.matches(".*(" + hgPattern + ").*")) {
                            openHgSource(u);
                        } else if (u.matches(".*(" + mixdropPattern + ").*")) {
                            openMixdropPatternSource(u);
                        } else if (u.matches(".*(" + okruPattern + ").*")) {
                            openOkruSource(u);
                        } else if (u.matches(".*(" + voePattern + ").*")) {
                            openVoeSource(u);
                        } else if (u.matches(".*(" + vidmolyAltPattern + ").*")) {
                            openVidmolyAltSource(u);
                        } else if (u.matches(".*(" + proxyPattern + ").*")) {
                            openProxySource(u);
                        } else if (u.matches(".*(" + vidhidePattern + ").*")) {
                            openVidhidePatternSource(u);
                        } else if (u.matches(".*(" + linkSitePattern + ").*")) {
                            openLinkSiteSource(u);
                        } else if (u.matches(".*(" + streamtapePattern + ").*")) {
                            openStreamtapeSource(u);
                        } else if (u.matches(".*(" + pendingTitle + ").*")) {
                            openParserSource(u);
                        } else if (u.matches(".*(" + lottieKeywordPattern + ").*")) {
                            openLottieKeywordSource(u);
                        } else if (u.matches(".*(" + dnsFallbackHost + ").*")) {
                            // dnsFallbackHost serves here as a regex alternative, not as a host
                            // name to connect to.
                            openDnsFallbackSource(u);
                        } else if (u.contains(lastHostKeyword)) {
                            // If no branch matches, the entry is dropped without any log line.
                            openLastHostSource(u);
                        }
                    } else {
                        openMp4uploadSource(u);
                    }
                } catch (JSONException entryError) {
                    entryError.printStackTrace();
                }
            }
            // Posted once per successful parse, 10 seconds after the dispatch loop ends rather
            // than after the requests finish. Runnable mode 0 then runs on the main thread,
            // whatever the state of the requests.
            Handler handler = new Handler(Looper.getMainLooper());
            ServerActivityRunnable r = new ServerActivityRunnable(this, 0);
            handler.postDelayed(r, 10000L);
        } catch (JSONException e) {
            e.printStackTrace();
            new JSONArray();
        }

    }

    public final void openLinkSiteSource(final String u) {
        new net.jalvovia.SourceFetcher(null).fetchUrlWithReferer(u, new ServerFetchHandler(this, u, 0));
        new EvalExtractor(this, 29, new ServerUrlHandler(this, u, 1)).requestPageWithRefererV3(u, u);
    }

    public final String extractBaseUrl(String fullUrl) {
        try {
            URI uri = new URI(fullUrl);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme != null && host != null) {
                if (host.startsWith("www.")) {
                    host = host.substring(4);
                }
                return scheme + "://" + host;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Copies the ad and proxy settings from PageData, then posts runnable mode 1 to the UI thread,
     * so it can be called from a background callback. Proxy-based openers depend on this having
     * run first.
     */
    public final void applyConfig(PageData data) {
        adUnitId = data.interstitial1AdId;
        proxyHost = data.proxyHost;
        proxyPort = data.proxyPort;
        proxyUser = data.proxyUser;
        proxyPassword = data.proxyPassword;
        checkFlag = data.checkFlag;
        runOnUiThread(new ServerActivityRunnable(this,1));
    }

    /**
     * Returns a new HttpClient2 that routes through the configured HTTP proxy, with the
     * authenticator and header interceptor in mode 1. openVoeSource uses it when checkFlag lacks
     * "check".
     */
    public final HttpClient2 createProxiedClient() {
        InetSocketAddress proxyAddr = new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort));
        Proxy proxy = new Proxy(Proxy.Type.HTTP, proxyAddr);

        HttpClient client = NetUtils.createProxyBuilder(proxy);
        client.proxyAuthenticator(new ProxyAuthInterceptor(this,1));
        ProxyHeaderInterceptor headerInterceptor = new ProxyHeaderInterceptor(1);
        client.interceptors.add(headerInterceptor);
        return new HttpClient2(client);
    }


    /**
     * The public void(View) signature is the shape that a layout's android:onClick attribute
     * requires. It closes the screen without showing the interstitial.
     */
    public void back_info(View view) {
        this.finish();
    }

    @Override
    public final void onBackPressed() {
        InterstitialAd ad = this.interstitialAd;
        // When an ad is loaded, it is shown and super.onBackPressed is not called, so the activity
        // stays open on that path.
        if (ad != null) {
            ad.show(this);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        if (hiddenWebView != null) {
            // Not nulled: a late DispatchTask 25 still loads into it, a no-op once destroyed.
            hiddenWebView.destroy();
        }
        super.onDestroy();
    }

}
