/*
 * Runs the server list screen for one episode: it loads a remote JSON config, shows the rows
 * collected in items, and offers a retry panel when a request fails. onCreate reads the episode
 * label, show name and detail URL, then takes the proxy address, credentials and referer from the
 * application's PageData. If that is null, it asks SourceFetcher through ServerCallback instead,
 * and applyConfig then posts ServerTask 0. The static helpers each pass one host page URL to a
 * scraper or fetcher together with a numbered callback that is given the activity. The proxy-based
 * helpers parse proxyPort, so applyConfig must have run first.
 */
package com.lanrivex.see.Server_SM.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.media.session.RequestTextViewUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import compat.CompatActivity;
import checks.Preconditions2;
import common.ServerHolder;
import app.core.PageData;
import extractors.LinkExtractor;
import extractors.PageExtractor;
import headers.RequestHeaders;
import hosts.HostLinkExtractor;
import app.scrape.ResponseRouter;
import requests.NetworkRequest;
import requests.RequestBuilder;
import resolvers.HostResolver;
import app.scrape.ResponseRouter;
import app.runnables.ActivityClickListener;
import runnables.ConfigInterceptor;
import app.runnables.FileHostCallback;
import app.runnables.HtmlBridge;
import app.runnables.MirrorHostCallback;
import app.runnables.ProxyAuthInterceptor;
import app.runnables.ServerCallback;
import app.runnables.ServerResultListener;
import app.runnables.ServerSourceCallback;
import app.runnables.ServerTask;
import app.runnables.VideoCallback;
import app.runnables.VideoHostCallback;
import scrapers.DualUrlScraper;
import scrapers.EmbedPageScraper;
import scrapers.FrameScraper;
import scrapers.SourceScraper;
import app.extractor.MultiHostScraper;
import app.media.sources.EmbedExtractor;

import state.AdState;
import app.callbacks.ActivityWebViewClient;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.measurement.HostFetchCallback;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import http.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;
import http.SourceFetcher;

public class Server_Activity_SM extends CompatActivity {

    public RecyclerView recyclerView;
    public ImageView backButton, retryImage;
    public LottieAnimationView progressView;
    public WebView webView;
    public ServerHolder serverHolder;


    /**
     * These are the rows refreshUi shows. loadServerList and showRetry empty the list before a new
     * round, and it is handed to ServerListAdapter directly.
     */
    public final ArrayList items = new ArrayList();

    /**
     * proxyHost, proxyPort, proxyUser and proxyPassword stay null until applyConfig copies them
     * from PageData.
     */
    public String serverLink1, serverLink2, serverLink3, serverLink4, serverLink5, serverLink6, serverLink7,
            serverLink8, serverLink9, serverLink10, serverLink11, serverLink12, serverLink13, serverLink14,
            serverLink15, serverLink16, serverLink17, serverLink18, serverLink19, serverLink20, serverLink21,
            serverLink22, serverLink23, serverLink24, serverLink25, serverLink26, serverLink27, serverLink28,
            serverLink29, serverLink30, serverLink31, serverLink32, serverLink33, serverLink34, serverLink35,
            serverLink36, serverLink37, serverLink38, serverLink39, serverLink40, serverLink41, serverLink42,
            serverLink43, serverLink44, serverLink45, serverLink46, serverLink47, serverLink48, serverLink49,
            serverLink50, serverLink51, serverLink52, serverLink53, serverLink54, serverLink55, serverLink56,
            serverLink57, serverLink58, serverLink59, serverLink60, serverLink61, serverLink62, serverLink63,
            proxyHost, proxyPort, proxyUser, proxyPassword,
    episodes, showName, detailUrl;

    public LinearLayout checkLayout, dnsLayout;
    public Button dnsButton, retryButton;
    public TextView retryText;


    /**
     * applyConfig fills this from PageData.wecima, and the referer-based helpers send it with
     * their requests. It is null until then.
     */
    public String referer;

    public final HashSet seenUrls = new HashSet<>();
  

    public static final int INITIAL_VALUE = 0;

