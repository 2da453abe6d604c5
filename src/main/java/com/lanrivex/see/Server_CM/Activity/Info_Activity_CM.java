package com.lanrivex.see.Server_CM.Activity;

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
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import ads.InfoActivityClickListener;
import app.callbacks.ResultDispatcher;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.media.sources.DelayedTask;
import app.scrape2.MyListBottomSheet;
import util.HttpUtils;

/**
 * Detail screen of one coolcima (CM) title, on the shared activity_info layout. Extras (from
 * app.ui.adapter.AnimeViewHolder / AnimeCompactViewHolder, the search and history rows): title,
 * image, detailUrl. The remove-site.json state is checked first (ResultDispatcher 17: the
 * "coolcima2" marker swaps in error_info); otherwise app.actions.UiTaskRunnable 22/20 requests
 * the page from the configured domain, TaskHandler 15 reads the episode count, story, genres and
 * year, and ResultDispatcher 15 fills the views; the episodes button (ClickDispatcher 16) opens
 * Episeod_Activity_CM. The heart keeps prefs "go2" (detailUrl -> "1") and FavoritesStore 5.
 */
public class Info_Activity_CM extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int embedUrl = 0;

    public String title, image;
    /** The title's page URL (the detailUrl extra): the favourite key and the episodes link. */
    public String loaderUrl;
    /** Title and poster as FavoritesStore keeps them. */
    public String sessionKey, serverKey;
    /** The site domain: baseUrl for the page request, networkToken as mainUrl for the episodes. */
    public String baseUrl, networkToken;

    // What TaskHandler 15 reads from the page.
    public String episodeCount, description, genre, year;
    // The same values under the names ResultDispatcher 15 shows them by (story, genres, year,
    // episode count).
    public String networkLabel, pageUrl, pageLabel, refreshUrl;

    public SharedPreferences networkUrl;
    public ImageView favoriteIcon, poster, backImage, menuButton, noConnectionIcon;
    public TextView movieName, showTitle, dnsLayout, detailUrl, movieTime, retryButton, storyName, retryText, dnsButton;
    public TextView noConnectionText;
    public View mirrorHost, episodesLayout, noConnectionLayout, adsUrl, retryView;
    public CardView storyCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(1, findViewById(android.R.id.content));
        }
        storyCard = findViewById(R.id.card_story);
        retryButton = findViewById(R.id.story);
        poster = findViewById(R.id.posterNormalImg);
        movieName = findViewById(R.id.movieNameTxt);
        detailUrl = findViewById(R.id.movieRateTxt);
        backImage = findViewById(R.id.backImg);
        adsUrl = findViewById(R.id.prg_info);
        showTitle = findViewById(R.id.movieDateTxt);
        movieTime = findViewById(R.id.movieTimeTxt);
        favoriteIcon = findViewById(R.id.favImg);
        dnsLayout = findViewById(R.id.cattxt);
        retryText = findViewById(R.id.not_story);
        dnsButton = findViewById(R.id.eps_btn);
        mirrorHost = dnsButton;
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        noConnectionLayout = findViewById(R.id.textView_home_info);
        noConnectionIcon = findViewById(R.id.retry_image_info);
        noConnectionText = findViewById(R.id.retry_text_info);
        retryView = findViewById(R.id.retry_button_info);
        noConnectionLayout.setVisibility(View.GONE);

        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        loaderUrl = getIntent().getStringExtra("detailUrl");
        sessionKey = title;
        serverKey = image;
        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            networkToken = pageData.coolcima;
        }

        networkUrl = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(image).apply(new RequestOptions().placeholder(R.drawable.loading_shape)).into(poster);
        movieName.setText(title);
        menuButton.setOnClickListener(new InfoActivityClickListener(this, 0));
        if (networkUrl.getString(loaderUrl, "").equals("1")) {
            favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
        } else {
            favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);
        }
        favoriteIcon.setOnClickListener(new InfoActivityClickListener(this, 1));
        retryView.setOnClickListener(new InfoActivityClickListener(this, 2));

        // Everything but the progress animation stays hidden until the details arrive.
        storyCard.setVisibility(View.GONE);
        poster.setVisibility(View.GONE);
        movieName.setVisibility(View.GONE);
        dnsLayout.setVisibility(View.GONE);
        detailUrl.setVisibility(View.GONE);
        showTitle.setVisibility(View.GONE);
        movieTime.setVisibility(View.GONE);
        dnsButton.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        storyName.setVisibility(View.GONE);
        episodesLayout.setVisibility(View.GONE);
        backImage.setVisibility(View.GONE);
        favoriteIcon.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        adsUrl.setVisibility(View.VISIBLE);

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                hideProgress(this);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadDetails();
    }

    /**
     * Checks the site state first: the AppState the application holds, else it is fetched
     * (DelayedTask 17 reports it through UiTask 20). Both end in ResultDispatcher 17.
     */
    public final void loadDetails() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        if (state != null) {
            Log.d("coolcima_home", String.valueOf(state.coolCima));
            runOnUiThread(new ResultDispatcher(this, state.coolCima, 17));
        } else {
            new modules.SourceFetcher(26).retryOnline(new DelayedTask(this, 17));
        }
    }

    /** Shows the loaded details: every view hidden in onCreate comes back, the loader goes. */
    public static void showDetails(Info_Activity_CM activity) {
        activity.adsUrl.setVisibility(View.GONE);
        activity.storyCard.setVisibility(View.VISIBLE);
        activity.poster.setVisibility(View.VISIBLE);
        activity.movieName.setVisibility(View.VISIBLE);
        activity.dnsLayout.setVisibility(View.VISIBLE);
        activity.detailUrl.setVisibility(View.VISIBLE);
        activity.showTitle.setVisibility(View.VISIBLE);
        activity.dnsButton.setVisibility(View.VISIBLE);
        activity.retryButton.setVisibility(View.VISIBLE);
        activity.storyName.setVisibility(View.VISIBLE);
        activity.episodesLayout.setVisibility(View.VISIBLE);
        activity.backImage.setVisibility(View.VISIBLE);
        activity.favoriteIcon.setVisibility(View.VISIBLE);
        activity.menuButton.setVisibility(View.VISIBLE);
    }

    /** The page could not be loaded: the loader goes and the retry panel shows. */
    public static void showError(Info_Activity_CM activity) {
        hideProgress(activity);
    }

    /** Hides the loader and shows the retry panel (its button is InfoActivityClickListener 2). */
    public static void hideProgress(Info_Activity_CM activity) {
        activity.adsUrl.setVisibility(View.GONE);
        activity.noConnectionLayout.setVisibility(View.VISIBLE);
    }

    /** Copies what TaskHandler 15 read into the names ResultDispatcher 15 shows. */
    public final void publishDetails() {
        networkLabel = description;
        pageUrl = genre;
        pageLabel = year;
        refreshUrl = episodeCount;
    }

    /** Trims the joined genre list ("A • B • ") to its text. */
    public static String formatGenre(String genre) {
        return genre == null ? "" : genre.trim();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            String push = showTitle.getText() + "|" + year + "|" + episodeCount + "|" + description + "|" + genre + "|coolcima";
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(title, image, loaderUrl, push);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
