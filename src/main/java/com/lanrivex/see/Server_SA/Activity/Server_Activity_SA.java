/*
 * Android screen that lists playable servers for one episode. onCreate reads the episode and its
 * links from the launching Intent and binds the views. If the application already holds a listener
 * object, it loads the server settings JSON at once. Otherwise it first asks
 * SourceFetcher.connectWhenReady to answer through DecryptedResponseHandler. loadServerList sends
 * the settings response to EmbedResponseHandler. Each static handler takes the activity and one
 * link, builds an extractor or fetcher with a number and a callback that holds the activity, and
 * starts it. Results return through those callbacks, which share state through the public fields,
 * the items list and seenUrlsSet.
 */
package com.lanrivex.see.Server_SA.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.RequestFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import resolver.AdState;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.gms.internal.measurement.MeasurementRequest;
import com.google.android.material.datepicker.NetUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.callback.LinkResolver;
import app.callback.ResponseHandler2;
import app.callback2.ErrorHandlerTask;
import app.callbacks.DownloadStartHandler;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.extractor.CardHolder;
import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.extractor.MultiHostScraper;
import app.extractor2.ActivityInitTask;
import app.extractor2.ConnectionClickListener;
import app.extractor2.DecryptedResponseHandler;
import app.extractor2.EmbedResponseHandler;
import app.extractor2.FileLinkCallback;
import app.extractor2.HostResultCallback;
import app.extractor2.HostStreamCallback;
import app.extractor2.ServerLinkCallback;
import app.extractor2.TaskRunnable;
import app.extractor2.VideoSourceCallback;
import app.media.sources.DelayedTask;
import app.media.sources.EmbedExtractor;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

import parser.HtmlParser;

import net.jalvovia.HttpClient2;
import net.jalvovia.SourceFetcher;

import tgio.rncryptor.RNCryptorNative;

import download.Downloader;

import checks.Preconditions2;

import scraper.PageScraper;

/**
 * Nearly every field is public because the callback, listener and task classes built below receive
 * this activity in their constructors and read or write its fields directly. The fields act as
 * state shared across those classes, not as private view holders.
 */
