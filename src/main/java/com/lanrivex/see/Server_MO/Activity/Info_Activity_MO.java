/*
 * Builds the detail screen of one title. onCreate binds the views, gives many of them a second
 * field name, reads the title, image and detailUrl extras, and shows the favourite state from
 * shared preferences. It then hides everything but the progress animation and calls loadData,
 * which passes the maintenance marker to a DataLoaderTask on the UI thread. Later tasks fill in
 * the details and config fields, and syncAliases must run after both are in place to copy them to
 * the alias names. The list menu item packs the details into one string for MyListBottomSheet.
 */
package com.lanrivex.see.Server_MO.Activity;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.core.AppState;
import app.listeners.DataLoaderTask;
import app.listeners.InfoClickListener;
import app.scrape2.MyListBottomSheet;

/**
 * Detail screen of one MO (timemovies) title. loadData hands the site's marker to DataLoaderTask
 * 1, which either shows error_info (site under maintenance) or copies the MO config from PageData
 * (ViewUpdateTask 21) and requests the title (ViewUpdateTask 18: ResponseRouter 1 or
 * ResponseHandler 4); the parsed result is shown by ViewUpdateTask 19/20.
 */
public class Info_Activity_MO extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    /**
     * itemKey and itemId hold the same detailUrl extra, so the favourite key and the API
     * identifier are one string.
     */
    public String itemTitle, itemImage, itemKey, itemId;
    public String releaseYear, description, seasonCount, isMovie, genres;
    // MO config copied from PageData by ViewUpdateTask 21 and read by ViewUpdateTask 18.
    public String domain, apiPath, authMode;
    public String firstHeaderName, firstHeaderValue, secondHeaderName, secondHeaderValue, thirdHeaderName, thirdHeaderValue;
    public String extraValue, secondExtraValue, thirdExtraValue;
    public SharedPreferences preferences;

    public ImageView favoriteButton, backImage, menuButton, retryImage;
    public TextView movieName, movieRate, movieDate, movieTime, category, story, episodesButton, storyName, noStory;
    public CardView storyCard;
    public ShapeableImageView poster;
    public LottieAnimationView progressAnimation;
    public View loadingView;
    public View episodesLayout;
    public Button retryButton;
    public LinearLayout retryLayout;
    public View errorLayout;
    public TextView retryText;

    // The same views and values under the names app.scraper2.ViewUpdateTask (19/20) and
    // app.click.ServerActionListener (14/15) read; syncAliases copies the values once they are known.
    public View mirrorHost, adsUrl, cacheUrl, backButton, checkLayout, items, progressView;
    public TextView dnsLayout, showTitle, detailUrl, dnsButton, episodeNumber, videoList;
    public String networkLabel, refreshLabel, refererUrl, refreshUrl, userAgentText;
    public String loaderUrl, networkToken, jsonUrl, jsonLabel, videoTitle, pageUrl, embedUrl, pageLabel, serverName, coverUrl, streamUrl, apiUrl;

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
        progressAnimation = findViewById(R.id.prg_info);
        loadingView = progressAnimation;
        movieDate = findViewById(R.id.movieDateTxt);
        movieTime = findViewById(R.id.movieTimeTxt);
        favoriteButton = findViewById(R.id.favImg);
        category = findViewById(R.id.cattxt);
        noStory = findViewById(R.id.not_story);
        episodesButton = findViewById(R.id.eps_btn);
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        retryLayout = findViewById(R.id.textView_home_info);
        errorLayout = retryLayout;
        retryImage = findViewById(R.id.retry_image_info);
        retryButton = findViewById(R.id.retry_button_info);
        retryText = findViewById(R.id.retry_text_info);
        retryLayout.setVisibility(View.GONE);
        // Each alias holds the same view object as its source field, not a copy, so a visibility
        // or text change made through either name shows on the one view. They are assigned only
        // after the findViewById calls, because before those the source fields are still null.
        mirrorHost = episodesButton;
        adsUrl = progressAnimation;
        cacheUrl = storyCard;
        backButton = poster;
        checkLayout = favoriteButton;
        items = episodesLayout;
        progressView = menuButton;
        dnsLayout = category;
        showTitle = movieRate;
        detailUrl = movieDate;
        dnsButton = movieTime;
        episodeNumber = movieName;
        videoList = storyName;

        itemTitle = getIntent().getStringExtra("title");
        itemImage = getIntent().getStringExtra("image");
        itemKey = getIntent().getStringExtra("detailUrl");
        // The MO API addresses a title by its _id, which the lists pass as detailUrl.
        itemId = itemKey;

        // Favourites are stored in "go2" keyed by detailUrl, and the value "1" marks a favourite.
        preferences = getSharedPreferences("go2", MODE_PRIVATE);
        // The loading_shape drawable stays in the poster until Glide has loaded itemImage. The
        // poster itself is hidden a few lines later until the details arrive.
        Glide.with(this).load(itemImage).apply(new RequestOptions().placeholder(R.drawable.loading_shape)).into(poster);
        movieName.setText(itemTitle);

        menuButton.setOnClickListener(new InfoClickListener(this, 0));
        // A missing key falls back to an empty string, so a title never saved shows the empty
        // heart; only the exact value 1 counts as a favourite.
        if (preferences.getString(itemKey, "").equals("1")) {
            favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
        } else {
            favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
        }
        favoriteButton.setOnClickListener(new InfoClickListener(this, 1));

        // Content starts hidden with only the progress animation visible.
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
        favoriteButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        progressAnimation.setVisibility(View.VISIBLE);

        // When offline, the whole layout is replaced by no_internet, but onCreate still carries on
        // to loadData. An exception here, such as a missing permission, is only printed and the
        // screen goes on as if online.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadData();
    }

    /**
     * Passes the site's maintenance marker (AppState.timeMovies) to DataLoaderTask 1. Without an
     * AppState yet, an empty marker is passed, so the title still loads.
     */
    public final void loadData() {
        // AppState comes from the application's rewardedListener field, which can still be null.
        AppState appState = ((MyApplication) getApplication()).rewardedListener;
        // An AppState whose timeMovies is null gives the same empty marker as no AppState at all.
        String marker = appState != null && appState.timeMovies != null ? appState.timeMovies : "";
        // Called from onCreate on the main thread, runOnUiThread runs the task at once rather than
        // posting it.
        runOnUiThread(new DataLoaderTask(this, marker, 1));
    }

    /**
     * Copies the title's details (set by ResponseRouter 1 or ResponseHandler 4) and the MO config
     * (set by ViewUpdateTask 21) to the names the other screens' runnables read.
     */
    public final void syncAliases() {
        // Only the current references are copied. Calling this before the details or config arrive
        // copies nulls, and later changes to description or domain do not reach networkLabel or
        // networkToken unless it is called again.
        networkLabel = description;
        refreshLabel = genres;
        refererUrl = isMovie;
        refreshUrl = releaseYear;
        userAgentText = seasonCount;
        loaderUrl = itemId;
        networkToken = domain;
        jsonUrl = apiPath;
        jsonLabel = firstHeaderName;
        videoTitle = firstHeaderValue;
        pageUrl = secondHeaderName;
        embedUrl = secondHeaderValue;
        pageLabel = thirdHeaderName;
        serverName = thirdHeaderValue;
        coverUrl = extraValue;
        streamUrl = secondExtraValue;
        apiUrl = thirdExtraValue;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only menu_list is handled; returning false for any other item leaves it to the popup's
        // default handling.
        if (item.getItemId() == R.id.menu_list) {
            // The six parts are joined with |, ending in the fixed source tag timemovies. For
            // example, isMovie true, releaseYear Y, seasonCount 3, description D and genres G give
            // true|Y|3|D|G|timemovies. A null field appears as the text null, and a | inside the
            // description adds a part.
            String push = isMovie + "|" + releaseYear + "|" + seasonCount + "|" + description + "|" + genres + "|timemovies";
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(itemTitle, itemImage, itemKey, push);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    /**
     * Named in the layout's android:onClick; it only finishes the activity.
     */
    public void back_info(View view) {
        finish();
    }
}