    /** Host-name markers and switches of server_web_sm.json (ResponseRouter route 18 fills them). */
    public String aflam, anamov, bgwp, bigwarp, blockedUrlPart, checkEmbed, checkMode, checkMp4, checkWecima, containsGurad, dood, doodEmbed, doodLink, embedwish, embedwishLink, emturbovid, fasel, filelions, filelionsEmbed, filemoon, film77, forafile, fourSharedLink, goved, guardPattern, gurad, hd1, krakenfiles, luluvdo, mediafire, mixdrop, mp4upload, mp4uploadLink, mwdy, okprime, okru, okruEmbed, okruLink, removeGurad, sendvid, shofha, streamtap, streamtapEmbed, streamtapLink, streamwishEmbed, updown, updownEmbed, updownLink, upstream, uqload, uqloadEmbed, uqloadLink, urlFilter, vadbam, vid1, vidmoly, vidroba, vidspeed, vidtube, vidtubeEmbed, vidtubeLink, viidshar, vk, voeLink, vudeo, wecima, zidlionsLink;
    /** The download listener of the hidden WebView (WebViewLoader). */
    public app.callbacks.DownloadStartHandler adapter;
    /** The loader under the name the mirror task hides it by. */
    public View progressBar;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        episodes = getIntent().getStringExtra("eps");
        showName = getIntent().getStringExtra("name");
        detailUrl = getIntent().getStringExtra("detailUrl");

        TextView episodesText = (TextView) findViewById(R.id.text_quality_toolbar);
        episodesText.setText(episodes);

