package com.lanrivex.see.Server_SV.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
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

import app.browse2.ActionRunnable;
import app.core.AppState;
import app.dialog.BaseActivity;
import app.extractor3.InfoClickListener;
import app.listeners.ResultDispatcher;
import app.scrape2.MyListBottomSheet;
import modules.SourceFetcher;

/**
 * Detail screen of one eisk title, opened from the SV lists, search, history and favourites with
 * the extras title, image and detailUrl. The remove-site switch (AppState.eisk, "eisk2") is checked
 * first (ActionRunnable 6); then the config gives the domain (TaggedCallback 4 / TaskRunnable 26),
 * DispatchRunnable 24 fetches the detail page on that domain and app.scraper2.ResponseHandler 28
 * parses it; the bind is done by UiDispatchTask and showDetails. The heart is kept in the "go2"
 * preferences and FavoritesStore 5, the list menu opens MyListBottomSheet, and the episodes button
 * (InfoClickListener 3) opens Episeod_Activity_SV.
 */
public class Info_Activity_SV extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;

    /** Extras and config. */
    public String title, image, detailUrl, mainUrl, domain, settings, eiskDomain, eiskKey;
    /** Parsed details, filled by the detail-page parser before the bind. */
    public String networkLabel, refreshLabel, loaderUrl, refreshUrl;

    public SharedPreferences preferences;

    public ImageView favoriteIcon, backImage, menuButton, wifiIcon;
    public ShapeableImageView poster;
    public CardView storyCard;
    public View episodesLayout;
    public TextView movieName, movieRate, movieDate, movieTime, category, story, storyName, noStory;
    public TextView actionButton;
    public LottieAnimationView loader;
    public LinearLayout errorLayout;
    public TextView errorText;
    public Button retry;

    /** The same views under the names the detail binder (UiDispatchTask) uses. */
    public TextView retryButton, dnsLayout, showTitle, dnsButton;
    public View adsUrl, cacheUrl, mirrorHost, backButton, episodeNumber, retryImage, checkLayout,
            videoList, items, progressView, retryText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            com.google.android.material.datepicker.LogRequestDialogUtils.applyWindowInsets(27, findViewById(android.R.id.content));
        }
        storyCard = findViewById(R.id.card_story);
        story = findViewById(R.id.story);
        poster = findViewById(R.id.posterNormalImg);
        movieName = findViewById(R.id.movieNameTxt);
        movieRate = findViewById(R.id.movieRateTxt);
        backImage = findViewById(R.id.backImg);
        loader = findViewById(R.id.prg_info);
        movieDate = findViewById(R.id.movieDateTxt);
        movieTime = findViewById(R.id.movieTimeTxt);
        favoriteIcon = findViewById(R.id.favImg);
        category = findViewById(R.id.cattxt);
        noStory = findViewById(R.id.not_story);
        actionButton = findViewById(R.id.eps_btn);
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        errorLayout = findViewById(R.id.textView_home_info);
        wifiIcon = findViewById(R.id.retry_image_info);
        retry = findViewById(R.id.retry_button_info);
        errorText = findViewById(R.id.retry_text_info);

        retryButton = story;
        retryText = noStory;
        dnsLayout = category;
        showTitle = movieRate;
        detailUrlText = movieDate;
        dnsButton = movieTime;
        adsUrl = loader;
        cacheUrl = storyCard;
        mirrorHost = poster;
        backButton = backImage;
        episodeNumber = movieName;
        retryImage = favoriteIcon;
        checkLayout = menuButton;
        videoList = episodesLayout;
        items = storyName;
        progressView = actionButton;

        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        detailUrl = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        loaderUrl = detailUrl;
        errorLayout.setVisibility(View.GONE);

        preferences = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(image).apply(new RequestOptions().placeholder(R.drawable.loading_shape).centerCrop()).into(poster);
        movieName.setText(title);
        menuButton.setOnClickListener(new InfoClickListener(this, 0));

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (preferences.getString(detailUrl, "").equals("1")) {
            favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
        } else {
            favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);
        }
        favoriteIcon.setOnClickListener(new InfoClickListener(this, 1));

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
        favoriteIcon.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);

        loadLinks();
    }

    /** The movie-date row, which the binder fills with "N/A". */
    public TextView detailUrlText;

    /**
     * Starts the load: the cached remove-site switch is checked at once, else it is fetched (the
     * ResultDispatcher's AppState goes to TaskRunnable 27 and then ActionRunnable 6).
     */
    public final void loadLinks() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        if (state != null) {
            runOnUiThread(new ActionRunnable(this, state.eisk, 6));
        } else {
            new SourceFetcher(26).retryOnline(new ResultDispatcher(this, 27));
        }
    }

    /** Shows the offline/error panel with its retry button (InfoClickListener 2). */
    public static void loadContent(Info_Activity_SV activity) {
        activity.errorLayout.setVisibility(View.VISIBLE);
        activity.loader.setVisibility(View.GONE);
        activity.retry.setOnClickListener(new InfoClickListener(activity, 2));
    }

    /** The detail page could not be loaded: the error panel is shown. */
    public static void showLoadError(Info_Activity_SV activity) {
        loadContent(activity);
    }

    /** Shows the poster, title, heart, menu and the episodes button once the details are bound. */
    public static void showDetails(Info_Activity_SV activity) {
        activity.loader.setVisibility(View.GONE);
        activity.poster.setVisibility(View.VISIBLE);
        activity.movieName.setVisibility(View.VISIBLE);
        activity.backImage.setVisibility(View.VISIBLE);
        activity.favoriteIcon.setVisibility(View.VISIBLE);
        activity.menuButton.setVisibility(View.VISIBLE);
        activity.episodesLayout.setVisibility(View.VISIBLE);
        activity.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(title, image, detailUrl, "|||||eisk");
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
