/*
 * Runs the server-list screen for one episode. onCreate binds views and reads the episode text,
 * title and detailUrl from the intent. It then either takes siteUrl and referer from the
 * application's PageData and posts InitTask 0 on the UI thread, or requests the server config
 * through SourceFetcher with a ServerSourcesCallback. Most static helpers take the activity and an
 * endpoint URL and start one or two lookups. Each lookup's handler is built from the activity, an
 * integer code, and either the endpoint or its scheme-and-host form from extractHostUrl. The
 * public fields are shared state open to those handlers and tasks, and back presses go through a
 * loaded interstitial ad.
 */
package com.lanrivex.see.Server_CM.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.RequestTextViewUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.RecyclerView;

import forms.ConsentForm;
import checks.Preconditions2;
import compat.AppActivity;
import app.core.PageData;
import app.callbacks.ResultDispatcher;
import download.Downloader;
import fetchers.HostFetcher;

import ads.HostResultHandler;
import ads.InitTask;
import ads.LinkResultHandler;
import ads.MirrorResultHandler;
import ads.ServerButtonClickListener;
import ads.ServerSourcesCallback;
import ads.ServerVideoCallback;
import handlers.StreamLinkCallback;
import handlers.VideoLinkCallback;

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

import net.jalvovia.HttpClient2;
import http.HttpRequest;
import http.SourceFetcher;

import app.media.sources.DelayedTask;
import app.media.sources.EmbedExtractor;

import parsers.HtmlParser;
import parsers.PageUtils;

import request.RequestExecutor;
import request.RequestSpec;

import app.extractor.CardHolder;
import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.extractor.MultiHostScraper;
import app.extractor.TaskHandler;

import state.AdState;

import app.callback.CookieFetchTask;
import app.callback.LinkResolver;

public class Server_Activity_CM extends AppActivity {
    public static final int INITIAL_VALUE = 0;
    public String paletteColor;
    public Button dnsButton, retryButton;
    public LinearLayout dnsLayout;
    public LottieAnimationView progressAnimation;
    public String seenUrls;
    public ImageView backButton;
    public TextView retryText;
    public LinearLayout checkLayout;
    public String title;
    public String eps;
    public ImageView retryImage;
    public RecyclerView videoList;
    /**
     * Final, so one list lasts as long as the activity; loadServerConfig and showRetryState empty
     * it instead of replacing it.
     */
    public final ArrayList items = new ArrayList<>();
    public String loaderLabel;
    public String pageUrl;
    public String sessionName;
    public String sessionKey;
    public String refererHeader;

    /**
     * When this is non-null, onBackPressed shows the ad instead of closing the screen.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        // Started on every onCreate before the network check, so it also runs when the no_internet
        // layout ends up shown.
        MobileAds.initialize(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(4, findViewById(android.R.id.content));
        }

        setToolbar(findViewById(R.id.toolbar_quality));
        getSupportActionBar().setTitle("");
        eps = getIntent().getStringExtra("eps");
        title = getIntent().getStringExtra("name");
        // episodeLabel and host both start as the episode text from the intent, so either name
        // reads the same value until one is reassigned.
        episodeLabel = host = eps;
        backButton = findViewById(R.id.back_quality);
        progressAnimation = findViewById(R.id.progressBar_video);
        // progressBar and progressAnimation refer to the same view.
        progressBar = progressAnimation;
        TextView textView = findViewById(R.id.text_not);
        videoList = findViewById(R.id.recyclerView_video);

        dnsButton = findViewById(R.id.dns_button);
        dnsLayout = findViewById(R.id.linear_dns);
        retryImage = findViewById(R.id.retry_image);
        retryButton = findViewById(R.id.retry_button);
        retryText = findViewById(R.id.retry_text);
        checkLayout = findViewById(R.id.linear_check);
        // The retry panel starts hidden; showRetryState makes it visible.
        checkLayout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(eps);
        detailUrl = getIntent().getStringExtra("detailUrl");

        // The application's PageData decides the start path. When it is present, its coolcima
        // value becomes both siteUrl and referer, and no config request is made here.
        PageData setEntry = ((MyApplication) getApplication()).interstitialListener;
        if (setEntry != null) {
            siteUrl = setEntry.coolcima;
            referer = setEntry.coolcima;
            runOnUiThread(new InitTask(this, 0));
        } else {
            // Without PageData, the server config is requested instead and its results go to
            // ServerSourcesCallback.
            new SourceFetcher(null).fetchServerConfig(new ServerSourcesCallback(this));
        }

        // Listener code 0 serves the back button; showRetryState puts code 1 on the retry button.
        backButton.setOnClickListener(new ServerButtonClickListener(this, 0));

        // This check runs after one of the two start paths above has already begun. When offline,
        // activity_server is replaced with no_internet and onCreate ends.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, and that case
            // counts as offline.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();

            if (!isConnected) {
                setContentView(R.layout.no_internet);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Issues two lookups for one endpoint. Each passes the endpoint twice and uses it as the
     * handler key at code 7.
     */
    public static void loadEpisodes(Server_Activity_CM activity, String endpoint) {
        new HostFetchCallback(activity, 26, new StreamLinkCallback(activity, endpoint, 7)).fetchWithReferer(endpoint, endpoint);
        new SourceFetcher(null).fetchFileWithReferer(endpoint, new LinkResultHandler(activity, endpoint, 8));
    }

