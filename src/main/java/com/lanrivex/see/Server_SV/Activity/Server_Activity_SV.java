/*
 * Shows the server list for one episode and runs the chain of link lookups that fill it. onCreate
 * binds the views, shows the episode name and loads the settings either from PageData cached in
 * the application or through SourceFetcher.connectWhenReady; if there is no network, it swaps in
 * the no-internet layout. loadServerList fetches a JSON server list, and the static fetch helpers
 * each start one or two asynchronous lookups on a URL. Each lookup hands its result to a callback
 * class along with the activity, the URL and an integer selector. State is shared through public
 * fields: links, which loadServerList and showRetry clear, siteUrl, refererBase, the proxy fields
 * and headerName/refererUrl, which must all be set before the helpers that read them run.
 */
package com.lanrivex.see.Server_SV.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.RequestTextViewUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.RecyclerView;

import app.browse2.ActionRunnable;
import app.callbacks.DownloadStartHandler;
import compat.CompatActivity;
import app.core.PageData;
import app.extractor3.ConnectionCheckClickListener;
import app.extractor3.EmbedPageHandler;
import app.extractor3.ExtractorCallbackPrimary;
import app.extractor3.ExtractorCallbackSecondary;
import app.extractor3.ExtractorCallbackTertiary;
import app.extractor3.ProxyAuthenticator;
import app.scraper.ProxyInterceptor;
import app.extractor3.ServerFetchCallback;
import app.extractor3.ServerStartup;
import app.extractor3.VideoLinkCallback;
import app.extractor3.VideoLinkCollector;
import app.extractor3.VideoLinkResolver;
import app.extractor3.WindowInsetsPadding;
import app.extractor.CardHolder;
import app.extractor.ConstraintEvaluator;
import hosts.LinkExtractor;
import app.extractor.MultiHostScraper;
import app.callback.LinkResolver;
import extractors.HostExtractor;
import stream.StreamClient;
import stream.StreamRequest;
import app.scrape4.ScrapeTask;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.measurement.HostFetchCallback;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jalvovia.FormBody;
import net.jalvovia.FormBuilder;
import http.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;
import http.SourceFetcher;

/**
 * Activity that holds the state of the link lookups; the static helpers take it as a parameter
 * rather than running as instance methods.
 */
public class Server_Activity_SV extends CompatActivity {

    /**
     * Selector 0, passed to several listeners and callbacks in this file.
     */
    public static final int DEFAULT_FLAG = 0;

    public ImageView backButton;
    /**
     * progressBar is pointed at the same view as progressView in onCreate.
     */
    public LottieAnimationView progressView, progressBar;
    public Button dnsButton;
    public WebView webView;
    public TextView retryText;
    public Button retryButton;
    public ImageView retryImage;
    public LinearLayout linearDnsLayout;
    public LinearLayout linearCheckLayout;
    /** The same two panels under the names the network and retry listeners use. */
    public LinearLayout checkPanel, dnsPanel;
    public String episodes;
    public String title;
    public String detailUrl;
    public RecyclerView videoList;
    /**
     * Links gathered by the callbacks; loadServerList and showRetry empty it so that a reload or
     * retry starts fresh.
     */
    public final ArrayList links = new ArrayList<>();
    public DownloadStartHandler streamParser;
    public String trailerUrl, trailerTitle, mediaUrl, posterUrl, posterLabel, thumbnailUrl, thumbnailLabel, mediaTitle, subtitleUrl, subtitleLabel, fileUrl, episodeLabel;
    public final HashSet seenUrls = new HashSet<>();
    public boolean loadedFlag = false;
    public String adUnitId, hostName, hostUrl, hostPath, playerName, playerUrl, embedUrlPrefix;
    public String mirrorUrl, refererUrl, refererBase , captchaUrl , captchaLabel , streamUrl, streamName, hostLabel;
    public String proxyHost, proxyPort;
    public String backupHost, backupPort;
    public String embedSuffix , siteUrl;
    public String dnsLabel, dnsNote, retryLabel, retryNote, retryImageNote, checkNote , primaryUrl , primaryName , headerName;
    public String qualityUrl, qualityLabel , sourceUrl;
    public String serverName, serverUrl, serverKey, apiUrl, apiKey, clientAgent, cookieValue, tokenValue, sessionId, downloadUrl, backupUrl;
    public String mirrorName, videoId, videoTitle, videoUrl, audioUrl, posterTitle, coverUrl, bannerUrl, originUrl, hostHeader;
    public String refererHeader, cookieHeader, tokenHeader, userName, userPassword, playlistUrl, manifestUrl, licenseUrl, fallbackUrl, previewUrl;

