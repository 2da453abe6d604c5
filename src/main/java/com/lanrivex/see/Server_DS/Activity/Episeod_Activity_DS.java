/*
 * Collects the extras into public fields, hides the layout's spinner, empty-list text and error
 * panel, and creates a vertical layout manager. It then checks the network. When offline it swaps
 * in the no_internet layout and stops. Otherwise it calls loadEpisodes, which clears the list and
 * posts the form request. DelayedTask is handed the activity itself, so it works on these same
 * fields once the answer arrives.
 */
package com.lanrivex.see.Server_DS.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;
import java.util.List;

import adapters.EpisodeAdapter;
import app.dialog.BaseActivity;
import app.embed.EpisodeClickListener;
import app.media.sources.DelayedTask;
import app.rpc.internal.RequestBodies;
import http.HttpRequest;
import net.jalvovia.FormBody;
import net.jalvovia.HttpClient2;
import tgio.rncryptor.RNCryptorNative;
import util.HttpUtils;

/**
 * Episode list of one dramaslayer (DS) title, on the shared activity_episeod layout. Extras (from
 * embed.InfoClickListener): detailUrl (the drama id), title, image, mainUrl, pathEps,
 * bodydrama_id_ds, clientsecret, clientid, password. The list is requested from mainUrl + pathEps
 * as a form field "json" holding {bodydrama_id_ds: detailUrl}, with the drama API headers; the
 * RNCryptor answer is read by DelayedTask (default kind), which fills episodes and posts
 * EpisodeLoadRunnable.
 */
public class Episeod_Activity_DS extends BaseActivity {
    public static final int refreshLabel = 0;

    public String detailUrl, showTitle, posterUrl, mainUrl, pathEps, bodyDramaId, clientSecret, clientId,
            secretKey, seasonName, category, query;
    public final RNCryptorNative cryptoHelper = new RNCryptorNative();
    // episodes is filled by the loader and episodeList is shown: the same list.
    public final ArrayList episodes = new ArrayList();
    public final ArrayList episodeList = episodes;
    public EpisodeAdapter episodeAdapter;
    public RecyclerView videoList;
    public LinearLayoutManager layoutManager;
    public View loadingView;
    public View checkLayout;
    public View errorLayout;
    public View retryButton;
    public ImageView errorIcon;
    public TextView errorText;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(5, findViewById(android.R.id.content));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        detailUrl = getIntent().getStringExtra("detailUrl");
        showTitle = getIntent().getStringExtra("title");
        posterUrl = getIntent().getStringExtra("image");
        mainUrl = getIntent().getStringExtra("mainUrl");
        pathEps = getIntent().getStringExtra("pathEps");
        bodyDramaId = getIntent().getStringExtra("bodydrama_id_ds");
        clientSecret = getIntent().getStringExtra("clientsecret");
        clientId = getIntent().getStringExtra("clientid");
        secretKey = getIntent().getStringExtra("password");
        // No separate season extra is read, so the season label reuses the title, and category is
        // fixed to the site name.
        seasonName = showTitle;
        category = "dramaslayer";

        // The spinner stays hidden on this screen for its whole life, since nothing here shows it
        // again.
        findViewById(R.id.spinner_eps).setVisibility(View.GONE);
        checkLayout = findViewById(R.id.text_not_eps);
        checkLayout.setVisibility(View.GONE);
        backButton = findViewById(R.id.back_eps);
        backButton.setOnClickListener(new EpisodeClickListener(this, 0));
        errorIcon = findViewById(R.id.retry_image_eps);
        retryButton = findViewById(R.id.retry_button_eps);
        errorText = findViewById(R.id.retry_text_eps);
        errorLayout = findViewById(R.id.textView_home_eps);
        errorLayout.setVisibility(View.GONE);
        loadingView = findViewById(R.id.progressBar2);
        videoList = findViewById(R.id.recyclerView_eps);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // With no active network, or one that is not connected, the whole layout is replaced and
        // the method returns before loadEpisodes, so no request is sent. Its back arrow then
        // reaches back_info. An exception from this check is only logged, and loading goes on.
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

    /** Posts {"bodydrama_id_ds": detailUrl} as the form field "json" to mainUrl + pathEps. */
    public final void loadEpisodes() {
        // Clearing first keeps a repeated call from appending a second copy of the episodes, and
        // episodeList sees the same change because it is the same list.
        episodes.clear();
        // Example: bodyDramaId "drama_id" and detailUrl "42" give {"drama_id":"42"}.
        String json = "{\"" + bodyDramaId + "\":\"" + detailUrl + "\"}";
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        // Name and value go through the same encode call with the same character set, which lists
        // the JSON's braces, quotes and colon. They sit at matching positions in the two lists, so
        // the FormBody pairs them.
        names.add(RequestBodies.encode("json", 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91));
        values.add(RequestBodies.encode(json, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91));
        FormBody body = new FormBody(names, values);
        HttpRequest request = new HttpRequest();
        request.url(mainUrl + pathEps);
        // These are the same headers List_Activity_DS sends for its pages. Client-Secret and
        // Client-Id come from the extras.
        request.addHeader("Accept", "application/json");
        request.addHeader("Accept", "application/*+json");
        request.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
        request.addHeader("Client-Secret", clientSecret);
        request.addHeader("Client-Id", clientId);
        request.method("POST", body);
        // The call is queued and this method returns at once. Until DelayedTask runs, the list
        // stays empty after the clear above.
        android.support.v4.media.session.RequestTextViewUtils.newCall(request, new HttpClient2()).enqueue(new DelayedTask(this, 0));
    }

    /**
     * Finishes the screen. It does not touch a request that is still queued.
     */
    public void back_eps(View view) {
        finish();
    }

    /** onClick of the back arrow in the no_internet / error_info / activity_info layouts. */
    public void back_info(android.view.View view) {
        finish();
    }
}
