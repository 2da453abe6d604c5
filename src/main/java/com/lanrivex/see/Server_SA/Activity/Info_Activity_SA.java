/*
 * Shows the detail page of one title. onCreate reads the extras, binds the views, loads the poster
 * and sets the favourite icon from stored preferences. It then hides the content behind a loading
 * view and, when a network is available, starts loadDetails. loadDetails leads to applyConfig,
 * which stores the API address and client credentials and posts the detail request. One of three
 * static callbacks ends the wait: applyResult reveals the content, showDetails shows the retry
 * panel, and showLoadError also hides the loading view.
 */
package com.lanrivex.see.Server_SA.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.callback2.ErrorHandlerTask;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.extractor2.InfoClickListener;
import app.player.DispatchRunnable;
import app.scrape2.MyListBottomSheet;
import app.listeners.ResultDispatcher;

/**
 * Detail screen of one SA (animeslayer) title, on the shared activity_info layout. Extras: title,
 * image, detailUrl (the anime id). loadDetails checks the kill switch (AppState.animeSlayer,
 * ErrorHandlerTask 10), then the SA settings (bindInterstitial / applyConfig), and
 * DispatchRunnable 8 requests baseUrl + apiPath + detailUrl with the Client-Id/Client-Secret
 * headers; ResponseHandler 20 parses it and applyResult shows the page. The episodes button
 * (ActionClickListener) opens Episeod_Activity_SA.
 */