    /**
     * When this is non-null, the back button shows the ad instead of leaving the screen.
     */
    public InterstitialAd interstitialAd;
    /** More server_web_sv.json values, under the names its parser and the embed-page handler share. */
    public String extraA, extraB, extraC, extraD, extraE, extraF, extraG, extraH, extraI, extraJ, extraK, extraL, extraM,
            extraN, extraO, extraP, extraQ, extraR, extraS, extraT, extraU, extraV, extraW, extraX, extraY, extraZ,
            pageOne, pageTwo, pageTokenA, pageTokenB, removeGuradValue;

    /**
     * Starts a fresh load. It shows progress, hides the DNS panel and clears links before the
     * request, so results from an earlier attempt never mix with new ones.
     */
    public static void loadServerList(Server_Activity_SV activity) {
        // Show, reset, and prepare UI
        activity.progressView.setVisibility(View.VISIBLE);
        activity.linearDnsLayout.setVisibility(View.GONE);
        activity.links.clear();

        // Create client, request builder, wrapper, and a simple retry counter
        HttpClient2 client = new HttpClient2();
        // The config address goes through ServerSetting.url before it is requested.
        String url = net.jalvovia.ServerSetting.url("https://config.app.example/servers/server_web_sv.json");
        HttpRequest rawReq = RequestTextViewUtils.newRequest(url);
        BaseRequest req = new BaseRequest(rawReq);
        // A one-element counter that ServerFetchCallback can change in place. The client and
        // request are passed along with it, and selector 1 separates this use from the form post
        // below, which uses 0.
        final int[] RETRY_FLAG = {0};

        // Execute request with handler
        ServerFetchCallback callback = new ServerFetchCallback(activity, RETRY_FLAG, client, req, 1);
        client.newCall(req).enqueue(callback);
    }

    /**
     * Runs two lookups on the same URL at once, both with refererBase, and gives each its own
     * callback class under selector 4; which one answers first is not fixed.
     */
    public static void requestStreams(Server_Activity_SV activity, String url) {
        new ConstraintEvaluator(activity, 25, new ExtractorCallbackPrimary(activity, url, 4)).evaluate(url, activity.refererBase);
        new SourceFetcher(null).fetchStreams(url, activity.refererBase, new ExtractorCallbackSecondary(activity, url, 4));
    }

    /**
     * The URL serves as its own referer. One lookup fetches the HTML and the other loads through
     * CardHolder, both under selector 4.
     */
    public static void fetchEpisodeData(Server_Activity_SV activity, String url) {
        String finalUrl = url;
        String refererUrl = finalUrl;
        new SourceFetcher(null).fetchHtmlWithReferer(finalUrl, new VideoLinkCallback(activity, refererUrl, 4));
        new CardHolder(activity, 29, new VideoLinkCollector(activity, refererUrl, 4)).load(finalUrl, refererUrl);
    }

    /**
     * Same pattern as fetchEpisodeData but under selector 3, with LinkResolver as the second
     * lookup.
     */
    public static void fetchStreamSource(Server_Activity_SV activity, String url) {
        String finalUrl = url;
        String refererUrl = finalUrl;
        new SourceFetcher(null).fetchHtmlWithReferer(finalUrl, new VideoLinkCallback(activity, refererUrl, 3));
        new LinkResolver(DEFAULT_FLAG , activity, new VideoLinkCollector(activity , refererUrl, 3)).requestPage(finalUrl, refererUrl);
    }

