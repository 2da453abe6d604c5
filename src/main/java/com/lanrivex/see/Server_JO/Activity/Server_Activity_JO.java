/*
 * Shows the playable video links of one episode as list rows. onCreate binds the views, copies the
 * eps, name and detailUrl extras into many alias fields, applies the application's PageData
 * settings and posts ActivityInitRunnable tasks. Once the connection is usable, startLoading calls
 * loadServers, which clears the rows and requests the JSON settings file through ResponseRouter.
 * Host links found later arrive at one of the many process, extract or loadMirrorMode entries, and
 * each of them calls loadHost with the link's origin as Referer. HostRows turns each host page's
 * links into AnimeDetails rows on the main thread and redraws the list, while a failure ends in
 * onLoadFinished.
 */
package com.lanrivex.see.Server_JO.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.model3.AnimeDetails;
import app.scrape.ActivityInitRunnable;
import app.scrape.NetworkClickListener;
import app.scrape.ResponseRouter;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

/**
 * Server list of one animewitcher episode, on the shared activity_server layout. Extras (the
 * episode rows): detailUrl (the episode's Firestore document URL), name, eps. loadServers
 * downloads server_web_jo.json (ResponseRouter route 0 fills the host markers and patterns below),
 * then PageFetchRunnable 1 reads the episode page (VideoPageCallback: Firestore servers, quality,
 * video_url) and its servers/ documents (EmbedPageCallback), which send each host link to the
 * matching process.../extract.../loadMirrorMode... entry below; every one loads the host page
 * and adds its video links as rows (app.ui5.VideoListAdapter). A network callback
 * (ActivityInitRunnable 0) waits for the connection and shows the DNS panel when private DNS
 * blocks it; the interstitial is shown on back.
 */
public class Server_Activity_JO extends BaseActivity {
    /**
     * While this is null, back just closes the screen. Once it is set, onBackPressed shows the ad
     * and does not finish the activity itself.
     */
    public InterstitialAd interstitialAd;
    public InterstitialAd shownAd;
    public static int countValue = 0;
    public static final int defaultCode = 0;
    public static int playState = 0;
    public final Set seenUrls = new HashSet();
    public RecyclerView recyclerView;
    public View progressBar;
    public View progressView;
    public View dnsLayout;
    public Button dnsButton;
    public View noInternetLayout;
    public ImageView noInternetImage;
    public TextView noInternetText;
    /** The rows: every host callback adds here and the adapter shows it (one list). */
    public final ArrayList servers = new ArrayList();
    /**
     * items is the same list object as servers, so the clear in loadServers empties both names.
     */
    public final ArrayList items = servers;
    /** Mirror and site-copy links already loaded (VideoPageCallback, EmbedPageCallback). */
    public final Set visitedUrls = new HashSet();
    /**
     * Both are hash sets, so a link added twice is kept once. getVisitedUrls and visitedSiteCopies
     * hand out these live sets, not copies.
     */
    public final Set siteCopies = new HashSet();
    /**
     * Filled from PageData.pathserverJo by applyPageData; it stays null when the application holds
     * no PageData.
     */
    public String apiPath;

