package com.lanrivex.see.Server_FS.Activity;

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

import app.click.ViewUpdateTask;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.home4.ScreenLoadTask;
import app.scrape2.MyListBottomSheet;
import app.scraper.InfoMenuClickListener;

/**
 * Detail screen of one fasel (FS) title, opened from the FS lists, search, history and favourites
 * with the extras title, image and detailUrl. The remove-site switch (AppState.fasel) goes to
 * app.click.ViewUpdateTask 6 ("fasel2" shows the error page); then ScreenLoadTask 16 takes the config
 * (applyConfig, or SourceFetcher with SourceCallback 21 → showDetails) and ScreenLoadTask 17 fetches
 * the page, directly when checkproxy_fs contains "check", else through the fasel proxy. The
 * parsed page is bound by app.scraper.DetailViewUpdater, whose play button
 * (app.click.ServerActionListener 1) opens Episeod_Activity_FS. The heart and the list menu are
 * app.scraper.InfoMenuClickListener 1 and 0; its default kind is the retry button.
 */
public class Info_Activity_FS extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int DEFAULT_STATE = 0;
    public static int secretKey = 0;

    /** Extras. */
    public String title, image, link, loaderUrl;
    /** Config: site address, proxy, the direct/proxy switch and the season path. */
    public String baseUrl, networkToken, checkMode, proxyHost, proxyPort, proxyUser, proxyPassword,
            streamUrl, refererUrl, apiUrl, apiKey, iframeUrl;
    /** Parsed from the page: label candidates, cover text, kind of page and episode count. */
    public String networkLabel, refreshUrl, refreshLabel, userAgentText, jsonUrl, jsonLabel, loaderText,
            coverUrl, serverUrl, totalEpisodes;

    public SharedPreferences preferences;

    public ImageView favoriteButton, menuButton, errorImage, backImage;
    public ShapeableImageView poster;
    public CardView storyCard;
    public View episodesLayout;
    public TextView movieName, movieRate, movieDate, movieTime, category, story, storyName, noStory, actionButton, errorText;
    public LottieAnimationView loadingView;
    public LinearLayout errorLayout;
    public Button retryButton;

    /** The same views under the names the detail binder (DetailViewUpdater) uses. */
    public TextView loadButton, globalText, genre, pageTitle, coverImage, seasonCount, player, detailsView, contentView;
    public View progressView, adBanner, backButton, loadIcon, premiumBadge, videoContainer, progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        storyCard = findViewById(R.id.card_story);
        story = findViewById(R.id.story);
        poster = findViewById(R.id.posterNormalImg);
        movieName = findViewById(R.id.movieNameTxt);
        movieRate = findViewById(R.id.movieRateTxt);
        backImage = findViewById(R.id.backImg);
        loadingView = findViewById(R.id.prg_info);
        movieDate = findViewById(R.id.movieDateTxt);
        movieTime = findViewById(R.id.movieTimeTxt);
        favoriteButton = findViewById(R.id.favImg);
        category = findViewById(R.id.cattxt);
        noStory = findViewById(R.id.not_story);
        actionButton = findViewById(R.id.eps_btn);
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        errorLayout = findViewById(R.id.textView_home_info);
        errorImage = findViewById(R.id.retry_image_info);
        retryButton = findViewById(R.id.retry_button_info);
        errorText = findViewById(R.id.retry_text_info);

        loadButton = story;
        globalText = noStory;
        genre = category;
        pageTitle = movieRate;
        coverImage = movieDate;
        seasonCount = movieTime;
        progressView = loadingView;
        adBanner = storyCard;
        player = actionButton;
        backButton = backImage;
        detailsView = movieName;
        loadIcon = favoriteButton;
        premiumBadge = menuButton;
        videoContainer = episodesLayout;
        contentView = storyName;
        progressBar = poster;

        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        link = getIntent().getStringExtra("detailUrl");
        loaderUrl = link;
        serverUrl = link;
        errorLayout.setVisibility(View.GONE);

        preferences = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(image).apply(new RequestOptions().placeholder(R.drawable.loading_shape).centerCrop()).into(poster);
        movieName.setText(title);
        menuButton.setOnClickListener(new InfoMenuClickListener(this, 0));
        if (preferences.getString(link, "").equals("1")) {
            favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
        } else {
            favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
        }
        favoriteButton.setOnClickListener(new InfoMenuClickListener(this, 1));
        retryButton.setOnClickListener(new InfoMenuClickListener(this, 2));

        // Every content view starts hidden; the binder shows them once the page is parsed.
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
        loadingView.setVisibility(View.VISIBLE);

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                showErrorState(this);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadInfo();
    }

    /**
     * Starts the load with the remove-site switch (ViewUpdateTask 6). Without the switch loaded
     * yet, the load goes on unchecked.
     */
    public final void loadInfo() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        runOnUiThread(new ViewUpdateTask(this, state != null ? state.fasel : "", 6));
    }

    /** Takes the site address, the proxy and the season path from the config, then fetches the page (ScreenLoadTask 17). */
    public final void applyConfig(PageData pageData) {
        baseUrl = pageData.fasel;
        networkToken = pageData.fasel;
        checkMode = pageData.checkproxyFs;
        proxyHost = pageData.ipFs;
        streamUrl = pageData.ipFs;
        proxyPort = pageData.portFs;
        refererUrl = pageData.portFs;
        proxyUser = pageData.usernameFs;
        apiUrl = pageData.usernameFs;
        proxyPassword = pageData.passwordFs;
        apiKey = pageData.passwordFs;
        iframeUrl = pageData.pSeasonFs;
        runOnUiThread(new ScreenLoadTask(this, 17));
    }

    /** The config arrived late (SourceCallback 21 → app.embed.DispatchTask 23): same as applyConfig. */
    public final void showDetails(PageData pageData) {
        applyConfig(pageData);
    }

    /** Shows the error panel with its retry button. */
    public static void showErrorState(Info_Activity_FS activity) {
        activity.loadingView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    /** The page or the config failed (InfoRefreshRunner): the error panel is shown. */
    public static void showInfo(Info_Activity_FS activity) {
        showErrorState(activity);
    }

    /** The page answered with an error status (ProgressHideTask): the error panel is shown. */
    public static void onLoadFinished(Info_Activity_FS activity) {
        showErrorState(activity);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(title, image, link, "|||||fasel");
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
