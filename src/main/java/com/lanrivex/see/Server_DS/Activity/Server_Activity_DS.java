/*
 * Lists the playable servers for one episode and resolves each server link through fetchers
 * specific to one host. onCreate binds the views and reads the episode name, show name and detail
 * url from the intent. It then applies a PageData config already held by MyApplication, or
 * requests one through EmbedResponseHandler. applyConfig copies that config into fields and runs
 * ActivityInitTask on the UI thread. loadServers requests the remote host table handled by
 * TaskHandler kind 19, and each static fetch method passes a url to one or two fetchers whose
 * callbacks receive the activity and either that url or its base. A back press shows the
 * interstitial ad when one is loaded.
 */
package com.lanrivex.see.Server_DS.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.RequestTextViewUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters3.ServerListAdapter;
import checks.Preconditions2;
import compat.CompatActivity;
import app.core.PageData;
import modules.SourceFetcher;
import net.jalvovia.FormBody;
import net.jalvovia.HttpClient2;
import http.HttpRequest;
import app.embed.VideoInfoCallback;
import app.embed.ButtonClickListener;
import app.embed.DelayedLinkTask;
import app.embed.ServerVideoCallback;
import app.embed.ServerStreamCallback;
import app.embed.ExtractorCallback;
import app.embed.EmbedResponseHandler;
import app.embed.ServerLinkCallback2;
import app.embed.ActivityInitTask;
import app.embed.ServerLinkCallback;
import app.callback.LinkResolver;
import app.callback.ResponseHandler2;
import app.extractor.CardHolder;
import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.extractor.MultiHostScraper;
import app.extractor.TaskHandler;
import app.media.sources.DelayedTask;
import app.media.sources.EmbedExtractor;
import app.rpc.internal.RequestBodies;
import app.task.UiTask;
import app.callbacks.DownloadStartHandler;
import download.Downloader;
import resolver.AdState;
import util.HttpUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.measurement.HostFetchCallback;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

import tgio.rncryptor.RNCryptorNative;

