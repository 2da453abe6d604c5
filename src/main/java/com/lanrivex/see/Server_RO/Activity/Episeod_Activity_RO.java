/*
 * Shows the episode list for one title. The launching intent supplies the title's details and URL
 * parts. A title whose type contains "movie" gets one ready-made row instead of a network load;
 * otherwise loadEpisodes builds the episodes page URL and hands the response to ResponseRouter.
 * loadSeason later refills the episodes list from one season's JSON and posts the UI update. The
 * episodes list is the state these steps share with the adapter field, and the sort menu item
 * reverses it in place, while the spinner's open and close callbacks swap its background.
 */
package com.lanrivex.see.Server_RO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.material.datepicker.NetUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Utils.CustomSpinner;

import imaging.ImageRequestOptions;

import java.util.ArrayList;
import java.util.Collections;

import app.scrape.ResponseRouter;

import net.jalvovia.HttpClient2;
import http.HttpRequest;

import app.core.ProgressListener;
import app.drama.DramaScreen;
import app.drama.model.DramaItem;
import app.listener.ActionRunnable;
import app.callbacks.DispatchRunnable;
import androidx.appcompat.widget.SeasonSelectedListener;
import org.json.JSONArray;
import org.json.JSONObject;
import app.player.EpisodeClickListener;

/**
 * Registers itself as the spinner's events listener in onCreate, which is how onSpinnerOpened and
 * onSpinnerClosed get called.
 */
public class Episeod_Activity_RO extends AppCompatActivity implements ProgressListener {
    public String detailUrl, detailUrlCopy, image, pathCodeSo, pathEpisodeSo, mainUrl, title, type, year, genres, description, episodeCount;
    public RecyclerView recyclerView;
    public LinearLayout homeLayout;
    public LottieAnimationView progressBar;
    public CustomSpinner spinner;
    public Button retryButton;
    public TextView retryText, noEpsText;
    public ImageView backButton, retryImage;
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    /** Key under which the chosen season's id is kept in "SpinnerPrefs". */
    public String prefKey;
    /** The loader and the retry panel under the names the load-failure steps (ActionRunner 17/18) use. */
    public LottieAnimationView progressView;
    public LinearLayout errorLayout;

    /**
     * The up-variant background marks the open state, and onSpinnerClosed puts the normal one
     * back, so the two must stay paired.
     */
    @Override
    public final void onSpinnerOpened() {
        spinner.setBackground(getResources().getDrawable(R.drawable.bg_spinner_fruit_up));
    }

    @Override
    public final void onSpinnerClosed() {
        spinner.setBackground(getResources().getDrawable(R.drawable.bg_spinner_fruit));
    }

