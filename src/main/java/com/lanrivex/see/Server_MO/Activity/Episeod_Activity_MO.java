/*
 * Episode list screen for one title. onCreate reads the title's URLs, three header name/value
 * pairs and other details from the launching intent, binds the views and starts loadEpisodes.
 * loadEpisodes sends a request to mainUrl + infoPath + detailUrl with those headers and hands the
 * reply to a ResponseHandler. loadSeason fills the shared episodeItems list from one season object
 * and rebuilds the adapter on the shared layoutManager, whose direction the sort menu item
 * toggles. The activity also acts as the season spinner's ProgressListener, swapping the spinner
 * background as it opens and closes.
 */
package com.lanrivex.see.Server_MO.Activity;

import android.content.Context;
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
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Utils.CustomSpinner;

import imaging.ImageRequestOptions;

import app.adapter.EpisodeAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.scraper2.ResponseHandler;

import java.util.ArrayList;

import net.jalvovia.HttpClient2;
import http.HttpRequest;

import app.listeners.EpisodeClickListener;

import app.core.ProgressListener;

public class Episeod_Activity_MO extends AppCompatActivity implements ProgressListener {
    public RecyclerView episodesRecycler;
    public EpisodeAdapter episodesAdapter;
    public String detailUrl;
    public String imageUrl;
    public TextView notEpsText;
    public ImageView backButton;
    public String detailUrlRaw;
    /**
     * Reused by every loadSeason call: it is cleared, refilled, then handed to a new adapter.
     */
    public final ArrayList episodeItems = new ArrayList();
    public LinearLayout homeLayout;
    public Button retryButton;
    public TextView retryText;
    public ImageView retryImage;
    /**
     * False while the list is in natural order; onOptionsItemSelected flips it together with the
     * layout manager.
     */
    public boolean sortDescending = false;
    public String title;
    public String infoPath;
    public String mainUrl;
    public String aiKey;
    public String xbKey;
    public String xtKey;
    public String aiValue;
    public String xbValue;
    public String xtValue;
    public String coverUrl;
    public String checkMo;
    public LottieAnimationView progressAnimation;
    public String seasonCount;
    public String checkArabic;
    public CustomSpinner seasonSpinner;
    /**
     * One manager for the activity's lifetime, so a sort choice carries over when loadSeason
     * installs it again for another season.
     */
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    /** The key the chosen season's id is saved under in "SpinnerPrefs" (the title's detailUrl). */
    public String prefKey;

    @Override
    public final void onSpinnerOpened() {
        // The arrow-up background is shown while the dropdown is open; onSpinnerClosed restores
        // the normal one.
        this.seasonSpinner.setBackground(getResources().getDrawable(R.drawable.bg_spinner_fruit_up));
    }

    @Override
    public final void onSpinnerClosed() {
        this.seasonSpinner.setBackground(getResources().getDrawable(R.drawable.bg_spinner_fruit));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);

        title = getIntent().getStringExtra("title");

        ImageRequestOptions options = LogRequestDialogUtils.newImageOptions();
        options = options.placeholder(R.drawable.loading_shape);
        options.applyDefaults();

        notEpsText = findViewById(R.id.text_not_eps);

