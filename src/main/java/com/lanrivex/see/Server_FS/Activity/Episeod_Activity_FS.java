package com.lanrivex.see.Server_FS.Activity;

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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdLoaderHost;
import app.data.EpisodeInfo;
import app.dialog.BaseActivity;
import app.home4.ScreenLoadTask;
import app.scraper.EpisodeClickHandler;
import app.scraper.EpisodeListUpdater;
import html.HtmlElement;
import html.HtmlParser;
import model.SeasonItem;

/**
 * Episode list of one fasel (FS) title, opened from Info_Activity_FS (ServerActionListener 1) with
 * the extras detailUrl, title, image, mainUrl, the proxy (ip, port, username, password), p_season
 * and checkproxy_fs; the info screen cached the detail page in cached_response_fs.txt. A film
 * ("movies"/"hindi" link) becomes one entry; a "seasons" page fills the season spinner
 * (EpisodeListUpdater 0 → SourceSelectionListener 0, whose page HostFetchCallback 29 parses into
 * app.embed.DispatchTask 22); any other page lists the cached page's episodes (div.epAll a). The
 * rows are app.ads.AdLoaderHost (ScreenLoadTask 14/15 binds them). The retry button is
 * EpisodeClickHandler 1; the sort menu reverses the list.
 */
public class Episeod_Activity_FS extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public static int userAgentText = 0;

    /** Extras: page link, show title and poster. */
    public String link, title, image, mainUrl, seasonPath;
    /** The proxy and the direct/proxy switch (checkproxy_fs). */
    public String proxyHost, proxyPort, proxyUser, proxyPassword, proxyMode;
    /** Preference key ("SpinnerPrefs") of the chosen season, and the key of the show. */
    public String prefKey;

    public SharedPreferences preferences;

    public RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    public AdLoaderHost adapter;
    public final ArrayList episodes = new ArrayList<>();

    public CustomSpinner serverSpinner;
    public LottieAnimationView loadingView, progressBar;
    public TextView emptyView, errorText;
    public ImageView backButton, errorImage;
    public Button retryButton;
    public LinearLayout errorLayout, errorView;
    public View checkLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        link = getIntent().getStringExtra("detailUrl");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        mainUrl = getIntent().getStringExtra("mainUrl");
        proxyHost = getIntent().getStringExtra("ip");
        proxyPort = getIntent().getStringExtra("port");
        proxyUser = getIntent().getStringExtra("username");
        proxyPassword = getIntent().getStringExtra("password");
        seasonPath = getIntent().getStringExtra("p_season");
        proxyMode = getIntent().getStringExtra("checkproxy_fs");
        if (proxyMode == null) {
            proxyMode = "";
        }
        prefKey = link;
        preferences = getSharedPreferences("SpinnerPrefs", MODE_PRIVATE);

        emptyView = findViewById(R.id.text_not_eps);
        checkLayout = emptyView;
        serverSpinner = findViewById(R.id.spinner_eps);
        serverSpinner.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        backButton = findViewById(R.id.back_eps);
        errorImage = findViewById(R.id.retry_image_eps);
        retryButton = findViewById(R.id.retry_button_eps);
        errorText = findViewById(R.id.retry_text_eps);
        errorLayout = findViewById(R.id.textView_home_eps);
        errorView = errorLayout;
        errorLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(new EpisodeClickHandler(this, 0));
        loadingView = findViewById(R.id.progressBar2);
        progressBar = loadingView;
        recyclerView = findViewById(R.id.recyclerView_eps);

        // The retry button runs the load; the first load is the same click.
        retryButton.setOnClickListener(new EpisodeClickHandler(this, 1));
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

    /** Reads the detail page cached by Info_Activity_FS ("" when it is missing). */
    public final String readCachedPage() {
        StringBuilder sb = new StringBuilder();
        try {
            FileInputStream input = openFileInput("cached_response_fs.txt");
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
     * A "seasons" page: its season boxes (div.seasonDiv, title in div.title, link in the onclick
     * address) fill the spinner on the season last chosen; choosing one loads its episodes.
     */
    public final void loadSeasons() {
        if (adapter == null) {
            adapter = new AdLoaderHost(this, episodes);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        ArrayList items = new ArrayList();
        ArrayList names = new ArrayList();
        ArrayList urls = new ArrayList();
        for (HtmlElement season : (Iterable<HtmlElement>) HtmlParser.parse(readCachedPage()).select("div.seasonDiv")) {
            HtmlElement name = season.selectFirst("div.title");
            String onclick = season.attr("onclick");
            int start = onclick.indexOf('\'');
            int end = onclick.lastIndexOf('\'');
            String url = start >= 0 && end > start ? onclick.substring(start + 1, end) : onclick;
            if (url.startsWith("/")) {
                url = mainUrl + url;
            }
            names.add(name != null ? name.text() : season.text());
            items.add(new SeasonItem((String) names.get(names.size() - 1)));
            urls.add(url);
        }
        int selected = Math.max(urls.indexOf(preferences.getString(prefKey, "")), 0);
        serverSpinner.setVisibility(View.VISIBLE);
        runOnUiThread(new EpisodeListUpdater(this, items, selected, urls, names, preferences, 0));
    }

    /** A page without seasons: its episode links (div.epAll a) become the list (ScreenLoadTask 14). */
    public final void loadEpisodes() {
        for (HtmlElement a : (Iterable<HtmlElement>) HtmlParser.parse(readCachedPage()).select("div.epAll a")) {
            String href = a.attr("href");
            episodes.add(new EpisodeInfo(a.text(), href, image, title, href, prefKey, title));
        }
        runOnUiThread(new ScreenLoadTask(this, 14));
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
