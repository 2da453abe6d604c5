package com.lanrivex.see.Server_BN.Activity;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.actions.NetworkRetryListener;
import app.actions.ServerActivityTask;
import app.actions.SourceWebViewClient;
import app.arabictoons.ServerEntry;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.errors.HttpError;
import app.media.sources.DelayedTask;
import app.scraper.SourceCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Servers of one arabictoons (BN) episode, opened from the episode list (EpisodeRowClickListener)
 * with the extras detailUrl (the episode page), name (the show) and eps (the episode label).
 * ServerActivityTask 0 watches the network (NetworkCallbackHandler 1: ServerCallbackTask 0 loads, 1
 * shows the DNS panel); loadServers takes the config (SourceCallback 3 → UiTask 6 → applyResult):
 * the patterns raw_protocol/host/path/query_bn find the parts of the video link on the episode page
 * (DelayedTask default), which becomes two rows (ServerActivityTask 2, ServerListAdapter 0). When
 * check_server_bn asks for it ("1"), the page is opened in a hidden WebView instead and the first
 * request whose URL contains contains_video_bn becomes the link (SourceWebViewClient 0).
 */
public class Server_Activity_BN extends BaseActivity {

    /** Extras: the episode page, the show name and the episode label. */
    public String detailUrl, showTitle, posterUrl;
    /** Config: the link-part patterns, the WebView switch and the video marker. */
    public String protocolPattern, hostPattern, pathPattern, queryPattern, checkServer, videoMarker;

    /** The server rows (items), under the name ServerActivityTask reads (serverList). */
    public final ArrayList items = new ArrayList();
    public final ArrayList serverList = items;
    public RecyclerView serverRecycler;
    public View progressBar, progressView, emptyView, retryButton, dnsLayout;
    public LinearLayout offlineLayout;
    public ImageView offlineIcon;
    public TextView offlineText;
    public WebView webView;
    public boolean found;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        detailUrl = getIntent().getStringExtra("detailUrl");
        showTitle = getIntent().getStringExtra("name");
        posterUrl = getIntent().getStringExtra("eps");
        ((TextView) findViewById(R.id.text_quality_toolbar)).setText(posterUrl);
        findViewById(R.id.back_quality).setOnClickListener(new NetworkRetryListener(this, 0));
        retryButton = findViewById(R.id.linear_dns);
        retryButton.setVisibility(View.GONE);
        dnsLayout = findViewById(R.id.dns_button);
        serverRecycler = findViewById(R.id.recyclerView_video);
        emptyView = findViewById(R.id.text_not);
        emptyView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar_video);
        progressView = progressBar;
        offlineLayout = findViewById(R.id.linear_check);
        offlineLayout.setVisibility(View.GONE);
        offlineIcon = findViewById(R.id.retry_image);
        offlineText = findViewById(R.id.retry_text);
        findViewById(R.id.retry_button).setOnClickListener(new NetworkRetryListener(this, 1));
        new ServerActivityTask(this, 0).run();
    }

    /** Takes the config from the application, or fetches it (SourceCallback 3). */
    public static void loadServers(Server_Activity_BN activity) {
        if (activity.found) {
            return;
        }
        PageData data = ((MyApplication) activity.getApplication()).interstitialListener;
        if (data != null) {
            activity.applyResult(data);
        } else {
            new net.jalvovia.SourceFetcher(null).connectWhenReady(new SourceCallback(activity, 3));
        }
    }

    /** Reads the BN patterns from the config and looks for the video link on the episode page. */
    public final void applyResult(PageData data) {
        protocolPattern = data.rawProtocolBn;
        hostPattern = data.rawHostBn;
        pathPattern = data.rawPathBn;
        queryPattern = data.rawQueryBn;
        checkServer = data.checkServerBn;
        videoMarker = data.containsVideoBn;
        items.clear();
        if (checkServer != null && checkServer.contains("1")) {
            webView = new WebView(this);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.setWebViewClient(new SourceWebViewClient(this, webView, 0));
            webView.loadUrl(detailUrl);
            return;
        }
        Request request = new Request.Builder().url(detailUrl).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                new DelayedTask(Server_Activity_BN.this, 0).onRequestError(new HttpError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                new DelayedTask(Server_Activity_BN.this, 0).onResponseBody(body);
            }
        });
    }

    /** A request of the hidden WebView: the first one carrying the video marker becomes the link. */
    public static void checkRequestUrl(final Server_Activity_BN activity, final String url) {
        if (activity.found || activity.videoMarker == null || !url.contains(activity.videoMarker)) {
            return;
        }
        activity.found = true;
        activity.runOnUiThread(() -> {
            activity.items.add(new ServerEntry(url, "سيرفر : BN", activity.showTitle, activity.detailUrl, activity.posterUrl, activity.posterUrl));
            if (activity.webView != null) {
                activity.webView.stopLoading();
            }
            showServers(activity);
        });
    }

    /** The first group of pattern in body, or null. */
    public static String matchFirst(String body, String pattern) {
        if (body == null || pattern == null) {
            return null;
        }
        Matcher matcher = Pattern.compile(pattern).matcher(body);
        if (!matcher.find()) {
            return null;
        }
        return matcher.groupCount() >= 1 ? matcher.group(1) : matcher.group();
    }

    /** A link part the page keeps base64-encoded; null when it is missing or not base64. */
    public static String decodePart(String value, String name) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            android.util.Log.d("decodePart", name + ": " + e.getMessage());
            return null;
        }
    }

    /** Shows the rows found (or the empty text). */
    public static void showServers(Server_Activity_BN activity) {
        new ServerActivityTask(activity, 2).run();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