    public static void loadSeasons(Server_Activity_CM activity, String endpoint) {
        new MultiHostScraper(activity, 28, new HostResultHandler(activity, endpoint, 7)).fetchEmbedWithReferer(endpoint, endpoint);
        new HostFetcher(22).fetchWhenUrlPresent(endpoint, new VideoLinkCallback(activity, endpoint, 7));
    }

    public static void loadStreamUrls(Server_Activity_CM activity, String endpoint) {
        String entry = activity.extractHostUrl(endpoint);
        new HostFetcher(16).fetchWithAgentAndRedirect(endpoint, entry, new HostResultHandler(activity, entry, 9));
    }

    public static void openVideoPlayer(Server_Activity_CM activity, String endpoint) {
        String entry = activity.extractHostUrl(endpoint);
        AdState.load(endpoint, new MirrorResultHandler(activity, entry, 9));
    }

    public static void loadSubtitles(Server_Activity_CM activity, String endpoint) {
        new SourceFetcher(null).fetchSubtitles(endpoint, new StreamLinkCallback(activity, endpoint, 8));
        new HostFetcher(14).fetchPlain(endpoint, new LinkResultHandler(activity, endpoint, 9));
    }

    public static void loadVideoSource(Server_Activity_CM activity, String endpoint) {
        String entry = activity.extractHostUrl(endpoint);
        new SourceFetcher(null).fetchVideoSource(endpoint, new MirrorResultHandler(activity, entry, 8));
    }

    public static void fetchSourceList(Server_Activity_CM activity, String endpoint) {
        new CardHolder(activity, 23, new VideoLinkCallback(activity, endpoint, 10)).loadSources(endpoint);
    }

    public static void fetchHeaders(Server_Activity_CM activity, String endpoint) {
        // activity.videoType is read at call time, so it must be set beforehand; both lookups
        // receive the same value.
        new ConstraintEvaluator(activity, 25, new LinkResultHandler(activity, endpoint, 7)).evaluateWithType(endpoint, activity.videoType);
        new SourceFetcher(null).fetchWithType(endpoint, activity.videoType, new MirrorResultHandler(activity, endpoint, 7));
    }

    public static void fetchQualityOptions(Server_Activity_CM activity, String endpoint) {
        new SourceFetcher(null).fetchQualityOptions(endpoint, new VideoLinkCallback(activity, endpoint, 6));
        new CardHolder(activity, 29, new StreamLinkCallback(activity, endpoint, 6)).loadQualityOptions(endpoint, endpoint);
    }