    /** Settings, host markers, patterns and replacement bases (extras, PageData, server_web_jo.json). */
    public String animeTitle, animeImage, isBusy, playerHeaders, embedLabel, domainTag, checkMode, episodeNumber;
    public String showTitle, blockedUrlPart, animeName, episodeName, okru, dood, embedwish, uqload;
    public String streamtap, filelions, vidtube, updown, gurad, emturbovid, vudeo, vidmoly;
    public String bigwarp, sendvid, upstream, vadbam, viidshar, mp4upload, krakenfiles, mixdrop;
    public String filemoon, luluvdo, goved, vidspeed, okprime, aflam, anamov, vidroba;
    public String film77, shofha, hd1, vk, bgwp, qiwiMainUrl, qiwiMp4, qiwiFile;
    public String pixelUrl, pixelFile, goodstream, qiwi, pixeldrain, mediafire, mp4, anime3rb;
    public String okruLink, doodLink, uqloadLink, embedwishLink, streamtapLink, zidlionsLink, updownLink, vidtubeLink;
    public String fourSharedLink, mp4uploadLink, voeLink, govedReferer, streamtapEmbed, uqloadEmbed, okruEmbed, doodEmbed;
    public String vidtubeEmbed, updownEmbed, filelionsEmbed, streamwishEmbed, removeGurad, containsGurad, replaceMediafire, interstitialAdId;
    public String embedMode, videoSourceSelector, removedLinkPart, spareOldDomain, spareDomain, extraOldDomain, extraDomain, filelionsOldDomain;
    public String filelionsDomain, streamwishOldDomain, streamwishDomain, voeDomain, streamtapeOldDomain, streamtapeDomain, mp4uploadDomain, uqloadOldDomain;
    public String uqloadDomain, okruOldDomain, okruDomain, fourSharedDomain, doodOldDomain, doodDomain, mailRuPattern, refererHostPattern;
    public String directHostPattern, qualityHostPattern, pageHostPattern, scriptHostPattern, extractorHostPattern, delayedTaskHost, plainHost, delayedActionHost;
    public String downloaderHost, uiActionHostPattern, sourceHostPattern, documentsHostPattern, protocolRelativeHost, fetchPageHostPattern, activityRequestHost, userAgentHost;
    public String videoHostPattern, watchHostPattern, redirectHost, adStateHost, streamHostPattern, embedPageHostPattern, cardHolderHost, playerHostPattern;
    public String fileHostPattern, evalHostPattern, resultHostPattern, dataHostPattern, mirrorHostPattern, constraintHostPattern, listHostPattern, multiHostPattern;
    public String secureHost, htmlRefererHostPattern, qualityPageHostPattern, delayedUiHostPattern, siteCopyPattern, siteCopyBase, siteCopyMode, stripText;
    public String otherMirror, otherHost, extraMirror, extraHost, filelionsMirror, filelionsHost, streamwishMirror, streamwishHost;
    public String voeHost, streamtapeMirror, streamtapeHost, mp4uploadHost, uqloadMirror, uqloadHost, okMirror, okHost;
    public String fourSharedHost, doodMirror, doodHost, refererPattern, pagePattern, qualityPattern, playerPattern, framePattern;
    public String embedPattern, scriptHost, delayedCallHost, downloadHost, uiThreadPattern, jsonPattern, embedPagePattern, httpsHost;
    public String fetchPagePattern, embedPathHost, apiPattern, redirectPattern, agentRedirectHost, qualityListHost, packedPattern, streamPattern;
    public String cardHost, sourcePattern, downloadPattern, evalPattern, playerFetchPattern, embedFetchPattern, linkPattern, constraintPattern;
    public String videoPagePattern, directHost, sourceFetchPattern, qualityLinkPattern, delayedLinkPattern, mirrorPattern, mirrorBaseUrl, mirrorMode;
    public String cookieName, iframeSelector, srcAttribute, videoSelector, baseUrl, pagePath, detailUrl, urlGuardKeyword;
    public String qualityRegexMode, qualityRegex, excludedQualityLabel, altQualityRegex, linkFindRegex, linkReplacement, poster, thumbnail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        MobileAds.initialize(this);
        Toolbar toolbar = findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        // The toolbar title is emptied because the episode text goes into text_quality_toolbar
        // instead.
        getSupportActionBar().setTitle("");

        Intent intent = getIntent();
        // Chained assignment gives all four fields the one eps value, and the next line does the
        // same with name for five fields. A missing extra leaves them all null.
        episodeNumber = episodeName = animeTitle = intent.getStringExtra("eps");
        showTitle = animeName = animeImage = poster = thumbnail = intent.getStringExtra("name");
        // pagePath must be set before applyPageData runs, because the choice of baseUrl reads it.
        detailUrl = pagePath = intent.getStringExtra("detailUrl");
        TextView toolbarText = findViewById(R.id.text_quality_toolbar);
        toolbarText.setText(episodeNumber);