        seasonSpinner=findViewById(R.id.spinner_eps);
        // Registers this activity so onSpinnerOpened and onSpinnerClosed get called.
        seasonSpinner.setSpinnerEventsListener(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_eps));
        getSupportActionBar().setTitle("");

        backButton = findViewById(R.id.back_eps);

        retryImage=findViewById(R.id.retry_image_eps);
        retryButton=findViewById(R.id.retry_button_eps);
        retryText=findViewById(R.id.retry_text_eps);

        homeLayout=findViewById(R.id.textView_home_eps);
        homeLayout.setVisibility(View.GONE);

        backButton.setOnClickListener(new EpisodeClickListener(this,0));

        detailUrl = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        imageUrl = getIntent().getStringExtra("image");
        detailUrlRaw = getIntent().getStringExtra("detailUrl");
        prefKey = detailUrl;

        infoPath = getIntent().getStringExtra("InfoPath");
        aiKey = getIntent().getStringExtra("ai");
        aiValue = getIntent().getStringExtra("Value_Ai");
        xbKey = getIntent().getStringExtra("x_b");
        xbValue = getIntent().getStringExtra("Value_Xb");
        xtKey = getIntent().getStringExtra("x_t");
        xtValue = getIntent().getStringExtra("Value_Xt");
        coverUrl = getIntent().getStringExtra("cover");
        checkMo = getIntent().getStringExtra("check_mo");

        seasonCount=getIntent().getStringExtra("season_count");
        checkArabic=getIntent().getStringExtra("check_arabic");

        progressAnimation = (LottieAnimationView) findViewById(R.id.progressBar2);
        episodesRecycler = (RecyclerView) findViewById(R.id.recyclerView_eps);
        // Runs only after every extra is read, because loadEpisodes builds its URL and headers
        // from these fields.
        loadEpisodes();


        // Connectivity is checked only after the request is enqueued. With no connected active
        // network, the whole screen is replaced by the no_internet layout; any exception from the
        // check is only printed.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (!isConnected) {
                 setContentView(R.layout.no_internet);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eps_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
      if (id == R.id.action_Sort) {
            // Flip the order in which the episodes are laid out
            boolean ascending = !sortDescending;
            // Example: on the first tap sortDescending is false, so ascending becomes true and
            // both reverse layout and stack-from-end turn on; the next tap turns them off again.
            layoutManager.setReverseLayout(ascending);
            layoutManager.setStackFromEnd(ascending);

            sortDescending = ascending;
        }
        // The superclass result is returned for every item, the sort item included.
        return super.onOptionsItemSelected(item);
    }

    public final void loadEpisodes() {
            // Plain concatenation: no separator is added between the three parts.
            String url = mainUrl + infoPath + detailUrl;
            HttpClient2 client = new HttpClient2();
            HttpRequest headers = new HttpRequest();
            // Each header name and value comes from the intent extras read in onCreate.
            headers.addField(aiKey, aiValue);
            headers.addField(xbKey, xbValue);
            headers.addField(xtKey, xtValue);
            headers.setUrl(url);
        androidx.appcompat.widget.BaseRequest nadrequest = new androidx.appcompat.widget.BaseRequest(headers);
        // A one-element array starting at 0, so the handler can change the count in place.
        int[] retry = {0};

        // Asynchronous: the reply is processed later by ResponseHandler, which also receives the
        // client and the request.
        client.execute(nadrequest)
                .enqueue(new ResponseHandler(this, retry, client, nadrequest, 3));
    }

    /**
     * Shows the episodes of one season (a season object of the MO result, chosen in the season
     * spinner, androidx.appcompat.widget.SeasonSelectedListener case 2): each of its "episodes"
     * becomes a historydata.HistoryItem row (title, image, show title, _id) in EpisodeAdapter type
     * 3, set up as app.callbacks.DispatchRunnable 23 sets it up.
     */
    public final void loadSeason(org.json.JSONObject season, androidx.appcompat.widget.SeasonSelectedListener listener) {
        // Clearing first means a season switch replaces the previous season's rows instead of
        // appending to them.
        episodeItems.clear();
        org.json.JSONArray episodes = season.optJSONArray("episodes");
        if (episodes != null) {
            for (int i = 0; i < episodes.length(); i++) {
                org.json.JSONObject episode = episodes.optJSONObject(i);
                // Entries that are not objects are skipped, but i still advances, so default
                // titles follow array position.
                if (episode == null) {
                    continue;
                }
                // Falls back from "_id" to "id", then to an empty string.
                String id = episode.optString("_id", episode.optString("id", ""));
                // The default title is a fixed label plus the 1-based position; for example, index
                // 2 gives number 3.
                String name = episode.optString("title", "الحلقة " + (i + 1));
                // Falls back from "thumbnail" to "poster", then to the title's own image from the
                // intent.
                String image = episode.optString("thumbnail", episode.optString("poster", imageUrl));
                episodeItems.add(new historydata.HistoryItem(name, image, title, id));
            }
        }
        // Set again on every call; being one instance, it keeps the current sort direction.
        episodesRecycler.setLayoutManager(layoutManager);
        episodesAdapter = new EpisodeAdapter(this, episodeItems, 3);
        episodesRecycler.setAdapter(episodesAdapter);
        episodesRecycler.setHasFixedSize(true);
        // The loading animation is hidden. The no-episodes text shows only when no row was built,
        // which includes a season without "episodes".
        progressAnimation.setVisibility(View.GONE);
        notEpsText.setVisibility(episodeItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Finishes the screen; its signature suits a layout onClick attribute.
     */
    public void back_info(View view) {
        finish();
    }
}
