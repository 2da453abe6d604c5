/*
 * Collects playable links for one film into rows. onCreate reads the extras and derives the
 * Referer from the watch link. If the application already holds the PageData config, it takes the
 * ad id and server mode and starts ActivityInitRunnable 0 after the connectivity check. Otherwise
 * it fetches the config, and handlePage does the same later. Every host handler ends in addLink,
 * which drops null links and repeats of the same label and url, then redraws the adapter.
 * loadLinks clears both the rows and the repeat set before each fetch, so a retry starts from
 * nothing.
 */
package com.lanrivex.see.Server_FH.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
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
import java.util.ArrayList;
import java.util.HashSet;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.scrape3.ActivityInitRunnable;
import app.scrape3.ConnectionClickListener;
import app.scrape3.ServerCallback;
import app.scrape3.ServerCallback2;
import net.jalvovia.SourceFetcher;
import app.source.LinkInfo;
import net.jalvovia.HttpClient2;
import util.HttpUtils;

/**
 * Server list of one ifushaar (FH) film, on the shared activity_server layout. Extras (from the
 * episode row, androidx.appcompat.widget.EpisodeRowClickListener 11): detailUrl (the watch link),
 * name, eps. The screen loads the host map server_web_fh.json (ServerCallback config branch fills
 * the *Pattern, *Link, *Embed and mirror fields), then LinkDecodeTask 1 reads the watch page (serverUrl) and
 * hands each iframe/embed link to the matching host handler; every playable link becomes a
 * LinkInfo row of items, shown by app.ui7.LinkAdapter. An interstitial is shown on back.
 */
public class Server_Activity_FH extends BaseActivity {
    public static int countValue = 0;

    /** The rows: every caller appends to the same list, under the name it uses. */
    public final ArrayList<LinkInfo> items = new ArrayList<>();
    /**
     * These names are aliases of items, not copies, so the clear in loadLinks empties all four at
     * once.
     */
    public final ArrayList<LinkInfo> linkList = items;
    public final ArrayList<LinkInfo> serverList = items;
    public final ArrayList<LinkInfo> links = items;
    /** Links already handed to a handler, so a page listing one twice adds one row. */
    public final HashSet<String> handledUrls = new HashSet<>();
    public boolean guardHandled = false;
    public boolean oncePlayed = false;

    /**
     * While this is null, onBackPressed falls through to the default back handling.
     */
    public InterstitialAd interstitialAd;
    public InterstitialAd shownAd;
    public RecyclerView recyclerView;
    public WebView webView;
    public View progressBar, progressView, loadingView, dnsLayout, dnsButton, noConnectionLayout, retryButton;
    public ImageView noConnectionIcon, backButton;
    public TextView noConnectionText;

