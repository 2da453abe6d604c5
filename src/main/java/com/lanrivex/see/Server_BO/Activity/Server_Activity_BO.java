package com.lanrivex.see.Server_BO.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.callbacks.ActivityInitializer;
import app.callbacks.ExtractionResultHandler;
import app.callbacks.NetworkRetryClickListener;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.extractor.TaskHandler;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

/**
 * Server list of one moviewitcher episode, on the shared activity_server layout. Extras (the
 * episode rows): detailUrl (the episode's Firestore document), name, eps. The settings come from
 * PageData (showSources: the Firestore base); loadServers downloads server_web_bo.json
 * (TaskHandler 14 fills the host markers below), then ServerLoadRunnable 1 reads the episode's
 * servers/ documents (ServerTaskHandler 14) and each host's extractor callback in app.callbacks
 * adds its links as rows (ServerListAdapter type 1). A network callback (ActivityInitializer 0)
 * waits for the connection and shows the DNS panel when private DNS blocks it.
 */
public class Server_Activity_BO extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public static int launchCount = 0;

    /** The Firestore base and the episode document: the servers are at baseUrl + pagePath + "/servers/". */
    public String baseUrl, pagePath;
    /** The episode label, the show name and the episode document, under each name the row builders use. */
    public String videoTitle, episodeNumber, host, referrer, posterUrl;
    public String videoImage, showTitle, title, userAgent, mediaName;
    public String videoDescription, detailUrl, image, cookie, mediaType, videoDetails;
    /** The proxy of the fasel-hosted sources (showSources). */
    public String proxyHost, proxyPort, proxyUserValue, proxyPasswordValue;
    /** Host markers and replacement bases from server_web_bo.json (TaskHandler 14). */
    public String okRu, dood, embedwish, uqload, streamtap, filelions, vidtube, updown;
    public String gurad, emturbovid, vudeo, vidmoly, bigwarp, sendvid, upstream, vadbam;
    public String viidshar, mp4upload, krakenfiles, mixdrop, filemoon, luluvdo, goved, vidspeed;
    public String okprime, aflam, anamov, vidroba, film77, shofha, hd1, vk;
    public String fasel, bgwp, wecima, checkWecima, qiwiMainUrl, qiwiMp4, qiwiFile, pixelU;
    public String pixeFile, goodstream, qiwi, pixeldrain, mediafire, mp4, okRuLink, doodLink;
    public String uqloadLink, embedwishLink, streamtapLink, zidlionsLink, updownLink, vidtubeLink, fourSharedLink, mp4uploadLink;
    public String voeSxLink, refererGoved, streamtapEmbed, uqloadEmbed, okruEmbed, doodEmbed, vidtuveEmbed, updownEmbed;
    public String filelionsEmbed, streamwishEmbed, removeGurad, containsGurad;
    /** Quality labels that mark a MixDrop source page. */
    public final ArrayList options = new ArrayList();
    /** Guarded URLs already requested (UrlGuardTask). */
    public final Set handledUrls = new HashSet();
    /** The rows: every host callback adds here and the adapter shows it (one list). */
    public final ArrayList videoItems = new ArrayList();
    public final ArrayList items = videoItems;
    public final ArrayList servers = videoItems;
    public DownloadListener onDownloadStart;
    public WebView webView;

    public RecyclerView recyclerView;
    public View loadingView;
    public View progressBar;
    public View progressView;
    public View dnsLayout;
    public Button dnsButton;
    public View errorLayout;
    public ImageView errorImage;
    public TextView errorText;
    public Button retryButton;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        MobileAds.initialize(this);
        launchCount++;
        Toolbar toolbar = findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        Intent intent = getIntent();
        videoTitle = episodeNumber = host = referrer = posterUrl = intent.getStringExtra("eps");
        videoImage = showTitle = title = userAgent = mediaName = intent.getStringExtra("name");
        videoDescription = detailUrl = image = cookie = mediaType = videoDetails = intent.getStringExtra("detailUrl");
        pagePath = detailUrl;
        TextView toolbarText = findViewById(R.id.text_quality_toolbar);
        toolbarText.setText(videoTitle);

        backButton = findViewById(R.id.back_quality);
        backButton.setOnClickListener(new NetworkRetryClickListener(this, 0));
        progressBar = findViewById(R.id.progressBar_video);
        progressView = progressBar;
        loadingView = progressBar;
        recyclerView = findViewById(R.id.recyclerView_video);
        dnsButton = findViewById(R.id.dns_button);
        dnsLayout = findViewById(R.id.linear_dns);
        errorImage = findViewById(R.id.retry_image);
        retryButton = findViewById(R.id.retry_button);
        errorText = findViewById(R.id.retry_text);
        errorLayout = findViewById(R.id.linear_check);
        errorLayout.setVisibility(View.GONE);
        dnsLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new NetworkRetryClickListener(this, 1));
        webView = new WebView(this);
        webView.setVisibility(View.GONE);
        runOnUiThread(new ActivityInitializer(this, 2));

        // The settings: cached on the application, else fetched (ExtractionResultHandler → UiTask 14).
        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            applySettings(pageData);
        } else {
            new net.jalvovia.SourceFetcher(null).fetch(new ExtractionResultHandler(this));
        }
        // Waits for a usable connection before the list is requested.
        runOnUiThread(new ActivityInitializer(this, 0));
    }

    private void applySettings(PageData pageData) {
        baseUrl = pagePath != null && pagePath.startsWith("http") ? "" : pageData.mainInfoFiresStore;
        proxyHost = pageData.ipFs;
        proxyPort = pageData.portFs;
        proxyUserValue = pageData.usernameFs;
        proxyPasswordValue = pageData.passwordFs;
    }

    /** The settings fetched again (UiTask 14): applied, then the list is loaded. */
    public final void showSources(PageData pageData) {
        applySettings(pageData);
        loadServers(this);
    }

    /** The page is sent with the site's origin as Referer. */
    public final String refererFor(String url) {
        try {
            URI uri = new URI(url);
            return uri.getScheme() + "://" + uri.getHost() + "/";
        } catch (Exception e) {
            return url;
        }
    }

    /** server_web_bo.json first (TaskHandler 14 → ServerLoadRunnable 1 → the episode's servers). */
    public static void loadServers(Server_Activity_BO activity) {
        activity.videoItems.clear();
        activity.progressBar.setVisibility(View.VISIBLE);
        HttpClient2 client = new HttpClient2();
        BaseRequest request = new BaseRequest(new HttpRequest(net.jalvovia.ServerSetting.url("https://config.example/data/server_web_bo.json")));
        int[] attempts = {0};
        client.newCall(request).enqueue(new TaskHandler(activity, attempts, client, request, 14));
    }

    /** New rows were added: the list is redrawn (every host callback calls one of these names). */
    public static void updateList(Server_Activity_BO activity) {
        RecyclerView.Adapter adapter = activity.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    public static void refreshServers(Server_Activity_BO activity) {
        updateList(activity);
    }

    public static void refreshItems(Server_Activity_BO activity) {
        updateList(activity);
    }

    public static void updateServerList(Server_Activity_BO activity) {
        updateList(activity);
    }

    /** The server list could not be read (ServerLoadRunnable 0/2): the rows so far, else the retry panel. */
    public static void showServers(Server_Activity_BO activity) {
        updateList(activity);
        if (activity.videoItems.isEmpty()) {
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /** The connection is usable (network callback, ActivityUiTask 0/2): the DNS panel goes and the list is loaded. */
    public static void onLoadFinished(Server_Activity_BO activity) {
        activity.dnsLayout.setVisibility(View.GONE);
        loadServers(activity);
    }

    public static void onLoadFailed(Server_Activity_BO activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_info(View view) {
        finish();
    }
}