    public static void fetchDirectLinks(Server_Activity_CM activity, String endpoint) {
        new EvalExtractor(activity, 27, new HostResultHandler(activity, endpoint, 6)).extractDirectLinks(endpoint, endpoint);
    }

    /**
     * The loader is shown, the DNS panel hidden and items emptied before server_web_cm.json is
     * requested, so a reload starts from an empty list.
     */
    public static void loadServerConfig(Server_Activity_CM activity) {
        activity.progressAnimation.setVisibility(View.VISIBLE);
        activity.dnsLayout.setVisibility(View.GONE);
        activity.items.clear();
        HttpClient2 client = new HttpClient2();
        HttpRequest httpRequest = RequestTextViewUtils.newRequest(net.jalvovia.ServerSetting.url("https://config.example/data/server_web_cm.json"));
        BaseRequest retryWrapper = new BaseRequest(httpRequest);
        // The counter starts at 0 and goes to TaskHandler as a one-element array, together with
        // the client and the same wrapper used for the call.
        int[] attempt = {0};
        client.newCall(retryWrapper).enqueue(new TaskHandler(activity, attempt, client, retryWrapper, 16));
    }

    public static void loadMirrorList(Server_Activity_CM activity, String endpoint) {
        new EvalExtractor(activity, 19, new LinkResultHandler(activity, endpoint, 6)).extractMirrors(endpoint, endpoint);
        new SourceFetcher(null).fetchMirrorList(endpoint, new MirrorResultHandler(activity, endpoint, 6));
    }

    public static void loadBackupServers(Server_Activity_CM activity, String endpoint) {
        new SourceFetcher(null).fetchBackupServers(endpoint, new StreamLinkCallback(activity, endpoint, 5));
    }

    public static void loadHostList(Server_Activity_CM activity, String endpoint) {
        new SourceFetcher(null).fetchHostList(endpoint, new HostResultHandler(activity, endpoint, 5));
        new LinkResolver(0, activity, new VideoLinkCallback(activity, endpoint, 5)).requestPage(endpoint, endpoint);
    }

    public static void loadPlaylist(Server_Activity_CM activity, String endpoint) {
        new ConstraintEvaluator(activity, 24, new MirrorResultHandler(activity, endpoint, 5)).resolve(endpoint, endpoint);
    }

    public static void loadCdnLinks(Server_Activity_CM activity, String endpoint) {
        new SourceFetcher(null).fetchCdnLinks(endpoint, new LinkResultHandler(activity, endpoint, 5));
    }

    public static void loadEmbedPage(Server_Activity_CM activity, String endpoint) {
        new MultiHostScraper(activity, 23, new StreamLinkCallback(activity, endpoint, 4)).fetchEmbedPage(endpoint, endpoint);
    }

    public static void fetchStreamInfo(Server_Activity_CM activity, String endpoint) {
        new SourceFetcher(null).fetchStreamInfo(endpoint, new HostResultHandler(activity, endpoint, 4));
    }

    public static void loadTokens(Server_Activity_CM activity, String endpoint) {
        new HostFetcher(20).fetchTokens(endpoint, new MirrorResultHandler(activity, endpoint, 4));
    }

    public static void loadSessionData(Server_Activity_CM activity, String endpoint) {
        new SourceFetcher(null).fetchSessionData(endpoint, new LinkResultHandler(activity, endpoint, 4));
    }

    /**
     * The parse result is keyed by scheme and host rather than by the full endpoint.
     */
    public static void resolveReferer(Server_Activity_CM activity, String endpoint) {
        String entry = activity.extractHostUrl(endpoint);
        HtmlParser.parse(endpoint, new StreamLinkCallback(activity, entry, 3));
    }

    public static void loadCaptions(Server_Activity_CM activity, String endpoint) {
        new HostFetcher(23).fetchCaptions(endpoint, new VideoLinkCallback(activity, endpoint, 3));
    }

