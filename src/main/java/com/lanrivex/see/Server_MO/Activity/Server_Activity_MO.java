/*
 * Loads the list of playback servers for one episode and shows them in a vertical list. onCreate
 * takes the episode path, title and request settings from the Intent, falling back to the
 * application's config when no base URL was passed, then registers a network callback that starts
 * the load; without a ConnectivityManager it loads at once. loadContent requests mainUrl +
 * detailUrl with three headers and hands the response to LinkCallback, which fills streamLinks;
 * the CountDownTimer in loader calls updateServerList 500 ms after it is started. showRetry swaps
 * the spinner for the offline panel and wires its retry button.
 */
package com.lanrivex.see.Server_MO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;

import app.listeners.LinkCallback;
import app.listeners.NetworkRetryClickListener;
import app.ui.history.ServerAdapter;

import http.HttpRequest;
import net.ixleza.NetworkCallbackHandler;
import net.jalvovia.HttpClient2;

import java.util.ArrayList;

/**
 * Servers of one MO (timemovies) episode. The watch request (mainUrl + detailUrl with the three
 * config headers) goes to LinkCallback, whose results are collected in streamLinks and listed with
 * ServerAdapter. A network callback (NetworkCallbackHandler 10) starts the load, or shows the DNS
 * panel when private DNS is active.
 */
public class Server_Activity_MO extends AppCompatActivity {
    public final ArrayList streamLinks = new ArrayList();
    /** The same list as streamLinks. */
    public final ArrayList servers = streamLinks;
    public RecyclerView recyclerView;
    public ServerAdapter serverAdapter;
    public LottieAnimationView backButton;
    public View loadingView;
    public LinearLayout networkToken;
    public Button networkUrl;
    public LinearLayout offlineLayout;
    public ImageView statusIcon;
    public TextView statusText;
    public Button retryButton;
    public TextView notFoundText;
    /**
     * Built in onCreate; nothing in this class starts it, and when started it lists the links once
     * 500 ms have passed.
     */
    public CountDownTimer loader;
    public String detailUrl, showName, episodes, mainUrl;
    public String aiKey, aiValue, xbKey, xbValue, xtKey, xtValue;
    public String xlangfotoeg, xlangfotorab;
    /**
     * headers is set to the base URL and cookies to an empty string in onCreate; userAgent is the
     * device's default WebView user agent.
     */
    public String headers, cookies, userAgent;

    /** Shows the retry layout after the last failed attempt. */
    public static void showRetry(Server_Activity_MO activity) {
        // The loading animation is hidden so that only the retry panel is visible.
        activity.backButton.setVisibility(View.GONE);
        activity.offlineLayout.setVisibility(View.VISIBLE);
        // Mode 1 of the listener is the retry action; the listener is replaced each time showRetry
        // runs.
        activity.retryButton.setOnClickListener(new NetworkRetryClickListener(activity, 1));
    }

    /** Requests the episode's watch data; LinkCallback 1 reads it. */
    public static void loadContent(Server_Activity_MO activity) {
        // The two strings are joined as they are, so any slash between host and path has to be in
        // one of them.
        String url = activity.mainUrl + activity.detailUrl;
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest();
        request.addHeader(activity.aiKey, activity.aiValue);
        request.addHeader(activity.xbKey, activity.xbValue);
        request.addHeader(activity.xtKey, activity.xtValue);
        request.url(url);
        androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
        // A fresh attempt counter per request, shared with LinkCallback through the array.
        int[] attempts = {0};
        client.newCall(call).enqueue(new LinkCallback(activity, attempts, client, call, 1));
    }

