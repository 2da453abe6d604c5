/*
 * Builds the episode rows for one title and keeps them in the single episodes list that the
 * adapter, the season loader and the sort menu all work on. onCreate reads the extras, hides the
 * spinner, the empty text and the error panel, then either adds one row at once or starts the
 * network request. The response router later leads to loadSeason for the season picked, which
 * clears and refills that same list before a UI task redraws it. Sorting only reverses the list in
 * place, and loadSeason does not change sortReversed.
 */
package com.lanrivex.see.Server_SO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Utils.CustomSpinner;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.BaseActivity;
import app.handlers.EpisodeNetworkClickListener;
import app.listeners.WindowInsetsPadder;
import app.player.ActivityUiTask;
import app.runnables.DispatchRunnable;
import app.scrape.ResponseRouter;
import http.HttpRequest;
import model.SeedsItem;
import net.jalvovia.HttpClient2;

/**
 * Episode list of one seedrama (SO) title on the shared activity_episeod layout. Extras (from
 * handlers.InfoActivityClickListener): detailUrl, title, image, mainUrl, description, count_eps,
 * type, year, genres, JsonSource, pathepisode_so, pathcode_so, cover_so. A movie gets one entry
 * that carries the title's own sources; any other type requests mainUrl + pathepisode_so +
 * detailUrl + pathcode_so, which ResponseRouter 19 (parseEpisodesSo) splits by season into the
 * spinner. The sort menu reverses the list.
 */
public class Episeod_Activity_SO extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public String detailUrl, title, image, mainUrl, description, episodeCount, type, year, genres, jsonSource,
            pathEpisode, pathCode, cover, prefKey;
    public final ArrayList episodes = new ArrayList();
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CustomSpinner networkLabel;
    public View progressBar;
    public View loadingView;
    public View emptyView;
    public View userAgentText;
    public View errorLayout;
    public View retryButton;
    public ImageView errorImage;
    public TextView messageText;
    public ImageView backButton;
    public boolean sortReversed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        // Edge-to-edge drawing and inset padding are set only on API levels from VANILLA_ICE_CREAM
        // up; older devices keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new WindowInsetsPadder(21));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        // Any extra that is absent is read as null.
        detailUrl = getIntent().getStringExtra("detailUrl");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        mainUrl = getIntent().getStringExtra("mainUrl");
        description = getIntent().getStringExtra("description");
        episodeCount = getIntent().getStringExtra("count_eps");
        type = getIntent().getStringExtra("type");
        year = getIntent().getStringExtra("year");
        genres = getIntent().getStringExtra("genres");
        jsonSource = getIntent().getStringExtra("JsonSource");
        pathEpisode = getIntent().getStringExtra("pathepisode_so");
        pathCode = getIntent().getStringExtra("pathcode_so");
        cover = getIntent().getStringExtra("cover_so");
        // The chosen season is remembered per title.
        prefKey = "so_" + detailUrl;

        networkLabel = findViewById(R.id.spinner_eps);
        networkLabel.setVisibility(View.GONE);
        emptyView = findViewById(R.id.text_not_eps);
        emptyView.setVisibility(View.GONE);
        backButton = findViewById(R.id.back_eps);
        backButton.setOnClickListener(new EpisodeNetworkClickListener(this, 0));
        errorImage = findViewById(R.id.retry_image_eps);
        retryButton = findViewById(R.id.retry_button_eps);
        messageText = findViewById(R.id.retry_text_eps);
        userAgentText = findViewById(R.id.textView_home_eps);
        // errorLayout and userAgentText hold the same view, so hiding it here hides it under both
        // names; loadingView and progressBar below are likewise one view.
        errorLayout = userAgentText;
        errorLayout.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);
        loadingView = progressBar;
        recyclerView = findViewById(R.id.recyclerView_eps);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // With no active connected network the whole layout is replaced by no_internet and nothing
        // is loaded; if the check itself throws, the stack trace is printed and loading goes ahead
        // as if online.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A movie is one entry with the title's own sources, and no request is made.
        if (type != null && type.contains("movie")) {
            episodes.add(new SeedsItem("الفيلم", detailUrl, image, detailUrl, title, "الفيلم", jsonSource));
            runOnUiThread(new DispatchRunnable(this, 7));
        } else {
            loadEpisodes();
        }
    }

    /**
     * Runs asynchronously: ResponseRouter kind 19 gets the client, the call and a one-element
     * retry counter that starts at 0, held in an array so the handler can change the count it was
     * given.
     */
    public final void loadEpisodes() {
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest();
        // The four parts are joined with nothing between them, for example "a/", "ep/", "42" and
        // "/x" give "a/ep/42/x".
        request.url(mainUrl + pathEpisode + detailUrl + pathCode);
        request.addHeader("User-Agent", "okhttp/4.12.0");
        BaseRequest call = new BaseRequest(request);
        int[] retryCount = {0};
        client.newCall(call).enqueue(new ResponseRouter(this, retryCount, client, call, 19));
    }

    /**
     * Shows the episodes of the season chosen in the spinner (SeasonSelectedListener): each entry
     * of the season's "episodes" array becomes a row with its title, id and its sources as JSON
     * text (the servers screen's JsonSource); ActivityUiTask 8 shows the list.
     */
    public final void loadSeason(JSONObject season, androidx.appcompat.widget.SeasonSelectedListener listener) {
        // Clearing first means each season shown replaces the previous one rather than adding to
        // it.
        episodes.clear();
        JSONArray list = season.optJSONArray("episodes");
        // A season with no "episodes" array leaves the list empty.
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject episode = list.optJSONObject(i);
                // Entries that are not objects are skipped, and the loop carries on.
                if (episode == null) {
                    continue;
                }
                String episodeTitle = episode.optString("title", "");
                String episodeId = episode.optString("id", "");
                JSONArray sources = episode.optJSONArray("sources");
                // A missing title or id becomes an empty string, and a missing sources array
                // becomes the text "[]", so each row carries JSON array text.
                episodes.add(new SeedsItem(episodeTitle, episodeId, image, detailUrl, title, episodeTitle,
                        sources != null ? sources.toString() : "[]"));
            }
        }
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new ActivityUiTask(listener, 8));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eps_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any other menu item goes straight to the superclass.
        if (item.getItemId() == R.id.action_Sort) {
            // The list is reversed in place and redrawn.
            Collections.reverse(episodes);
            sortReversed = !sortReversed;
            // Before the first list is shown the adapter can still be null; the list itself is
            // reversed either way.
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