    public static void loadAudioTracks(Server_Activity_CM activity, String endpoint) {
        new HostFetcher(15).fetchAudioTracks(endpoint, new MirrorResultHandler(activity, endpoint, 3));
        new MultiHostScraper(activity, 24, new HostResultHandler(activity, endpoint, 3)).fetchAudioTracks(endpoint, endpoint);
    }

    public static void loadResolvedLinks(Server_Activity_CM activity, String endpoint) {
        new SourceFetcher(null).fetchResolvedLinks(endpoint, new StreamLinkCallback(activity, endpoint, 2));
        new HostFetchCallback(activity, 25, new LinkResultHandler(activity, endpoint, 3)).fetchWithReferer(endpoint, endpoint);
    }

    public static void loadWebPage(Server_Activity_CM activity, String endpoint) {
        new HostFetcher(activity).fetchWebPage(endpoint, new VideoLinkCallback(activity, endpoint, 2));
    }

    public static void resolveHost(Server_Activity_CM activity, String endpoint) {
        String entry = activity.extractHostUrl(endpoint);
        PageUtils.resolve(endpoint, new HostResultHandler(activity, entry, 2));
    }

    public static void scheduleRetry(Server_Activity_CM activity, String endpoint) {
        // The main-looper Handler runs ResultDispatcher code 23 on the UI thread 2000 ms later,
        // whatever thread calls this. The runnable is not stored, so this post cannot be removed
        // from here.
        new Handler(Looper.getMainLooper()).postDelayed(new ResultDispatcher(activity, endpoint, 23), 2000L);
    }

    /**
     * Builds a CookieFetchTask from a ConstraintEvaluator and a ServerVideoCallback, both bound to
     * the activity, and starts it with the endpoint. No handler key or code is involved.
     */
    public static void executeTask(Server_Activity_CM activity, String endpoint) {
        ConstraintEvaluator evaluator = new ConstraintEvaluator(activity);
        ServerVideoCallback callback = new ServerVideoCallback(activity);
        CookieFetchTask task = new CookieFetchTask(evaluator, callback);
        task.execute(endpoint);
    }

    public static void requestStream(Server_Activity_CM activity, String endpoint) {
        new SourceFetcher(null).fetchStream(endpoint, new MirrorResultHandler(activity, endpoint, 2));
    }

    public static void requestVideoInfo(Server_Activity_CM activity, String endpoint) {
        new HostFetcher(25).fetchVideoInfo(endpoint, new LinkResultHandler(activity, endpoint, 2));
    }

    public static void fetchAlternateSources(Server_Activity_CM activity, String endpoint) {
        new ConstraintEvaluator(activity, 21, new VideoLinkCallback(activity, endpoint, 1)).evaluateAlternate(endpoint, endpoint);
        new HostFetcher(12).fetchAlternate(endpoint, new StreamLinkCallback(activity, endpoint, 1));
    }

    public static void fetchFallback(Server_Activity_CM activity, String endpoint) {
        new LinkResolver(1, activity, new HostResultHandler(activity, endpoint, 11)).resolve(endpoint);
    }

    public static void resolveEpisodeHost(Server_Activity_CM activity, String endpoint) {
        String entry = activity.extractHostUrl(endpoint);
        new HostFetcher(13).fetchEpisodeHost(endpoint, new HostResultHandler(activity, entry, 1));
    }

    public static void requestPlayback(Server_Activity_CM activity, String endpoint) {
        new SourceFetcher(null).fetchPlayback(endpoint, new LinkResultHandler(activity, endpoint, 1));
        new HostFetchCallback(activity, 25, new MirrorResultHandler(activity, endpoint, 1)).fetchWithReferer(endpoint, endpoint);
    }

