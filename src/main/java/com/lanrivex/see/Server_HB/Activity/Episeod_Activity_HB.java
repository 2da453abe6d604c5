/*
 * Lists the episodes of one title and offers a single source in a spinner. onCreate reads the
 * extras and finds the views. It hides the spinner, the empty text and the retry panel, and calls
 * loadEpisodes only when a network is connected. loadEpisodes builds one-entry source lists and
 * passes them, with the saved preferences, to an updater run on the UI thread. The activity is
 * also the spinner's events listener and swaps the spinner background as it opens and closes.
 */
package com.lanrivex.see.Server_HB.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Utils.CustomSpinner;

import java.util.ArrayList;

import app.core.ProgressListener;
import app.dialog.BaseActivity;
import app.scraper.EpisodeListUpdater;
import app.scraper2.EpisodeClickListener;
import model.SeasonItem;

/**
 * Episode list of one HB (animhq) title, on the shared activity_episeod layout. Extras (from the
 * Info screen, SAL 5): detailUrl, title, image, mainUrl (the watch page) and firstImage.
 * loadEpisodes puts the watch page in the season spinner (EpisodeListUpdater 1); selecting it
 * (SourceSelectionListener) fetches the page and LinkResolver 3 parses the episode links into
 * episodes (TaskRunner 0).
 */
public class Episeod_Activity_HB extends BaseActivity implements ProgressListener {
    public static final int DEFAULT_FLAG = 0;

    public String detailUrl, mainUrl;
    public String seriesId, seriesTitle, seriesImage, episodeNumber;
    public String prefKey;
    public SharedPreferences preferences;

    public final ArrayList episodes = new ArrayList();
    public RecyclerView.Adapter adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public CustomSpinner serverSpinner;
    public View progressBar;
    public View loadingView;
    public View backButton;
    public View emptyView;
    public View videoList;
    // The retry panel: errorLayout is the panel, errorImage its image, errorText its text, actionButton
    // its button.
    public View errorLayout;
    public ImageView errorImage;
    public TextView errorText;
    public View actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);

        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        findViewById(R.id.back_eps).setOnClickListener(new EpisodeClickListener(this, 0));

        detailUrl = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        seriesTitle = getIntent().getStringExtra("title");
        seriesImage = getIntent().getStringExtra("image");
        String firstImage = getIntent().getStringExtra("firstImage");
        // A non-empty firstImage replaces the image extra; a null or empty one leaves image as it
        // was.
        if (firstImage != null && !firstImage.isEmpty()) {
            seriesImage = firstImage;
        }
        // seriesId and prefKey take the detail URL and episodeNumber takes the title; these are
        // copies under other names, not new values.
        seriesId = detailUrl;
        episodeNumber = seriesTitle;
        prefKey = detailUrl;
        // A private preferences file named "hb_season", passed to EpisodeListUpdater together with
        // the source lists.
        preferences = getSharedPreferences("hb_season", MODE_PRIVATE);

        emptyView = findViewById(R.id.text_not_eps);
        serverSpinner = findViewById(R.id.spinner_eps);
        serverSpinner.setSpinnerEventsListener(this);
        progressBar = findViewById(R.id.progressBar2);
        // loadingView and backButton are the same view as progressBar, and videoList is the same
        // view as recyclerView.
        loadingView = progressBar;
        backButton = progressBar;
        recyclerView = findViewById(R.id.recyclerView_eps);
        videoList = recyclerView;
        layoutManager = new LinearLayoutManager(this);
        errorImage = findViewById(R.id.retry_image_eps);
        actionButton = findViewById(R.id.retry_button_eps);
        errorText = findViewById(R.id.retry_text_eps);
        errorLayout = findViewById(R.id.textView_home_eps);
        errorLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Hidden at start; nothing in this class makes it visible again.
        serverSpinner.setVisibility(View.GONE);
        actionButton.setOnClickListener(new EpisodeClickListener(this, 1));

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // With no active connection the no_internet layout replaces the screen and no episodes
            // are loaded; if the check throws, the exception is only logged and loading goes
            // ahead.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadEpisodes();
    }

    /**
     * The watch page carries the episode list, so it is the one source the spinner offers; the
     * spinner's selection listener loads it.
     */
    public final void loadEpisodes() {
        // The progress view is shown before the list is built, and this method does not hide it.
        progressBar.setVisibility(View.VISIBLE);
        // Three parallel lists, each with one entry at index 0: the season item, its URL and its
        // label.
        ArrayList items = new ArrayList();
        ArrayList urls = new ArrayList();
        ArrayList labels = new ArrayList();
        // A null title becomes "", so neither the item nor the label is null.
        String label = seriesTitle != null ? seriesTitle : "";
        items.add(new SeasonItem(label));
        // mainUrl is preferred; with no mainUrl extra, the detail URL is loaded instead.
        urls.add(mainUrl != null ? mainUrl : detailUrl);
        labels.add(label);
        // Posted through runOnUiThread, so the updater runs on the main thread even if
        // loadEpisodes is called from another thread.
        runOnUiThread(new EpisodeListUpdater(this, items, 0, preferences, urls, labels));
    }

    @Override
    public final void onSpinnerOpened() {
        // The opened state uses the "_up" spinner background and the closed state uses the plain
        // one.
        serverSpinner.setBackground(getResources().getDrawable(R.drawable.bg_spinner_fruit_up));
    }

    @Override
    public final void onSpinnerClosed() {
        serverSpinner.setBackground(getResources().getDrawable(R.drawable.bg_spinner_fruit));
    }

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_info(View view) {
        // Only closes the screen.
        finish();
    }
}