    /**
     * Callbacks run off the main thread, so the HTML is handed to ActionRunnable, selector 12, on
     * the UI thread.
     */
    public static void showOnUiThread(Server_Activity_SV activity, String html) {
        activity.runOnUiThread(new ActionRunnable(activity, html , 12));
    }

    public static void loadVideoLinks(Server_Activity_SV activity, String url) {
        String finalUrl = url;
        new HostExtractor(23).extractLinks(url, new VideoLinkCallback(activity, finalUrl, 1));
    }

    /**
     * Both lookups share selector 0; the second one sends siteUrl, so applyCachedConfig must have
     * run first.
     */
    public static void fetchVideoSources(Server_Activity_SV activity, String url) {
        String finalUrl = url;
        new HostExtractor(15).extractSources(finalUrl, new ExtractorCallbackSecondary(activity , finalUrl, 0));
        new MultiHostScraper(activity, 24, new ExtractorCallbackTertiary(activity, finalUrl, 0)).scrape(finalUrl, activity.siteUrl);
    }

    /**
     * Like fetchVideoSources, this needs siteUrl to be set before it runs.
     */
    public static void fetchVideoDetails(Server_Activity_SV activity, String url) {
        String finalUrl = url;
        new SourceFetcher(null).fetchDetails(finalUrl, new VideoLinkCollector(activity, finalUrl, 0));
        new HostFetchCallback(activity, 25,  new ExtractorCallbackPrimary(activity , finalUrl, 0)).fetchWithReferer(finalUrl, activity.siteUrl);
    }

    public static void refreshUi(Server_Activity_SV activity) {
        // Runs ServerStartup with selector 2 on the UI thread; applyCachedConfig uses selector 0.
        activity.runOnUiThread(new ServerStartup(activity , 2));
    }

    public static void fetchWithReferer(Server_Activity_SV activity, String url) {
        // Compute referer String from the URL using extractOrigin
        String ref = activity.extractOrigin(url);

        // Print the reference to System.out
        System.out.println("ref : " + ref);

        // Build the client, request, and listener wrapper
        HttpClient client = new HttpClient();
        HttpClient2 wrapper = new HttpClient2(client);

        HttpRequest rawReq = com.google.android.material.datepicker.LogRequestDialogUtils.requestWithHeader(url, "Referer", ref);
        BaseRequest req = new BaseRequest(rawReq);

        // Attempt counter and request are passed to ScrapeTask, with the referer and selector 18.
        final int[] attempts = {0};

        // Handle success or failure
        wrapper.newCall(req).enqueue(new ScrapeTask(activity, attempts, wrapper, req, ref , 18));
    }