        findViewById(R.id.back_quality).setOnClickListener(new NetworkClickListener(this, 0));
        progressBar = findViewById(R.id.progressBar_video);
        // progressView and progressBar are the same view, and every show and hide in this file
        // goes through progressBar.
        progressView = progressBar;
        recyclerView = findViewById(R.id.recyclerView_video);
        dnsButton = findViewById(R.id.dns_button);
        dnsLayout = findViewById(R.id.linear_dns);
        noInternetImage = findViewById(R.id.retry_image);
        noInternetText = findViewById(R.id.retry_text);
        noInternetLayout = findViewById(R.id.linear_check);
        // Both panels start hidden; the retry panel appears only through onLoadFinished, and only
        // when no row exists.
        noInternetLayout.setVisibility(View.GONE);
        dnsLayout.setVisibility(View.GONE);
        findViewById(R.id.retry_button).setOnClickListener(new NetworkClickListener(this, 1));
        runOnUiThread(new ActivityInitRunnable(this, 2));

        // The settings object may be absent, in which case baseUrl, apiPath and interstitialAdId
        // are left null.
        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            applyPageData(pageData);
        }
        // Waits for a usable connection before the list is requested (and loads the interstitial).
        runOnUiThread(new ActivityInitRunnable(this, 0));
    }

    /** The settings: the Firestore base of the episode documents and the interstitial unit. */
    public final void applyPageData(PageData pageData) {
        // An absolute detail address, meaning any that starts with http (https included), gets an
        // empty base. Any other address gets the Firestore base from the settings.
        baseUrl = pagePath != null && pagePath.startsWith("http") ? "" : pageData.firestoreanimewitcher;
        apiPath = pageData.pathserverJo;
        interstitialAdId = pageData.interstitial1AdId;
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    /** The connection is usable: the list is loaded. */
    public static void startLoading(Server_Activity_JO activity) {
        // The only step on a usable connection is the full reload in loadServers, so the rows are
        // rebuilt from the settings file each time.
        loadServers(activity);
    }

    /** server_web_jo.json first (ResponseRouter route 0 → PageFetchRunnable 1 → the episode page). */
    public static void loadServers(Server_Activity_JO activity) {
        // Clearing first means a retry rebuilds the rows instead of adding to the old ones. The
        // loader stays visible until refreshServers or onLoadFinished hides it.
        activity.servers.clear();
        activity.progressBar.setVisibility(View.VISIBLE);
        HttpClient2 client = new HttpClient2();
        BaseRequest request = new BaseRequest(new HttpRequest(net.jalvovia.ServerSetting.url("https://config.example/data/server_web_jo.json")));
        // The request runs asynchronously through enqueue, so this method returns before any row
        // exists.
        client.newCall(request).enqueue(new ResponseRouter(activity, new int[]{0}, client, request, 0));
    }

    /** New rows: the list is redrawn (the callbacks call it under each of these names). */
    public static void refreshServers(Server_Activity_JO activity) {
        // Before an adapter is attached, getAdapter returns null and only the loader is hidden.
        // Otherwise the whole list is redrawn, not just the new rows.
        RecyclerView.Adapter adapter = activity.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Hiding the loader here means the first host batch to arrive ends the spinner, even while
        // other hosts are still loading.
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * Delegates unchanged to refreshServers, as does refreshServerList below.
     */
    public static void updateServerList(Server_Activity_JO activity) {
        refreshServers(activity);
    }

    public static void refreshServerList(Server_Activity_JO activity) {
        refreshServers(activity);
    }

    /** A request ended: the loader goes; with no rows at all the retry panel shows. */
    public static void onLoadFinished(Server_Activity_JO activity) {
        // The loader always goes, but the retry panel shows only while servers is empty, so a
        // failure after some rows were added leaves those rows in view.
        activity.progressBar.setVisibility(View.GONE);
        if (activity.servers.isEmpty()) {
            activity.noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the live set, so callers that add to it change the activity's own record.
     */
    public static Set getVisitedUrls(Server_Activity_JO activity) {
        return activity.visitedUrls;
    }

    public static Set visitedSiteCopies(Server_Activity_JO activity) {
        return activity.siteCopies;
    }

    /** The host's origin, sent as Referer. */
    public final String getReferer(String url) {
        // Keeps only the scheme and host and adds a slash, so path, query and port are dropped. If
        // the text is not a valid URI, the exception path returns the input unchanged.
        try {
            URI uri = new URI(url);
            return uri.getScheme() + "://" + uri.getHost() + "/";
        } catch (Exception e) {
            return url;
        }
    }

    /** Spaces and quotes in an embed link are escaped before it is requested. */
    public final String encodeLink(String link) {
        // Only spaces and double quotes change, so the input a b"c becomes a%20b%22c. Every other
        // character passes through, including ones URLEncoder would escape, and null returns null.
        return link == null ? null : link.replace(" ", "%20").replace("\"", "%22");
    }

    /**
     * This entry and every one down to processEmbedSecondMode do the same thing: loadHost with the
     * link and its origin as Referer. The quality arguments some of them take are not used, so the
     * entries differ only in name and in being static or not.
     */
    public final void processEmbed(String url) {
        loadHost(this, url, getReferer(url));
    }

    public final void playUrl(String url) {
        loadHost(this, url, getReferer(url));
    }

    /**
     * The quality argument is ignored. The only quality label a row gets comes from HostRows,
     * which names each row by whether its link holds .m3u8.
     */
    public static void processQualityHost(Server_Activity_JO activity, String url, String quality) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractWithQuality(Server_Activity_JO activity, String url, String quality) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processDirectHost(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processPageHost(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processScriptHost(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processPlainHost(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processSourceHost(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processVideoHost(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processWatchHost(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processStreamHost(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processPlayerHost(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processFileHost(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processMirrorHost(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    /**
     * The six site copy modes, like the six mirror modes below, have no mode-specific handling:
     * each is a plain loadHost call.
     */
    public static void processSiteCopyModeOne(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processSiteCopyModeTwo(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processSiteCopyModeThree(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processSiteCopyModeFour(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processSiteCopyModeFive(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processSiteCopyModeSix(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractFromPage(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractFromPlayer(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractFromFrame(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractFromScript(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractFromJson(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractFromApi(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractFromRedirect(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractFromPacked(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractFromSource(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractFromDownload(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void extractFromLink(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void loadMirrorMode1(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void loadMirrorMode2(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void loadMirrorMode3(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void loadMirrorMode4(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void loadMirrorMode5(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void loadMirrorMode6(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void handleServerUrl(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void openServer(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    public static void processEmbedSecondMode(Server_Activity_JO activity, String url) {
        loadHost(activity, url, activity.getReferer(url));
    }

    /** Loads a host page and adds each video link it holds as a row. */
    static void loadHost(Server_Activity_JO activity, String url, String referer) {
        // The referer is passed twice: once for the page request, and once into HostRows, which
        // stores it on every row built from that page.
        fetchers.HostFetcher.fetchPage(url, referer, new HostRows(activity, referer));
    }

    /** Receives a host page's links (fetchers.HostFetcher) and adds them as rows on the UI thread. */
    public static final class HostRows {
        /**
         * These are fixed per fetch, so all rows from one host page carry the same activity and
         * Referer.
         */
        final Server_Activity_JO activity;
        final String referer;

        HostRows(Server_Activity_JO activity, String referer) {
            this.activity = activity;
            this.referer = referer;
        }

        public void onItems(ArrayList links) {
            // Rows and the adapter are changed inside runOnUiThread, so whatever thread delivers
            // the links, the list and the RecyclerView are touched only on the main thread.
            activity.runOnUiThread(() -> {
                for (Object link : links) {
                    // Every element must be a String; any other type stops the loop with a
                    // ClassCastException on the main thread.
                    String url = (String) link;
                    // The label tells HLS from MP4 by whether .m3u8 appears anywhere in the link.
                    // A link ending in .m3u8 or carrying it in its query is HLS, and everything
                    // else is labelled MP4, whatever its real format.
                    String label = "سيرفر : " + (url.contains(".m3u8") ? "HLS" : "MP4");
                    // Links are not checked against existing rows, so the same link delivered
                    // twice gives two rows.
                    activity.servers.add(new AnimeDetails(url, label, activity.episodeNumber, activity.showTitle, referer));
                }
                // Runs once per batch, even an empty one, which hides the loader without showing
                // the retry panel.
                refreshServers(activity);
            });
        }

        public void onError(String message) {
            // The message is dropped; the failure only ends the loading state through
            // onLoadFinished on the main thread.
            activity.runOnUiThread(() -> onLoadFinished(activity));
        }
    }

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_info(View view) {
        // Called from the layout's onClick and simply finishes, so the interstitial logic in
        // onBackPressed is not involved.
        finish();
    }
}