    /** Lists the links collected so far. */
    public static void updateServerList(Server_Activity_MO activity) {
        // Each call builds a new ServerAdapter over the same streamLinks list and attaches it,
        // replacing the adapter set in onCreate, so the whole list is redrawn.
        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.serverAdapter = new ServerAdapter(activity, activity.streamLinks);
        activity.recyclerView.setAdapter(activity.serverAdapter);
        activity.backButton.setVisibility(View.GONE);
        // The not-found text shows only when no link was collected; otherwise it stays hidden.
        activity.notFoundText.setVisibility(activity.streamLinks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        Toolbar toolbar = findViewById(R.id.toolbar_quality);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        episodes = getIntent().getStringExtra("eps");
        showName = getIntent().getStringExtra("name");
        detailUrl = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        aiKey = getIntent().getStringExtra("ai");
        aiValue = getIntent().getStringExtra("Value_Ai");
        xbKey = getIntent().getStringExtra("x_b");
        xbValue = getIntent().getStringExtra("Value_Xb");
        xtKey = getIntent().getStringExtra("x_t");
        xtValue = getIntent().getStringExtra("Value_Xt");
        // Subtitle markers: LinkCallback keeps a subtitle containing the first; HtmlLinkCallback
        // skips sources whose subtitles contain either.
        xlangfotoeg = getIntent().getStringExtra("check_mo");
        xlangfotorab = getIntent().getStringExtra("check_arabic");
        // An episode tap passes only detailUrl, name and eps; the MO domain, headers and subtitle
        // markers then come from the config the application holds.
        app.core.PageData config = ((com.lanrivex.see.Server_MO.MyApplication) getApplication()).interstitialListener;
        // The fallback runs only when the Intent had no mainUrl and the config exists; it then
        // overwrites all the header values and both subtitle markers, even ones the Intent did
        // pass.
        if (mainUrl == null && config != null) {
            mainUrl = config.timemovies;
            aiKey = config.ai;
            aiValue = config.valueAi;
            xbKey = config.xB;
            xbValue = config.valueXb;
            xtKey = config.xT;
            xtValue = config.valueXt;
            xlangfotoeg = config.checkMo;
            xlangfotorab = config.checkArabic;
        }
        // Set after the fallback, so headers holds the final base URL whichever source supplied
        // it.
        headers = mainUrl;
        cookies = "";
        userAgent = WebSettings.getDefaultUserAgent(this);

        TextView episodesText = findViewById(R.id.text_quality_toolbar);
        episodesText.setText(episodes);
        backButton = findViewById(R.id.progressBar_video);
        // loadingView and backButton are the same animation view.
        loadingView = backButton;
        notFoundText = findViewById(R.id.text_not);
        notFoundText.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView_video);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An adapter over the still-empty list is attached up front, so the view has an adapter
        // before any result arrives.
        serverAdapter = new ServerAdapter(this, streamLinks);
        recyclerView.setAdapter(serverAdapter);
        networkUrl = findViewById(R.id.dns_button);
        networkToken = findViewById(R.id.linear_dns);
        networkToken.setVisibility(View.GONE);
        statusIcon = findViewById(R.id.retry_image);
        retryButton = findViewById(R.id.retry_button);
        statusText = findViewById(R.id.retry_text);
        offlineLayout = findViewById(R.id.linear_check);
        offlineLayout.setVisibility(View.GONE);
        // The back control uses mode 0 of the same listener class that showRetry uses with mode 1.
        findViewById(R.id.back_quality).setOnClickListener(new NetworkRetryClickListener(this, 0));

        // Lists the links shortly after a callback reports them, so that links found together are
        // shown in one pass.
        loader = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                updateServerList(Server_Activity_MO.this);
            }
        };

        // Registering a callback for networks with internet capability lets NetworkCallbackHandler
        // mode 10 decide, as a network becomes available, whether to load or to show the DNS
        // panel.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
            cm.registerNetworkCallback(networkRequest, new NetworkCallbackHandler(this, 10));
        } else {
            // With no ConnectivityManager there is nothing to wait for, so the load starts at
            // once.
            loadContent(this);
        }
    }

    public void back_quality(View view) {
        finish();
    }
}
