package com.lanrivex.see.Server_BO.Activity;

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

import app.actions.UiTaskRunnable;
import app.callbacks.ButtonClickHandler;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.scrape2.MyListBottomSheet;
import app.scraper.SourceCallback;

/**
 * Details of one moviewitcher title, on the shared activity_info layout. Extras (history, global
 * search): title, image, detailUrl (the Firestore document name, or the Algolia objectID). The
 * site's maintenance marker is checked first (AppState → UiTask 12 → TaskRunnable2 26), then the
 * settings are applied (UiTaskRunnable 8 → applyConfig) and the document is fetched
 * (UiTaskRunnable 7 → ScrapeTask 9 → InfoFillTask). The heart is ButtonClickHandler 1, the list
 * menu ButtonClickHandler 0, the retry button ButtonClickHandler 2, and the episodes button
 * ClickDispatcher 11 (set by InfoFillTask).
 */
public class Info_Activity_BO extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    /** The document address parts (applyConfig): REST base, the project prefix, the documents root and the collection path. */
    public String baseUrl, embedUrl, siteRoot, separator;
    public String detailUrl, favKey, favTitle, favImg;
    /** The Firestore base and the cover address handed to Episeod_Activity_BO. */
    public String videoTitle, coverUrl;
    /** The document's type, genres, year, seasons and story (ScrapeTask 9). */
    public String mediaType, genres, year, seasonCount, story;
    public SharedPreferences prefs;

    public View loaderUrl, mirrorHost, adsUrl, checkLayout, progressView, networkLabel, retryView;
    public ImageView backButton, retryImage, items, networkIcon;
    public TextView episodeNumber, showTitle, yearView, dnsButton, videoList, retryButton, dnsLayout, retryText, networkText;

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
        yearView = findViewById(R.id.movieDateTxt);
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
        networkText = findViewById(R.id.retry_text_info);
        retryView = findViewById(R.id.retry_button_info);
        networkLabel.setVisibility(View.GONE);

        favTitle = getIntent().getStringExtra("title");
        favImg = getIntent().getStringExtra("image");
        detailUrl = getIntent().getStringExtra("detailUrl");
        favKey = detailUrl;
        prefs = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(favImg).apply(new RequestOptions().placeholder(R.drawable.loading_shape)).into(backButton);
        episodeNumber.setText(favTitle);
        items.setImageResource(prefs.getString(favKey, "").equals("1") ? R.drawable.ic_round_favorite_24 : R.drawable.baseline_favorite_border_24);
        items.setOnClickListener(new ButtonClickHandler(this, 1));
        progressView.setOnClickListener(new ButtonClickHandler(this, 0));
        retryView.setOnClickListener(new ButtonClickHandler(this, 2));

        // Everything but the loader stays hidden until the details arrive (InfoFillTask 1).
        for (View v : new View[]{mirrorHost, adsUrl, backButton, episodeNumber, retryImage, checkLayout, showTitle, yearView,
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
        loadDetails();
    }

    /** The site state first: the AppState the application holds, else it is fetched (SourceCallback 5). */
    public final void loadDetails() {
        AppState state = ((MyApplication) getApplication()).rewardedListener;
        if (state != null) {
            runOnUiThread(new app.analytics.TaskRunnable2(this, 26, String.valueOf(state.movieWitcher)));
        } else {
            new modules.SourceFetcher(26).retryOnline(new SourceCallback(this, 5));
        }
    }

    /** The Firestore addresses from the settings, then the document request (UiTaskRunnable 7). */
    public final void applyConfig(PageData pageData) {
        baseUrl = pageData.mainInfoFiresStore;
        embedUrl = pageData.projectsEquals;
        siteRoot = pageData.firestorewitcher;
        separator = pageData.movieInfoString;
        videoTitle = pageData.mainInfoFiresStore;
        coverUrl = pageData.coverBo;
        runOnUiThread(new UiTaskRunnable(this, 7));
    }

    /** The settings fetched again (DelayedTask 14 → UiTask 11). */
    public final void applyPageData(PageData pageData) {
        applyConfig(pageData);
    }

    /** The document could not be read: the loader goes and the retry panel shows. */
    public static void showDetails(Info_Activity_BO activity) {
        activity.loaderUrl.setVisibility(View.GONE);
        activity.networkLabel.setVisibility(View.VISIBLE);
    }

    public static void showError(Info_Activity_BO activity) {
        showDetails(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            String push = showTitle.getText() + "|" + year + "|" + seasonCount + "|" + story + "|" + genres + "|witcher";
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(favTitle, favImg, detailUrl, push);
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