public class Server_Activity_SA extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    /**
     * Raw list that both loadServerList and showRetryLayout clear, so each new load or retry
     * starts from an empty list.
     */
    public final ArrayList items = new ArrayList();
    public InterstitialAd interstitialAd;
    public LottieAnimationView progressAnimation;
    public LinearLayout linear_dns;
    public DownloadStartHandler adapter;
    public ImageView retry_image;
    public String cover, videoType, detailUrl, streamUrl, refererUrl;
    public String url1, url2;


    public String jsonUrl;
    public String networkUrl, apiUrl;


    public String iframeUrl;
    public String networkToken, networkLabel;


    public String jsonLabel;
    public String videoSubtitle, token;


    public String siteCookie;


    public String keysJson;
    public String siteToken;


    public String siteHeader;


    public String pageLabel;


    public String checkUrl;
    public String userAgentText;


    public String apiKey;
    public String cookieValue;


    public String checkLabel;


    public String proxyScheme;
    public String serverName;


    public String sourceLabel;
    public String cdnServer;


    public String proxyHost;
    public String siteName;


    public String proxyPort;
    public String proxyUsername;


    public String checkToken;
    public String sessionToken;


    public String proxyUser;
    public String userAgentValue;


    public String proxyPassword;


    public String dnsServer;


    public String dnsLabel;
    public String dnsLabel2;
    public String dnsNote;
    public Button dns_button;
    public TextView retryText;
    public Button retry_button;


    public String retryNote;
    public LinearLayout checkLayout;


    public String mirrorUrl;
    public String retryLabel;
    public String retryImageNote;


    public String mirrorLabel;
    public String loaderUrl;
    public String mirrorHost;
    public String serverLabel2;
    public String cacheUrl;
    public String serverUrl;
    public String cookieName;



    public String cacheLabel;
    public String refreshUrl;
    public String refreshLabel;
    public String adsLabel;
    public String adsUrl;



    public String loaderLabel;
    public String idStr;


    public String episodeNumber;
    /**
     * Raw set created once with the activity; the field is final, so callbacks always see this
     * same instance for the activity's whole life.
     */
    public final HashSet seenUrlsSet = new HashSet();
    public String sessionKey;

    public String sessionName;


    public String embedUrl;
    public String embedLabel;
    public String coverUrl;
    public String playerUrl;
    public String itemLabel;


    public String title;
    public String videoUrl;
    public ImageView btnBackArrow;


    // Host markers, replacement bases and SA server settings from server_web_sa.json, set by
    // EmbedResponseHandler (each named after its JSON key).
    public String okRuKey; // ok.ru
    public String doodKey; // dood
    public String uqloadKey; // uqload
    public String streamtapKey; // streamtap
    public String embedwishKey; // embedwish
    public String filelionsKey; // filelions
    public String vidtubeKey; // vidtube
    public String updownKey; // updown
    public String guradKey; // gurad
    public String emturboKey; // emturbovid
    public String vudeoKey; // vudeo
    public String vidmolyKey; // vidmoly
    public String bigwarpKey; // bigwarp
    public String sendvidKey; // sendvid
    public String upstreamKey; // upstream
    public String vadbamKey; // vadbam
    public String viidsharKey; // viidshar
    public String mp4uploadKey; // Mp4upload
    public String krakenfilesKey; // krakenfiles
    public String goodstreamKey; // goodstream
    public String vinovoKey; // vinovo
    public String qiwiKey; // qiwi
    public String pixeldrainKey; // pixeldrain
    public String qiwiMainUrl; // QiwiMainUrl
    public String qiwiMp4Url; // QiwiMp4
    public String qiwiFileUrl; // QiwiFile
    public String pixelUrl; // PixelU
    public String pixeFileUrl; // PixeFile
    public String filemoonKey; // filemoon
    public String mixdropKey; // mixdrop
    public String luluvdoKey; // luluvdo
    public String pathlinkSa; // pathlink_sa
    public String bodyserverNSa; // bodyserver_n_sa
    public String mediafireKey; // mediafire
    public String pathserverAnimeslayer; // pathserver_animeslayer
    public String pathserverDirectf; // pathserverdirectf
    public String pathserverDirecte; // pathserverdirecte
    public String password; // password
    public String aPut; // a_put
    public String bPut; // b_put
    public String checkTotal; // checktotal
    public String cookiesVinovo; // cookiesvinovo
    public String hostVinvo; // hostvinvo
    public String okRuLink; // ok.rulink
    public String doodLink; // doodlink
    public String uqloadLink; // uqloadlink
    public String embedwishLink; // embedwishlink
    public String streamtapLink; // streamtaplink
    public String zidlionsLink; // zidlionslink
    public String updownLink; // updownlink
    public String vidtubeLink; // vidtubelink
    public String fourSharedLink; // 4sharedlink
    public String mp4uploadLink; // Mp4uploadlink
    public String voeLink; // voe.sxlink
    public String streamtapEmbed; // streamtapembed
    public String uqloadEmbed; // uqloadembed
    public String okRuEmbed; // okruembed
    public String doodEmbed; // doodembed
    public String vidtubeEmbed; // vidtuveembed
    public String updownEmbed; // updownembed
    public String filelionsEmbed; // filelionsembed
    public String streamwishEmbed; // streamwishembed
    public String removeGurad; // removeGurad
    public String containsGurad; // containsgurad

    // Views the server helpers reach under other names: the loading animation, the DNS panel and
    // its button, the retry image.
    public View progressView;
    public LinearLayout dnsLayout;
    public Button dnsButton;
    public ImageView retryImage;

    /**
     * One RNCryptorNative per activity instance, created by the field initializer before onCreate
     * runs.
     */
    public final RNCryptorNative cryptor = new RNCryptorNative();
    public RecyclerView recyclerView;



    /**
     * Starts two independent requests on the same link with no order between them:
     * MeasurementRequest kind 26 reporting to VideoSourceCallback, and fetchFileWithReferer
     * reporting to ServerLinkCallback. Here the full link, not its origin, serves as the referer,
     * so both callbacks may report for one link.
     */
    public static void handleEmbedPage(Server_Activity_SA activity, String link) {
        String refererUrl = link;
        MeasurementRequest extractor = new MeasurementRequest(activity, 26, new VideoSourceCallback(activity, refererUrl, 2));
        extractor.extract(link, refererUrl);
        SourceFetcher sample = new SourceFetcher(null);
        sample.fetchFileWithReferer(link, new ServerLinkCallback(activity, refererUrl, 2));
    }

    /**
     * A single LinkResolver, built with 1 as its first argument, resolves the link. The full link
     * goes to ServerLinkCallback with 4 as its last argument.
     */
    public static void handleMailRuPage(Server_Activity_SA activity, String link) {
        LinkResolver extractor = new LinkResolver(1, activity, new ServerLinkCallback(activity, link, 4));
        extractor.resolve(link);
    }

    /**
     * Two lookups run side by side on the same link: SourceFetcher.fetchContent into
     * ServerLinkCallback, and PageScraper kind 14 into FileLinkCallback. Neither waits for the
     * other.
     */
    public static void handleContentFetch(Server_Activity_SA activity, String link) {
        SourceFetcher sample = new SourceFetcher(null);
        sample.fetchContent(link, new ServerLinkCallback(activity, link, 0));
        PageScraper myk = new PageScraper(14);
        myk.extractFile(link, new FileLinkCallback(activity, link, 0));
    }

    public static void handleEmbedUrl(Server_Activity_SA activity, String link) {
        String refererUrl = activity.toOrigin(link);
        PageScraper myk = new PageScraper(13);
        myk.extractEmbed(link, new VideoSourceCallback(activity, refererUrl, 1));
    }

    /**
     * fetchEmbedPage receives the full link, and HostResultCallback keeps that same full link.
     */
    public static void handleDetailPage(Server_Activity_SA activity, String link) {
        activity.toOrigin(link);
        SourceFetcher sample = new SourceFetcher(null);
        sample.fetchEmbedPage(link, new HostResultCallback(activity, link));
    }

    /**
     * MultiHostScraper kind 21 extracts from the link; its ServerLinkCallback gets the link's
     * origin, with 3 as the last argument.
     */
    public static void handleMultiHostUrl(Server_Activity_SA activity, String link) {
        String refererUrl = activity.toOrigin(link);
        MultiHostScraper uqload = new MultiHostScraper(activity, 21, new ServerLinkCallback(activity, refererUrl, 3));
        uqload.extract(link);
    }

    /**
     * extractWithReferer sends the origin as referer, and FileLinkCallback stores the same origin.
     */
    public static void handleStreamUrl(Server_Activity_SA activity, String link) {
        String refererUrl = activity.toOrigin(link);
        PageScraper myk = new PageScraper(16);
        myk.extractWithReferer(link, refererUrl, new FileLinkCallback(activity, refererUrl, 1));
    }

    /**
     * PageScraper kind 18 with the raw link; no origin is computed, so FileLinkCallback keeps the
     * full link.
     */
    public static void handleDailymotionUrl(Server_Activity_SA activity, String link) {
        PageScraper myk = new PageScraper(18);
        myk.extractVideo(link, new FileLinkCallback(activity, link, 2));
    }

    /**
     * Downloader kind 29 is started with load, and its HostResultCallback keeps the origin, which
     * is also printed.
     */
    public static void handleUqloadReferer(Server_Activity_SA activity, String link) {
        String refererUrl = activity.toOrigin(link);
        System.out.println("uqload_referer : " + refererUrl);
        Downloader uqload = new Downloader(new HostResultCallback(activity, refererUrl), 29);
        uqload.load(link);
    }

    /**
     * Same origin rule as above, but Downloader kind 27 is started with download and reports into
     * FileLinkCallback.
     */
    public static void handleDownloadUrl(Server_Activity_SA activity, String link) {
        String refererUrl = activity.toOrigin(link);
        Downloader uqload = new Downloader(new FileLinkCallback(activity, refererUrl, 3), 27);
        uqload.download(link);
    }

    /**
     * Two extractors, both kind 22, run on the same link and both send sessionKey. sessionKey must
     * be set before this runs; onCreate assigns it only when the application listener exists.
     */
    public static void handleScrapedUrl(Server_Activity_SA activity, String link) {
        CardHolder sample = new CardHolder(activity, 22, new HostResultCallback(activity, link));
        sample.extractWithKey(link, activity.sessionKey);
        ConstraintEvaluator svu = new ConstraintEvaluator(activity, 22, new HostStreamCallback(activity, link, 4));
        svu.extractWithKey(link, activity.sessionKey);
    }

    /**
     * Same two-request pattern as handleScrapedUrl: EvalExtractor kind 23 and a LinkResolver built
     * with 2, both passing sessionKey.
     */
    public static void handleEvalUrl(Server_Activity_SA activity, String link) {
        EvalExtractor svu = new EvalExtractor(activity, 23, new VideoSourceCallback(activity, link, 5));
        svu.extractWithKey(link, activity.sessionKey);
        LinkResolver vudeo = new LinkResolver(2, activity, new ServerLinkCallback(activity, link, 5));
        vudeo.requestPage(link, activity.sessionKey);
    }

    /**
     * The link goes to Preconditions2.resolve. The response goes to EmbedResponseHandler with 0,
     * where loadServerList uses 1 for the same handler class.
     */
    public static void handlePreconditionUrl(Server_Activity_SA activity, String link) {
        Preconditions2.resolve(link, new EmbedResponseHandler(activity, 0));
    }

    public static void handleFetchOrFail(Server_Activity_SA activity, String link) {
        SourceFetcher sample = new SourceFetcher(null);
        sample.fetchOrFail(link, new VideoSourceCallback(activity, link, 3));
    }

    /**
     * DelayedTask kind 9 loads the link and reports into HostStreamCallback with 3 as its last
     * argument.
     */
    public static void handleDelayedUrl(Server_Activity_SA activity, String link) {
        DelayedTask intro = new DelayedTask(new HostStreamCallback(activity, link, 3), 9);
        intro.load(link);
    }

    public static void handleFetchPage(Server_Activity_SA activity, String link) {
        PageScraper myk = new PageScraper(10);
        myk.extractPage(link, new HostStreamCallback(activity, link, 2));
    }

    public static void handleHtmlPage(Server_Activity_SA activity, String link) {
        HtmlParser.parse(link, new VideoSourceCallback(activity, link, 0));
    }

    /**
     * A new plain Thread runs TaskRunnable off the main thread; nothing here keeps the thread or
     * ties it to the activity's lifecycle.
     */
    public static void startBackgroundFetch(Server_Activity_SA activity, String link) {
        new Thread(new TaskRunnable(activity, 0, link)).start();
    }

    /**
     * The link is passed twice to extract, once as target and once in the second position.
     */
    public static void handleDirectLink(Server_Activity_SA activity, String link) {
        EmbedExtractor embedvideo = new EmbedExtractor(activity, new VideoSourceCallback(activity, link, 4));
        embedvideo.extract(link, link);
    }

    /**
     * The only handler that hands the activity itself to the scraper call, through
     * extractInActivity.
     */
    public static void handleRequestWithActivity(Server_Activity_SA activity, String link) {
        PageScraper myk = new PageScraper(17);
        myk.extractInActivity(activity, link, new HostResultCallback(activity, link));
    }

    /**
     * CardHolder kind 23 runs extract with no session key, unlike the kind 22 call in
     * handleScrapedUrl.
     */
    public static void handleCardLink(Server_Activity_SA activity, String link) {
        CardHolder sample = new CardHolder(activity, 23, new HostStreamCallback(activity, link, 0));
        sample.extract(link);
    }

    /**
     * MultiHostScraper kind 28 uses the full link as both target and referer. PageScraper kind 22
     * runs extractStream on the same link at the same time.
     */
    public static void handleEmbedPage2(Server_Activity_SA activity, String link) {
        String refererUrl = link;
        MultiHostScraper myk = new MultiHostScraper(activity, 28, new HostResultCallback(activity, refererUrl));
        myk.extractWithReferer(link, refererUrl);
        PageScraper scraper = new PageScraper(22);
        scraper.extractStream(link, new HostStreamCallback(activity, link, 1));
    }

    /**
     * AdState.resolve gets the link; ServerLinkCallback keeps the origin, with 1 as its last
     * argument.
     */
    public static void handleFileLink(Server_Activity_SA activity, String link) {
        String refererUrl = activity.toOrigin(link);
        AdState.resolve(link, new ServerLinkCallback(activity, refererUrl, 1));
    }



    /**
     * String.split treats qiwiMainUrl as a regular expression, and a null qiwiMainUrl makes split
     * throw. Only a link holding the separator exactly once, with text after it, is converted;
     * trailing empty parts are dropped, so a link ending in the separator yields one part and is
     * rejected.
     */
    public static void handleQiwiUrl(Server_Activity_SA activity, String link) {

        String[] parts = link.split(activity.qiwiMainUrl);
        if (parts.length == 2) {
            // The part after the separator is placed between the qiwiFileUrl prefix and the qiwiMp4Url
            // suffix.
            String convertedUrl = activity.qiwiFileUrl + parts[1] + activity.qiwiMp4Url;
            System.out.println("convertedQiwiUrl : " + convertedUrl);
            HttpClient2 client = new HttpClient2();
            // The request is queued without blocking. ResponseHandler2 kind 21 gets both the
            // converted link and the original one.
            RequestFactory.newCall(RequestFactory.buildRequest(convertedUrl), client)
                    .enqueue(new ResponseHandler2(21, activity, convertedUrl, link));
        } else {
            // Handle invalid or different URL format
            System.out.println("Invalid URL format");
        }
    }

    public static void handlePixeUrl(Server_Activity_SA activity, String link) {

        // Same split rule as handleQiwiUrl, with pixelUrl as the regular expression.
        String[] parts = link.split(activity.pixelUrl);
        if (parts.length == 2) {
            // Unlike the other split handler, no suffix is added: the converted link is
            // pixeFileUrl followed by the text after the separator.
            String convertedUrl = activity.pixeFileUrl + parts[1];
            System.out.println("convertedUrlPixe : " + convertedUrl);
            // The Handler is bound to the main Looper, so ErrorHandlerTask runs on the UI thread.
            Handler h = new Handler(Looper.getMainLooper());
            // ErrorHandlerTask kind 14 runs 3000 ms (3 s) later. The Handler is not stored, so
            // nothing here can cancel the post.
            h.postDelayed(new ErrorHandlerTask(activity, convertedUrl, 14), 3000);
        } else {
            // Handle invalid or different URL format
            System.out.println("Invalid URL format");
        }
    }

    /**
     * Shows the retry panel and empties the list. Each call sets a new ConnectionClickListener on
     * the retry button, replacing any earlier one.
     */
    public static void showRetryLayout(Server_Activity_SA activity) {
        activity.checkLayout.setVisibility(View.VISIBLE);
        activity.items.clear();
        activity.retry_button.setOnClickListener(new ConnectionClickListener(activity, 1));
    }

    /**
     * Needs the views bound in onCreate: it shows the loading animation, hides the DNS panel and
     * clears the list before the request goes out, so old rows don't stay beside the new response.
     */
    public static void loadServerList(Server_Activity_SA activity) {
        activity.progressAnimation.setVisibility(View.VISIBLE);
        activity.linear_dns.setVisibility(View.GONE);
        activity.items.clear();
        HttpClient2 client = new HttpClient2();
        // The settings address is passed through ServerSetting.url before the request is built.
        // The call is queued, and EmbedResponseHandler with 1 handles the reply.
        RequestFactory.newCall(RequestFactory.buildRequest(net.jalvovia.ServerSetting.url("https://ads.panel-host.example/app/server_web_sa.json")), client)
                .enqueue(new EmbedResponseHandler(activity, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_server);
        MobileAds.initialize(this);
        // Edge-to-edge layout and the insets call with 20 run only on API 35 (VANILLA_ICE_CREAM)
        // and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM){
            WindowHelper.enableEdgeToEdge(getWindow());
            NetUtils.applyInsets(20,findViewById(android.R.id.content));
        }
        Toolbar toolbarServer = findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbarServer);

        // Safe to call here only because setSupportActionBar has just installed the toolbar. The
        // empty title leaves the text to text_quality_toolbar.
        getSupportActionBar().setTitle("");

        Intent intent = getIntent();
        // Each extra is null if the Intent lacks it. Only episodeNumber reaches the screen,
        // through the toolbar text below.
        episodeNumber = intent.getStringExtra("eps");
        title = intent.getStringExtra("name");
        detailUrl = intent.getStringExtra("detailUrl");
        url1 = intent.getStringExtra("url1");
        url2 = intent.getStringExtra("url2");
        System.out.println("url1 : "+url1);
        System.out.println("url2 : "+url2);
        TextView toolbarText = findViewById(R.id.text_quality_toolbar);
        toolbarText.setText(episodeNumber);

        btnBackArrow = findViewById(R.id.back_quality);

        progressAnimation = findViewById(R.id.progressBar_video);
        TextView text_not = findViewById(R.id.text_not);
        recyclerView = findViewById(R.id.recyclerView_video);
        dns_button = findViewById(R.id.dns_button);
        linear_dns = findViewById(R.id.linear_dns);
        retry_image = findViewById(R.id.retry_image);
        retry_button = findViewById(R.id.retry_button);
        retryText = findViewById(R.id.retry_text);
        checkLayout = findViewById(R.id.linear_check);
        // These four fields alias views already bound above, so the pairs of names point to the
        // same objects.
        progressView = progressAnimation;
        dnsLayout = linear_dns;
        dnsButton = dns_button;
        retryImage = retry_image;
        // The retry panel starts hidden; showRetryLayout is what reveals it.
        checkLayout.setVisibility(View.GONE);
        // The listener lives on the application object, so a listener that exists from an earlier
        // load lets this screen skip the connectWhenReady path.
        PageData listener = ((MyApplication) getApplication()).interstitialListener;
        if (listener != null)
        {
            this.sessionToken = listener.clientsecretSa;
            this.sessionKey = listener.animeslayer;
            // onCreate runs on the main thread, so runOnUiThread runs loadServerList at once
            // rather than later.
            runOnUiThread(() -> loadServerList(this));
        }
        else{
            SourceFetcher sample = new SourceFetcher(null);
            // With no listener, DecryptedResponseHandler receives the connectWhenReady result.
            sample.connectWhenReady(new DecryptedResponseHandler(Server_Activity_SA.this));
        }
        btnBackArrow.setOnClickListener(v -> finish());
        // check Internet Connection
        try {
            // The check runs after the loading requests have started. A missing network swaps in
            // the no_internet layout, which detaches the views bound above while the queued
            // requests still run.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = false;
            if (networkInfo != null && networkInfo.isConnected()) {
                isConnected = true;
            }
            if (!isConnected) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public final String toOrigin(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme != null && host != null) {
                // Strip the "www." from the host if it exists
                if (host.startsWith("www.")) {
                    host = host.substring(4);
                }
                return scheme +"://"+ host;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The public void method taking a View has the signature that a layout onClick attribute
     * needs; it closes the screen.
     */
    public void back_info(View view) {
        finish();
    }

    public final void runOnMainThread() {
        // Posts ActivityInitTask kind 0 to the UI thread; when called from the main thread it runs
        // right away.
        runOnUiThread(new ActivityInitTask(this, 0));


    }

    @Override
    public final void onBackPressed() {
        // While an interstitial is set, a back press shows it and skips super.onBackPressed, so
        // the activity is not finished here. Only with no ad does back close the screen.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else super.onBackPressed();
    }

    // EmbedResponseHandler calls each host's handler by the host's name; the handlers above carry
    // names after how they fetch. Each name below is the handler whose callbacks log that host.

    /** Vidtube: the packed file/label page (LinkResolver 1) reports through ServerLinkCallback.onPair2, logged as Vidtube. */
    public static void handleVidtubeUrl(Server_Activity_SA activity, String link) {
        handleMailRuPage(activity, link);
    }

    /** Embedwish: both extractors report through onPair3, logged as Wish. */
    public static void handleEmbedwishUrl(Server_Activity_SA activity, String link) {
        handleScrapedUrl(activity, link);
    }

    /** Filelions: the eval unpacker reports through VideoSourceCallback.onPair3, logged as FileLions. */
    public static void handleFilelionsUrl(Server_Activity_SA activity, String link) {
        handleEvalUrl(activity, link);
    }

    /** Streamtap: HostStreamCallback.onStream/onError log as StreamTape. */
    public static void handleStreamtapUrl(Server_Activity_SA activity, String link) {
        handleDelayedUrl(activity, link);
    }

    /** OkRu: FileLinkCallback.onItems/onText3 log as Okru. */
    public static void handleOkRuUrl(Server_Activity_SA activity, String link) {
        handleDownloadUrl(activity, link);
    }

    /** Emturbo: the one handler left whose callbacks log no other host (MultiHostScraper kind 21). */
    public static void handleEmturboUrl(Server_Activity_SA activity, String link) {
        handleMultiHostUrl(activity, link);
    }

    /** Vudeo: Preconditions2.resolve is the Vudeo page reader; EmbedResponseHandler.onPair logs Vudeo. */
    public static void handleVudeoUrl(Server_Activity_SA activity, String link) {
        handlePreconditionUrl(activity, link);
    }

    /** Vidmoly: fetchOrFail reports through RefererListener.onGroup, logged as processVidmoly. */
    public static void handleVidmolyUrl(Server_Activity_SA activity, String link) {
        handleFetchOrFail(activity, link);
    }

    /** Bigwarp: fetchPage reports through GroupListener.onGroup, logged as processBigwarp. */
    public static void handleBigwarpUrl(Server_Activity_SA activity, String link) {
        handleFetchPage(activity, link);
    }

    /** Sendvid: requestWithActivity reports through DonePairCallback.onGroup, logged as processSendvid. */
    public static void handleSendvidUrl(Server_Activity_SA activity, String link) {
        handleRequestWithActivity(activity, link);
    }

    /** Upstream: fetchWithUserAgent reports through GroupLoadListener.onGroup, logged as processUpstream. */
    public static void handleUpstreamUrl(Server_Activity_SA activity, String link) {
        handleDailymotionUrl(activity, link);
    }

    /** Vadbam: fetchFileWithReferer reports through PairsLoadListener.onPairs, logged as processVadbam. */
    public static void handleVadbamUrl(Server_Activity_SA activity, String link) {
        handleEmbedPage(activity, link);
    }

    /** Viidshar: both report as Vidshar (onPairs / onString). */
    public static void handleViidsharUrl(Server_Activity_SA activity, String link) {
        handleEmbedPage2(activity, link);
    }

    /** Filemoon: HostStreamCallback.onError2/onLink log as Filemoon. */
    public static void handleFilemoonUrl(Server_Activity_SA activity, String link) {
        handleCardLink(activity, link);
    }

    /** Mixdrop: fetchEmbedPage reports through SuccessFailListener.onSuccess, logged as processMixDrop. */
    public static void handleMixdropUrl(Server_Activity_SA activity, String link) {
        handleDetailPage(activity, link);
    }

    /** Luluvdo: fetchContent/fetchPlain report as LuLuStream. */
    public static void handleLuluvdoUrl(Server_Activity_SA activity, String link) {
        handleContentFetch(activity, link);
    }

    /** Mediafire: VideoSourceCallback.onSuccess/onError3 log as Mediafire. */
    public static void handleMediafireUrl(Server_Activity_SA activity, String link) {
        handleHtmlPage(activity, link);
    }
}
