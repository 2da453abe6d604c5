package com.lanrivex.see.Server_HB.Activity;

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

import app.ads.ResultDispatcher;
import app.click.ViewUpdateTask;
import app.core.AppState;
import app.dialog.BaseActivity;
import app.scrape2.MyListBottomSheet;
import app.scraper2.InfoClickListener;

/**
 * Detail screen of one HB (animhq) title, on the shared activity_info layout. Extras: title, image,
 * detailUrl. loadData checks the site's maintenance marker (AppState.animHq, ViewUpdateTask 24);
 * ScreenLoadTask then takes the HB domain from PageData and fetches the detail page, whose parsed
 * fields (networkLabel = story, pageUrl = year, loaderUrl/watchUrl = episode links, the category)
 * the handler shows in the views below. SAL 5 (episodes button) opens Episeod_Activity_HB.
 */
public class Info_Activity_HB extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int defaultCode = 0;

    // Extras and values the detail-page handler fills in.
    public String animeName, animePoster, animeLink;
    public String jsonLabel, loaderUrl, networkLabel, pageUrl, watchUrl;
    public String baseUrl, domain;
    public SharedPreferences prefs;

    // Views of activity_info, under the names the HB handlers use.
    public View adsUrl;
    public View loadingView;
    public View cacheUrl;
    public View mirrorHost;
    public View backButton;
    public View episodeNumber;
    public View retryImage;
    public View checkLayout;
    public TextView showTitle;
    public TextView detailUrl;
    public TextView dnsButton;
    public TextView videoList;
    public TextView items;
    public TextView retryButton;
    public TextView dnsLayout;
    public View progressView;
    public View retryText;
    public ImageView favoriteButton;
    public View errorLayout;
    public ImageView errorIcon;
    public TextView errorText;
    public Button errorRetryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        animeName = getIntent().getStringExtra("title");
        animePoster = getIntent().getStringExtra("image");
        animeLink = getIntent().getStringExtra("detailUrl");

        checkLayout = findViewById(R.id.card_story);
        retryButton = findViewById(R.id.story);
        ImageView poster = findViewById(R.id.posterNormalImg);
        cacheUrl = poster;
        videoList = findViewById(R.id.movieNameTxt);
        showTitle = findViewById(R.id.movieRateTxt);
        backButton = findViewById(R.id.backImg);
        adsUrl = findViewById(R.id.prg_info);
        loadingView = adsUrl;
        detailUrl = findViewById(R.id.movieDateTxt);
        dnsButton = findViewById(R.id.movieTimeTxt);
        favoriteButton = findViewById(R.id.favImg);
        progressView = favoriteButton;
        dnsLayout = findViewById(R.id.cattxt);
        retryText = findViewById(R.id.not_story);
        mirrorHost = findViewById(R.id.eps_btn);
        episodeNumber = findViewById(R.id.constrain_Eps);
        items = findViewById(R.id.name_story);
        retryImage = findViewById(R.id.list_menu);
        errorLayout = findViewById(R.id.textView_home_info);
        errorIcon = findViewById(R.id.retry_image_info);
        errorText = findViewById(R.id.retry_text_info);
        errorRetryButton = findViewById(R.id.retry_button_info);
        errorLayout.setVisibility(View.GONE);

        // Favourites are stored in "go2" keyed by the title's link; "1" marks a favourite.
        prefs = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(animePoster).apply(new RequestOptions().placeholder(R.drawable.loading_shape)).into(poster);
        videoList.setText(animeName);
        if (prefs.getString(animeLink, "").equals("1")) {
            favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
        } else {
            favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
        }
        retryImage.setOnClickListener(new InfoClickListener(this, 0));
        favoriteButton.setOnClickListener(new InfoClickListener(this, 1));
        errorRetryButton.setOnClickListener(new InfoClickListener(this, 2));

        // Everything but the loading animation stays hidden until the page is parsed.
        cacheUrl.setVisibility(View.GONE);
        mirrorHost.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        episodeNumber.setVisibility(View.GONE);
        retryImage.setVisibility(View.GONE);
        checkLayout.setVisibility(View.GONE);
        showTitle.setVisibility(View.GONE);
        detailUrl.setVisibility(View.GONE);
        dnsButton.setVisibility(View.GONE);
        videoList.setVisibility(View.GONE);
        items.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        dnsLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        adsUrl.setVisibility(View.VISIBLE);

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
        loadData();
    }

    /**
     * Checks the site kill switch first: the AppState the application holds, or a fresh
     * remove-site.json fetch (ResultDispatcher 2 → TaskRunner 2); ViewUpdateTask 24 then shows
     * error_info for "animhq2" or goes on to load the page.
     */
    public final void loadData() {
        AppState appState = ((MyApplication) getApplication()).rewardedListener;
        if (appState != null) {
            runOnUiThread(new ViewUpdateTask(this, appState.animHq, 24));
        } else {
            new modules.SourceFetcher(26).retryOnline(new ResultDispatcher(this, 2));
        }
    }

    /** The load failed: the loading view is gone and the retry panel is shown. */
    public static void displayDetails(Info_Activity_HB activity) {
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    /** The page request failed (IOException): same retry panel. */
    public static void showErrorState(Info_Activity_HB activity) {
        activity.loadingView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(animeName, animePoster, animeLink, "animhq");
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