    /** The map of host markers and replacement bases from server_web_fh.json, and the page state. */
    public String imageUrl, categoryName, urlFilter, blockedUrlPart, okRuPattern, doodPattern, embedwishPattern;
    public String uqloadPattern, streamtapePattern, filelionsPattern, vidtubePattern, updownPattern, guradPattern;
    public String emturbovidPattern, vudeoPattern, vidmolyPattern, bigwarpPattern, sendvidPattern, upstreamPattern;
    public String vadbamPattern, viidsharPattern, mp4uploadPattern, krakenfilesPattern, mixdropPattern, filemoonPattern;
    public String luluvdoPattern, govedPattern, vidspeedPattern, okprimePattern, aflamPattern, anamovPattern, vidrobaPattern;
    public String film77Pattern, shofhaPattern, hd1Pattern, vkPattern, faselPattern, bgwpPattern, vidkerPattern;
    public String voePattern, mediafirePattern, megamaxPattern, inertia, mirror, wecimaPattern, vidspPattern, checkWecima;
    public String miravdPattern, mwdyPattern, mailruPattern, kpsbotsPattern, sendPattern, dailymotionPattern, bitchutePattern;
    public String youruploadPattern, anamovLink, anamovEmbed, checkServerFh, aflamyPattern, okRuLink, doodLink;
    public String uqloadLink, embedwishLink, streamtapeLink, zidlionsLink, updownLink, vidtubeLink, fourSharedLink;
    public String mp4uploadLink, voeLink, govedReferer, streamtapeEmbed, uqloadEmbed, okRuEmbed, doodEmbed, vidtubeEmbed;
    public String updownEmbed, filelionsEmbed, streamwishEmbed, vadbamEmbed, vadbamLink, removeGuard, containsGuard;
    public String skipPattern, currentTitle, currentImage, proxyUser, proxyPassword, episodeNumber, showTitle;
    public String adUnitId, proxyHost, proxyPort, serverMode, serverUrl, trailingAlias, trailingMirror, vidloAlias;
    public String vidloMirror, spareAlias, spareMirror, customAlias, customMirror, filelionsAlias, filelionsMirror;
    public String streamwishAlias, streamwishMirror, voeMirror, streamtapeAlias, streamtapeMirror, mp4uploadMirror;
    public String uqloadAlias, uqloadMirror, okAlias, okMirror, fourSharedMirror, doodAlias, doodMirror, resolverHosts;
    public String embedHosts, streamHosts, playerHosts, extractorHosts, taskHosts, pageHosts, delayedHosts, fileHosts;
    public String onceHosts, mirrorHosts, checkedHosts, vidmolyHost, fetcherHosts, sendvidHost, lookupHosts, cdnHosts;
    public String shareHosts, keyedHosts, stateHosts, cloudHosts, sourceHosts, cardHosts, driveHosts, tubeHosts;
    public String evalHosts, embedSourceHosts, streamSourceHosts, videoHosts, evaluatorHosts, playerSourceHosts;
    public String scraperHosts, extraHosts, onceUiHosts, mirrorSourceHosts, wrappedHosts, videoSourceHosts, parsedHosts;
    public String mediaHosts, clipHosts, fetchedHosts, frameHosts, directHosts, contextHosts, pageParserHosts;
    public String slowHosts, cookieHosts, ignoredHosts, mediaSourceHosts, fallbackHosts, referer, category, options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        // Initializes the Mobile Ads SDK on every creation of this screen, before the config or
        // the network is checked.
        MobileAds.initialize(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(15, findViewById(android.R.id.content));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        episodeNumber = getIntent().getStringExtra("eps");
        showTitle = getIntent().getStringExtra("name");
        currentTitle = showTitle;
        serverUrl = getIntent().getStringExtra("detailUrl");
        referer = buildReferer(serverUrl);
        backButton = findViewById(R.id.back_quality);
        progressBar = findViewById(R.id.progressBar_video);
        progressView = progressBar;
        loadingView = progressBar;
        recyclerView = findViewById(R.id.recyclerView_video);
        dnsButton = findViewById(R.id.dns_button);
        dnsLayout = findViewById(R.id.linear_dns);
        noConnectionIcon = findViewById(R.id.retry_image);
        retryButton = findViewById(R.id.retry_button);
        noConnectionText = findViewById(R.id.retry_text);
        noConnectionLayout = findViewById(R.id.linear_check);
        noConnectionLayout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(episodeNumber);
        backButton.setOnClickListener(new ConnectionClickListener(this, 0));
        retryButton.setOnClickListener(new ConnectionClickListener(this, 1));

        // There are two start paths. With the config cached, its values are read here and loading
        // starts after the connectivity check. Without it, serverMode is "" until handlePage sets
        // it.
        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            adUnitId = pageData.interstitial1AdId;
            serverMode = String.valueOf(pageData.checkServerFh);
        } else {
            // The config is fetched first; handlePage then takes its values and starts the loading.
            serverMode = "";
            // On this path handlePage starts the loading itself, so it does not wait on the
            // connectivity check below.
            new SourceFetcher(null).connectWhenReady(new ServerCallback2(this, 0));
        }
        // Posted on both paths, before the connectivity check.
        runOnUiThread(new ActivityInitRunnable(this, 2));

