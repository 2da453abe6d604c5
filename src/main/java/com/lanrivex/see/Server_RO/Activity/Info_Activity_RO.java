/*
 * Shows a title's detail screen. It reads the title, image and URL from the intent, and takes
 * type, year, episode count, description and genres either from a "|"-joined "info" extra or from
 * separate extras. The poster loads with Glide while every content view starts hidden behind a
 * progress indicator. loadStoryInfo then either uses text the application already holds or fetches
 * it through SourceFetcher, with ResultDispatcher receiving the result. The favourite icon
 * reflects a "1" stored under detailUrl in the "go2" preferences, and the popup's list entry
 * rebuilds the same "|"-joined string for MyListBottomSheet.
 */
package com.lanrivex.see.Server_RO.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.material.datepicker.NetUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.ads.ResultDispatcher;

import imaging.ImageRequestOptions;

import app.player.InfoClickListener;

import app.scrape2.MyListBottomSheet;
import app.core.AppState;
import modules.SourceFetcher;
import app.browse.ActionRunner;

/**
 * Serves as the PopupMenu item listener; item handling is in onMenuItemClick.
 */
public class Info_Activity_RO extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    public String title, descriptionNormal, image, detailUrl;
    public String detailText, extraInfo;
    public ImageView favImage, backImage, menuButton, retryImage;
    public TextView movieName, movieRate, movieDate, movieTime, category, story, episodesButton, storyName, noStory;
    public CardView storyCard;
    public ShapeableImageView poster;
    public LottieAnimationView progressBar;
    public View episodesLayout;
    public Button retryButton;
    public LinearLayout homeLayout;
    public TextView retryText;
    public SharedPreferences prefs;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int FLAG_CODE = 0;

    /** A request failed: the retry state (showContent). */
    public static void onLoadFailed(Info_Activity_RO activity) {
        showContent(activity);
    }

    /**
     * Despite the name, this shows the retry panel, hides the loader and wires the retry button to
     * InfoClickListener case 3. It touches views, so it must run on the UI thread.
     */
    public static void showContent(Info_Activity_RO activity) {
        activity.homeLayout.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.retryButton.setOnClickListener(new InfoClickListener(activity, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // As elsewhere, window and inset handling run only on the newest API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.configureWindow(getWindow());
            NetUtils.applyInsets(12, findViewById(android.R.id.content));
        }
        storyCard = findViewById(R.id.card_story);
        story = findViewById(R.id.story);
        poster = findViewById(R.id.posterNormalImg);
        movieName = findViewById(R.id.movieNameTxt);
        movieRate = findViewById(R.id.movieRateTxt);
        backImage = findViewById(R.id.backImg);
        progressBar = findViewById(R.id.prg_info);
        movieDate = findViewById(R.id.movieDateTxt);
        movieTime = findViewById(R.id.movieTimeTxt);
        favImage = findViewById(R.id.favImg);
        category = findViewById(R.id.cattxt);
        noStory = findViewById(R.id.not_story);
        episodesButton = findViewById(R.id.eps_btn);
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        homeLayout = findViewById(R.id.textView_home_info);

        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        detailUrl = getIntent().getStringExtra("detailUrl");
        infoData = getIntent().getStringExtra("info");
        System.out.println("detailUrl: " + detailUrl);
        if (infoData != null) {
            // Split on "|" (escaped because split takes a regex)
            String[] parts = infoData.split("\\|");

            // All six parts are required. For example, "series|2021|16|A story|Drama|dramaworld"
            // gives type "series", year "2021", episodeCount "16", description "A story" and
            // genres "Drama", and the sixth part is not read. With fewer parts the five fields
            // stay null, and a "|" inside the description shifts every later field. Because split
            // drops only trailing empty strings, the sixth tag keeps an empty genres field
            // counted.
            if (parts.length >= 6) {
                type = parts[0];
                year = parts[1];
                episodeCount = parts[2];
                description = parts[3];
                genres = parts[4];

                System.out.println("Type: " + type);
                System.out.println("Year: " + year);
                System.out.println("Episodes: " + episodeCount);
                System.out.println("Description: " + description);
                System.out.println("Genres: " + genres);
            }
        } else {
            // Without "info", each field comes from its own extra and is null when that extra is
            // absent.
            description = getIntent().getStringExtra("description");
            episodeCount = getIntent().getStringExtra("count_eps");
            type = getIntent().getStringExtra("type");
            year = getIntent().getStringExtra("year");
            genres = getIntent().getStringExtra("genres");
            System.out.println("type2 : " + type);
            System.out.println("description2 : " + description);
            System.out.println("year2 : " + year);
            System.out.println("duration2 : " + episodeCount);
            System.out.println("genresText2 : " + genres);

        }

        retryImage = findViewById(R.id.retry_image_info);
        retryButton = findViewById(R.id.retry_button_info);
        retryText = findViewById(R.id.retry_text_info);
        homeLayout.setVisibility(View.GONE);
        // Private store holding the favourite flags, keyed by detailUrl.
        prefs = getSharedPreferences("go2", MODE_PRIVATE);
        ImageRequestOptions options = ((ImageRequestOptions) NetUtils.newOptions())
                .placeholder(R.drawable.loading_shape)
                .applyDefaults();

        // The placeholder shows while loading, but the poster itself stays hidden until the load
        // step reveals it.
        Glide.with(Info_Activity_RO.this).load(image).apply(options).into(poster);

        movieName.setText(title);

        ImageView popupMenuButton = findViewById(R.id.list_menu);
        // This is the same view as menuButton (both R.id.list_menu); its click goes to
        // InfoClickListener case 0.
        popupMenuButton.setOnClickListener(new InfoClickListener(this, 0));

        try {
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();

            if (!isConnected) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the exact string "1" shows the filled heart; any other value, or a missing one
        // (read as ""), shows the outline.
        String storedValue = prefs.getString(detailUrl, "");


        if (storedValue.equals("1")) {
            favImage.setImageResource(R.drawable.ic_round_favorite_24);

        } else {
            favImage.setImageResource(R.drawable.baseline_favorite_border_24);
        }

        // Taps go to InfoClickListener case 1, which receives this activity.
        favImage.setOnClickListener(new InfoClickListener(this, 1));

        // Everything but the progress indicator stays hidden until the load step reveals the
        // views. favImage and menuButton are hidden too, so neither can be tapped before then.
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
        progressBar.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.GONE);
        favImage.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);


        // Called last, after the preferences, icon state and listeners are in place.
        loadStoryInfo();
    }

    public String infoData;
    /** Site root, episode path and code suffix from the config (pathepisode_ro, pathcode_ro). */
    public String resolvedUrl, referer, cookie;
    public String type;
    public String year;
    public String episodeCount;
    public String description;
    public String genres;


    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_list) {
            // Builds the same six-field format that onCreate splits, with "dramaworld" as the
            // sixth part; null fields are written as the text "null".
            String push = type + "|" + year + "|" + episodeCount + "|" + description + "|" + genres + "|dramaworld";
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(title, image, detailUrl, push);

            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }

        // Other items return false, so they stay unhandled here.
        return false;
    }

    public final void loadStoryInfo() {
        // The application-wide AppState decides the path. When it is present, its dramaWorld
        // string is used directly with no request; when it is null, SourceFetcher case 26 fetches
        // and ResultDispatcher case 24 receives the result for this activity.
        AppState rewardedListener = ((MyApplication) getApplication()).rewardedListener;
        if (rewardedListener != null) {
            String d = rewardedListener.dramaWorld;
            Log.d("dramaworld_home", d);
            // Called from onCreate on the main thread, so runOnUiThread runs case 19 at once.
            runOnUiThread(new ActionRunner(this, d, 19));

        } else {
            SourceFetcher mainRepository = new SourceFetcher(26);
            ResultDispatcher listener = new ResultDispatcher(this, 24);
            mainRepository.retryOnline(listener);

        }

    }


    /**
     * Same onClick-style signature as the other screens; it only closes this one.
     */
    public void back_info(View view) {
        finish();
    }
}
