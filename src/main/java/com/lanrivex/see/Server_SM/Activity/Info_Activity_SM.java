package com.lanrivex.see.Server_SM.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.callback2.ErrorHandlerTask;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.listeners.ResultDispatcher;
import app.runnables.InfoClickListener;
import app.scrape2.MyListBottomSheet;
import modules.SourceFetcher;

/**
 * Detail screen of one wecima (SM) title, opened from the SM lists, search, history and favourites
 * with the extras title, image and detailUrl. The remove-site switch (AppState.wecima) is checked
 * first (ResultDispatcher 19 / ErrorHandlerTask 27); then the config gives the site address and
 * the proxy (DispatchRunnable 23 → bindInterstitial / TaggedCallback 0 → applyData), DispatchRunnable
 * 24 fetches the detail page through the proxy and ResponseRouter 17 parses it (story, genres,
 * seasons); app.analytics.TaskRunnable 4 binds it. The heart is kept in the "go2" preferences and
 * FavoritesStore 5, the list menu opens MyListBottomSheet, and the episodes button
 * (app.episode.ActionClickListener 12) opens Episeod_Activity_SM.
 */
public class Info_Activity_SM extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int DEFAULT_STATE = 0;

    /** Extras: the title, its poster and its page link. */
    public String itemTitle, itemImage, itemLink, detailUrl;
    /** Config: the site address, its ajax path, and the proxy (host, port, user, password). */
    public String siteUrl, mainUrl, ajaxPathSm, pageLabel, proxyPort, proxyUser, proxyPassword, ip, port, username, password;
    /** Parsed from the detail page. */
    public String description, releaseDate, networkLabel, pageUrl, jsonLabel, loaderUrl;

    public SharedPreferences prefs;

    public ImageView favoriteButton, menuButton, offlineIcon;
    public ShapeableImageView poster;
    public CardView storyCard;
    public View episodesLayout;
    public TextView movieName, movieRate, movieDate, movieTime, category, story, storyName, noStory, offlineText;
    public TextView actionButton;
    public LottieAnimationView progressBar;
    public LinearLayout offlineLayout;
    public Button retry;

    /** The same views under the names the detail binder (app.analytics.TaskRunnable 4) uses. */
    public TextView retryButton, dnsLayout, showTitle, dnsButton, retryText, items, progressView;
    public TextView detailUrlText;
    public View adsUrl, loadingView, cacheUrl, mirrorHost, backButton, episodeNumber, retryImage, checkLayout, videoList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        storyCard = findViewById(R.id.card_story);
        story = findViewById(R.id.story);
        poster = findViewById(R.id.posterNormalImg);
        movieName = findViewById(R.id.movieNameTxt);
        movieRate = findViewById(R.id.movieRateTxt);
        ImageView backImage = findViewById(R.id.backImg);
        progressBar = findViewById(R.id.prg_info);
        movieDate = findViewById(R.id.movieDateTxt);
        movieTime = findViewById(R.id.movieTimeTxt);
        favoriteButton = findViewById(R.id.favImg);
        category = findViewById(R.id.cattxt);
        noStory = findViewById(R.id.not_story);
        actionButton = findViewById(R.id.eps_btn);
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        offlineLayout = findViewById(R.id.textView_home_info);
        offlineIcon = findViewById(R.id.retry_image_info);
        retry = findViewById(R.id.retry_button_info);
        offlineText = findViewById(R.id.retry_text_info);

        retryButton = story;
        retryText = noStory;
        dnsLayout = category;
        showTitle = movieRate;
        detailUrlText = movieDate;
        dnsButton = movieTime;
        adsUrl = progressBar;
        loadingView = progressBar;
        cacheUrl = storyCard;
        mirrorHost = actionButton;
        backButton = backImage;
        episodeNumber = movieName;
        retryImage = favoriteButton;
        checkLayout = menuButton;
        videoList = episodesLayout;
        items = storyName;
        progressView = actionButton;

        itemTitle = getIntent().getStringExtra("title");
        itemImage = getIntent().getStringExtra("image");
        itemLink = getIntent().getStringExtra("detailUrl");
        detailUrl = itemLink;
        loaderUrl = itemLink;
        offlineLayout.setVisibility(View.GONE);

        prefs = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(itemImage).apply(new RequestOptions().placeholder(R.drawable.loading_shape).centerCrop()).into(poster);
        movieName.setText(itemTitle);
        menuButton.setOnClickListener(new InfoClickListener(this, 0));

        if (prefs.getString(itemLink, "").equals("1")) {
            favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
        } else {
            favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
        }
        favoriteButton.setOnClickListener(new InfoClickListener(this, 1));
        retry.setOnClickListener(new InfoClickListener(this, 2));

        // Every content view starts hidden; the bind shows them once the page is parsed.
        storyCard.setVisibility(View.GONE);
        poster.setVisibility(View.GONE);
        movieName.setVisibility(View.GONE);
        category.setVisibility(View.GONE);
        movieRate.setVisibility(View.GONE);
        movieDate.setVisibility(View.GONE);
        movieTime.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        story.setVisibility(View.GONE);
        storyName.setVisibility(View.GONE);
        episodesLayout.setVisibility(View.GONE);
        backImage.setVisibility(View.GONE);
        favoriteButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                offlineLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadDetails();
    }

    /**
     * Starts the load: the cached remove-site switch is checked at once (ErrorHandlerTask 27), else
     * it is fetched (ResultDispatcher 19 → TaskRunnable 12 → ErrorHandlerTask 27).
     */
    public final void loadDetails() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        if (state != null) {
            runOnUiThread(new ErrorHandlerTask(this, state.wecima, 27));
        } else {
            new SourceFetcher(26).retryOnline(new ResultDispatcher(this, 19));
        }
    }

    /** Takes the site address, the ajax path and the proxy from the config, then fetches the page (DispatchRunnable 24). */
    public final void bindInterstitial(PageData pageData) {
        siteUrl = pageData.wecima;
        mainUrl = pageData.wecima;
        ajaxPathSm = pageData.pathajaxSm;
        pageLabel = pageData.ipSm;
        ip = pageData.ipSm;
        proxyPort = pageData.portSm;
        port = pageData.portSm;
        proxyUser = pageData.usernameSm;
        username = pageData.usernameSm;
        proxyPassword = pageData.passwordSm;
        password = pageData.passwordSm;
        runOnUiThread(new app.player.DispatchRunnable(this, 24));
    }

    /** The config arrived late (TaggedCallback 0 → TaskRunnable 11): same as bindInterstitial. */
    public final void applyData(PageData pageData) {
        bindInterstitial(pageData);
    }

    /** Shows the offline/error panel with its retry button. */
    public static void showError(Info_Activity_SM activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.offlineLayout.setVisibility(View.VISIBLE);
    }

    /** The detail page could not be loaded: the error panel is shown. */
    public static void showLoadError(Info_Activity_SM activity) {
        showError(activity);
    }

    /** The detail page answered with an error status (DispatchRunnable 25). */
    public static void applyResult(Info_Activity_SM activity) {
        showError(activity);
    }

    /** Shows the poster, title, heart, menu and the episodes button once the details are bound. */
    public static void showDetails(Info_Activity_SM activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.poster.setVisibility(View.VISIBLE);
        activity.movieName.setVisibility(View.VISIBLE);
        activity.backButton.setVisibility(View.VISIBLE);
        activity.favoriteButton.setVisibility(View.VISIBLE);
        activity.menuButton.setVisibility(View.VISIBLE);
        activity.episodesLayout.setVisibility(View.VISIBLE);
        activity.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(itemTitle, itemImage, itemLink, "|||||wecima");
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
