/*
 * Reads the title's extras, hides the season spinner and the empty text, and then picks one of two
 * loads. If contentType contains "movie", the single-entry task runs; otherwise loadData requests
 * the episode list. The connectivity check comes before that choice and returns, so nothing is
 * requested offline. episodes is the one list that the sort menu reverses. The adapter is
 * null-checked there, so sorting before it is assigned only reorders the data.
 */
package com.lanrivex.see.Server_YO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.EpisodeAdapter;
import app.dialog.BaseActivity;
import app.player.ActivityUiTask;
import app.runnables.TaggedCallback;
import app.ui.handlers.EpisodeClickHandler;
import http.HttpRequest;

/**
 * Episode list of one weyak (YO) title on the shared activity_episeod layout. Extras (from
 * episode.ActionClickListener 23): detailUrl (the content id), title, image, mainUrl, pathEps,
 * referer_weyak, cover, video_id, contentType. A movie is one entry with its own video id
 * (ActivityUiTask 14); a series requests mainUrl + pathEps + id with referer_weyak as Referer and
 * Origin, and TaggedCallback 6 reads the first season's episodes (EpisodeListUpdater shows them,
 * through app.adapter.EpisodeAdapter type 7). The sort menu reverses the list.
 */
public class Episeod_Activity_YO extends BaseActivity {
    public static final int requestCode = 0;

    /**
     * Several fields are copies of one extra under another name: seriesTitle and duration hold the
     * title, posterUrl holds the image, and quality holds the site key.
     */
    public String seriesId, title, seriesTitle, image, posterUrl, mainUrl, pathEps, referer, coverBaseUrl, videoId,
            contentType, seriesSlug, duration, quality;
    public final ArrayList episodes = new ArrayList();
    public EpisodeAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public View loadingView;
    public View progressBar;
    public View emptyView;
    public TextView noEpsText;
    public View errorLayout;
    public View retryButton;
    public ImageView errorIcon;
    public TextView errorText;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        seriesId = getIntent().getStringExtra("detailUrl");
        title = getIntent().getStringExtra("title");
        seriesTitle = title;
        duration = title;
        image = getIntent().getStringExtra("image");
        posterUrl = image;
        mainUrl = getIntent().getStringExtra("mainUrl");
        pathEps = getIntent().getStringExtra("pathEps");
        referer = getIntent().getStringExtra("referer_weyak");
        // String.valueOf turns a missing cover extra into the text "null", so coverBaseUrl is
        // never a null reference.
        coverBaseUrl = String.valueOf(getIntent().getStringExtra("cover"));
        videoId = getIntent().getStringExtra("video_id");
        contentType = getIntent().getStringExtra("contentType");
        // The site key, kept with every episode as its category.
        seriesSlug = "weyak";
        quality = seriesSlug;

        // The shared layout's season spinner is hidden because this screen shows a single list.
        findViewById(R.id.spinner_eps).setVisibility(View.GONE);
        noEpsText = findViewById(R.id.text_not_eps);
        emptyView = noEpsText;
        noEpsText.setVisibility(View.GONE);
        backButton = findViewById(R.id.back_eps);
        backButton.setOnClickListener(new EpisodeClickHandler(this, 0));
        errorIcon = findViewById(R.id.retry_image_eps);
        retryButton = findViewById(R.id.retry_button_eps);
        errorText = findViewById(R.id.retry_text_eps);
        errorLayout = findViewById(R.id.textView_home_eps);
        errorLayout.setVisibility(View.GONE);
        loadingView = findViewById(R.id.progressBar2);
        progressBar = loadingView;
        recyclerView = findViewById(R.id.recyclerView_eps);
        // Vertical and not reversed, so the first entry of episodes is drawn at the top.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
                // Returning here skips both the movie task and loadData while offline.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null contentType takes the series request. The test is a substring match, so any type
        // text that contains "movie" takes the movie path.
        if (contentType != null && contentType.contains("movie")) {
            runOnUiThread(new ActivityUiTask(this, 14));
        } else {
            loadData();
        }
    }

    public final void loadData() {
        // Cleared before each request so a reload replaces the old entries instead of appending to
        // them.
        episodes.clear();
        // Built as the info request is (CallbackRunnable 7) and sent as TaggedCallback 3 sends its
        // own.
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(mainUrl + pathEps + seriesId);
        request.addHeader("Referer", referer);
        // Origin carries the same value as Referer. The URL is plain concatenation: mainUrl "M/",
        // pathEps "series/" and id "42" give "M/series/42".
        androidx.appcompat.widget.BaseRequest call = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(request, "Origin", referer, request);
        net.jalvovia.HttpSession client = new net.jalvovia.HttpSession(new net.jalvovia.HttpSession());
        client.a(call).e(new TaggedCallback(this, 6));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eps_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_Sort) {
            // The list is reversed in place and redrawn.
            Collections.reverse(episodes);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void back_info(View view) {
        finish();
    }
}