        backButton = (ImageView) findViewById(R.id.back_quality);
        progressView = (LottieAnimationView) findViewById(R.id.progressBar_video);
        // progressBar and progressView are the same Lottie view, so hiding the loader under either
        // name hides it.
        progressBar = progressView;
        TextView notFoundText = (TextView) findViewById(R.id.text_not);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_video);

        dnsButton = (Button) findViewById(R.id.dns_button);
        dnsLayout = (LinearLayout) findViewById(R.id.linear_dns);

        retryImage = (ImageView) findViewById(R.id.retry_image);
        retryButton = (Button) findViewById(R.id.retry_button);
        retryText = (TextView) findViewById(R.id.retry_text);

        checkLayout = (LinearLayout) findViewById(R.id.linear_check);
        // The retry panel starts hidden; showRetry makes it visible.
        checkLayout.setVisibility(View.GONE);

        // If the application object already holds the config, it is applied now with no extra
        // request.
        PageData roomListConfig = ((MyApplication) getApplication()).interstitialListener;

        if (roomListConfig != null) {
            applyConfig(roomListConfig);
        } else {
            // Otherwise the config is requested, and ServerCallback receives it when it is ready.
            new SourceFetcher(null)
                    .connectWhenReady(new ServerCallback(this));
        }

        backButton.setOnClickListener(new ActivityClickListener(this, 0));

        // This check runs after setup. With no active network, the whole layout is replaced by
        // no_internet, so the views found above leave the screen even though the config step above
        // has already started.
        try {
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            boolean isConnected = netInfo != null && netInfo.isConnected();
            if (!isConnected) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The proxy settings and referer are copied before ServerTask 0 is posted, so the task and any
     * request it starts read filled fields. runOnUiThread runs the task at once when already on
     * the UI thread and queues it otherwise.
     */
    public final void applyConfig(PageData roomListConfig) {
        proxyHost = roomListConfig.ipSm;
        proxyPort = roomListConfig.portSm;
        proxyUser = roomListConfig.usernameSm;
        proxyPassword = roomListConfig.passwordSm;
        referer = roomListConfig.wecima;

        runOnUiThread(new ServerTask(this, 0));
    }
  
    public final String getOrigin(String url) {
        String origin = null;
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();

            if (scheme != null && host != null) {
                if (host.startsWith("www.")) {
                    host = host.substring(4);
                }
                origin = scheme + "://" + host;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return origin;
    }

    /**
     * Passing two nulls to init selects the platform's default key and trust managers; any failure
     * is rethrown as an unchecked RuntimeException.
     */
    public final SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The View parameter lets this serve as an android:onClick handler from a layout; it closes
     * the screen.
     */
    public void back_info(View view) {
        finish();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Not nulled: a late VideoCallback (DispatchTask 7) still loads into it, a no-op once destroyed.
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Fetches url through the configured HTTP proxy. ProxyAuthInterceptor 0 answers the proxy's
     * challenge, ConfigInterceptor 0 is added to the client, and ServerSourceCallback 0 receives
     * the url with the outcome. If proxyPort is still null or not numeric, this throws
     * NumberFormatException.
     */
    public final void fetchViaProxy(String url) {
        HttpClient client = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))));
        client.proxyAuthenticator(new ProxyAuthInterceptor(this, 0));
        ConfigInterceptor interceptor = new ConfigInterceptor(0);
        client.interceptors.add(interceptor);

        HttpClient2 httpRequestAlt = new HttpClient2(client);
        RequestTextViewUtils.newCall(RequestTextViewUtils.newRequest(url), httpRequestAlt).enqueue(new ServerSourceCallback(this, url, 0)
        );
    }

    /**
     * Takes the same proxy route as fetchViaProxy but uses variant 1 of the authenticator and
     * interceptor, and VideoHostCallback 0 receives the answer.
     */
    public final void fetchViaProxyAlt(String url) {
        HttpClient client = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))));
        client.proxyAuthenticator(new ProxyAuthInterceptor(this, 1));
        ConfigInterceptor interceptor = new ConfigInterceptor(1);
        client.interceptors.add(interceptor);

        HttpClient2 httpRequestAlt = new HttpClient2(client);
        RequestTextViewUtils.newCall(RequestTextViewUtils.newRequest(url), httpRequestAlt).enqueue(new VideoHostCallback(this, url, 0)
        );
    }

    /**
     * ServerSourceCallback 6 is given the page url itself along with the scraper's result.
     */
    public static void resolveWithScraper(Server_Activity_SM sm, String url) {
        new MultiHostScraper(18).resolve(url, new ServerSourceCallback(sm, url, 6));
    }

    /**
     * The page's origin goes both to resolveWithReferer and to VideoCallback 5; when getOrigin
     * returns null, both get null.
     */
    public static void resolveWithScraperAndOrigin(Server_Activity_SM sm, String url) {
        String origin = sm.getOrigin(url);
        new MultiHostScraper(16).resolveWithReferer(url, origin, new VideoCallback(sm, origin, 5));
    }

    /**
     * MirrorHostCallback 5 is given the origin, not the page url.
     */
    public static void resolveWithAdState(Server_Activity_SM sm, String url) {
        String origin = sm.getOrigin(url);
        AdState.load(url, new MirrorHostCallback(sm, origin, 5));
    }

    /**
     * Two lookups start on the same url, each with its own callback, so one page can produce two
     * results. resolveEmbedSource, resolvePackedSource, resolveFileSource, resolveMirrorSource and
     * the later paired helpers follow the same pattern.
     */
    public static void resolveWithPlayerSource(Server_Activity_SM sm, String url) {
        new SourceFetcher(null).fetchPlayerSource(url, new VideoHostCallback(sm, url, 5));
        new MultiHostScraper(14).resolveSource(url, new FileHostCallback(sm, url, 5));
    }

    /**
     * The direct-link fetch reports to MirrorHostCallback 4 along with the page's origin.
     */
    public static void resolveDirectLink(Server_Activity_SM sm, String url) {
        String origin = sm.getOrigin(url);
        new SourceFetcher(null).fetchDirectLink(url, new MirrorHostCallback(sm, origin, 4));
    }

    public static void resolveWithSourceScraper(Server_Activity_SM sm, String url) {
        new SourceScraper(sm, 23, new ServerSourceCallback(sm, url, 7)).scrape(url);
    }

    public static void resolveEmbedSource(Server_Activity_SM sm, String url) {
        new SourceFetcher(null).fetchEmbedSource(url, new VideoHostCallback(sm, url, 4));
        new SourceScraper(sm, 29, new FileHostCallback(sm, url, 4)).scrapeEmbed(url, url);
    }

    public static void resolveWithEmbedPageScraper(Server_Activity_SM sm, String url) {
        new EmbedPageScraper(sm, 27, new ServerSourceCallback(sm, url, 4)).scrape(url, url);
    }

    /**
     * Only the page url goes to VideoCallback 3; no origin is derived here.
     */
    public static void resolveStreamUrl(Server_Activity_SM sm, String url) {
        new SourceFetcher(null).fetchStreamUrl(url, new VideoCallback(sm, url, 3));
    }

    public static void resolveVideoUrl(Server_Activity_SM sm, String url) {
        new SourceFetcher(null).fetchVideoUrl(url, new MirrorHostCallback(sm, url, 3));
    }

    public static void resolvePackedSource(Server_Activity_SM sm, String url) {
        new SourceFetcher(null).fetchPackedSource(url, new VideoHostCallback(sm, url, 3));
        new HostResolver(0, sm, new FileHostCallback(sm, url, 3)).resolve(url, url);
    }

    public static void resolveWithDualUrlScraper(Server_Activity_SM sm, String url) {
        new DualUrlScraper(sm, 24, new ServerSourceCallback(sm, url, 3)).scrape(url, url);
    }

    public static void resolveIframeSource(Server_Activity_SM sm, String url) {
        new SourceFetcher(null).fetchIframeSource(url, new VideoCallback(sm, url, 2));
    }

    public static void resolveWithFrameScraper(Server_Activity_SM sm, String url) {
        new FrameScraper(sm, 23, new MirrorHostCallback(sm, url, 2)).scrape(url, url);
    }

    public static void resolveScraperEmbed(Server_Activity_SM sm, String url) {
        new MultiHostScraper(24).resolveEmbed(url, new FileHostCallback(sm, url, 2));
    }

    // Prepares a hidden WebView for the page (destroying the one before) and loads it through the configured proxy.
    public static void loadWithWebView(Server_Activity_SM sm, String url) {
        // Only one hidden WebView exists at a time: the previous one is destroyed before the field
        // is replaced.
        if (sm.webView != null) {
            sm.webView.destroy();
        }
        (sm.webView = new WebView(sm)).setVisibility(View.INVISIBLE);
        WebSettings settings = sm.webView.getSettings();
        // Script and DOM storage are on, and page scripts can call HtmlBridge under the name
        // "Android".
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(sm.getResources().getString(R.string.user_agent));
        sm.webView.addJavascriptInterface(new HtmlBridge(sm, sm), "Android");
        sm.webView.setWebViewClient(new ActivityWebViewClient(sm, sm));
        sm.webView.clearHistory();
        // The page is not loaded into the WebView here. Instead, it is fetched through the proxy
        // with variant 2 of the authenticator and interceptor, and ServerCallback receives the
        // response.
        HttpClient client = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress(sm.proxyHost, Integer.parseInt(sm.proxyPort))));
        client.proxyAuthenticator(new ProxyAuthInterceptor(sm, 2));
        ConfigInterceptor interceptor = new ConfigInterceptor(2);
        client.interceptors.add(interceptor);
        HttpClient2 httpClient2 = new HttpClient2(client);
        RequestTextViewUtils.newCall(RequestTextViewUtils.newRequest(url), httpClient2).enqueue(new ServerCallback(sm));
    }

    public static void resolveMediaUrl(Server_Activity_SM sm, String url) {
        new SourceFetcher(null).fetchMediaUrl(url, new VideoHostCallback(sm, url, 2));
    }

    public static void resolveWithSourceScraperPair(Server_Activity_SM sm, String url) {
        new SourceScraper(sm, 24, new ServerSourceCallback(sm, url, 2)).scrapePair(url, url);
    }

    public static void resolveFileSource(Server_Activity_SM sm, String url) {
        new SourceFetcher(null).fetchFileSource(url, new VideoHostCallback(sm, url, 1));
        new EmbedPageScraper(sm, 29, new FileHostCallback(sm, url, 1)).scrapeFile(url, url);
    }

    public static void resolveWithHostResolver(Server_Activity_SM sm, String url) {
        new HostResolver(1, sm, new VideoCallback(sm, url, 7)).resolveSingle(url);
    }

    public static void resolveMirrorSource(Server_Activity_SM sm, String url) {
        new SourceFetcher(null).fetchMirrorSource(url, new MirrorHostCallback(sm, url, 1));
        new HostFetchCallback(sm, 25, new VideoCallback(sm, url, 1)).fetchWithReferer(url, url);
    }

    public static void resolveWithEmbedExtractor(Server_Activity_SM sm, String url) {
        EmbedExtractor.extract(url, new ServerSourceCallback(sm, url, 1));
    }

    /**
     * Because it posts through runOnUiThread, this helper can be called from a callback thread
     * while ServerTask 2 still runs on the UI thread.
     */
    public static void runServerTask(Server_Activity_SM sm) {
        sm.runOnUiThread(new ServerTask(sm, 2));
    }

    /**
     * The page goes out with sm.referer, which is null until applyConfig has run.
     */
    public static void resolveWithRefererScraper(Server_Activity_SM sm, String url) {
        MultiHostScraper scraper = new MultiHostScraper(19);
        String pageReferer = sm.referer;
        VideoCallback callback = new VideoCallback(sm, url, 0);
        RequestBuilder builder = RequestHeaders.withHeader(url, "Referer", pageReferer);
        fetchers.HostFetcher.fetchPage(url, pageReferer, callback); // the page with its Referer; its links go to callback
    }

    public static void resolveWithRefererFetcher(Server_Activity_SM sm, String url) {
        SourceFetcher fetcher = new SourceFetcher(null);
        String pageReferer = sm.referer;
        MirrorHostCallback callback = new MirrorHostCallback(sm, url, 0);
        RequestBuilder builder = RequestHeaders.withHeader(url, "Referer", pageReferer);
        fetchers.HostFetcher.fetchPage(url, pageReferer, callback); // the page with its Referer; its links go to callback
    }

    /**
     * This uses the same referer as the two helpers above but goes through SourceFetcher's own
     * fetch, and FileHostCallback 0 gets the result.
     */
    public static void resolveFinalEmbed(Server_Activity_SM sm, String url) {
        SourceFetcher fetcher = new SourceFetcher(null);
        System.out.println("GovedfinalEmbed : ".concat(url));
        fetcher.fetchWithReferer(url, sm.referer, new FileHostCallback(sm, url, 0));
    }

    /**
     * DualUrlScraper and SourceScraper both get number 22, with separate callbacks tagged 8, so
     * two results can arrive for one page.
     */
    public static void resolveWithTwoScrapers(Server_Activity_SM sm, String url) {
        new SourceScraper(sm, 22, new VideoHostCallback(sm, url, 8)).scrapePage(url, url);
        new DualUrlScraper(sm, 22, new FileHostCallback(sm, url, 8)).scrapeAlternate(url, url);
    }

    public static void resolveWithEmbedAndHostResolver(Server_Activity_SM sm, String url) {
        new EmbedPageScraper(sm, 23, new MirrorHostCallback(sm, url, 8)).scrapeLink(url, url);
        new HostResolver(2, sm, new VideoCallback(sm, url, 8)).resolveLink(url, url);
    }

    // Sends a HEAD request; true only when the server answers 403.
    public static boolean isForbidden(String url) {
        boolean forbidden = false;
        try {
            // This does blocking network I/O: on the UI thread Android throws
            // NetworkOnMainThreadException, which is not an IOException and is not caught here, so
            // call it from a worker thread.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            // Connect and read each wait at most 5000 ms, so one call can take about ten seconds
            // per hop before it gives up.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Redirects within the same scheme are followed, so the code tested belongs to the
            // last response. For example, a 302 leading to a page that answers 403 gives true.
            connection.setInstanceFollowRedirects(true);
            int responseCode = connection.getResponseCode();
            System.out.println("responseCode : " + responseCode);
            if (responseCode == 403) {
                forbidden = true;
            }
        } catch (IOException e) {
        }
        return forbidden;
    }

    /**
     * This touches views, so it must run on the UI thread. The rows are cleared so a retry starts
     * from an empty list, and each call replaces the retry button's listener with
     * ActivityClickListener 1.
     */
    public static void showRetry(Server_Activity_SM sm) {
        sm.checkLayout.setVisibility(View.VISIBLE);
        sm.items.clear();
        sm.retryButton.setOnClickListener(new ActivityClickListener(sm, 1));
    }

    public static void resolveWithPageExtractor(Server_Activity_SM sm, String url) {
        new PageExtractor(sm, new MirrorHostCallback(sm, url, 7)).extract(url, url);
    }

    public static void resolveWithLinkExtractor(Server_Activity_SM sm, String url) {
        new LinkExtractor(new FileHostCallback(sm, url, 7), 9).extract(url);
    }

    /**
     * VideoHostCallback 7 is given the origin rather than the page url, and that origin is printed
     * first.
     */
    public static void resolveUqload(Server_Activity_SM sm, String url) {
        String origin = sm.getOrigin(url);
        System.out.println("uqload_referer : " + origin);
        new HostLinkExtractor(new VideoHostCallback(sm, origin, 7), 29).extract(url);
    }

    public static void resolveWithHostLinkExtractor(Server_Activity_SM sm, String url) {
        String origin = sm.getOrigin(url);
        new HostLinkExtractor(new VideoCallback(sm, origin, 6), 27).extractAlternate(url);
    }

    /**
     * Both callbacks here get the origin, not the url, while the two lookups still use the full
     * url.
     */
    public static void resolveHostedSource(Server_Activity_SM sm, String url) {
        String origin = sm.getOrigin(url);
        new SourceFetcher(null).fetchHostedSource(url, new VideoCallback(sm, origin, 4));
        new FrameScraper(sm, 21, new ServerSourceCallback(sm, origin, 5)).scrapeSingle(url);
    }

    /**
     * The callback here gets no url or tag, and Preconditions2.check is given the url directly.
     */
    public static void resolveWithPreconditions(Server_Activity_SM sm, String url) {
        Preconditions2.check(url, new VideoCallback(sm));
    }

    public static void resolveScraperFetch(Server_Activity_SM sm, String url) {
        new MultiHostScraper(10).fetch(url, new FileHostCallback(sm, url, 6));
    }

    /**
     * Starts a new round on the UI thread: it shows the loader, hides the DNS panel and empties
     * items before the config request, so rows from an earlier try do not mix with new ones.
     */
    public static void loadServerList(Server_Activity_SM sm) {
        sm.progressView.setVisibility(View.VISIBLE);
        sm.dnsLayout.setVisibility(View.GONE);
        sm.items.clear();
        // This is a plain client with no proxy, so the config JSON is fetched directly rather than
        // through the proxy settings.
        HttpClient2 client = new HttpClient2();
        HttpRequest requestBuilder = RequestTextViewUtils.newRequest(net.jalvovia.ServerSetting.url("https://media-config.example/uploads/server_web_sm.json"));
        androidx.appcompat.widget.BaseRequest request = new androidx.appcompat.widget.BaseRequest(requestBuilder);
        // A one-element array gives ResponseRouter 18 a counter that starts at 0 and that it can
        // change after this method returns. The client and request are passed along with it.
        int[] attempts = {0};
        client.newCall(request).enqueue(new ResponseRouter(sm, attempts, client, request, 18));
    }

    public static void resolveScraperInActivity(Server_Activity_SM sm, String url) {
        new MultiHostScraper(17).resolveInActivity(sm, url, new VideoHostCallback(sm, url, 6));
    }

    /** Shows the collected rows (ServerListAdapter type 5) and hides the loader. */
    public static void refreshUi(Server_Activity_SM sm) {
        sm.progressView.setVisibility(View.GONE);
        // Each call sets a new layout manager and adapter over items as it stands then, and it
        // must run on the UI thread.
        sm.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(sm));
        sm.recyclerView.setAdapter(new app.adapter.ServerListAdapter(5, sm, sm.items));
    }

    /** A request failed: the retry panel is shown. */
    public static void resetCheckLayout(Server_Activity_SM sm) {
        showRetry(sm);
    }
}
