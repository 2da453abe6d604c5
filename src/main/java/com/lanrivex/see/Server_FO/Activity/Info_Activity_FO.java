package com.lanrivex.see.Server_FO.Activity;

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

import app.core.AppState;
import app.dialog.BaseActivity;
import app.runner.InfoClickListener;
import app.scrape2.MyListBottomSheet;
import app.scrape3.ResultRunnable;
import app.scraper.SourceCallback;
import modules.SourceFetcher;

/**
 * Detail screen of one aflaam (FO) title, opened from the FO lists, search, history and
 * favourites (app.episodes.AnimeItemSourceHolder/ListItemSourceHolder...) with the extras title,
 * image and detailUrl. The remove-site switch (AppState.aflaam, marker "aflaam") is checked first
 * (ResultRunnable 25, or SourceCallback 19 → DispatchTask 15); then the config gives the domain,
 * the image mode (cover_fo) and the episode image size (size_eps_fo) (ScreenLoadTask 6, or
 * DelayedTask 24 → DispatchTask 14); ScreenLoadTask 5 fetches the page and
 * app.ui.updater.ResponseRunnable binds it. The heart is kept in "go2" and FavoritesStore 5
 * (app.runner.InfoClickListener 1), the list menu opens MyListBottomSheet (0), the retry button
 * reloads (2) and the episodes button opens Episeod_Activity_FO (3).
 */
public class Info_Activity_FO extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int serverHost = 0;

    /** Extras: the page (loaderUrl), title and poster (itemImage), and the domain (mainUrl). */
    public String loaderUrl, title, itemImage, mainUrl;
    /** Config: domain (baseUrl; domain on the DispatchTask path), image mode (altDomain; config) and episode image size (checkMode; option). */
    public String baseUrl, domain, altDomain, config, checkMode, option, cover, episodeCount;
    /** Parsed details the binder shows. */
    public String storyText, genres, type, year, episodesText;

    public SharedPreferences favoritesPrefs;

    public CardView storyCard;
    public ShapeableImageView poster;
    public TextView movieName, category, movieRate, movieDate, movieTime, story, storyName, noStory;
    public ImageView backImage, favoriteIcon, favImage, menuButton, offlineIcon;
    public View episodesLayout, episodesButton, progressBar;
    public TextView actionButton;
    public LottieAnimationView adsUrl;
    public LinearLayout pageUrl;
    public TextView offlineText;
    public Button retry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        storyCard = findViewById(R.id.card_story);
        story = findViewById(R.id.story);
        poster = findViewById(R.id.posterNormalImg);
        movieName = findViewById(R.id.movieNameTxt);
        movieRate = findViewById(R.id.movieRateTxt);
        backImage = findViewById(R.id.backImg);
        adsUrl = findViewById(R.id.prg_info);
        progressBar = adsUrl;
        movieDate = findViewById(R.id.movieDateTxt);
        movieTime = findViewById(R.id.movieTimeTxt);
        favoriteIcon = findViewById(R.id.favImg);
        favImage = favoriteIcon;
        category = findViewById(R.id.cattxt);
        noStory = findViewById(R.id.not_story);
        actionButton = findViewById(R.id.eps_btn);
        episodesButton = actionButton;
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        pageUrl = findViewById(R.id.textView_home_info);
        offlineIcon = findViewById(R.id.retry_image_info);
        retry = findViewById(R.id.retry_button_info);
        offlineText = findViewById(R.id.retry_text_info);

        title = getIntent().getStringExtra("title");
        itemImage = getIntent().getStringExtra("image");
        loaderUrl = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        pageUrl.setVisibility(View.GONE);

        favoritesPrefs = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(itemImage).apply(new RequestOptions().placeholder(R.drawable.loading_shape).centerCrop()).into(poster);
        movieName.setText(title);
        menuButton.setOnClickListener(new InfoClickListener(this, 0));
        favoriteIcon.setOnClickListener(new InfoClickListener(this, 1));
        retry.setOnClickListener(new InfoClickListener(this, 2));
        favoriteIcon.setImageResource(favoritesPrefs.getString(loaderUrl, "").equals("1")
                ? R.drawable.ic_round_favorite_24 : R.drawable.baseline_favorite_border_24);

        // Every content view starts hidden; showDetails shows them once the page is bound.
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
        noStory.setVisibility(View.GONE);
        episodesLayout.setVisibility(View.GONE);
        backImage.setVisibility(View.GONE);
        favoriteIcon.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        adsUrl.setVisibility(View.VISIBLE);

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                showLoadError(this);
                offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadDetails();
    }

    /** Checks the remove-site switch: cached (ResultRunnable 25) or fetched (SourceCallback 19). */
    public final void loadDetails() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        if (state != null) {
            runOnUiThread(new ResultRunnable(this, state.aflaam, 25));
        } else {
            new SourceFetcher(26).retryOnline(new SourceCallback(this, 19));
        }
    }

    /** The page could not be loaded: the loader goes and the retry panel shows. */
    public static void showLoadError(Info_Activity_FO activity) {
        activity.adsUrl.setVisibility(View.GONE);
        activity.pageUrl.setVisibility(View.VISIBLE);
    }

    /** Shows every content view once the details are bound. */
    public static void showDetails(Info_Activity_FO activity) {
        activity.adsUrl.setVisibility(View.GONE);
        activity.storyCard.setVisibility(View.VISIBLE);
        activity.poster.setVisibility(View.VISIBLE);
        activity.movieName.setVisibility(View.VISIBLE);
        activity.category.setVisibility(View.VISIBLE);
        activity.movieRate.setVisibility(View.VISIBLE);
        activity.movieDate.setVisibility(View.VISIBLE);
        activity.movieTime.setVisibility(View.VISIBLE);
        activity.actionButton.setVisibility(View.VISIBLE);
        activity.story.setVisibility(View.VISIBLE);
        activity.storyName.setVisibility(View.VISIBLE);
        activity.episodesLayout.setVisibility(View.VISIBLE);
        activity.backImage.setVisibility(View.VISIBLE);
        activity.favoriteIcon.setVisibility(View.VISIBLE);
        activity.menuButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            MyListBottomSheet sheet = MyListBottomSheet.newInstance(itemImage, title, loaderUrl, "aflaam");
            sheet.show(getSupportFragmentManager(), sheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
