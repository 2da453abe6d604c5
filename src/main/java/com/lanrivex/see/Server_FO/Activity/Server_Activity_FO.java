package com.lanrivex.see.Server_FO.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.extractor.TaskHandler;
import app.runner.ServerClickListener;
import app.runner.ServerLoadRunnable;
import app.scraper.SourceCallback;
import net.jalvovia.HttpClient2;

/**
 * Servers of one aflaam (FO) episode, opened from the episode list (EpisodeRowClickListener 13)
 * with the extras detailUrl (the episode page), name (the show) and eps (the episode label).
 * ServerLoadRunnable 1 watches the network (NetworkCallbackHandler 6: ServerNetworkRunnable 0
 * loads, 1 shows the DNS panel) and loads the interstitial shown on back (ServerClickListener 0).
 * loadServers takes the config (or fetches it: SourceCallback 20 → DispatchTask 16): the iframe
 * selector data_iframe_fo; TaskHandler 25 collects the iframes of the episode page and
 * app.callback.VideoSourceHandler 2 turns each one's video sources into rows; ServerLoadRunnable 0
 * shows them (app.episodes.ServerAdapter).
 */
public class Server_Activity_FO extends BaseActivity {
    public static final int adsUrl = 0;
    public static int launchCount = 0;

    /** Extras: the episode page, the show and the episode label. */
    public String detailUrl, showTitle, episodeNumber;
    /** Config: the interstitial ad unit id (adUnitId), the iframe selector (serverKey) and the DispatchTask values. */
    public String adUnitId, serverKey, serverBase, serverOption;

    /** The rows (items), under the name the adapter setup reads (servers). */
    public final ArrayList items = new ArrayList();
    public final ArrayList servers = items;
    public RecyclerView serverList;
    public View progressView, dnsLayout, dnsButton, emptyView;
    public LinearLayout offlineLayout;
    public ImageView offlineIcon;
    public TextView offlineText;
    /** The loaded interstitial, and the one FullScreenAdCallback hands back (shown on back). */
    public InterstitialAd interstitialAd, shownAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        detailUrl = getIntent().getStringExtra("detailUrl");
        showTitle = getIntent().getStringExtra("name");
        episodeNumber = getIntent().getStringExtra("eps");
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(episodeNumber);
        findViewById(R.id.back_quality).setOnClickListener(new ServerClickListener(this, 0));
        dnsLayout = findViewById(R.id.linear_dns);
        dnsLayout.setVisibility(View.GONE);
        dnsButton = findViewById(R.id.dns_button);
        serverList = findViewById(R.id.recyclerView_video);
        emptyView = findViewById(R.id.text_not);
        emptyView.setVisibility(View.GONE);
        progressView = findViewById(R.id.progressBar_video);
        offlineLayout = findViewById(R.id.linear_check);
        offlineLayout.setVisibility(View.GONE);
        offlineIcon = findViewById(R.id.retry_image);
        offlineText = findViewById(R.id.retry_text);
        findViewById(R.id.retry_button).setOnClickListener(new ServerClickListener(this, 1));
        PageData data = ((MyApplication) getApplication()).interstitialListener;
        if (data != null) {
            adUnitId = data.interstitial1AdId;
        }
        new ServerLoadRunnable(this, 1).run();
    }

    /** Takes the iframe selector from the config (or fetches it) and requests the episode page. */
    public static void loadServers(Server_Activity_FO activity) {
        PageData data = ((MyApplication) activity.getApplication()).interstitialListener;
        if (data == null) {
            new net.jalvovia.SourceFetcher(null).connectWhenReady(new SourceCallback(activity, 20));
            return;
        }
        activity.serverKey = data.dataIframeFo;
        activity.items.clear();
        HttpClient2 client = new HttpClient2();
        BaseRequest request = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(activity.detailUrl));
        client.newCall(request).enqueue(new TaskHandler(activity, new int[]{0}, client, request, 25));
    }

    /** Shows the rows found (ServerLoadRunnable 0) and the empty text when there are none. */
    public static void showServers(Server_Activity_FO activity) {
        new ServerLoadRunnable(activity, 0).run();
        activity.emptyView.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The Referer for a video of the iframe at url: its scheme and host. */
    public final String getReferer(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getHost() + "/";
    }

    @Override
    public void onBackPressed() {
        if (shownAd != null) {
            shownAd.show(this);
            return;
        }
        super.onBackPressed();
    }
}