    /**
     * Makes two requests to the same endpoint. The first uses a fixed desktop Chrome user agent
     * and has its result passed to EvalExtractor code 20. The second keeps the RequestSpec
     * defaults and goes to a ConstraintEvaluator with code 20.
     */
    public static void fetchPageWithAgent(Server_Activity_CM activity, String endpoint) {
        MultiHostScraper scraper1 = new MultiHostScraper(activity, 20, new VideoLinkCallback(activity, endpoint, 0));
        RequestSpec httpRequest1 = new RequestSpec(endpoint);
        httpRequest1.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new RequestExecutor(httpRequest1).execute(new EvalExtractor(scraper1, endpoint, 20));

        HostFetcher fetcher1 = new HostFetcher(9);
        StreamLinkCallback callback2 = new StreamLinkCallback(activity, endpoint, 0);
        RequestSpec httpRequest2 = new RequestSpec(endpoint);
        new RequestExecutor(httpRequest2).execute(new ConstraintEvaluator(fetcher1, callback2, 20));
    }

    /**
     * Two lookups run here. The first is HostFetchCallback code 19. The second is a request whose
     * result ConsentForm code 14 receives along with HostFetcher 8 and the handler.
     */
    public static void fetchWithReferer(Server_Activity_CM activity, String endpoint) {
        new HostFetchCallback(activity, 19, new MirrorResultHandler(activity, endpoint, 0)).fetchWithReferer(endpoint, endpoint);
        HostFetcher fetcher2 = new HostFetcher(8);
        HostResultHandler handler = new HostResultHandler(activity, endpoint, 0);
        // The endpoint is sent as its own Referer header.
        RequestSpec request = HttpUtils.withHeader(endpoint, "Referer", endpoint);
        new RequestExecutor(request).execute(new ConsentForm(fetcher2, endpoint, handler, 14));
    }

    public static void requestCatalog(Server_Activity_CM activity, String endpoint) {
        new MultiHostScraper(activity, 26, new LinkResultHandler(activity, endpoint, 0)).fetchCatalog(endpoint, endpoint);
    }

    public static void requestDetails(Server_Activity_CM activity, String endpoint) {
        new CardHolder(activity, 24, new ServerVideoCallback(activity)).loadDetails(endpoint, endpoint);
    }

    public static void loadThumbnails(Server_Activity_CM activity, String endpoint) {
        new HostFetcher(24).fetchThumbnails(endpoint, new VideoLinkCallback(activity, endpoint, 4));
    }

    public static void loadWithReferer(Server_Activity_CM activity, String endpoint) {
        String entry = activity.extractHostUrl(endpoint);
        // The Referer comes from activity.referer, which onCreate sets only when PageData is
        // present. The callback is keyed by scheme and host and wrapped in DelayedTask code 5.
        String s = activity.referer;
        VideoLinkCallback callback = new VideoLinkCallback(activity, entry, 12);
        HttpClient2 fetcher = new HttpClient2();
        HttpRequest request = com.google.android.material.datepicker.LogRequestDialogUtils.requestWithHeader(endpoint, "Referer", s);
        RequestTextViewUtils.newCall(request, fetcher).enqueue(new DelayedTask(callback, 5));
    }

    public static void runOnUiTask(Server_Activity_CM activity) {
        // Posts InitTask code 2 to the UI thread; onCreate posts code 0 in the PageData path.
        activity.runOnUiThread(new InitTask(activity, 2));
    }

    public static void fetchPageWithAgentHeader(Server_Activity_CM activity, String endpoint) {
        // Results go to ServerSourcesCallback, the same callback type onCreate uses when there is
        // no PageData, with Downloader code 28 wrapping the scraper.
        MultiHostScraper scraper2 = new MultiHostScraper(activity, 25, new ServerSourcesCallback(activity));
        RequestSpec httpRequest2 = new RequestSpec(endpoint);
        httpRequest2.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new RequestExecutor(httpRequest2).execute(new Downloader(scraper2, 28));
    }

    public static void showRetryState(Server_Activity_CM activity) {
        // setOnClickListener replaces any earlier listener, so repeated calls leave exactly one
        // retry listener with code 1.
        activity.checkLayout.setVisibility(View.VISIBLE);
        activity.items.clear();
        activity.retryButton.setOnClickListener(new ServerButtonClickListener(activity, 1));
    }