    public static void extractAndPostForm(Server_Activity_SV activity, String htmlContent, String referer) {
        String myUrlPattern = "var\\s+myUrl\\s*=\\s*\"([^\"]+)\";";
        String myInputPattern = "myInput\\.value\\s*=\\s*\"([^\"]+)\";";

        Pattern patternMyUrl = Pattern.compile(myUrlPattern);
        Matcher matcherMyUrl = patternMyUrl.matcher(htmlContent);

        Pattern patternMyInput = Pattern.compile(myInputPattern);
        Matcher matcherMyInput = patternMyInput.matcher(htmlContent);

        String myUrl = null;
        String myInputValue = null;

        // Extract myUrl
        if (matcherMyUrl.find()) {
            myUrl = matcherMyUrl.group(1);
            RequestTextViewUtils.printConcat("Extracted myUrl: ", myUrl, System.out);
        } else {
            System.err.println("Failed to extract myUrl");
        }

        // Extract myInput.value
        if (matcherMyInput.find()) {
            myInputValue = matcherMyInput.group(1);
            System.out.println("Extracted myInput.value: " + myInputValue);
        } else {
            System.err.println("Failed to extract myInput.value");
        }

        // Check if both values are found
        if (myUrl != null && myInputValue != null) {
            // Build the client and form data
            HttpClient baseClient = new HttpClient();
            HttpClient2 client = new HttpClient2(baseClient);

            FormBuilder formBuilder = new FormBuilder();
            formBuilder.add("news", myInputValue);
            formBuilder.add("u", "");
            formBuilder.add("submit", "submit");

            FormBody formBody = formBuilder.build();

            // Build the POST request with Referer header
            HttpRequest rawReq = new HttpRequest();
            rawReq.url(myUrl);
            rawReq.addHeader("Referer", referer);
            rawReq.method("POST", formBody);

            BaseRequest req = new BaseRequest(rawReq);
            final int[] attempts = {0};

            // Answer goes to ServerFetchCallback under selector 0, separate from the server list
            // load, which uses 1.
            client.newCall(req).enqueue(new ServerFetchCallback(activity, attempts, client, req, 0));
        } else {
            System.err.println("Failed to extract both values.");
            activity.runOnUiThread(() -> showLinkPanel(activity));
        }
    }

    public static void loadEmbedPage(Server_Activity_SV activity, String host, String id) {
        // Build the client, build URL, and wrap in request
        HttpClient baseClient = new HttpClient();
        HttpClient2 client = new HttpClient2(baseClient);

        String finalURL = activity.siteUrl + "/embed/" + host + "/" + id + activity.embedSuffix;

        HttpRequest rawReq = RequestTextViewUtils.newRequest(finalURL);
        BaseRequest req = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(rawReq, "Referer", activity.siteUrl, rawReq);
        final int[] attempts = {0};

        client.newCall(req).enqueue(new EmbedPageHandler(activity, attempts, client, req, 0));
    }

    /** A request of the chain failed: the retry panel is shown. */
    public static void showLinkPanel(Server_Activity_SV activity) {
        showRetry(activity);
    }

    /**
     * Shows the check panel, drops any partial links and gives the retry button
     * ConnectionCheckClickListener with selector 1; the back button uses selector 0. This touches
     * views, so it must run on the UI thread.
     */
    public static void showRetry(Server_Activity_SV activity) {
        activity.linearCheckLayout.setVisibility(View.VISIBLE);
        activity.links.clear();
        activity.retryButton.setOnClickListener(new ConnectionCheckClickListener(activity, 1));
    }

    /**
     * Each of the helpers below starts its lookups with the URL as its own referer and shares one
     * selector between its callbacks, so the callbacks can tell which helper started them.
     */
    public static void fetchEmbedSources(Server_Activity_SV activity, String url) {
        new CardHolder(activity, 22, new VideoLinkCollector(activity, url, 9)).loadEmbed(url, url);
        new ConstraintEvaluator(activity, 22, new ExtractorCallbackPrimary(activity, url, 9)).evaluateEmbed(url, url);
    }

    public static void fetchLinkSources(Server_Activity_SV activity, String url) {
        new LinkExtractor(activity, 23, new ExtractorCallbackSecondary(activity, url, 9)).extract(url, url);
        new LinkResolver(2, activity, new ExtractorCallbackTertiary(activity, url, 9)).requestWithReferer(url, url);
    }

    /**
     * The origin, not the full URL, is what both callbacks receive.
     */
    public static void fetchFromOrigin(Server_Activity_SV activity, String url) {
        String origin = activity.extractOrigin(url);
        new SourceFetcher(null).fetchHtmlWithReferer(url, new VideoLinkCallback(activity, origin, 5));
        new MultiHostScraper(activity, 21, new VideoLinkCollector(activity, origin, 5)).scrapeOrigin(url);
    }