    public DramaScreen adapter;
    /**
     * Filled by the movie path or by loadSeason and reversed by the sort action; its order is
     * whatever the last load produced, flipped once per sort.
     */
    public final ArrayList<DramaItem> episodes = new ArrayList<>();
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    /**
     * Tracks whether the list is currently reversed from load order; loadSeason does not reset it,
     * so a new season arrives in load order while this flag may still read true.
     */
    public boolean sortReversed = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);

        // Window setup and inset handling run only on the newest API level; older versions keep
        // the default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.configureWindow(getWindow());
            NetUtils.applyInsets(11, findViewById(android.R.id.content));
        }
        title = getIntent().getStringExtra("title");
        ImageRequestOptions options = ((ImageRequestOptions) NetUtils.newOptions())
                .placeholder(R.drawable.loading_shape)
                .applyDefaults();
        noEpsText = findViewById(R.id.text_not_eps);
        spinner = findViewById(R.id.spinner_eps);
        spinner.setSpinnerEventsListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes getSupportActionBar non-null here; the empty title
        // keeps the toolbar from showing a label.
        getSupportActionBar().setTitle("");
        backButton = findViewById(R.id.back_eps);
        retryImage = findViewById(R.id.retry_image_eps);
        retryButton = findViewById(R.id.retry_button_eps);
        retryText = findViewById(R.id.retry_text_eps);
        homeLayout = findViewById(R.id.textView_home_eps);
        homeLayout.setVisibility(View.GONE);
        errorLayout = homeLayout;
        backButton.setOnClickListener(new EpisodeClickListener(this, 0));

        detailUrl = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        pathEpisodeSo = getIntent().getStringExtra("pathepisode_so");
        pathCodeSo = getIntent().getStringExtra("pathcode_so");
        image = getIntent().getStringExtra("image");
        detailUrlCopy = getIntent().getStringExtra("detailUrl");
        prefKey = detailUrl;

        description = getIntent().getStringExtra("description");
        episodeCount = (getIntent().getStringExtra("count_eps"));
        type = getIntent().getStringExtra("type");
        year = getIntent().getStringExtra("year");
        genres = (getIntent().getStringExtra("genres"));
        progressBar = findViewById(R.id.progressBar2);
        progressView = progressBar;
        recyclerView = findViewById(R.id.recyclerView_eps);



        // A null or empty type goes to the network path, and contains is case-sensitive, so
        // "Movie" also loads episodes. The movie row uses detailUrl as both link and id and puts
        // episodeCount in the slot that season rows fill with the episode title.
        if (type != null && !type.isEmpty() && type.contains("movie")) {
            episodes.add(new DramaItem("الفيلم", detailUrl, title, image, detailUrl, image, genres, year, episodeCount, type, description));
            // runOnUiThread runs the action at once when called on the main thread, as in
            // onCreate, so case 20 happens before the connectivity check below.
            runOnUiThread(new ActionRunnable(this, 20));
        } else {

            loadEpisodes();

        }



        // The check runs after the load has already started, so with no network the layout is
        // swapped for no_internet but the request is still enqueued. Any exception here is only
        // printed, leaving the episode layout in place.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = (activeNetwork != null &&
                    activeNetwork.isConnected());
            if (!isConnected) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void loadEpisodes() {
        // Plain concatenation with no separators. For example, parts "root/", "eps/", "42" and
        // "/code" give "root/eps/42/code"; a null part becomes the text "null".
        String epsPage = mainUrl + pathEpisodeSo + detailUrl + pathCodeSo;
        System.out.println("epsPage : " + epsPage);
        HttpClient2 client = new HttpClient2();
        HttpRequest request =  NetUtils.buildRequest(epsPage,"User-Agent", "okhttp/4.12.0");
        androidx.appcompat.widget.RequestCall call = new androidx.appcompat.widget.RequestCall(request);
        // A one-element array, so code holding it can update the count in place; it starts at zero
        // for each load.
        int[] retryCount = {0};
        // The response is handled asynchronously by ResponseRouter case 12, which also receives
        // the client, the call and the counter.
        client.newCall(call).enqueue(new ResponseRouter(this, retryCount, client, call, 12));
    }
    /**
     * Shows the episodes of the season chosen in the spinner (SeasonSelectedListener): each entry
     * of the season's "episodes" array becomes a row whose link is the episode id. The list is
     * shown by app.callbacks.DispatchRunnable 29, or "no episodes" by app.listener.ActionRunnable
     * 21.
     */
    public final void loadSeason(JSONObject season, SeasonSelectedListener listener) {
        // Cleared before the empty check, so a season with no episodes leaves the list empty
        // rather than still holding the previous season's rows.
        episodes.clear();
        JSONArray list = season.optJSONArray("episodes");
        if (list == null || list.length() == 0) {
            runOnUiThread(new ActionRunnable(listener, 21));
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject episode = list.optJSONObject(i);
            // Entries that are not objects are skipped, so the row count can be lower than
            // list.length().
            if (episode == null) {
                continue;
            }
            String episodeTitle = episode.optString("title", "");
            // A missing title or id becomes an empty string. The id fills both link slots, and the
            // title also fills the slot the movie row uses for episodeCount.
            String episodeId = episode.optString("id", "");
            episodes.add(new DramaItem(episodeTitle, episodeId, title, image, episodeId, image, genres, year, episodeTitle, type, description));
        }
        // The UI update comes only after the whole loop, so it sees the complete list.
        runOnUiThread(new DispatchRunnable(listener, 29));
    }

    /**
     * Public with a single View parameter, the signature an android:onClick layout attribute
     * needs; it only closes the screen.
     */
    public void back_info(View view) {
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eps_menu, menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem action_Sort) {
        int get_ItemId = action_Sort.getItemId();
        if (get_ItemId == R.id.action_Sort) {
            boolean previous = sortReversed;
            // Reversal is in place on the shared list, so choosing sort twice restores the load
            // order; rows are never re-sorted by any key.
            Collections.reverse(episodes);
            sortReversed = !previous;
            RecyclerView.Adapter<?> adapter;
            // While adapter is null, only the list and the flag change.
            if ((adapter = this.adapter) != null) {
                adapter.notifyDataSetChanged();
            }

        }
        // Every item, sort included, falls through to the superclass result, so the sort item is
        // not reported as consumed here.
        return super.onOptionsItemSelected(action_Sort);
    }
}
