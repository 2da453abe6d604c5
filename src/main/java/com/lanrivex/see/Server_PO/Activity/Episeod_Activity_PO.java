/*
 * Shows the episode list for one title. onCreate reads the launch extras and binds the views, and
 * if a network is connected it calls loadEpisodes, which passes requestUrl and requestId to
 * requestPage. requestPage clears episodes, queues one Volley request, parses the reply in its
 * listener and then posts either EpisodeViewUpdater 2 or RetryViewRunnable 0. requestUrl is the
 * shared state: onCreate builds it from mainUrl and pathEps, and loadServer replaces it before
 * requesting again, so a later loadEpisodes follows the last chosen server.
 */
package com.lanrivex.see.Server_PO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Utils.CustomSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.BaseActivity;
import app.episode.EpisodeViewUpdater;
import app.episode.PlaylistRequest;
import app.episode.RetryViewRunnable;
import app.genre.GenreEntry;

/**
 * Episode list of one appsanime (PO) title on the shared activity_episeod layout. Extras (from
 * episode.ActionClickListener 0): detailUrl, title, image, mainUrl, pathEps, auth_po, type,
 * playlist_id, check_img_po, found_po. The episodes of the playlist are a form POST playlist_id to
 * mainUrl + pathEps with auth_po as Authorization (PlaylistRequest, Volley); each entry becomes a
 * row (id, title, thumb and the server links url1 … url6) and EpisodeViewUpdater shows them. The
 * server spinner and requestPage / loadServer serve the titles whose type holds "2" (paged sources).
 */
public class Episeod_Activity_PO extends BaseActivity {
    /**
     * requestUrl is joined by string concatenation, so a missing mainUrl or pathEps extra becomes
     * the text "null" inside the URL.
     */
    public String detailUrl, title, image, mainUrl, pathEps, authToken, sourceType, requestId, requestUrl,
            checkImg, foundPo, prefKey;
    /**
     * requestPage fills these rows and clears them at the start of each request, so a reload or a
     * server change replaces the list instead of appending to it.
     */
    public final ArrayList episodes = new ArrayList();
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CustomSpinner serverSpinner;
    public View progressBar;
    public View emptyView;
    public View loadMoreView;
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

        detailUrl = getIntent().getStringExtra("detailUrl");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        mainUrl = getIntent().getStringExtra("mainUrl");
        pathEps = getIntent().getStringExtra("pathEps");
        authToken = getIntent().getStringExtra("auth_po");
        sourceType = getIntent().getStringExtra("type");
        requestId = getIntent().getStringExtra("playlist_id");
        checkImg = getIntent().getStringExtra("check_img_po");
        foundPo = getIntent().getStringExtra("found_po");
        requestUrl = mainUrl + pathEps;
        // The chosen server is remembered per title.
        prefKey = "po_" + detailUrl;

        serverSpinner = findViewById(R.id.spinner_eps);
        serverSpinner.setVisibility(View.GONE);
        emptyView = findViewById(R.id.text_not_eps);
        emptyView.setVisibility(View.GONE);
        // loadMoreView is the same view as emptyView, so showing or hiding one also changes the
        // other.
        loadMoreView = emptyView;
        backButton = findViewById(R.id.back_eps);
        backButton.setOnClickListener(v -> finish());
        errorIcon = findViewById(R.id.retry_image_eps);
        retryButton = findViewById(R.id.retry_button_eps);
        errorText = findViewById(R.id.retry_text_eps);
        errorLayout = findViewById(R.id.textView_home_eps);
        errorLayout.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerView_eps);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // With no active connected network, the layout is replaced by no_internet and nothing is
        // requested; the view fields bound above then refer to views that are no longer on screen.
        // If the connectivity lookup throws, the exception is logged and loading goes ahead.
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
        loadEpisodes();
    }

    /** Requests the episodes of the playlist. */
    public final void loadEpisodes() {
        requestPage(this, 1, requestUrl, requestId);
    }

    /** Requests one page of a playlist and shows its entries. */
    public final void requestPage(Episeod_Activity_PO activity, int page, String url, String id) {
        // The list is cleared before the request is sent, not in the listener, so it is already
        // empty if the request then fails.
        episodes.clear();
        PlaylistRequest request = new PlaylistRequest(activity, url, response -> {
            try {
                String text = response.trim();
                // The reply may be a bare array or an object with a data field: "[{…}]" is parsed
                // directly and "{\"data\":[…]}" uses data. If data is missing or is not an array,
                // optJSONArray gives null, so no rows are added and the empty result is still
                // reported as success.
                JSONArray list = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).optJSONArray("data");
                if (list != null) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject entry = list.optJSONObject(i);
                        if (entry != null) {
                            // The id fills two constructor slots, and a missing thumb falls back
                            // to the title's image. A missing title or id becomes an empty string.
                            seriesdata.seriesItem item = new seriesdata.seriesItem(entry.optString("title", ""), entry.optString("id", ""),
                                    image, entry.optString("thumb", image), title, entry.optString("id", ""));
                            // Slot n reads the field url(n+1), so slot 0 takes url1; a field that
                            // is absent leaves null in its slot.
                            for (int n = 0; n < item.links.length; n++) {
                                item.links[n] = entry.optString("url" + (n + 1), null);
                            }
                            episodes.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                // A parse error stops the loop and shows the retry panel, but the entries already
                // added stay in episodes.
                e.printStackTrace();
                runOnUiThread(new RetryViewRunnable(activity, 0));
                return;
            }
            // Every successful parse ends here, including an empty array.
            runOnUiThread(new EpisodeViewUpdater(activity, 2));
        }, error -> runOnUiThread(new RetryViewRunnable(activity, 0)), id);
        // Each call creates a new Volley request queue. The id argument reaches PlaylistRequest as
        // the playlist being requested.
        Volley.newRequestQueue(activity).add(request);
    }

    /** Loads the episodes of the server chosen in the spinner. */
    public final void loadServer(Episeod_Activity_PO activity, int page, String url, String label) {
        // url is stored before the request so a later loadEpisodes reloads the same server.
        // requestId is kept, so only the endpoint changes.
        requestUrl = url;
        requestPage(activity, page, url, requestId);
    }

    /**
     * Finishes the activity, the same as the listener set on backButton.
     */
    public void back_info(View view) {
        finish();
    }
}