public class Server_Activity_DS extends CompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public String hostKey1;
    public InterstitialAd interstitialAd;
    public String hostKey2;
    public String hostKey3;
    public String hostKey4;
    public String hostKey5;
    public String hostKey6;
    public String hostKey7;
    public String hostKey8;
    public String hostKey9;
    public String hostKey10;
    public String hostKey11;
    public String hostKey12;
    public String hostKey13;
    public String hostKey14;
    public String hostKey15;
    public String hostKey16;
    public String hostKey17;
    public String hostKey18;
    public String hostKey19;
    public String hostKey20;
    public String hostKey21;
    public String hostKey22;
    public RecyclerView recyclerView;
    public ServerListAdapter serverAdapter;
    public String hostKey23;
    public LottieAnimationView lottieView;
    public String hostKey24;
    public ImageView backImage;
    public String episodeName;
    public String showName;
    public String configKey1;
    public String detailUrl;
    public String configKey2;
    public Button dnsButton;
    public String configKey3;
    public LinearLayout dnsLayout;
    public String configKey4;
    public Button retryButton;
    public String configKey5;
    public TextView retryText;
    public String configKey6;
    public LinearLayout checkLayout;
    public String formField;
    public ImageView retryImage;
    public String postPath;
    public String baseUrl;
    public String urlPart1;
    public String hostKey25;
    public String urlPart2;
    public String hostKey26;
    public String urlPart3;
    public String hostKey27;
    public String urlPart4;
    public String hostKey28;
    public String urlPart5;
    public String hostKey29;
    public String qiwiPrefix;
    public String hostKey30;
    public String qiwiSuffix;
    public String hostKey31;
    public String qiwiSeparator;
    public String hostKey32;
    public String pixeSeparator;
    public String hostKey33;
    public String pixePrefix;
    public String hostKey34;
    public String urlPart6;
    public String hostKey35;
    public String urlPart7;
    public String hostKey36;
    public String urlPart8;
    public String hostKey37;
    public String urlPart9;
    public String hostKey38;
    public String urlPart10;
    public String hostKey39;
    public String urlPart11;
    public String hostKey40;
    public String configKey7;
    /**
     * Emptied at the start of loadServers and in showRetryView, so each load or failure starts
     * from an empty list.
     */
    public final ArrayList servers = new ArrayList<>();
    public final HashSet handledUrls = new HashSet<>();
    public final RNCryptorNative cryptor = new RNCryptorNative();
    // The names the embed callbacks and TaskHandler use for the same screen state.
    public static final int INITIAL_INDEX = DEFAULT_INDEX;
    public static final int STATIC_INIT = DEFAULT_INDEX;
    public final ArrayList videoItems = servers;
    public final HashSet seenLinks = handledUrls;
    public RecyclerView videoList;
    public LottieAnimationView progressAnim;
    public DownloadStartHandler linkAdapter;
    /**
     * episodeNumber and title copy the intent's episode and show names in onCreate; adUnitId
     * through password are filled by applyConfig, where videoKey receives the client secret and
     * referer the client id.
     */
    public String episodeNumber, title, adUnitId, pageIndex, embedUrl, apiKey, cookieHeader, videoKey, referer, password;
    // Host markers and replacement bases from server_web_ds.json (TaskHandler kind 19).
    public String prevUrl, queryParam, nextUrl, decryptedUrl, serverName, sizeLabel, tokenPrefix, videoPath, cookieValue,
            qualityCode, formAction, contentType, encodedPayload, segmentPath, embedId, redirectUrl, sourceUrl, serverHost,
            streamPath, nonceValue, retryUrl, hostPrefix, tagValue, authToken, splitQiwi, pixelPrefix, splitPixel,
            fileExtension, lastUrl, sourceName, vidoza, okRuLink, doodLink, uqloadLink, embedwishLink, streamtapLink,
            zidlionsLink, updownLink, vidtubeLink, fourSharedLink, mp4uploadLink, voeSxLink, hostVinovo, cookiesVinovo,
            streamtapEmbed, uqloadEmbed, okruEmbed, doodEmbed, vidtuveEmbed, updownEmbed, filelionsEmbed, streamwishEmbed,
            removeGurad, containsGurad, dataPath, playerUrl, blockedUrlPart;

    public static void fetchJsonLink(Server_Activity_DS activity, String url) {
        new SourceFetcher(18).fetchWithUserAgent(url, new ServerLinkCallback(activity, url, 2));
    }

    /**
     * Starts two independent fetches of the same url, each with its own callback, so results can
     * arrive from both and in either order; the url also serves as its own referer.
     */
    public static void fetchMirror(Server_Activity_DS activity, String url) {
        new HostFetchCallback(activity, 26, new ServerVideoCallback(activity, url, 2)).fetchWithReferer(url, url);
        new net.jalvovia.SourceFetcher(null).fetchFileWithReferer(url, new ServerStreamCallback(activity, url, 2));
    }

    /**
     * Like fetchMirror, this issues two separate requests for one url, with ServerLinkCallback2
     * and ExtractorCallback each receiving a result.
     */
    public static void fetchEmbed(Server_Activity_DS activity, String url) {
        new MultiHostScraper(activity, 28, new ServerLinkCallback2(activity, url)).fetchFrameWithReferer(url, url);
        new SourceFetcher(22).fetchWhenUrlPresent(url, new ExtractorCallback(activity, url, 1));
    }

    public static void resolveReferer(Server_Activity_DS activity, String url) {
        // getBaseUrl returns null for a url without scheme or host, and that null is then passed
        // on as the referer.
        String referer = activity.getBaseUrl(url);
        new SourceFetcher(16).fetchWithAgentAndRedirect(url, referer, new ServerLinkCallback(activity, referer, 1));
    }

    public static void resolveFileServer(Server_Activity_DS activity, String url) {
        String referer = activity.getBaseUrl(url);
        AdState.resolve(url, new ServerStreamCallback(activity, referer, 1));
    }

    public static void fetchPlayerLink(Server_Activity_DS activity, String url) {
        String referer = activity.getBaseUrl(url);
        new SourceFetcher(13).fetchWithRefererIfPresent(url, new ServerVideoCallback(activity, referer, 1));
    }

    public static void convertQiwiLink(Server_Activity_DS activity, String url) {
        // String.split reads splitQiwi as a regular expression, so regex metacharacters in the
        // configured separator change what matches.
        String[] parts = url.split(activity.splitQiwi);
        // Only exactly two pieces are accepted: with a url of the form A, separator, B, the result
        // is qiwiPrefix + B + qiwiSuffix. A missing separator gives one piece, and a separator at
        // the very end also gives one piece because split drops trailing empty strings.
        if (parts.length == 2) {
            String convertedUrl = activity.qiwiPrefix + parts[1] + activity.qiwiSuffix;
            System.out.println("convertedQiwiUrl : " + convertedUrl);
            HttpClient2 client = new HttpClient2();
            RequestTextViewUtils.newCall(RequestTextViewUtils.newRequest(convertedUrl), client).enqueue(new ResponseHandler2(17, activity, convertedUrl, url));
        } else {
            System.out.println("Invalid URL format");
        }
    }

    public static void convertPixelLink(Server_Activity_DS activity, String url) {
        String[] parts = url.split(activity.splitPixel);
        if (parts.length == 2) {
            // Same two-piece rule as convertQiwiLink, but only the second piece follows
            // pixelPrefix and no suffix is added.
            String convertedUrl = activity.pixelPrefix + parts[1];
            System.out.println("convertedUrlPixe : " + convertedUrl);
            // The converted link is not fetched here; DelayedLinkTask runs on the main thread 3000
            // ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedLinkTask(activity, convertedUrl, 0), 3000L);
        } else {
            System.out.println("Invalid URL format");
        }
    }

    public static void fetchDirectLink(Server_Activity_DS activity, String url) {
        new CardHolder(activity, 23, new ExtractorCallback(activity, url, 0)).extract(url);
    }

    /**
     * Shows the loader, hides the DNS panel and empties servers before the host table request, so
     * stale entries never sit beside new ones.
     */
    public static void loadServers(Server_Activity_DS activity) {
        activity.lottieView.setVisibility(View.VISIBLE);
        activity.dnsLayout.setVisibility(View.GONE);
        activity.servers.clear();
        HttpClient2 client = new HttpClient2();
        HttpRequest builder = RequestTextViewUtils.newRequest(net.jalvovia.ServerSetting.url("https://config.example/app/server_web_ds.json"));
        BaseRequest request = new BaseRequest(builder);
        // Attempt counter handed to TaskHandler together with the client and request, starting at
        // 0 on each load.
        int[] attempts = {0};
        client.newCall(request).enqueue(new TaskHandler(activity, attempts, client, request, 19));
    }

    public static void fetchWithParser(Server_Activity_DS activity, String url) {
        activity.getBaseUrl(url);
        // The base computed above is not passed on; the callback receives the full url.
        new net.jalvovia.SourceFetcher(null).fetchEmbedPage(url, new ServerLinkCallback2(activity, url));
    }

    public static void fetchMirrorPage(Server_Activity_DS activity, String url) {
        new net.jalvovia.SourceFetcher(null).fetchContent(url, new ServerStreamCallback(activity, url, 0));
        new SourceFetcher(14).fetchPlain(url, new ServerLinkCallback(activity, url, 0));
    }

    public static void fetchHostLink(Server_Activity_DS activity, String url) {
        // UiTask runs on a new background thread, so this method returns without waiting and
        // nothing blocks the main thread.
        new Thread(new UiTask(activity, 29, url)).start();
    }

    public static void fetchWithReferer(Server_Activity_DS activity, String url) {
        SourceFetcher extractors = new SourceFetcher(21);
        ServerVideoCallback callback = new ServerVideoCallback(activity, url, 0);
        // Sets the url as its own Referer and a fixed desktop browser user agent in the request's
        // f field before sending.
        app.http.HttpRequest request = HttpUtils.withHeader(url, "Referer", url);
        request.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        // ResponseHandler2 variant 9 receives the extractor, the url and the callback, so the
        // response is passed on to SourceFetcher 21 and then to ServerVideoCallback.
        new f3.HttpClient(request).execute(new ResponseHandler2(9, extractors, url, callback));
    }

    // Posts the url as a url-encoded form field to baseUrl + postPath
    public static void postFormData(Server_Activity_DS activity, String url) {
        HttpClient2 client = new HttpClient2();
        String postUrl = activity.baseUrl + activity.postPath;
        ArrayList names = new ArrayList<>();
        ArrayList values = new ArrayList<>();
        String fieldName = activity.formField;
        // Name and value are encoded with the same reserved-character set and added once each, so
        // the two lists stay index-aligned as FormBody expects.
        names.add(RequestBodies.encode(fieldName, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91));
        values.add(RequestBodies.encode(url, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91));
        FormBody body = new FormBody(names, values);
        HttpRequest builder = new HttpRequest();
        builder.url(postUrl);
        builder.method("POST", body);
        // The reply goes to EmbedResponseHandler, the same handler type onCreate uses when it has
        // to fetch the config.
        RequestTextViewUtils.newCall(builder, client).enqueue(new EmbedResponseHandler(activity));
    }

    public static void fetchUrlGroup(Server_Activity_DS activity, String url) {
        new LinkResolver(1, activity, new ServerStreamCallback(activity, url, 4)).fetchMailRuPage(url);
    }

    public static void fetchQualityLinks(Server_Activity_DS activity, String url) {
        // Both fetchers take activity.baseUrl, which applyConfig sets; before a config has been
        // applied it is null.
        new CardHolder(activity, 22, new ServerLinkCallback2(activity, url)).extractWithKey(url, activity.baseUrl);
        new ConstraintEvaluator(activity, 22, new ExtractorCallback(activity, url, 4)).fetchWithAltReferer(url, activity.baseUrl);
    }

    public static void fetchStreamLink(Server_Activity_DS activity, String url) {
        // Two parallel requests with the configured baseUrl as referer, reporting to separate
        // video and stream callbacks.
        new EvalExtractor(activity, 23, new ServerVideoCallback(activity, url, 5)).requestPageWithReferer(url, activity.baseUrl);
        new LinkResolver(2, activity, new ServerStreamCallback(activity, url, 5)).requestWithReferer(url, activity.baseUrl);
    }

    /**
     * Shows the failure panel and empties the list; only the retry button's ButtonClickListener
     * kind 1 starts another attempt.
     */
    public static void showRetryView(Server_Activity_DS activity) {
        activity.checkLayout.setVisibility(View.VISIBLE);
        activity.servers.clear();
        activity.retryButton.setOnClickListener(new ButtonClickListener(activity, 1));
    }

    public static void fetchAlternate(Server_Activity_DS activity, String url) {
        new EmbedExtractor(activity, new ServerVideoCallback(activity, url, 4)).extract(url, url);
    }

    public static void fetchEmbedLink(Server_Activity_DS activity, String url) {
        new DelayedTask(new ExtractorCallback(activity, url, 3), 9).loadVideoPage(url);
    }

    public static void fetchUqload(Server_Activity_DS activity, String url) {
        // The callback gets the scheme and host base, not the full url, and the same base is
        // logged first.
        String referer = activity.getBaseUrl(url);
        System.out.println("uqload_referer : " + referer);
        new Downloader(new ServerLinkCallback2(activity, referer), 29).load(url);
    }

    public static void fetchVideoUrl(Server_Activity_DS activity, String url) {
        String referer = activity.getBaseUrl(url);
        new Downloader(new ServerLinkCallback(activity, referer, 3), 27).download(url);
    }

    public static void fetchHosted(Server_Activity_DS activity, String url) {
        String referer = activity.getBaseUrl(url);
        new MultiHostScraper(activity, 21, new ServerStreamCallback(activity, referer, 3)).loadUrl(url);
    }

    public static void scanPage(Server_Activity_DS activity, String url) {
        Preconditions2.resolve(url, new VideoInfoCallback(activity));
    }

    public static void fetchRemote(Server_Activity_DS activity, String url) {
        new net.jalvovia.SourceFetcher(null).fetchOrFail(url, new ServerVideoCallback(activity, url, 3));
    }

    public static void fetchSourceLink(Server_Activity_DS activity, String url) {
        new SourceFetcher(10).fetchPage(url, new ExtractorCallback(activity, url, 2));
    }

    public static void fetchRedirect(Server_Activity_DS activity, String url) {
        new SourceFetcher(17).requestWithActivity(activity, url, new ServerLinkCallback2(activity, url));
    }

    /**
     * Must run before any fetch method that reads baseUrl, postPath or formField; baseUrl and
     * pageIndex both take the same config field.
     */
    public final void applyConfig(PageData config) {
        adUnitId = config.interstitial1AdId;
        baseUrl = config.dramaslayer;
        pageIndex = config.dramaslayer;
        embedUrl = config.pathserverDs;
        apiKey = config.bodyepisodeIdDs;
        cookieHeader = config.bodydramaIdDs;
        videoKey = config.clientsecret;
        referer = config.clientid;
        password = config.passwordDs;
        formField = config.bodyserverNDs;
        postPath = config.pathlinkDs;
        // runOnUiThread runs ActivityInitTask at once when already on the UI thread, as it is from
        // onCreate, and posts it otherwise.
        runOnUiThread(new ActivityInitTask(this, 1));
    }

    // Returns scheme://host without a leading "www.", or null if the url has no scheme or host
    public final String getBaseUrl(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme != null && host != null) {
                return scheme + "://" + (host.startsWith("www.") ? host.substring(4) : host);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void refreshUi() {
        // Same runnable class as the end of applyConfig but kind 0, posted to the UI thread from
        // whatever thread calls this.
        runOnUiThread(new ActivityInitTask(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_server);
        // The ads SDK is initialised before any interstitial can be loaded for onBackPressed.
        MobileAds.initialize(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(9, findViewById(android.R.id.content));
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_quality));
        getSupportActionBar().setTitle("");
        episodeName = getIntent().getStringExtra("eps");
        showName = getIntent().getStringExtra("name");
        detailUrl = getIntent().getStringExtra("detailUrl");
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(episodeName);
        backImage = (ImageView) findViewById(R.id.back_quality);
        lottieView = (LottieAnimationView) findViewById(R.id.progressBar_video);
        TextView notFoundText = (TextView) findViewById(R.id.text_not);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_video);
        dnsButton = (Button) findViewById(R.id.dns_button);
        dnsLayout = (LinearLayout) findViewById(R.id.linear_dns);
        retryImage = (ImageView) findViewById(R.id.retry_image);
        retryButton = (Button) findViewById(R.id.retry_button);
        retryText = (TextView) findViewById(R.id.retry_text);
        checkLayout = (LinearLayout) findViewById(R.id.linear_check);
        // The failure panel starts hidden; showRetryView is what shows it.
        checkLayout.setVisibility(View.GONE);
        episodeNumber = episodeName;
        title = showName;
        progressAnim = lottieView;
        videoList = recyclerView;
        // A config already held by the application is reused; otherwise it is requested and
        // applyConfig is not called here.
        PageData config = ((MyApplication) getApplication()).interstitialListener;
        if (config != null) {
            applyConfig(config);
        } else {
            new net.jalvovia.SourceFetcher(null).connectWhenReady(new EmbedResponseHandler(this));
        }
        backImage.setOnClickListener(new ButtonClickListener(this, 0));
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // The connectivity check runs after the views are bound and the config request has
            // started; without a connected network the whole screen is replaced by the no_internet
            // layout.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public with a single View parameter, the signature an XML android:onClick attribute needs;
     * it closes the screen without the ad check.
     */
    public void back_info(View view) {
        finish();
    }

    @Override
    public final void onBackPressed() {
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            ad.show(this);
        } else {
            super.onBackPressed();
        }
    }
}