public class Info_Activity_SA extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int defaultFlag = 0;

    /**
     * itemKey and detailUrl hold the same intent value; itemKey is the key for favourites and for
     * the list sheet.
     */
    public String itemName, itemImage, itemKey;
    public String detailUrl, mainUrl;
    /**
     * These stay null until applyConfig runs, and the detail request reads them only after that.
     */
    public String baseUrl, apiPath, clientId, clientSecret;
    public SharedPreferences preferences;

    public View loadingView;
    public ImageView favoriteIcon;
    public View offlineView;
    public ImageView offlineIcon;
    public TextView offlineText;
    public Button retryButton;
    public ImageView poster, menuButton, backImage;
    public TextView movieName, story, category, movieRate, movieDate, movieTime, storyName, noStory;
    public View storyCard, episodesButton, episodesLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // Each extra may be null; the code does not check them before use.
        itemName = getIntent().getStringExtra("title");
        itemImage = getIntent().getStringExtra("image");
        itemKey = getIntent().getStringExtra("detailUrl");
        detailUrl = itemKey;

        storyCard = findViewById(R.id.card_story);
        story = findViewById(R.id.story);
        poster = findViewById(R.id.posterNormalImg);
        movieName = findViewById(R.id.movieNameTxt);
        movieRate = findViewById(R.id.movieRateTxt);
        backImage = findViewById(R.id.backImg);
        loadingView = findViewById(R.id.prg_info);
        movieDate = findViewById(R.id.movieDateTxt);
        movieTime = findViewById(R.id.movieTimeTxt);
        favoriteIcon = findViewById(R.id.favImg);
        category = findViewById(R.id.cattxt);
        noStory = findViewById(R.id.not_story);
        episodesButton = findViewById(R.id.eps_btn);
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        offlineView = findViewById(R.id.textView_home_info);
        offlineIcon = findViewById(R.id.retry_image_info);
        offlineText = findViewById(R.id.retry_text_info);
        retryButton = findViewById(R.id.retry_button_info);
        // The retry panel stays hidden until a config or detail failure shows it.
        offlineView.setVisibility(View.GONE);

        // Favourites are stored in "go2" keyed by the title's id; "1" marks a favourite.
        preferences = getSharedPreferences("go2", MODE_PRIVATE);
        // The poster loads while the other content is still hidden; Glide shows the placeholder
        // until the image arrives.
        Glide.with(this).load(itemImage).apply(new RequestOptions().placeholder(R.drawable.loading_shape)).into(poster);
        movieName.setText(itemName);
        // A missing key returns "", so only a stored value of exactly "1" shows the filled heart.
        // An absent key or any other value shows the outline.
        if (preferences.getString(itemKey, "").equals("1")) {
            favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
        } else {
            favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);
        }
        // The same listener class serves three actions, chosen by mode: 0 for the menu button, 1
        // for favourite and 2 for retry.
        menuButton.setOnClickListener(new InfoClickListener(this, 0));
        favoriteIcon.setOnClickListener(new InfoClickListener(this, 1));
        retryButton.setOnClickListener(new InfoClickListener(this, 2));

        // The content views are hidden and the loading view is shown until applyResult reverses
        // both.
        setContentVisible(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        // Offline, the layout is swapped for no_internet and the method returns before
        // loadDetails. If the check itself throws, the error is logged and loading continues.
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

    /**
     * Toggles fourteen content views together; noStory and the retry views are not part of this
     * set.
     */
    private void setContentVisible(int visibility) {
        storyCard.setVisibility(visibility);
        poster.setVisibility(visibility);
        movieName.setVisibility(visibility);
        category.setVisibility(visibility);
        movieRate.setVisibility(visibility);
        movieDate.setVisibility(visibility);
        movieTime.setVisibility(visibility);
        episodesButton.setVisibility(visibility);
        story.setVisibility(visibility);
        storyName.setVisibility(visibility);
        episodesLayout.setVisibility(visibility);
        backImage.setVisibility(visibility);
        favoriteIcon.setVisibility(visibility);
        menuButton.setVisibility(visibility);
    }

    /**
     * The kill switch first: the AppState the application holds, else a fresh remove-site.json
     * fetch (ResultDispatcher 17 → DispatchTask 29); ErrorHandlerTask 10 goes on unless the
     * marker is set.
     */
    public final void loadDetails() {
        // This application field holds an AppState when one is already available; it is null
        // otherwise.
        AppState appState = ((MyApplication) getApplication()).rewardedListener;
        if (appState != null) {
            // Only the animeSlayer value is passed on; mode 10 decides whether the page goes on
            // loading.
            runOnUiThread(new ErrorHandlerTask(this, appState.animeSlayer, 10));
        } else {
            // When the application holds no AppState, a new fetch is started and its result comes
            // back through a ResultDispatcher in mode 17.
            new modules.SourceFetcher(26).retryOnline(new ResultDispatcher(this, 17));
        }
    }

    /** The SA settings from the config, then the detail request (DispatchRunnable 8). */
    public final void applyConfig(PageData pageData) {
        baseUrl = pageData.animeslayer;
        apiPath = pageData.pathinfoepsSa;
        clientId = pageData.clientidSa;
        clientSecret = pageData.clientsecretSa;
        // mainUrl is set to the same value as baseUrl.
        mainUrl = baseUrl;
        // The detail request is started only after all four settings above are stored, because it
        // reads them.
        runOnUiThread(new DispatchRunnable(this, 8));
    }

    public final void bindInterstitial(PageData pageData) {
        // Both entry points do the same work, so either one leads to the detail request.
        applyConfig(pageData);
    }

    /** The detail page is parsed: the loading view goes and the page is shown. */
    public static void applyResult(Info_Activity_SA activity) {
        // The loading view is hidden before the content is revealed, so both are never visible at
        // once.
        activity.loadingView.setVisibility(View.GONE);
        activity.setContentVisible(View.VISIBLE);
    }

    /** The config could not be fetched: the retry panel is shown. */
    public static void showDetails(Info_Activity_SA activity) {
        // Unlike showLoadError, this leaves the loading view as it is.
        activity.offlineView.setVisibility(View.VISIBLE);
    }

    /** The detail request failed: the loading view goes and the retry panel is shown. */
    public static void showLoadError(Info_Activity_SA activity) {
        activity.loadingView.setVisibility(View.GONE);
        activity.offlineView.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only the menu_list item is handled; any other id returns false.
        if (item.getItemId() == R.id.menu_list) {
            // The list sheet receives the title's name, image, key and the fixed source tag
            // "animeslayer".
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(itemName, itemImage, itemKey, "animeslayer");
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    /**
     * Has the signature of an android:onClick handler taking a View, and closes the screen.
     */
    public void back_info(View view) {
        finish();
    }
}
