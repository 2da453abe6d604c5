package com.lanrivex.see.Server_SM.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Utils.CustomSpinner;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import app.adapter.EpisodeAdapter;
import app.callbacks.SpinnerSetupTask;
import app.dialog.BaseActivity;
import app.episodes.EpisodeItem;
import app.runnables.EpisodeClickListener;
import app.runnables.ProxyAuthenticator;
import app.runnables.RequestInterceptor;
import html.HtmlElement;
import html.HtmlElements;
import html.HtmlParser;
import http.HttpClient;
import net.jalvovia.HttpClient2;

/**
 * Episode list of one wecima (SM) title, opened from Info_Activity_SM (app.episode.ActionClickListener
 * 12) with the extras detailUrl, title, image, mainUrl, the proxy (ip, port, username, password),
 * finalSeason_count and ajaxpath_sm. The info screen cached the detail page in
 * cached_response_sm.txt. A film ("watch" link) becomes one entry; a page without seasons
 * (season count "0") is read from the cache (EpisodeTask 0, then TaskRunnable 7/8 or, with a
 * "more episodes" button, handleResult); a series fills the season spinner (SpinnerSetupTask 2),
 * and choosing a season (SeasonSelectListener 2) fetches it through the proxy and
 * app.listeners.ResultDispatcher 18 lists its episodes (EpisodeAdapter type 6). The retry button
 * is EpisodeClickListener; the sort menu reverses the list.
 */
public class Episeod_Activity_SM extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public static int userAgentText = 0;
    public static int pageMode = 0;
    public static int currentPosition = 0;

    /** Extras: the title's page link, name and poster; one episode row carries each under these names. */
    public String link, detailUrl, date, itemName, seriesTitle, title, imageUrl, posterUrl, episodeNumber;
    /** The title's favourite/watched key (its page link), given to every episode row. */
    public String extraInfo, detailKey, story;
    /** The season count the info screen found ("0": no season list). */
    public String sourceType;
    /** Site address and the ajax path of the "more episodes" button. */
    public String mainUrl, ajaxPath;
    /** The proxy: host, port, user, password (cacheUrl/networkUrl are the host/port under the season loader's names). */
    public String proxyHost, proxyPort, proxyUser, proxyPassword, cacheUrl, networkUrl;
    /** Preference key of the chosen season. */
    public String dnsLayout;

    public SharedPreferences preferences;

    public RecyclerView recyclerView, episodeList;
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    public EpisodeAdapter adapter, episodeAdapter;
    public final ArrayList<EpisodeItem> episodes = new ArrayList<>();

    public CustomSpinner seasonSpinner;
    public LottieAnimationView progressBar, loadingView, progressLayout, loadMoreView;
    public TextView emptyView, offlineText;
    public View episodesLayout;
    public ImageView backButton, offlineIcon;
    public Button retryButton;
    public LinearLayout offlineLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        link = getIntent().getStringExtra("detailUrl");
        detailUrl = link;
        date = link;
        extraInfo = link;
        detailKey = link;
        story = link;
        itemName = getIntent().getStringExtra("title");
        seriesTitle = itemName;
        title = itemName;
        imageUrl = getIntent().getStringExtra("image");
        posterUrl = imageUrl;
        episodeNumber = imageUrl;
        mainUrl = getIntent().getStringExtra("mainUrl");
        proxyHost = getIntent().getStringExtra("ip");
        cacheUrl = proxyHost;
        proxyPort = getIntent().getStringExtra("port");
        networkUrl = proxyPort;
        proxyUser = getIntent().getStringExtra("username");
        proxyPassword = getIntent().getStringExtra("password");
        sourceType = getIntent().getStringExtra("finalSeason_count");
        ajaxPath = getIntent().getStringExtra("ajaxpath_sm");
        dnsLayout = link;
        preferences = getSharedPreferences("SpinnerPrefs", MODE_PRIVATE);

        emptyView = findViewById(R.id.text_not_eps);
        seasonSpinner = findViewById(R.id.spinner_eps);
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        backButton = findViewById(R.id.back_eps);
        offlineIcon = findViewById(R.id.retry_image_eps);
        retryButton = findViewById(R.id.retry_button_eps);
        offlineText = findViewById(R.id.retry_text_eps);
        offlineLayout = findViewById(R.id.textView_home_eps);
        offlineLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(new EpisodeClickListener(this, 0));
        progressBar = findViewById(R.id.progressBar2);
        loadingView = progressBar;
        progressLayout = progressBar;
        loadMoreView = progressBar;
        recyclerView = findViewById(R.id.recyclerView_eps);
        episodeList = recyclerView;
        episodesLayout = recyclerView;

        // The episode list (EpisodeAdapter type 6) is attached once; the loaders swap its rows.
        new app.runnables.EpisodeTask(this, 1).run();
        adapter = episodeAdapter;
        // The retry button runs the load; the first load is the same click.
        retryButton.setOnClickListener(new EpisodeClickListener(this, 1));
        retryButton.performClick();

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Reads the cached detail page written by Info_Activity_SM ("" when it is missing). */
    public final String readCachedPage() {
        StringBuilder sb = new StringBuilder();
        try {
            FileInputStream input = openFileInput("cached_response_sm.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * A series: the seasons of the cached page (div.List--Seasons--Episodes a) fill the spinner,
     * on the season last chosen for this title; selecting one loads its episodes.
     */
    public final void loadSeries() {
        HtmlElements seasons = HtmlParser.parse(readCachedPage()).select("div.Seasons--Episodes div.List--Seasons--Episodes a");
        ArrayList names = new ArrayList();
        ArrayList urls = new ArrayList();
        for (HtmlElement season : (Iterable<HtmlElement>) seasons) {
            names.add(new model.SeasonItem(season.text()));
            urls.add(season.attr("href"));
        }
        int selected = urls.indexOf(preferences.getString(dnsLayout, ""));
        currentPosition = Math.max(selected, 0);
        runOnUiThread(new SpinnerSetupTask(this, names, currentPosition, urls, preferences, 2));
    }

    /**
     * The season page has a "more episodes" button: its term is asked from the site's ajax path
     * through the proxy, and app.listeners.ResultDispatcher 18 lists the episodes it returns.
     */
    public static void handleResult(Episeod_Activity_SM activity, String dataTerm) {
        HttpClient builder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress(activity.proxyHost, Integer.parseInt(activity.proxyPort))));
        builder.proxyAuthenticator(new ProxyAuthenticator(activity, 0));
        builder.interceptors.add(new RequestInterceptor(0));
        HttpClient2 client = new HttpClient2(builder);
        String url = activity.mainUrl + activity.ajaxPath + dataTerm;
        android.support.v4.media.session.RequestTextViewUtils.newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(url), client)
                .enqueue(new app.listeners.ResultDispatcher(activity, 18));
    }

    /** Shows the list, or the empty text when no episode was found. */
    public static void showEpisodeList(Episeod_Activity_SM activity) {
        activity.progressBar.setVisibility(View.GONE);
        if (activity.episodes.isEmpty()) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void back_info(View view) {
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eps_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_Sort) {
            Collections.reverse(episodes);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
