package com.lanrivex.see.Server_DS.Activity;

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

import app.callback3.ResponseRunnable;
import app.callback3.UiTaskRunnable;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.embed.InfoClickListener;
import app.media.sources.DelayedTask;
import app.scrape2.MyListBottomSheet;
import modules.SourceFetcher;
import tgio.rncryptor.RNCryptorNative;
import util.HttpUtils;

/**
 * Details of one dramaslayer (DS) title on the shared activity_info layout. Extras: title, image,
 * detailUrl (the drama id). It first checks the site kill switch (AppState.dramaSlayer, through
 * ResponseRunnable 7), then takes the dramaslayer settings (applyConfig) and requests
 * baseUrl + detailsPath + detailUrl with the drama API headers (UiTaskRunnable 4 → TaskHandler 17,
 * which decrypts drama_type, drama_genres, drama_description and drama_release_date; UiTaskRunnable
 * 5 shows them). The heart keeps the favourite in prefs "go2" plus FavoritesStore 5; the menu opens
 * MyListBottomSheet; the episodes button opens Episeod_Activity_DS (InfoClickListener 3).
 */
public class Info_Activity_DS extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int STATIC_INIT = 0;
    public static final int subtitleUrl = 0;

    public String title, favoriteTitle, favoriteImage, detailUrl;
    // Settings (applyConfig)
    public String baseUrl, mainUrl, detailsPath, pathEps, bodyDramaId, clientSecret, clientId,
            decryptKey, passwordValue;
    public final RNCryptorNative decryptor = new RNCryptorNative();
    // Details filled by TaskHandler 17, and the strings bindDetails derives for display.
    public String dramaType, dramaGenres, description, releaseDate;
    public String network, type, originalTitle;
    public SharedPreferences prefs;

    public ImageView favoriteIcon, favImage, poster, backImage, wifiIcon, menuButton;
    public TextView titleView, networkView, typeView, originalTitleView, errorText;
    public TextView movieName, movieRate, movieDate, movieTime, category, story, storyName, noStory;
    public View progressBar, progressLayout, infoLayout, infoButton, retryButton;
    public View storyCard, episodesLayout, episodesButton;

    /** Shows the retry panel; its button reloads through InfoClickListener 2. */
    public static void onInfoReady(Info_Activity_DS activity) {
        activity.infoLayout.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.retryButton.setOnClickListener(new InfoClickListener(activity, 2));
    }

    /** A failed details request ends the same way. */
    public static void showLoadError(Info_Activity_DS activity) {
        onInfoReady(activity);
    }

    /**
     * Copies the decrypted details into the display strings and views and shows the content
     * views. UiTaskRunnable 5 then fills the four labelled views, with their fallbacks.
     */
    public static void bindDetails(Info_Activity_DS activity) {
        activity.network = activity.dramaGenres;
        activity.title = activity.releaseDate;
        activity.type = activity.dramaType;
        activity.originalTitle = activity.description;
        activity.progressBar.setVisibility(View.GONE);
        activity.storyCard.setVisibility(View.VISIBLE);
        activity.poster.setVisibility(View.VISIBLE);
        activity.movieName.setVisibility(View.VISIBLE);
        activity.category.setVisibility(View.VISIBLE);
        activity.movieDate.setVisibility(View.VISIBLE);
        activity.movieTime.setVisibility(View.VISIBLE);
        activity.story.setVisibility(View.VISIBLE);
        activity.storyName.setVisibility(View.VISIBLE);
        activity.episodesLayout.setVisibility(View.VISIBLE);
        activity.episodesButton.setVisibility(View.VISIBLE);
        activity.backImage.setVisibility(View.VISIBLE);
        activity.favImage.setVisibility(View.VISIBLE);
        activity.menuButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(6, findViewById(android.R.id.content));
        }
        storyCard = findViewById(R.id.card_story);
        story = findViewById(R.id.story);
        poster = findViewById(R.id.posterNormalImg);
        movieName = findViewById(R.id.movieNameTxt);
        movieRate = findViewById(R.id.movieRateTxt);
        backImage = findViewById(R.id.backImg);
        progressBar = findViewById(R.id.prg_info);
        progressLayout = progressBar;
        movieDate = findViewById(R.id.movieDateTxt);
        movieTime = findViewById(R.id.movieTimeTxt);
        favImage = findViewById(R.id.favImg);
        favoriteIcon = favImage;
        category = findViewById(R.id.cattxt);
        noStory = findViewById(R.id.not_story);
        episodesButton = findViewById(R.id.eps_btn);
        infoButton = episodesButton;
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        infoLayout = findViewById(R.id.textView_home_info);
        wifiIcon = findViewById(R.id.retry_image_info);
        retryButton = findViewById(R.id.retry_button_info);
        errorText = findViewById(R.id.retry_text_info);
        // The labelled details: genres, type, release date and story.
        networkView = category;
        titleView = movieDate;
        typeView = movieTime;
        originalTitleView = story;

        favoriteTitle = getIntent().getStringExtra("title");
        favoriteImage = getIntent().getStringExtra("image");
        detailUrl = getIntent().getStringExtra("detailUrl");
        infoLayout.setVisibility(View.GONE);
        prefs = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(favoriteImage).placeholder(R.drawable.loading_shape).into(poster);
        movieName.setText(favoriteTitle);
        menuButton.setOnClickListener(new InfoClickListener(this, 0));
        favImage.setImageResource(prefs.getString(detailUrl, "").equals("1")
                ? R.drawable.ic_round_favorite_24 : R.drawable.baseline_favorite_border_24);
        favImage.setOnClickListener(new InfoClickListener(this, 1));

        // Every content view starts hidden with only the progress showing.
        storyCard.setVisibility(View.GONE);
        poster.setVisibility(View.GONE);
        movieName.setVisibility(View.GONE);
        category.setVisibility(View.GONE);
        movieRate.setVisibility(View.GONE);
        movieDate.setVisibility(View.GONE);
        movieTime.setVisibility(View.GONE);
        episodesButton.setVisibility(View.GONE);
        story.setVisibility(View.GONE);
        storyName.setVisibility(View.GONE);
        episodesLayout.setVisibility(View.GONE);
        backImage.setVisibility(View.GONE);
        favImage.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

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
        retryLoad();
    }

    /** Checks the kill switch, from the AppState the application holds or fetched anew. */
    public final void retryLoad() {
        AppState appState = ((MyApplication) getApplication()).rewardedListener;
        if (appState != null) {
            String marker = appState.dramaSlayer;
            Log.d("dramaslayer_home", marker);
            runOnUiThread(new ResponseRunnable(this, marker, 7));
        } else {
            new SourceFetcher(26).retryOnline(new DelayedTask(this, 19));
        }
    }

    /** Takes the dramaslayer settings, then requests the details (UiTaskRunnable 4). */
    public final void applyConfig(PageData data) {
        baseUrl = data.dramaslayer;
        mainUrl = data.dramaslayer;
        detailsPath = data.pathinfoDs;
        pathEps = data.pathepisodeDs;
        bodyDramaId = data.bodydramaIdDs;
        clientSecret = data.clientsecret;
        clientId = data.clientid;
        decryptKey = data.passwordDs;
        passwordValue = data.passwordDs;
        runOnUiThread(new UiTaskRunnable(this, 4));
    }

    /** The settings fetched when the application held none. */
    public final void showPage(PageData config) {
        applyConfig(config);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            String push = dramaType + "|" + releaseDate + "|" + "" + "|" + description + "|" + dramaGenres + "|dramaslayer";
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(favoriteTitle, favoriteImage, detailUrl, push);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
