package com.lanrivex.see.Server_BN.Activity;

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

import androidx.appcompat.widget.BaseRequest;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.analytics.TaskRunnable2;
import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.scrape2.MyListBottomSheet;
import app.scraper.SourceCallback;
import modules.SourceFetcher;
import net.jalvovia.HttpClient2;
import storage.FavoritesStore;

/**
 * Detail screen of one arabictoons (BN) title, opened from the BN lists, search, history and
 * favourites (app.adapter.AnimeGridHolder/AnimeListHolder...) with the extras title, image,
 * detailUrl and type. The remove-site switch (AppState.arabicToons, marker "arabictoons") is
 * checked first (onInfo → TaskRunnable2 10 → InfoScreenTask 29 → loadInfo); the config (onData) gives the domain and the selectors data_1_bn, dataTitle_1_bn, data_eps_bn, data_story_bn
 * (applyConfig); SourceCallback 1 fetches and parses the page and UiDispatchTask 10 binds it. The
 * episodes button (ClickDispatcher 7) caches the page and opens Episeod_Activity_BN.
 */
public class Info_Activity_BN extends BaseActivity implements PopupMenu.OnMenuItemClickListener, View.OnClickListener,
        InfoListener, DataListener {

    /** Extras: the title's page (loaderUrl), its name, poster and type ("1" series, "2" film). */
    public String loaderUrl, title, image, refreshLabel;
    /** Config: domain, episode link and title selectors (handed to the episodes screen), episode and story selectors. */
    public String networkToken, pageLabel, embedUrl, episodeSelector, descriptionSelector;
    /** Parsed: story and episode count (SourceCallback 1), and the same under the binder's names. */
    public String description, episodeCountText, networkLabel, refreshUrl;

    public SharedPreferences prefs;

    public CardView storyCard;
    public ShapeableImageView poster;
    public TextView movieName, category, movieRate, movieDate, movieTime, story, storyName, noStory;
    public ImageView backImage, favoriteIcon, menuButton, offlineIcon;
    public View episodesLayout;
    public TextView actionButton;
    public LottieAnimationView loadingView;
    public LinearLayout offlineLayout;
    public TextView offlineText;
    public Button retry;

    /** The views under the names the binder (app.ui.task.UiDispatchTask 10) uses. */
    public TextView retryButton, dnsLayout, showTitle, detailUrl, dnsButton;
    public View mirrorHost, adsUrl, cacheUrl, backButton, episodeNumber, retryImage, checkLayout, videoList, items, progressView, retryText;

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
        loadingView = findViewById(R.id.prg_info);
        movieDate = findViewById(R.id.movieDateTxt);
        movieTime = findViewById(R.id.movieTimeTxt);
        favoriteIcon = findViewById(R.id.favImg);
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
        detailUrl = movieDate;
        dnsButton = movieTime;
        mirrorHost = actionButton;
        adsUrl = loadingView;
        cacheUrl = storyCard;
        backButton = poster;
        episodeNumber = movieName;
        retryImage = storyName;
        checkLayout = episodesLayout;
        videoList = backImage;
        items = favoriteIcon;
        progressView = menuButton;

        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        loaderUrl = getIntent().getStringExtra("detailUrl");
        refreshLabel = getIntent().getStringExtra("type");
        offlineLayout.setVisibility(View.GONE);

        prefs = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(image).apply(new RequestOptions().placeholder(R.drawable.loading_shape).centerCrop()).into(poster);
        movieName.setText(title);
        menuButton.setOnClickListener(this);
        favoriteIcon.setOnClickListener(this);
        retry.setOnClickListener(this);
        favoriteIcon.setImageResource(prefs.getString(loaderUrl, "").equals("1")
                ? R.drawable.ic_round_favorite_24 : R.drawable.baseline_favorite_border_24);

        // Every content view starts hidden; UiDispatchTask 10 shows them once the page is parsed.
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
        loadingView.setVisibility(View.VISIBLE);

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                showError(this);
                offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadContent();
    }

    /** Checks the remove-site switch: cached (TaskRunnable2 10 through UiTask 5) or fetched. */
    public final void loadContent() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        if (state != null) {
            onInfo(state);
        } else {
            new SourceFetcher(26).retryOnline(this);
        }
    }

    /** The site is on: the config is taken from the application, or fetched (UiTask 4). */
    public static void loadInfo(Info_Activity_BN activity) {
        PageData data = ((MyApplication) activity.getApplication()).interstitialListener;
        if (data != null) {
            activity.applyConfig(data);
        } else {
            new net.jalvovia.SourceFetcher(null).connectWhenReady(activity);
        }
    }

    /** Takes the domain and selectors from the config and requests the title's page. */
    public final void applyConfig(PageData data) {
        networkToken = data.arabictoons;
        pageLabel = data.data1Bn;
        embedUrl = data.dataTitle1Bn;
        episodeSelector = data.dataEpsBn;
        descriptionSelector = data.dataStoryBn;
        String url = loaderUrl != null && !loaderUrl.startsWith("http") ? networkToken + loaderUrl : loaderUrl;
        new HttpClient2().newCall(new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(url))).enqueue(new SourceCallback(this, 1));
    }

    /** The remove-site switch arrived: TaskRunnable2 10 shows the maintenance page or goes on (loadInfo). */
    @Override
    public void onInfo(AppState state) {
        runOnUiThread(new TaskRunnable2(this, 10, state.arabicToons));
    }

    /** The config arrived (loadInfo fetched it). */
    @Override
    public void onData(PageData data) {
        runOnUiThread(() -> applyConfig(data));
    }

    /** The switch or the config could not be fetched. */
    @Override
    public void onError(String message) {
        runOnUiThread(() -> showError(this));
    }

    /** The page could not be loaded: the loader goes and the retry panel shows. */
    public static void showError(Info_Activity_BN activity) {
        activity.loadingView.setVisibility(View.GONE);
        activity.offlineLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view == favoriteIcon) {
            SharedPreferences.Editor editor = prefs.edit();
            FavoritesStore db = new FavoritesStore(this, 5);
            if (prefs.getString(loaderUrl, "").equals("1")) {
                db.remove(loaderUrl);
                editor.putString(loaderUrl, "0");
                favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);
            } else {
                db.add(title, image, loaderUrl, refreshLabel + "|arabictoons");
                editor.putString(loaderUrl, "1");
                favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
            }
            editor.apply();
        } else if (view == menuButton) {
            PopupMenu popup = new PopupMenu(this, view);
            popup.setOnMenuItemClickListener(this);
            popup.inflate(R.menu.popup_menu);
            popup.show();
        } else if (view == retry) {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                offlineLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                loadContent();
            } else {
                offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                offlineLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, loaderUrl, refreshLabel + "|arabictoons");
            sheet.show(getSupportFragmentManager(), sheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
