package com.lanrivex.see.Server_MP.Activity;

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
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.scrape2.MyListBottomSheet;
import app.scrape2.RequestResultRunnable;
import app.scrape2.UiTask;
import app.ui3.InfoClickListener;

/**
 * Detail screen of one anime3rb (MP) title, opened from the MP lists, search, history and
 * favourites with the extras title, image and detailUrl. The remove-site switch (AppState.anime3rb,
 * marker "anime3rb2") goes to RequestResultRunnable 2; then UiTask 17 takes the config (showData,
 * or ResultDispatcher 14 → TaskRunner 25 → applyPageData) and UiTask 18 fetches the page directly
 * (checkproxy_mp contains "check") or through the anime3rb proxy, with the configured cookie;
 * ResponseHandler 8 parses it and app.scrape.TaskRunnable binds it. Its watch button
 * (ServerActionListener 22) opens Episeod_Activity_MP. The heart, list menu and retry are
 * app.ui3.InfoClickListener 1, 0 and the default kind.
 */
public class Info_Activity_MP extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int defaultCode = 0;

    /** Extras: title, poster and page link (also the favourite key). */
    public String favoriteTitle, favoriteUrl, favoriteId, loaderUrl;
    /** Config: the site, the episode selectors, the proxy switch and proxy, and the cookie parts. */
    public String baseUrl, networkToken, iframeUrl, checkMode, proxyHost, proxyPort, proxyUser, proxyPassword,
            cookiePart1, cookiePart2, cookiePart3;
    /** Parsed from the page. */
    public String story, mediaType, releaseDate, episodeCount;

    public SharedPreferences prefs;

    public ImageView favoriteIcon, menuButton, errorIcon, posterView;
    public TextView storyView, typeView, genreView, dateView, countView, titleView, noStoryView, storyLabel, watchButton, errorText;
    public View detailsLayout, typeLabel, dateLabel, countLabel, genreLabel;
    public LottieAnimationView loadingView, adsUrl;
    public LinearLayout userAgentText;
    public Button retryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        CardView storyCard = findViewById(R.id.card_story);
        detailsLayout = storyCard;
        storyView = findViewById(R.id.story);
        posterView = findViewById(R.id.posterNormalImg);
        titleView = findViewById(R.id.movieNameTxt);
        typeView = findViewById(R.id.movieRateTxt);
        typeLabel = findViewById(R.id.backImg);
        loadingView = findViewById(R.id.prg_info);
        adsUrl = loadingView;
        dateView = findViewById(R.id.movieDateTxt);
        countView = findViewById(R.id.movieTimeTxt);
        favoriteIcon = findViewById(R.id.favImg);
        dateLabel = favoriteIcon;
        genreView = findViewById(R.id.cattxt);
        noStoryView = findViewById(R.id.not_story);
        watchButton = findViewById(R.id.eps_btn);
        genreLabel = findViewById(R.id.constrain_Eps);
        storyLabel = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        countLabel = menuButton;
        userAgentText = findViewById(R.id.textView_home_info);
        errorIcon = findViewById(R.id.retry_image_info);
        retryButton = findViewById(R.id.retry_button_info);
        errorText = findViewById(R.id.retry_text_info);

        favoriteTitle = getIntent().getStringExtra("title");
        favoriteUrl = getIntent().getStringExtra("image");
        favoriteId = getIntent().getStringExtra("detailUrl");
        loaderUrl = favoriteId;
        userAgentText.setVisibility(View.GONE);

        prefs = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(favoriteUrl).apply(new RequestOptions().placeholder(R.drawable.loading_shape).centerCrop()).into(posterView);
        titleView.setText(favoriteTitle);
        menuButton.setOnClickListener(new InfoClickListener(this, 0));
        if (prefs.getString(favoriteId, "").equals("1")) {
            favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
        } else {
            favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);
        }
        favoriteIcon.setOnClickListener(new InfoClickListener(this, 1));
        retryButton.setOnClickListener(new InfoClickListener(this, 2));

        // Every content view starts hidden; the binder shows them once the page is parsed.
        storyCard.setVisibility(View.GONE);
        posterView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        genreView.setVisibility(View.GONE);
        typeView.setVisibility(View.GONE);
        dateView.setVisibility(View.GONE);
        countView.setVisibility(View.GONE);
        watchButton.setVisibility(View.GONE);
        storyView.setVisibility(View.GONE);
        storyLabel.setVisibility(View.GONE);
        genreLabel.setVisibility(View.GONE);
        typeLabel.setVisibility(View.GONE);
        favoriteIcon.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                showRetryView(this);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadData();
    }

    /**
     * Starts the load with the remove-site switch (RequestResultRunnable 2). Without the switch
     * loaded yet, the load goes on unchecked.
     */
    public final void loadData() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        runOnUiThread(new RequestResultRunnable(this, 2, state != null ? state.anime3rb : ""));
    }

    /** Takes the site, selectors, proxy and cookie from the config, then fetches the page (UiTask 18). */
    public final void showData(PageData pageData) {
        baseUrl = pageData.anime3rb;
        networkToken = pageData.anime3rb;
        iframeUrl = pageData.dataShoweps1Mp;
        checkMode = pageData.checkproxyMp != null ? pageData.checkproxyMp : "";
        proxyHost = pageData.ipMp;
        proxyPort = pageData.portMp;
        proxyUser = pageData.usernameMp;
        proxyPassword = pageData.passwordMp;
        cookiePart1 = pageData.cookiesMp;
        cookiePart2 = pageData.cokpos2;
        cookiePart3 = pageData.kocpos3;
        runOnUiThread(new UiTask(this, 18));
    }

    /** The config arrived late (ResultDispatcher 14 → TaskRunner 25): same as showData. */
    public final void applyPageData(PageData pageData) {
        showData(pageData);
    }

    /** Shows the retry panel. */
    public static void showRetryView(Info_Activity_MP activity) {
        activity.loadingView.setVisibility(View.GONE);
        activity.userAgentText.setVisibility(View.VISIBLE);
    }

    /** The page answered with an error status: the retry panel is shown. */
    public static void onRequestFinished(Info_Activity_MP activity) {
        showRetryView(activity);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(favoriteTitle, favoriteUrl, favoriteId, "|||||anime3rb");
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
