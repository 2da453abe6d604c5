package com.lanrivex.see.Server_PM.Activity;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.listeners.ResultDispatcher;
import app.scrape2.MyListBottomSheet;
import app.scrape2.RequestResultRunnable;
import app.scrape2.UiTask;
import modules.SourceFetcher;
import storage.FavoritesStore;

/**
 * Detail screen of one topcinema (PM) title, opened from the PM lists, search, history and
 * favourites (app.servers.AnimeGridHolder/AnimeListHolder...) with the extras title, image and
 * detailUrl. The remove-site switch (AppState.topCinema, marker "topcinema2") is checked first
 * (RequestResultRunnable 19, or app.listeners.ResultDispatcher 6 when it must be fetched); then the
 * config (UiTask 25: showData, or fetched through app.ads.ResultDispatcher 18 → applyConfig) gives
 * the domain and the proxy; UiTask 24 fetches the page and app.scrape.TaskRunnable binds it. The
 * watch button (ServerActionListener 26) caches the page and opens Episeod_Activity_PM.
 */
public class Info_Activity_PM extends BaseActivity implements PopupMenu.OnMenuItemClickListener, View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    public static final int defaultFlag = 0;

    /** Extras: the page (loaderUrl), title and poster. */
    public String loaderUrl, title, image;
    /** Config: domain (baseUrl, networkToken) and proxy ip, port, username and password. */
    public String baseUrl, networkToken, pageUrl, pageLabel, embedUrl, videoTitle;
    /** Parsed details: story, type, season count and the six label/value pairs of the info list. */
    public String story, mediaType, seasonCount;
    public String infoLabel1, infoLabel2, infoLabel3, infoLabel4, infoLabel5, infoLabel6;
    public String infoValue1, infoValue2, infoValue3, infoValue4, infoValue5, infoValue6;

    public SharedPreferences prefs;

    /** activity_info's views under the binder's names. */
    public TextView storyView, titleView, typeView, dateView, countView, genreView, typeLabel, dateLabel, countLabel, genreLabel, storyLabel, watchButton;
    public View detailsLayout, noStoryView, loadingView, episodesLayout;
    public ShapeableImageView posterView;
    public ImageView backImage, favoriteIcon, menuButton, retryImage;
    public LinearLayout retryLayout;
    public TextView retryText;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        detailsLayout = findViewById(R.id.card_story);
        storyView = findViewById(R.id.story);
        posterView = findViewById(R.id.posterNormalImg);
        titleView = findViewById(R.id.movieNameTxt);
        typeView = findViewById(R.id.movieRateTxt);
        typeLabel = typeView;
        backImage = findViewById(R.id.backImg);
        loadingView = findViewById(R.id.prg_info);
        dateView = findViewById(R.id.movieDateTxt);
        dateLabel = dateView;
        countView = findViewById(R.id.movieTimeTxt);
        countLabel = countView;
        favoriteIcon = findViewById(R.id.favImg);
        genreView = findViewById(R.id.cattxt);
        genreLabel = genreView;
        noStoryView = findViewById(R.id.not_story);
        watchButton = findViewById(R.id.eps_btn);
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyLabel = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        retryLayout = findViewById(R.id.textView_home_info);
        retryImage = findViewById(R.id.retry_image_info);
        retryButton = findViewById(R.id.retry_button_info);
        retryText = findViewById(R.id.retry_text_info);

        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        loaderUrl = getIntent().getStringExtra("detailUrl");
        retryLayout.setVisibility(View.GONE);

        prefs = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(image).apply(new RequestOptions().placeholder(R.drawable.loading_shape).centerCrop()).into(posterView);
        titleView.setText(title);
        menuButton.setOnClickListener(this);
        favoriteIcon.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        favoriteIcon.setImageResource(prefs.getString(loaderUrl, "").equals("1")
                ? R.drawable.ic_round_favorite_24 : R.drawable.baseline_favorite_border_24);

        // Every content view starts hidden; the binder shows them once the page is parsed.
        View[] content = {detailsLayout, posterView, titleView, genreView, typeView, dateView, countView,
                watchButton, storyView, storyLabel, noStoryView, episodesLayout, backImage, favoriteIcon, menuButton};
        for (View view : content) {
            view.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.VISIBLE);

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                showRetryView(this);
                retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadDetails();
    }

    /** Checks the remove-site switch: cached (RequestResultRunnable 19) or fetched (ResultDispatcher 6). */
    public final void loadDetails() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        if (state != null) {
            runOnUiThread(new RequestResultRunnable(this, 19, state.topCinema));
        } else {
            new SourceFetcher(26).retryOnline(new ResultDispatcher(this, 6));
        }
    }

    /** The config is at hand: domain and proxy are kept and the page is requested (UiTask 24). */
    public final void showData(PageData data) {
        baseUrl = data.topcinema;
        networkToken = data.topcinema;
        pageUrl = data.ipPm;
        pageLabel = data.portPm;
        embedUrl = data.usernamePm;
        videoTitle = data.passwordPm;
        runOnUiThread(new UiTask(this, 24));
    }

    /** The config arrived from a fetch (app.detail.PostRunnable 3). */
    public final void applyConfig(PageData data) {
        showData(data);
    }

    /** The page or config could not be loaded: the loader goes and the retry panel shows. */
    public static void showRetryView(Info_Activity_PM activity) {
        activity.loadingView.setVisibility(View.GONE);
        activity.retryLayout.setVisibility(View.VISIBLE);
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
                db.add(title, image, loaderUrl, "topcinema");
                editor.putString(loaderUrl, "1");
                favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
            }
            editor.apply();
        } else if (view == menuButton) {
            PopupMenu popup = new PopupMenu(this, view);
            popup.setOnMenuItemClickListener(this);
            popup.inflate(R.menu.popup_menu);
            popup.show();
        } else if (view == retryButton) {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                retryLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                loadDetails();
            } else {
                retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                retryLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, loaderUrl, "topcinema");
            sheet.show(getSupportFragmentManager(), sheet.getTag());
            return true;
        }
        return false;
    }

    public void back_info(View view) {
        finish();
    }
}
