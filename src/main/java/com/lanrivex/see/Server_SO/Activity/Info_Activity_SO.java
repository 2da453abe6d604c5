/*
 * Shows one poster's details from intent data, in a fixed order: every details view starts hidden
 * with only the loader visible, the connection is checked, then loadDetails takes the kill-switch
 * marker from the application's AppState or fetches it. Settings reaching applyPageData, directly
 * or through applyData, are stored before InfoBindRunnable is posted to fill and reveal the views.
 * Favourite state lives in the "go2" preferences keyed by detailUrl, where the value "1" marks a
 * favourite. The list menu hands a pipe-joined summary of the intent data to a bottom sheet.
 */
package com.lanrivex.see.Server_SO.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.handlers.InfoActivityClickListener;
import app.handlers.InfoBindRunnable;
import app.listeners.ResultDispatcher;
import app.listeners.WindowInsetsPadder;
import app.runnables.DispatchTask;
import app.scrape2.MyListBottomSheet;
import modules.SourceFetcher;

/**
 * Details of one seedrama (SO) poster on the shared activity_info layout. Everything shown comes
 * with the intent (from ui.media.AnimeCardHolder / AnimeListHolder): title, image, detailUrl,
 * description, count_eps, type, year, genres, sourceUrl. The screen checks the site kill switch
 * (AppState.seeDrama through DispatchTask 19), takes the seedrama settings (applyPageData /
 * applyData) and then binds the details (InfoBindRunnable). The heart keeps the favourite in prefs
 * "go2" plus FavoritesStore 5; the episodes button opens Episeod_Activity_SO.
 */
