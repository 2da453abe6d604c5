package com.lanrivex.see.Server_FH.Activity;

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
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.callback3.ResponseRunnable;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.media.sources.DelayedTask;
import app.scrape2.MyListBottomSheet;
import app.scrape3.InfoClickListener;
import util.HttpUtils;

/**
 * Detail screen of one ifushaar (FH) title, on the shared activity_info layout. Extras (from
 * app.ui7.*FhImageHolder, the search and history rows): title, image, detailUrl. The
 * remove-site.json state is checked first (callback3.ResponseRunnable 27: the marker swaps in
 * error_info, else UiTaskRunnable 19 reads the domain and the watch-link selector from the config
 * and 17 requests the page); TaskHandler 20 reads the watch link, story and genres and the
 * episodes button (ClickDispatcher 24) opens Episeod_Activity_FH with the watch link. The heart
 * keeps prefs "go2" (detailUrl -> "1") and FavoritesStore 5.
 */
public class Info_Activity_FH extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int STATIC_INIT = 0;
    public static final int pageLabel = 0;

    public String itemTitle, itemImage, itemUrl;
    /** The site domain, and the config's watch-link selector (data_link_fh). */
    public String baseUrl, extraParam, watchSelector;
    /** The same domain and selector as app.embed.DispatchTask 6 stores them. */
    public String domain, config;
    /** The domain as mainUrl for the episodes screen, and the watch link found on the page. */
    public String networkToken, loaderUrl;
    public String description, genres;

    public SharedPreferences preferences;
    public ImageView favoriteButton, poster, backImage, menuButton, noConnectionIcon;
    public TextView movieName, category, story, storyName, episodesButton, noStory, noConnectionText;
    public View progressBar, episodesLayout, noConnectionLayout, retryButton;
    public CardView storyCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(12, findViewById(android.R.id.content));
        }
        storyCard = findViewById(R.id.card_story);
        story = findViewById(R.id.story);
        poster = findViewById(R.id.posterNormalImg);
        movieName = findViewById(R.id.movieNameTxt);
        backImage = findViewById(R.id.backImg);
        progressBar = findViewById(R.id.prg_info);
        favoriteButton = findViewById(R.id.favImg);
        category = findViewById(R.id.cattxt);
        noStory = findViewById(R.id.not_story);
        episodesButton = findViewById(R.id.eps_btn);
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        noConnectionLayout = findViewById(R.id.textView_home_info);
        noConnectionIcon = findViewById(R.id.retry_image_info);
        noConnectionText = findViewById(R.id.retry_text_info);
        retryButton = findViewById(R.id.retry_button_info);
        noConnectionLayout.setVisibility(View.GONE);

        itemTitle = getIntent().getStringExtra("title");
        itemImage = getIntent().getStringExtra("image");
        itemUrl = getIntent().getStringExtra("detailUrl");
        loaderUrl = itemUrl;
        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            networkToken = pageData.ifushaar;
        }

        preferences = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(itemImage).apply(new RequestOptions().placeholder(R.drawable.loading_shape)).into(poster);
        movieName.setText(itemTitle);
        menuButton.setOnClickListener(new InfoClickListener(this, 0));
        if (preferences.getString(itemUrl, "").equals("1")) {
            favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
        } else {
            favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
        }
        favoriteButton.setOnClickListener(new InfoClickListener(this, 1));
        retryButton.setOnClickListener(new InfoClickListener(this, 2));

        storyCard.setVisibility(View.GONE);
        poster.setVisibility(View.GONE);
        movieName.setVisibility(View.GONE);
        category.setVisibility(View.GONE);
        episodesButton.setVisibility(View.GONE);
        story.setVisibility(View.GONE);
        storyName.setVisibility(View.GONE);
        episodesLayout.setVisibility(View.GONE);
        backImage.setVisibility(View.GONE);
        favoriteButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                showContent(this);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadDetails();
    }

    /**
     * Checks the site state first: the AppState the application holds, else it is fetched
     * (DelayedTask 23 reports it through DispatchTask 7). Both end in ResponseRunnable 27.
     */
    public final void loadDetails() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        if (state != null) {
            Log.d("ifushaar_home", String.valueOf(state.iFushaar));
            runOnUiThread(new ResponseRunnable(this, state.iFushaar, 27));
        } else {
            new modules.SourceFetcher(26).retryOnline(new DelayedTask(this, 23));
        }
    }

    /** Shows the loaded details: every view hidden in onCreate comes back, the loader goes. */
    public static void bindDetails(Info_Activity_FH activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.storyCard.setVisibility(View.VISIBLE);
        activity.poster.setVisibility(View.VISIBLE);
        activity.movieName.setVisibility(View.VISIBLE);
        activity.category.setVisibility(View.VISIBLE);
        activity.episodesButton.setVisibility(View.VISIBLE);
        activity.story.setVisibility(View.VISIBLE);
        activity.storyName.setVisibility(View.VISIBLE);
        activity.episodesLayout.setVisibility(View.VISIBLE);
        activity.backImage.setVisibility(View.VISIBLE);
        activity.favoriteButton.setVisibility(View.VISIBLE);
        activity.menuButton.setVisibility(View.VISIBLE);
    }

    /**
     * The page's details (actions.PageLoadAction 26, posted by TaskHandler 20 with the watch link
     * and the genres it kept): story and genres are shown, and the episodes button
     * (ClickDispatcher 24) carries the watch link.
     */
    public static void showPage(app.extractor.TaskHandler task, String watchLink, java.util.List genreList) {
        Info_Activity_FH activity = (Info_Activity_FH) task.owner;
        StringBuilder joined = new StringBuilder();
        for (Object genre : genreList) {
            if (joined.length() > 0) {
                joined.append(" \u2022 ");
            }
            joined.append(String.valueOf(genre).trim());
        }
        activity.genres = joined.toString();
        activity.story.setText(activity.description == null || activity.description.isEmpty() ? "غير متوفر" : activity.description);
        activity.category.setText(activity.genres.isEmpty() ? "ترفيهي" : activity.genres);
        activity.episodesButton.setOnClickListener(new app.dialog.ClickDispatcher(new app.watch.WatchLinkTask(task, watchLink), 24));
        bindDetails(activity);
    }

    /** The retry state: loader hidden, retry panel shown (its button is InfoClickListener 2). */
    public static void showContent(Info_Activity_FH activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.noConnectionLayout.setVisibility(View.VISIBLE);
    }

    /** The page could not be read: the same retry state. */
    public static void showErrorLayout(Info_Activity_FH activity) {
        showContent(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            String push = "|" + "|" + "|" + description + "|" + genres + "|ifushaar";
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(itemTitle, itemImage, itemUrl, push);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
