package com.lanrivex.see.Server_PO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ads.ResultDispatcher;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.episode.ServerActionTask;
import app.episode.ServerRetryClickListener;
import ge.ServerEntryGe;
import net.jalvovia.SourceFetcher;

/**
 * Servers of one appsanime (PO) episode on the shared activity_server layout. Extras: detailUrl,
 * name, eps, image, and the episode's server links url1 … url6. Each link goes to the resolver of
 * the host it contains (ServerActionTask 5): the ok.ru-style embed host (Downloader), the photos
 * host with its cookie (LinkResolver / ScrapeTask, by linkMode), direct links, the Dailymotion-style
 * source host (ResponseHandler) and the fetch host (ServerFetchTask). The hosts and the photos
 * settings come from the appsanime config (applyConfig).
 */
public class Server_Activity_PO extends BaseActivity {
    public static final int defaultFlag = 0;

    public String detailUrl, showTitle, entryTitle, episodeNumber, entryImage, extraInfo;
    public String firstLink, secondLink, thirdLink, fourthLink, fifthLink, sixthLink;
    // Settings (applyConfig)
    public String embedHost, cookieHost, directHost, sourceHost, fetchHost, linkMode, cookie, playerSelector, urlSuffix;
    public Object requestConfig;
    public InterstitialAd interstitialAd;
    public final HashSet addedLinks = new HashSet();
    // The rows, filled by the resolvers under two names.
    public final ArrayList items = new ArrayList();
    public final ArrayList serverList = items;
    public RecyclerView recyclerView;
    public View progressView;
    public View progressBar;
    public View errorLayout;
    public View reloadButton;
    public View retryButton;
    public View dnsLayout;
    public ImageView errorIcon;
    public TextView errorText;
    public ImageView backButton;

    /** Empties the rows and hands the six links to their resolvers (ServerActionTask 5). */
    public static void loadServers(Server_Activity_PO activity) {
        activity.progressView.setVisibility(View.VISIBLE);
        activity.dnsLayout.setVisibility(View.GONE);
        activity.items.clear();
        activity.addedLinks.clear();
        activity.runOnUiThread(new ServerActionTask(activity, 5));
    }

    /** Shows the rows (ServerActionTask 2 sets the adapter and hides the progress). */
    public static void updateServerList(Server_Activity_PO activity) {
        activity.runOnUiThread(new ServerActionTask(activity, 2));
    }

    public static void refreshServerList(Server_Activity_PO activity) {
        updateServerList(activity);
    }

    /** The first googleusercontent address in a decoded photos answer, or null. */
    public static String getOriginal(String text) {
        Matcher matcher = Pattern.compile("(https?://[^\"'\\s\\\\]*googleusercontent\\.com[^\"'\\s\\\\]*)").matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The poster image of a photos page: its og:image address, or null. */
    public static String extractPhotoUrl(String html) {
        Matcher matcher = Pattern.compile("property=\"og:image\"\\s+content=\"([^\"]+)\"").matcher(html);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** Adds one playable row for a photos stream. */
    public final void playStream(String url, String host, String referer) {
        if (addedLinks.add(url)) {
            items.add(new ServerEntryGe(url, "سيرفر : " + host, episodeNumber, showTitle, detailUrl, referer, "", "", ""));
            updateServerList(this);
        }
    }

    /** Takes the appsanime hosts and photos settings, then waits for the network (ServerActionTask 3). */
    public final void applyConfig(PageData data) {
        embedHost = data.nameOkruPo;
        cookieHost = data.namePhotosPo;
        directHost = data.nameLh3Po;
        sourceHost = data.nameDailymotionPo;
        fetchHost = data.nameGdplayerproPo;
        linkMode = data.checkPhotoPo;
        cookie = data.checkCookiePo;
        playerSelector = data.htmlPhotoPo;
        urlSuffix = data.mpdVersionPo;
        runOnUiThread(new ServerActionTask(this, 3));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        MobileAds.initialize(this);
        Toolbar toolbar = findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        detailUrl = getIntent().getStringExtra("detailUrl");
        showTitle = getIntent().getStringExtra("name");
        entryTitle = showTitle;
        episodeNumber = getIntent().getStringExtra("eps");
        entryImage = getIntent().getStringExtra("image");
        firstLink = String.valueOf(getIntent().getStringExtra("url1"));
        secondLink = String.valueOf(getIntent().getStringExtra("url2"));
        thirdLink = String.valueOf(getIntent().getStringExtra("url3"));
        fourthLink = String.valueOf(getIntent().getStringExtra("url4"));
        fifthLink = String.valueOf(getIntent().getStringExtra("url5"));
        sixthLink = String.valueOf(getIntent().getStringExtra("url6"));
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(episodeNumber);

        backButton = findViewById(R.id.back_quality);
        backButton.setOnClickListener(v -> finish());
        progressView = findViewById(R.id.progressBar_video);
        progressBar = progressView;
        findViewById(R.id.text_not).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView_video);
        retryButton = findViewById(R.id.dns_button);
        dnsLayout = findViewById(R.id.linear_dns);
        errorIcon = findViewById(R.id.retry_image);
        reloadButton = findViewById(R.id.retry_button);
        reloadButton.setOnClickListener(new ServerRetryClickListener(this, 0));
        errorText = findViewById(R.id.retry_text);
        errorLayout = findViewById(R.id.linear_check);
        errorLayout.setVisibility(View.GONE);

        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                setContentView(R.layout.no_internet);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The settings the application holds are applied at once; otherwise they are fetched
        // (ResultDispatcher 21 → PostRunnable 15 → applyConfig).
        PageData data = ((MyApplication) getApplication()).interstitialListener;
        if (data != null) {
            applyConfig(data);
        } else {
            new SourceFetcher(null).connectWhenReady(new ResultDispatcher(this, 21));
        }
    }

    public void back_info(View view) {
        finish();
    }

    @Override
    public final void onBackPressed() {
        // While an interstitial is loaded, Back shows it instead of closing the screen.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }
}