public class Info_Activity_SO extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;

    public String itemTitle, itemImage, itemUrl, jsonSource;
    // description, count_eps, type, year and genres as the binders name them.
    public String userAgentText, jsonUrl, jsonLabel, pageLabel, pageUrl;
    // Settings (applyPageData)
    public String mainUrl, pathEpisode, pathCode, coverUrl;
    public SharedPreferences preferences;

    /**
     * Several of these names do not match the ids they are found by (retryButton is the story
     * text, adsUrl is the prg_info loader, detailUrl is the date text); the findViewById calls in
     * onCreate decide which view each field is.
     */
    public View adsUrl, contentLayout, infoLayout, detailsLayout, episodesButton, noConnectionLayout, reloadButton;
    public ImageView posterImage, backButton, favoriteButton, menuButton, noConnectionIcon;
    public TextView titleText, showTitle, detailUrl, dnsButton, retryButton, genresText, emptyDescriptionText,
            noConnectionText;

    /** Shows the no-connection panel; its button reloads through InfoActivityClickListener 2. */
    public static void showDetails(Info_Activity_SO activity) {
        // The reload listener is set only here, so reloadButton has none until this runs, and each
        // call installs a new one.
        activity.noConnectionLayout.setVisibility(View.VISIBLE);
        activity.adsUrl.setVisibility(View.GONE);
        activity.reloadButton.setOnClickListener(new InfoActivityClickListener(activity, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Edge-to-edge drawing and inset padding apply only from VANILLA_ICE_CREAM up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new WindowInsetsPadder(22));
        }
        contentLayout = findViewById(R.id.card_story);
        retryButton = findViewById(R.id.story);
        posterImage = findViewById(R.id.posterNormalImg);
        titleText = findViewById(R.id.movieNameTxt);
        showTitle = findViewById(R.id.movieRateTxt);
        backButton = findViewById(R.id.backImg);
        adsUrl = findViewById(R.id.prg_info);
        detailUrl = findViewById(R.id.movieDateTxt);
        dnsButton = findViewById(R.id.movieTimeTxt);
        favoriteButton = findViewById(R.id.favImg);
        genresText = findViewById(R.id.cattxt);
        emptyDescriptionText = findViewById(R.id.not_story);
        episodesButton = findViewById(R.id.eps_btn);
        detailsLayout = findViewById(R.id.constrain_Eps);
        infoLayout = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        noConnectionLayout = findViewById(R.id.textView_home_info);
        noConnectionIcon = findViewById(R.id.retry_image_info);
        noConnectionText = findViewById(R.id.retry_text_info);
        reloadButton = findViewById(R.id.retry_button_info);

        // The sources come from the "sourceUrl" extra here.
        itemTitle = getIntent().getStringExtra("title");
        itemImage = getIntent().getStringExtra("image");
        itemUrl = getIntent().getStringExtra("detailUrl");
        userAgentText = getIntent().getStringExtra("description");
        jsonUrl = getIntent().getStringExtra("count_eps");
        jsonLabel = getIntent().getStringExtra("type");
        pageLabel = getIntent().getStringExtra("year");
        pageUrl = getIntent().getStringExtra("genres");
        jsonSource = getIntent().getStringExtra("sourceUrl");

        noConnectionLayout.setVisibility(View.GONE);
        preferences = getSharedPreferences("go2", MODE_PRIVATE);
        // Glide shows loading_shape until the image arrives, while the poster view itself stays
        // hidden until binding.
        Glide.with(this).load(itemImage).placeholder(R.drawable.loading_shape).into(posterImage);
        titleText.setText(itemTitle);
        menuButton.setOnClickListener(new InfoActivityClickListener(this, 0));
        // A missing key reads as "", so a title never saved gets the outline heart; only the exact
        // string "1" gives the filled one.
        favoriteButton.setImageResource(preferences.getString(itemUrl, "").equals("1")
                ? R.drawable.ic_round_favorite_24 : R.drawable.baseline_favorite_border_24);
        favoriteButton.setOnClickListener(new InfoActivityClickListener(this, 1));

        // Every details view starts hidden with only the loader showing; InfoBindRunnable reveals
        // them.
        contentLayout.setVisibility(View.GONE);
        episodesButton.setVisibility(View.GONE);
        posterImage.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        detailsLayout.setVisibility(View.GONE);
        showTitle.setVisibility(View.GONE);
        detailUrl.setVisibility(View.GONE);
        dnsButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        favoriteButton.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        genresText.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        emptyDescriptionText.setVisibility(View.GONE);
        // adsUrl is the only view left visible, serving as the loader while the marker and
        // settings are obtained.
        adsUrl.setVisibility(View.VISIBLE);

        // Offline, the layout is replaced by no_internet and loadDetails is never called; if the
        // check throws, loading continues.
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
        loadDetails();
    }

    /** Checks the kill switch, from the AppState the application holds or fetched anew. */
    public final void loadDetails() {
        // The application's rewardedListener field holds the AppState; when it is null,
        // SourceFetcher kind 26 fetches online and ResultDispatcher 23 carries the result back to
        // this activity.
        AppState appState = ((MyApplication) getApplication()).rewardedListener;
        if (appState != null) {
            String marker = appState.seeDrama;
            Log.d("seedrama_home", marker);
            // DispatchTask 19 gets the marker and runs on the UI thread, where the kill-switch
            // decision is made.
            runOnUiThread(new DispatchTask(this, marker, 19));
        } else {
            new SourceFetcher(26).retryOnline(new ResultDispatcher(this, 23));
        }
    }

    /** Takes the seedrama settings, then binds the details from the intent. */
    public final void applyPageData(PageData data) {
        // The four settings are stored before binding is posted, so InfoBindRunnable and anything
        // it wires up see them set.
        mainUrl = data.seedrama;
        pathEpisode = data.pathepisodeSo;
        pathCode = data.pathcodeSo;
        coverUrl = data.coverSo;
        runOnUiThread(new InfoBindRunnable(this, 0));
    }

    /** The settings fetched when the application held none. */
    public final void applyData(PageData data) {
        applyPageData(data);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            // Fields go in the order type, year, count_eps, description, genres, sourceUrl, then a
            // fixed tag; for example "series", "2020", "30", "d", "g", "s" give
            // "series|2020|30|d|g|s|seedsrama", and a null field appears as the text "null".
            String push = jsonLabel + "|" + pageLabel + "|" + jsonUrl + "|" + userAgentText + "|" + pageUrl + "|" + jsonSource + "|seedsrama";
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(itemTitle, itemImage, itemUrl, push);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        // Other items are left unhandled by returning false.
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