    public static void loadPlaybackSources(Server_Activity_CM activity, String endpoint) {
        new CardHolder(activity, 22, new StreamLinkCallback(activity, endpoint, 11)).bind(endpoint, endpoint);
        new ConstraintEvaluator(activity, 22, new LinkResultHandler(activity, endpoint, 12)).evaluate(endpoint, endpoint);
    }

    public static void loadAdConfig(Server_Activity_CM activity, String endpoint) {
        // No request object is built here: DelayedTask code 9 is started directly with the
        // endpoint and a code 11 handler.
        new DelayedTask(new LinkResultHandler(activity, endpoint, 11), 9).start(endpoint);
    }

    public static void loadRelatedServers(Server_Activity_CM activity, String endpoint) {
        new EvalExtractor(activity, 23, new MirrorResultHandler(activity, endpoint, 12)).extractRelated(endpoint, endpoint);
        new LinkResolver(2, activity, new HostResultHandler(activity, endpoint, 12)).requestWithReferer(endpoint, endpoint);
    }

    public static void resolveEpisodeUrl(Server_Activity_CM activity, String endpoint) {
        String entry = activity.extractHostUrl(endpoint);
        // Downloader code 29 is used through download(), while loadSeasonLinks uses code 27
        // through start(); both key their results by scheme and host.
        new Downloader(new StreamLinkCallback(activity, entry, 10), 29).download(endpoint);
    }

    public static void checkServer(Server_Activity_CM activity, String endpoint) {
        new EmbedExtractor(activity, new MirrorResultHandler(activity, endpoint, 11)).extract(endpoint, endpoint);
    }

    public static void loadSeasonLinks(Server_Activity_CM activity, String endpoint) {
        String entry = activity.extractHostUrl(endpoint);
        new Downloader(new HostResultHandler(activity, entry, 10), 27).start(endpoint);
    }

    public static void fetchWithLinks(Server_Activity_CM activity, String endpoint) {
        String entry = activity.extractHostUrl(endpoint);
        new SourceFetcher(null).fetchLinks(endpoint, new HostResultHandler(activity, entry, 8));
        new MultiHostScraper(activity, 21, new VideoLinkCallback(activity, entry, 8)).fetchLinks(endpoint);
    }

    public static void openExternalLink(Server_Activity_CM activity, String endpoint) {
        // Like executeTask and requestDetails, this passes a ServerVideoCallback bound only to the
        // activity, so the endpoint is not used as a handler key.
        Preconditions2.check(endpoint, new ServerVideoCallback(activity));
    }

    public static void loadVideoList(Server_Activity_CM activity, String endpoint) {
        new SourceFetcher(null).fetchVideoList(endpoint, new MirrorResultHandler(activity, endpoint, 10));
    }

    public static void fetchMirrors(Server_Activity_CM activity, String endpoint) {
        new HostFetcher(10).fetchMirrors(endpoint, new LinkResultHandler(activity, endpoint, 10));
    }

    public static void loadServersView(Server_Activity_CM activity, String endpoint) {
        // fetchWithActivity is handed the activity itself as well as the endpoint and the code 9
        // callback.
        new HostFetcher(17).fetchWithActivity(activity, endpoint, new StreamLinkCallback(activity, endpoint, 9));
    }

    public static void fetchLinkCheck(Server_Activity_CM activity, String endpoint) {
        new HostFetcher(18).fetchLinkCheck(endpoint, new VideoLinkCallback(activity, endpoint, 9));
    }