    public static void fetchLinkList(Server_Activity_SV activity, String url) {
        new SourceFetcher(null).fetchList(url, new ExtractorCallbackSecondary(activity, url, 7));
    }

    public static void fetchWithContext(Server_Activity_SV activity, String url) {
        new HostExtractor(17).extractWithContext(activity, url, new VideoLinkCollector(activity, url, 7));
    }

    public static void fetchVideoStreams(Server_Activity_SV activity, String url) {
        new HostFetchCallback(activity, 26, new ExtractorCallbackSecondary(activity, url, 6)).fetchWithReferer(url, url);
        new SourceFetcher(null).fetchEmbedPage(url, new ExtractorCallbackTertiary(activity, url, 6));
    }

    public static void fetchEmbedLinks(Server_Activity_SV activity, String url) {
        new MultiHostScraper(activity, 28, new VideoLinkCollector(activity, url, 6)).scrapeEmbed(url, url);
        new HostExtractor(22).extractStreams(url, new ExtractorCallbackPrimary(activity, url, 6));
    }

    public static void fetchSourceLinks(Server_Activity_SV activity, String url) {
        new SourceFetcher(null).fetchData(url, new ExtractorCallbackPrimary(activity, url, 5));
        new HostExtractor(14).extractVideo(url, new ExtractorCallbackSecondary(activity, url, 5));
    }

    /**
     * Applies the cached {@link PageData} configuration to this activity's fields.
     */
    public final void applyCachedConfig(PageData data) {
        this.adUnitId = data.interstitial2AdId;
        this.proxyHost = data.ipSv;
        this.proxyPort = data.portSv;
        this.backupHost = data.usernameSv;
        this.backupPort = data.passwordSv;
        this.siteUrl = data.eisk;
        // Continue setup on the UI thread.
        runOnUiThread(new ServerStartup(this, 0));
    }

    public final String extractOrigin(String urlString) {
        try {
            // Parse the URL
            URI uri = new URI(urlString);

            // Get scheme (http, https, etc.)
            String scheme = uri.getScheme();

            // Get host (e.g., www.example.com or example.com)
            String host = uri.getHost();

            // If the scheme or host is null, return null
            if (scheme == null || host == null) {
                return null;
            }

            // Remove "www." if present
            if (host.startsWith("www.")) {
                host = host.substring(4);
            }

            // Construct the origin (scheme + "://" + host)
            return scheme + "://" + host;

        } catch (URISyntaxException e) {
            e.printStackTrace(); // Print the stack trace for debugging
            return null; // Return null if an exception occurs
        }
    }

    public final void fetchEmbedStreams(String url) {
        String originalUrl = url;

        // Convert HTTP to HTTPS
        if (!originalUrl.startsWith("https")) {
            originalUrl = originalUrl.replaceFirst("http", "https");
        }

        // Modify the URL by replacing "m." with an empty string
        if (originalUrl.contains("m.")) {
            originalUrl = originalUrl.replace("m.", "");
        }

        // Modify the URL by replacing "/video/" with "/videoembed/"
        if (originalUrl.contains("/video/")) {
            originalUrl = originalUrl.replace("/video/", "/videoembed/");
        }

        // Prepare the request
        String m3u8Url = originalUrl;
        StreamRequest httpRequest1 = new StreamRequest(m3u8Url);

        // Set headers for the request
        httpRequest1.addHeader("Referer", url);
        httpRequest1.addHeader("User-agent", "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19");
        httpRequest1.addHeader("X-Inertia-Partial-Data", "streams");
        // The header's name and value come from the headerName and refererUrl fields, which must
        // be set before this call.
        httpRequest1.addHeader(this.headerName, this.refererUrl );

        // Execute the request and handle the response
        StreamClient httpClient = new StreamClient(httpRequest1);
        httpClient.execute(new VideoLinkResolver(this));
    }

