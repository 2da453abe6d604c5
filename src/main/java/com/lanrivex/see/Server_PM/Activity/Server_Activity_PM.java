package com.lanrivex.see.Server_PM.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.listener.ServerActivityHolder;
import app.listener.ServerActivityTask;
import app.listener.ServerClickHandler;
import app.listener.ServerPmCallback;
import app.scrape2.RequestResultRunnable;
import http.HttpClient;
import http.HttpSession;
import net.jalvovia.HttpRequest;

/**
 * Servers of one topcinema (PM) episode, opened from the episode list (EpisodeRowClickListener 27)
 * with the extras detailUrl (the episode page), name (the show) and eps (the episode label).
 * ServerActivityTask 1 watches the network (NetworkCallbackHandler 12: ServerAdsTask 0 loads, 1
 * shows the DNS panel) and loads the interstitial shown on back (ServerClickHandler 0).
 * reloadServers takes the domain from the config (or fetches it: ServerActivityHolder →
 * DispatchTask 5), opens a session on the episode page (ServerPmCallback) and fetches its watch
 * page (ServerWatchFetchTask 1), whose server list (div.watch--servers--list li.server--item)
 * ServerActivityHolder hands to addServer; an ok.ru server is resolved by OkruLinkCallback
 * (RequestResultRunnable 22) and each link becomes a row (onLinkAdded → ServerActivityTask 0,
 * app.servers.ServerAdapter).
 */
public class Server_Activity_PM extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int defaultFlag = 0;
    public static final int requestCode = 0;

    /** Extras: the episode page (baseUrl), the episode label (episodeLabel, also mediaTitle) and the show (mediaImage): a link's title is show + episode. */
    public String baseUrl, mediaTitle, episodeLabel, mediaImage;
    /** Config: domain (the Referer, refererUrl), proxy, interstitial unit; pageUrl marks a page URL ending in "/" ("check"). */
    public String domain, refererUrl, proxyHost, proxyPort, adUnitId, pageUrl;

    /** The rows (items), under the name the link callbacks add to (links). */
    public final ArrayList items = new ArrayList();
    public final ArrayList links = items;
    public RecyclerView videoList;
    public View progressView, dnsLayout, dnsButton, emptyView;
    public LinearLayout retryLayout;
    public ImageView retryImage;
    public TextView retryNote;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        baseUrl = getIntent().getStringExtra("detailUrl");
        mediaTitle = getIntent().getStringExtra("eps");
        episodeLabel = getIntent().getStringExtra("eps");
        mediaImage = getIntent().getStringExtra("name");
        pageUrl = baseUrl != null && baseUrl.endsWith("/") ? "check" : "";
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(episodeLabel);
        findViewById(R.id.back_quality).setOnClickListener(new ServerClickHandler(this, 0));
        dnsLayout = findViewById(R.id.linear_dns);
        dnsLayout.setVisibility(View.GONE);
        dnsButton = findViewById(R.id.dns_button);
        videoList = findViewById(R.id.recyclerView_video);
        emptyView = findViewById(R.id.text_not);
        emptyView.setVisibility(View.GONE);
        progressView = findViewById(R.id.progressBar_video);
        retryLayout = findViewById(R.id.linear_check);
        retryLayout.setVisibility(View.GONE);
        retryImage = findViewById(R.id.retry_image);
        retryNote = findViewById(R.id.retry_text);
        findViewById(R.id.retry_button).setOnClickListener(new ServerClickHandler(this, 1));
        PageData data = ((MyApplication) getApplication()).interstitialListener;
        if (data != null) {
            adUnitId = data.interstitial1AdId;
        }
        new ServerActivityTask(this, 1).run();
    }

    /** Takes the domain from the config (or fetches it) and opens the session on the episode page. */
    public static void reloadServers(Server_Activity_PM activity) {
        PageData data = ((MyApplication) activity.getApplication()).interstitialListener;
        if (data == null) {
            new net.jalvovia.SourceFetcher(null).connectWhenReady(new ServerActivityHolder(activity));
            return;
        }
        activity.applyConfig(data);
    }

    /** The config is here (from the application, or fetched: DispatchTask 5): opens the session on the episode page. */
    public final void applyConfig(PageData data) {
        domain = data.topcinema;
        refererUrl = data.topcinema;
        proxyHost = data.ipPm;
        proxyPort = data.portPm;
        items.clear();
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(baseUrl);
        request.addHeader("Referer", refererUrl);
        request.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
        android.support.v4.media.session.RequestTextViewUtils.newCall(request, new HttpSession(new HttpClient())).enqueue(new ServerPmCallback(this));
    }

    /**
     * One server of the watch page: data-server holds the embed link. An ok.ru embed is resolved
     * into rows (RequestResultRunnable 22); other hosts have no PM extractor in this build.
     */
    public static void addServer(Server_Activity_PM activity, String server, String id) {
        if (server != null && server.contains("ok.ru")) {
            String link = server.startsWith("//") ? "https:" + server : server;
            activity.runOnUiThread(new RequestResultRunnable(new ServerPmCallback(activity), 22, link));
        }
    }

    /** A link was added: the rows are shown. */
    public static void onLinkAdded(Server_Activity_PM activity) {
        activity.runOnUiThread(new ServerActivityTask(activity, 0));
    }

    /** No server could be loaded: the loader goes and the retry panel (or the empty text) shows. */
    public static void showRetryState(Server_Activity_PM activity) {
        activity.progressView.setVisibility(View.GONE);
        activity.retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            return;
        }
        super.onBackPressed();
    }
}
