package com.lanrivex.see.Server_JO.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.scrape.InfoClickListener;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.scrape2.MyListBottomSheet;

/**
 * Details of one animewitcher title, on the shared activity_info layout. Extras (app.ui5 trailer
 * holders, history, global search): title, image, detailUrl (the Firestore document name or id).
 * The site's maintenance marker is checked first (AppState → TaskRunner 10 → UiTask 9), then the
 * settings are applied (ViewUpdateTask 9 → applyConfig) and the document is fetched
 * (ViewUpdateTask 8 → ScrapeTask 14 → InfoPopulateTask). The heart is InfoClickListener 1, the
 * retry button InfoClickListener 2, the list menu InfoClickListener 0, and the episodes button
 * ServerActionListener 9 (set by InfoPopulateTask).
 */
public class Info_Activity_JO extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int defaultCode = 0;
    public static int subtitleUrl = 0;
    /** The document address parts (applyConfig): the documents root, the collection path, the project prefix and the REST base. */
    public String baseUrl, pathPrefix, embedUrl, hostUrl;
    public String detailPath, favoriteId, itemTitle, itemPoster;
    /** What Episeod_Activity_JO gets: the Firestore base, the title's document, and episodes_summer_jo. */
    public String videoTitle, coverUrl, refererUrl;
    /** The document's type, genres, year, episode count and story (ScrapeTask 9). */
    public String mediaType, genres, year, episodeCount, story;
    public SharedPreferences prefs;

    public View loaderUrl, mirrorHost, adsUrl, checkLayout, progressView, networkLabel, retryView;
    public ImageView backButton, retryImage, items, networkIcon;
    public TextView episodeNumber, showTitle, detailUrl, dnsButton, videoList, retryButton, dnsLayout, retryText, networkMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        mirrorHost = findViewById(R.id.card_story);
        retryButton = findViewById(R.id.story);
        backButton = findViewById(R.id.posterNormalImg);
        episodeNumber = findViewById(R.id.movieNameTxt);
        showTitle = findViewById(R.id.movieRateTxt);
        retryImage = findViewById(R.id.backImg);
        loaderUrl = findViewById(R.id.prg_info);
        detailUrl = findViewById(R.id.movieDateTxt);
        dnsButton = findViewById(R.id.movieTimeTxt);
        items = findViewById(R.id.favImg);
        dnsLayout = findViewById(R.id.cattxt);
        retryText = findViewById(R.id.not_story);
        adsUrl = findViewById(R.id.eps_btn);
        checkLayout = findViewById(R.id.constrain_Eps);
        videoList = findViewById(R.id.name_story);
        progressView = findViewById(R.id.list_menu);
        networkLabel = findViewById(R.id.textView_home_info);
        networkIcon = findViewById(R.id.retry_image_info);
        networkMessage = findViewById(R.id.retry_text_info);
        retryView = findViewById(R.id.retry_button_info);
        networkLabel.setVisibility(View.GONE);

        itemTitle = getIntent().getStringExtra("title");
        itemPoster = getIntent().getStringExtra("image");
        detailPath = getIntent().getStringExtra("detailUrl");
        favoriteId = detailPath;
        prefs = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(itemPoster).apply(new RequestOptions().placeholder(R.drawable.loading_shape)).into(backButton);
        episodeNumber.setText(itemTitle);
        items.setImageResource(prefs.getString(favoriteId, "").equals("1") ? R.drawable.ic_round_favorite_24 : R.drawable.baseline_favorite_border_24);
        items.setOnClickListener(new InfoClickListener(this, 1));
        progressView.setOnClickListener(new InfoClickListener(this, 0));
        retryView.setOnClickListener(new InfoClickListener(this, 2));

        // Everything but the loader stays hidden until the details arrive (InfoFillTask 1).
        for (View v : new View[]{mirrorHost, adsUrl, backButton, episodeNumber, retryImage, checkLayout, showTitle, detailUrl,
                dnsButton, videoList, items, retryButton, dnsLayout, progressView, retryText}) {
            v.setVisibility(View.GONE);
        }
        loaderUrl.setVisibility(View.VISIBLE);

        try {
            NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                showError(this);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadInfo();
    }

    /** The site state first: the AppState the application holds, else it is fetched (app.ads.ResultDispatcher 6). */
    public final void loadInfo() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        if (state != null) {
            runOnUiThread(new app.callbacks2.UiTask(this, String.valueOf(state.animeWitcher), 9));
        } else {
            new modules.SourceFetcher(26).retryOnline(new app.ads.ResultDispatcher(this, 6));
        }
    }

    /** The Firestore addresses from the settings, then the document request (ViewUpdateTask 8). */
    public final void applyConfig(PageData pageData) {
        hostUrl = pageData.mainInfoFiresStore;
        embedUrl = pageData.projectsEqualsJo;
        baseUrl = pageData.firestoreanimewitcher;
        pathPrefix = pageData.animeInfoString;
        videoTitle = pageData.mainInfoFiresStore;
        refererUrl = pageData.episodesSummerJo;
        coverUrl = getIntent().getStringExtra("detailUrl");
        runOnUiThread(new app.scraper2.ViewUpdateTask(this, 8));
    }

    /** The settings fetched again (SourceCallback 25 → TaskRunner 9). */
    public final void applyPageData(PageData pageData) {
        applyConfig(pageData);
    }

    /** The document could not be read: the loader goes and the retry panel shows. */
    public static void finishLoading(Info_Activity_JO activity) {
        activity.loaderUrl.setVisibility(View.GONE);
        activity.networkLabel.setVisibility(View.VISIBLE);
    }

    public static void showError(Info_Activity_JO activity) {
        finishLoading(activity);
    }

    /** The site state could not be fetched (OverlayHider 0): the retry panel. */
    public static void loadContent(Info_Activity_JO activity) {
        finishLoading(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            String push = showTitle.getText() + "|" + year + "|" + episodeCount + "|" + story + "|" + genres + "|serverjo";
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(itemTitle, itemPoster, detailPath, push);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        return false;
    }

    /** Back arrow of the no_internet / error_info layouts (android:onClick). */
    public void back_info(View view) {
        finish();
    }
}
