package com.lanrivex.see.Server_PM.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Utils.CustomSpinner;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import app.callbacks.SpinnerSetupTask;
import app.detail.PostRunnable;
import app.dialog.BaseActivity;
import app.records.MovieItem;
import app.servers.EpisodeAdapter;

/**
 * Episode list of one topcinema (PM) title, opened by the info screen's watch button
 * (ServerActionListener 26) with the extras detailUrl, title, image, mainUrl and the proxy ip,
 * port, username, password. The info page was cached in cached_response_pm.txt: its seasons
 * (div.List--Seasons--Episodes a) fill the season spinner (SpinnerSetupTask 1; choosing one loads
 * it through SeasonSelectListener 1), else its episodes (div.Seasons--Episodes
 * div.Episodes--Seasons--Episodes a) are listed, else the title is a film and app.detail.PostRunnable
 * 1 lists it as one entry. Rows: app.servers.EpisodeAdapter; the sort menu reverses them.
 */
public class Episeod_Activity_PM extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static int currentPosition = 0;

    /** Extras: page, title, poster, domain and proxy. */
    public String detailUrl, title, image, mainUrl, proxyHost, proxyPort, proxyUser, proxyPassword;
    /** What every row copies (episode label source, show, date, story) and the film row's values. */
    public String episodeNumber, date, story, dnsButton, posterUrl, trailerUrl;
    /** The preference key of the chosen season (dnsLayout) and the season request's Referer (retryImage). */
    public String dnsLayout, retryImage;

    /** The rows (progressView) and their adapter (items), under the names the result tasks use. */
    public final ArrayList progressView = new ArrayList();
    public RecyclerView.Adapter<?> items;
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    public RecyclerView videoList, recyclerView;
    public CustomSpinner seasonSpinner;
    public SharedPreferences preferences;
    /** The loader, the empty text and the retry panel of activity_episeod under their callers' names. */
    public View backButton, progressBar, loadingView, emptyView, errorView, retryButton;
    public TextView emptyText;
    public ImageView backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        detailUrl = getIntent().getStringExtra("detailUrl");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        mainUrl = getIntent().getStringExtra("mainUrl");
        proxyHost = getIntent().getStringExtra("ip");
        proxyPort = getIntent().getStringExtra("port");
        proxyUser = getIntent().getStringExtra("username");
        proxyPassword = getIntent().getStringExtra("password");
        episodeNumber = image;
        date = title;
        story = detailUrl;
        dnsButton = detailUrl;
        posterUrl = image;
        trailerUrl = detailUrl;
        dnsLayout = detailUrl;
        retryImage = mainUrl;
        preferences = getSharedPreferences("SpinnerPrefs", MODE_PRIVATE);

        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        backImage = findViewById(R.id.back_eps);
        backImage.setOnClickListener(v -> finish());
        seasonSpinner = findViewById(R.id.spinner_eps);
        seasonSpinner.setVisibility(View.GONE);
        emptyText = findViewById(R.id.text_not_eps);
        emptyText.setVisibility(View.GONE);
        loadingView = emptyText;
        emptyView = emptyText;
        progressBar = findViewById(R.id.progressBar2);
        backButton = progressBar;
        recyclerView = findViewById(R.id.recyclerView_eps);
        videoList = recyclerView;
        errorView = findViewById(R.id.textView_home_eps);
        errorView.setVisibility(View.GONE);
        retryButton = findViewById(R.id.retry_button_eps);

        new Thread(this::loadCachedPage).start();
    }

    /** Reads the cached info page ("" when it is missing). */
    private String readCachedPage() {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput("cached_response_pm.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /** Seasons, else episodes, else the film entry, from the cached page. */
    private void loadCachedPage() {
        Document doc = Jsoup.parse(readCachedPage());
        Elements seasons = doc.select("div.List--Seasons--Episodes a");
        if (!seasons.isEmpty()) {
            ArrayList names = new ArrayList();
            ArrayList urls = new ArrayList();
            for (Element season : seasons) {
                names.add(season.text());
                urls.add(season.attr("href"));
            }
            int selected = urls.indexOf(preferences.getString(dnsLayout, ""));
            currentPosition = Math.max(selected, 0);
            runOnUiThread(() -> seasonSpinner.setVisibility(View.VISIBLE));
            runOnUiThread(new SpinnerSetupTask(this, names, currentPosition, urls, preferences, 1));
            return;
        }
        final ArrayList rows = new ArrayList();
        for (Element episode : doc.select("div.Seasons--Episodes div.Episodes--Seasons--Episodes a")) {
            rows.add(new MovieItem(episode.text(), episode.attr("href"), episodeNumber, title, date, story, image));
        }
        if (rows.isEmpty()) {
            runOnUiThread(new PostRunnable(this, 1, "0"));
            return;
        }
        runOnUiThread(() -> {
            progressView.clear();
            progressView.addAll(rows);
            items = new EpisodeAdapter(this, progressView);
            videoList.setAdapter(items);
            videoList.setLayoutManager(layoutManager);
            videoList.setHasFixedSize(true);
            backButton.setVisibility(View.GONE);
            videoList.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eps_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_Sort) {
            Collections.reverse(progressView);
            if (items != null) {
                items.notifyDataSetChanged();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