    /**
     * Sends the request through the HTTP proxy from proxyHost and proxyPort. Integer.parseInt
     * throws NumberFormatException if the port is null or not a number, so applyCachedConfig must
     * have run first.
     */
    public final void fetchViaProxy(String url) {
        final Server_Activity_SV self = this;

        // Build the proxy configuration
        Proxy proxy = new Proxy(
                Proxy.Type.HTTP,
                new InetSocketAddress(this.proxyHost, Integer.parseInt(this.proxyPort))
        );

        HttpClient baseClient = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(proxy);
        // The authenticator is given the activity, so it can read the activity's fields when the
        // proxy asks for credentials.
        baseClient.proxyAuthenticator(new ProxyAuthenticator(self, DEFAULT_FLAG));
        ProxyInterceptor interceptor = new ProxyInterceptor(DEFAULT_FLAG);
        baseClient.interceptors.add(interceptor);
        HttpClient2 client = new HttpClient2(baseClient);

        // Create and execute the request
        HttpRequest rawReq = RequestTextViewUtils.newRequest(url);
        RequestTextViewUtils.newCall(rawReq, client).enqueue(new VideoLinkCollector(self, url , 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        MobileAds.initialize(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            // Apply window insets
            View findViewById = findViewById(android.R.id.content);
            findViewById.setOnApplyWindowInsetsListener(new WindowInsetsPadding(DEFAULT_FLAG));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        episodes = getIntent().getStringExtra("eps");
        title = getIntent().getStringExtra("name");
        detailUrl = getIntent().getStringExtra("detailUrl");
        getIntent().getStringExtra("type");
        TextView textView = findViewById(R.id.text_quality_toolbar);
        // The toolbar shows the "eps" extra, not the name.
        textView.setText(episodes);

        backButton = findViewById(R.id.back_quality);
        progressView = findViewById(R.id.progressBar_video);
        progressBar = progressView;
        TextView textView1 = findViewById(R.id.text_not);
        videoList = findViewById(R.id.recyclerView_video);
        dnsButton = findViewById(R.id.dns_button);
        linearDnsLayout = findViewById(R.id.linear_dns);
        retryImage = findViewById(R.id.retry_image);
        retryButton = findViewById(R.id.retry_button);
        retryText = findViewById(R.id.retry_text);
        linearCheckLayout = findViewById(R.id.linear_check);
        linearCheckLayout.setVisibility(View.GONE);
        checkPanel = linearCheckLayout;
        dnsPanel = linearDnsLayout;

        // PageData cached on the application; when it is absent, configuration comes from
        // SourceFetcher and VideoLinkResolver instead.
        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            applyCachedConfig(pageData);
        } else {
        SourceFetcher sourceFetcher = new SourceFetcher(null);
        sourceFetcher.connectWhenReady(new VideoLinkResolver(this));}

        backButton.setOnClickListener(new ConnectionCheckClickListener(this, 0));

        // With no active connected network, the screen switches to the no-internet layout; any
        // exception from the check, such as a missing permission, is printed and the screen stays
        // as it is.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (!isConnected) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a desktop browser User-Agent with the given Referer; the answer goes to
     * VideoLinkCallback under selector 0.
     */
    public final void fetchWithUserAgent(String url, String referer) {
        HttpClient2 client = new HttpClient2(new HttpClient());

        // Prepare headers (User-Agent + Referer)
        HttpRequest rawReq = new HttpRequest();
        rawReq.url(url);

        String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36";
        rawReq.header("User-Agent", userAgent);
        rawReq.header("Referer", referer);

        // Execute the request
        RequestTextViewUtils.newCall(rawReq, client).enqueue(new VideoLinkCallback(this , url, 0));
    }

    /**
     * Public, with one View parameter, which is the shape an android:onClick layout attribute
     * needs; it closes the screen.
     */
    public void back_info(View view){
        finish();
    }

    @Override
    public final void onBackPressed(){
        if (interstitialAd != null){
            interstitialAd.show(this);}

        else{
            super.onBackPressed();
        }
    }
}