        // A failing lookup is only printed, and the screen carries on as if online.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the cached-config path starts loading here; the fetched path starts in handlePage.
        if (pageData != null) {
            runOnUiThread(new ActivityInitRunnable(this, 0));
        }
    }

    /** The config arrived late (ServerCallback2 → DispatchTask 8): takes what onCreate reads from it, then loads. */
    public final void handlePage(PageData data) {
        // These are the same two fields onCreate reads from the cached config. String.valueOf
        // turns a null checkServerFh into "null".
        adUnitId = data.interstitial1AdId;
        serverMode = String.valueOf(data.checkServerFh);
        runOnUiThread(new ActivityInitRunnable(this, 0));
    }

    /** Downloads the host map; ServerCallback (config branch) then decodes the watch page. */
    public static void loadLinks(Server_Activity_FH activity) {
        // The loader is shown and the retry panel hidden first, so a retry from the panel visibly
        // restarts.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.noConnectionLayout.setVisibility(View.GONE);
        // Rows and handledUrls are cleared together. Clearing only items would make addLink reject
        // every link seen on the previous attempt.
        activity.items.clear();
        activity.handledUrls.clear();
        HttpClient2 client = new HttpClient2();
        // The config address passes through ServerSetting.url before the request is built; the
        // response goes to ServerCallback mode 2.
        BaseRequest call = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(net.jalvovia.ServerSetting.url("https://config.example/data/server_web_fh.json")));
        client.newCall(call).enqueue(new ServerCallback(activity, 2));
    }

    /** The host map could not be used: what was found so far is shown. */
    public final void continueLoading() {
        // Shows whatever rows were added before the map failed.
        updateServerList();
    }

    /** Hides the loaders once the last link is handled. */
    public final void finishLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /** Redraws the rows and hides the loader. */
    public final void updateServerList() {
        // The adapter may not be set when the first link arrives; then only the loader is hidden.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Static form for callers that hold only the activity; refreshLinks and showLinks do the same.
     */
    public static void updateServerList(Server_Activity_FH activity) {
        activity.updateServerList();
    }

    public static void refreshLinks(Server_Activity_FH activity) {
        activity.updateServerList();
    }

    /** A host extractor (MirrorLinkCallback, on its own thread) added a row: redrawn on the UI thread. */
    public static void refreshItems(Server_Activity_FH activity) {
        // RecyclerView adapters must be notified on the main thread, hence the hop through
        // runOnUiThread instead of a direct redraw.
        activity.runOnUiThread(new app.scrape3.ServerUiTask(activity, 1));
    }

    public static void showLinks(Server_Activity_FH activity) {
        activity.updateServerList();
    }

    /** Adds one playable link as a row "سيرفر : label", once per link. */
    public final void addLink(String url, String label) {
        if (url == null || !handledUrls.add(label + url)) {
            return;
        }
        // The row text is "سيرفر : " plus the label, e.g. "سيرفر : EM". Image and category are
        // whatever the fields hold when the link is added.
        items.add(new LinkInfo(url, "\u0633\u064a\u0631\u0641\u0631 : " + label, currentImage, category, referer));
        updateServerList();
    }

    /** The site's embed address turned into its link address (the *Embed -> *Link pairs of the map). */
    public final String convertLink(String link) {
        // Null in gives null out, which addLink then drops.
        if (link == null) {
            return null;
        }
        String out = link;
        // The pairs are built fresh on each call, so map values that arrive later are used from
        // the next call on.
        String[][] pairs = {{okRuEmbed, okRuLink}, {doodEmbed, doodLink}, {uqloadEmbed, uqloadLink},
                {streamtapeEmbed, streamtapeLink}, {streamwishEmbed, embedwishLink}, {filelionsEmbed, zidlionsLink},
                {vidtubeEmbed, vidtubeLink}, {updownEmbed, updownLink}, {vadbamEmbed, vadbamLink}};
        for (String[] pair : pairs) {
            // A pair is skipped when its marker is null or empty or its target is null. An empty
            // search string would make String.replace insert the target between every character.
            if (pair[0] != null && !pair[0].isEmpty() && pair[1] != null) {
                out = out.replace(pair[0], pair[1]);
            }
        }
        return out;
    }

    /** A link ready for a handler: protocol-relative links get https. */
    public final String prepareLink(String link) {
        if (link != null && link.startsWith("//")) {
            link = "https:" + link;
        }
        return convertLink(link);
    }

    /** "scheme://host/" of a page, sent as its Referer. */
    public final String buildReferer(String url) {
        try {
            // A parse error is printed and the input is returned unchanged. A null url throws here
            // and is also returned as null.
            URI uri = new URI(url);
            if (uri.getScheme() != null && uri.getHost() != null) {
                return uri.getScheme() + "://" + uri.getHost() + "/";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * loadMegamax and loadWecima add the url as given, without prepareLink, so "//" links and
     * embed markers are kept.
     */
    public final void loadMegamax(String url) {
        addLink(url, "MG");
    }

    public final void loadWecima(String url) {
        addLink(url, "WE");
    }

    /**
     * Every handle* method runs prepareLink first and then adds under its own two-letter label;
     * only the label differs.
     */
    public final void handleEmbedLink(String url) {
        addLink(prepareLink(url), "EM");
    }

    public final void handleStreamLink(String url) {
        addLink(prepareLink(url), "ST");
    }

    public final void handlePlayerLink(String url) {
        addLink(prepareLink(url), "PL");
    }

    public final void handleMirrorLink(String url) {
        addLink(prepareLink(url), "MI");
    }

    public final void handleCdnLink(String url) {
        addLink(prepareLink(url), "CD");
    }

    public final void handleShareLink(String url) {
        addLink(prepareLink(url), "SH");
    }

    public final void handleCloudLink(String url) {
        addLink(prepareLink(url), "CL");
    }

    public final void handleDriveLink(String url) {
        addLink(prepareLink(url), "DR");
    }

    public final void handleTubeLink(String url) {
        addLink(prepareLink(url), "TU");
    }

    public final void handleVideoLink(String url) {
        addLink(prepareLink(url), "VI");
    }

    public final void handleMediaLink(String url) {
        addLink(prepareLink(url), "ME");
    }

    public final void handleClipLink(String url) {
        addLink(prepareLink(url), "CP");
    }

    public final void handleFrameLink(String url) {
        addLink(prepareLink(url), "FR");
    }

    public final void handleDirectLink(String url) {
        addLink(prepareLink(url), "DI");
    }

    /**
     * The static load* methods add the url untouched. A null url is ignored by addLink.
     */
    public static void loadEmbedwish(Server_Activity_FH activity, String url) {
        activity.addLink(url, "EW");
    }

    public static void loadFilelions(Server_Activity_FH activity, String url) {
        activity.addLink(url, "FL");
    }

    public static void loadEmturbovid(Server_Activity_FH activity, String url) {
        activity.addLink(url, "ET");
    }

    public static void loadVidmoly(Server_Activity_FH activity, String url) {
        activity.addLink(url, "VM");
    }

    public static void loadSendvid(Server_Activity_FH activity, String url) {
        activity.addLink(url, "SV");
    }

    public static void loadVadbam(Server_Activity_FH activity, String url) {
        activity.addLink(url, "VB");
    }

    public static void loadViidshar(Server_Activity_FH activity, String url) {
        activity.addLink(url, "VS");
    }

    public static void loadLuluvdo(Server_Activity_FH activity, String url) {
        activity.addLink(url, "LU");
    }

    public static void loadGoved(Server_Activity_FH activity, String url) {
        activity.addLink(url, "GV");
    }

    public static void loadVidspeed(Server_Activity_FH activity, String url) {
        activity.addLink(url, "VP");
    }

    public static void loadVidroba(Server_Activity_FH activity, String url) {
        activity.addLink(url, "VD");
    }

    public static void loadMiravd(Server_Activity_FH activity, String url) {
        activity.addLink(url, "MR");
    }

    public static void loadMwdy(Server_Activity_FH activity, String url) {
        activity.addLink(url, "MW");
    }

    public static void loadAflamy(Server_Activity_FH activity, String url) {
        activity.addLink(url, "AF");
    }

    /**
     * Shares the "ST" label with handleStreamLink, so the same final url from both adds a single
     * row.
     */
    public static void loadStreamUrl(Server_Activity_FH activity, String url) {
        activity.addLink(url, "ST");
    }

    /**
     * Shares the "EM" label with handleEmbedLink, so the same final url from both adds a single
     * row.
     */
    public static void loadEmbedUrl(Server_Activity_FH activity, String url) {
        activity.addLink(url, "EM");
    }

    /** A link the page gave directly (updown, after its delay): shown as a row. */
    public static void processLink(Server_Activity_FH activity, String url) {
        // Unlike the static load* methods, this one prepares the link first, under the label "UD".
        activity.addLink(activity.prepareLink(url), "UD");
    }

    /** A guarded embed link: shown as a row once. */
    public static void processEmbedLink(Server_Activity_FH activity, String url) {
        // Also prepared first. Because the key includes "GU", a repeat of the same link is
        // dropped.
        activity.addLink(activity.prepareLink(url), "GU");
    }

    @Override
    public void onBackPressed() {
        // When an interstitial is held, back shows it instead of leaving, and the activity is not
        // finished here.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            // Default back handling applies only when no interstitial is held.
            super.onBackPressed();
        }
    }

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_info(View view) {
        finish();
    }
}