    // Returns "scheme://host" with a leading "www." removed, or null if the URL cannot be parsed.
    public final String extractHostUrl(String fullUrl) {
        try {
            URI uri = new URI(fullUrl);
            String scheme = uri.getScheme();
            String host = uri.getHost();

            // A relative URL has no scheme, and an authority that Java's URI cannot read as a
            // server host, such as one with an underscore, has no host; both cases fall through to
            // null.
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
     * Filled from the intent's detailUrl extra in onCreate.
     */
    public String detailUrl;
    /**
     * Final, and the only field the constructor assigns; it is fixed to the literal dw.uns.
     */
    public final String unsPrefix;
    public String refererUrl;
    public String videoSubtitle;
    public String streamQuality;
    public String streamUrl;
    public String downloadListener;

    public String mirrorUrl;
    public String isBusy;
    public String jsonUrl;
    public String iframeUrl;
    public String checkLabel;
    /**
     * Read by fetchHeaders for both of its lookups.
     */
    public String videoType;
    public String embedLabel;
    public String serverLabel;

    /**
     * Set from PageData.coolcima in onCreate and sent as the Referer by loadWithReferer.
     */
    public String referer;
    public String networkUrl;
    public String playerUrl;
    public String dnsNote;
    public String retryLabel;
    public String retryNote;
    public String episodeNumber;
    public String listTitle;
    public String siteReferer;
    public String cacheUrl;
    public String cacheLabel;
    public String headerTitle;

    public String embedUrl;

    public String jsonLabel;

    public String retryImageNote;
    public String sourceLabel;

    public String baseHost;

    public String itemLabel;

    public String dnsLabel;

    public String refreshLabel;

    public String adsUrl;

    public String apiKey;

    public String episodeLabel;

    public String networkToken;
    public String pageLabel;

    public String networkLabel;

    public String checkToken;

    public String cookieName;
    public String userAgentText;
    public String cookieValue;

    public String apiUrl;
    public String checkUrl;

    public String proxyUser;
    public String apiToken;
    public String proxyHost;
    public String proxyPort;
    public String proxyPassword;

    public String apiSecret;

    public String adsLabel;

    public String proxyPortValue;
    /**
     * Takes the same coolcima value as referer when PageData is present.
     */
    public String siteUrl;
    public String proxyUsername;
    public String proxyScheme;
    public String refreshUrl;
    public String proxyPasswordValue;
    public String coverAlt;
    public String proxyAddress;
    public String dnsServer;
    public String playerHeaders;
    public String siteToken;
    public String mirrorHost;
    public String serverName;
    public String streamId;
    public String baseUrl;
    public String siteCookie;
    public String loader;
    public String siteHeader;

    /** Host patterns of server_web_cm.json, filled by TaskHandler kind 16 (one String per key). */
    public String okRu, dood, embedwish, uqload, streamtap, filelions, vidtube, updown, emturbovid, vudeo,
            vidmoly, bigwarp, sendvid, upstream, vadbam, viidshar, mp4upload, krakenfiles, mixdrop,
            filemoon, luluvdo, goved, vidspeed, okprime, aflam, anamov, vidroba, film77, shofha, hd1, vk,
            bgwp, vidker, voeSx, mediafire, vidsp, miravd, mwdy, mailru, kpsbots, send, dailymotion,
            bitchute, yourupload, darkibox, egybestvid, goodstream, arabveturk, albrq, ups2up, stardima,
            forafile, gamehub;
    /** Link, embed and referer patterns of the same JSON. */
    public String okRuLink, doodLink, uqloadLink, embedwishLink, streamtapLink, zidlionsLink, updownLink,
            vidtubeLink, fourSharedLink, mp4uploadLink, voeSxLink, refererGoved, streamtapEmbed,
            uqloadEmbed, okruEmbed, doodEmbed, vidtuveEmbed, updownEmbed, filelionsEmbed, streamwishEmbed,
            vadbamEmbed, vadbamLink, asdphpReplace;
    /** The episode label under the name the TS server rows read (ResultDispatcher). */
    public String host;
    /** The loader (progressAnimation) under the name DispatchRunnable hides. */
    public View progressBar;

    public Server_Activity_CM() {
        unsPrefix = "dw.uns";
    }

    /**
     * Public, void and taking one View, as an android:onClick layout attribute requires; it closes
     * the screen without checking for an interstitial.
     */
    public void back_info(View view) {
        finish();
    }

    @Override
    public final void onBackPressed() {
        // With an ad ready, this press shows the ad and the activity stays open; without one, the
        // default back handling runs.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }
}
