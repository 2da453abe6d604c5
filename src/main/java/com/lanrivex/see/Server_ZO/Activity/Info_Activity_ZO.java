package com.lanrivex.see.Server_ZO.Activity;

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

import app.content.DispatchTask;
import app.core.AppState;
import app.dialog.BaseActivity;
import app.server.InfoClickListener;
import app.search2.CallbackAdapter;
import app.scrape2.MyListBottomSheet;
import modules.SourceFetcher;

/**
 * Detail screen of one movizhome title, opened from the ZO lists, search, history and favourites
 * (ui.adapters.AnimeViewHolder...) with the extras title, image and detailUrl. The remove-site
 * switch (AppState.movizHome, "movizhome") is checked first (DispatchTask 7); then the config gives
 * the domain (CallbackRunnable 22, or TaggedCallback 8 / UiTask 4), CallbackRunnable 21 fetches the
 * detail page on it and ResponseRouter route 26 parses it (div.StoryArea p, div.TaxContent li);
 * InfoBindRunnable binds it. The heart is kept in the "go2" preferences and FavoritesStore 5, the
 * list menu opens MyListBottomSheet, and the episodes button (app.server.InfoClickListener 3)
 * opens Episeod_Activity_ZO.
 */
public class Info_Activity_ZO extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int PAGE_INDEX = 0;

    /** Extras and config. */
    public String title, imageUrl, detailUrl, mainUrl, domain, networkToken;
    /** Parsed details: story, genres and year (route 26), and the same under the binder's names. */
    public String description, genre, year, networkLabel, jsonLabel, pageUrl;

    public SharedPreferences prefs;

    public ImageView favoriteIcon, backImage, menuButton, wifiIcon;
    public ShapeableImageView poster;
    public CardView storyCard;
    public View episodesLayout;
    public TextView movieName, movieRate, movieDate, movieTime, category, story, storyName, noStory;
    public TextView actionButton;
    public LottieAnimationView adsUrl;
    public LinearLayout userAgentText;
    public TextView offlineText;
    public Button retry;

    /** The detail views under the names the binder (InfoBindRunnable) uses. */
    public TextView retryButton, dnsLayout, showTitle, dnsButton, pageUrlText;
    public View retryText;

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
        adsUrl = findViewById(R.id.prg_info);
        movieDate = findViewById(R.id.movieDateTxt);
        movieTime = findViewById(R.id.movieTimeTxt);
        favoriteIcon = findViewById(R.id.favImg);
        category = findViewById(R.id.cattxt);
        noStory = findViewById(R.id.not_story);
        actionButton = findViewById(R.id.eps_btn);
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        userAgentText = findViewById(R.id.textView_home_info);
        wifiIcon = findViewById(R.id.retry_image_info);
        retry = findViewById(R.id.retry_button_info);
        offlineText = findViewById(R.id.retry_text_info);

        retryButton = story;
        retryText = noStory;
        dnsLayout = category;
        showTitle = movieRate;
        pageUrlText = movieDate;
        dnsButton = movieTime;

        title = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("image");
        detailUrl = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        userAgentText.setVisibility(View.GONE);

        prefs = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.loading_shape).centerCrop()).into(poster);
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

        if (prefs.getString(detailUrl, "").equals("1")) {
            favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
        } else {
            favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);
        }
        favoriteIcon.setOnClickListener(new InfoClickListener(this, 1));

        // Every content view starts hidden; bindDetails shows them once the page is parsed.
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
        adsUrl.setVisibility(View.VISIBLE);

        loadContent();
    }

    /**
     * Starts the load: the cached remove-site switch is checked at once (DispatchTask 7), else it is
     * fetched (CallbackAdapter 1: onInfo goes to UiTask 5, onError to ResultHideProgressRunnable).
     */
    public final void loadContent() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        if (state != null) {
            runOnUiThread(new DispatchTask(this, 7, state.movizHome));
        } else {
            new SourceFetcher(26).retryOnline(new CallbackAdapter(this, 1));
        }
    }

    /** Shows the offline/error panel with its retry button (InfoClickListener 2). */
    public static void hideLoading(Info_Activity_ZO activity) {
        activity.userAgentText.setVisibility(View.VISIBLE);
        activity.adsUrl.setVisibility(View.GONE);
        activity.retry.setOnClickListener(new InfoClickListener(activity, 2));
    }

    /** The detail page could not be loaded: the error panel is shown. */
    public static void showLoadError(Info_Activity_ZO activity) {
        hideLoading(activity);
    }

    /** Shows every content view once the details are bound. */
    public static void bindDetails(Info_Activity_ZO activity) {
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
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(title, imageUrl, detailUrl, "movie|" + year + "|1|" + description + "|" + genre + "|movizhome");
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
