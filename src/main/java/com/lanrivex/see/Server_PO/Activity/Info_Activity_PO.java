/*
 * Drives the details screen for one title. onCreate binds the views, fills the poster, the title
 * and the favourite icon from the extras and prefs, hides everything except the loader and, if a
 * network is connected, calls loadDetails. loadDetails either passes the held kill-switch marker
 * to ActionRunner 6 or starts a new fetch. The settings then reach applyPageData, either directly
 * or through applyConfig; it stores them in the fields and starts both the details request and the
 * seasons request. The static helpers showContent and onLoadFailed take the activity as an
 * argument, so any handler holding the activity can end the load either way.
 */
package com.lanrivex.see.Server_PO.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.ads.ResultDispatcher;
import app.browse.ActionRunner;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.episode.InfoClickListener;
import app.listener.ActionRunnable;
import app.scrape.ResponseRouter;
import app.scrape2.MyListBottomSheet;
import http.HttpRequest;
import modules.SourceFetcher;
import net.jalvovia.HttpClient2;

/**
 * Details of one appsanime (PO) title on the shared activity_info layout. Extras: title, image,
 * detailUrl (the cartoon id), type. The kill switch (AppState.appsAnime) goes through ActionRunner
 * 6 and ActionRunnable 11, which apply the appsanime settings (applyPageData). The details are a
 * form POST cartoon_id = id to baseUrlPo + clientTop with auth_po as Authorization (ActionRunnable
 * 8 → ResponseHandler 13 → ActionRunner 4); the seasons (ResponseRouter 10) enable the episodes
 * button, which opens Episeod_Activity_PO. The heart keeps the favourite in prefs "go2" plus
 * FavoritesStore 5.
 */
public class Info_Activity_PO extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int FLAG_CODE = 0;
    public static final int defaultFlag = 0;

    /**
     * itemKey is the detailUrl extra and keys both the favourite pref and the list entry. typeCode
     * and itemLink are both the type extra.
     */
    public String itemTitle, itemImage, itemKey, itemLink, detailUrl, type, typeCode;
    // Settings (applyPageData)
    public String baseUrlPo, clientTop, authToken, authPo, mainUrl, pathEps, pathSeason, checkImgPo, foundPo,
            referer, cookie, resolvedUrl;
    // Details (ResponseHandler 13)
    public String rating, date;
    /**
     * Prefs file "go2". A value of exactly "1" under itemKey marks the title as a favourite when
     * the icon is chosen in onCreate.
     */
    public SharedPreferences preferences;
    public WebView hiddenWebView;

    /**
     * loadingView is the same view as progressBar; onCreate assigns both.
     */
    public View progressBar, loadingView, errorLayout, retryButton, episodesButton, ratingLabel, contentLayout,
            storyName, episodesLayout, menuButton, backButton;
    public ImageView favoriteButton, errorIcon, posterView;
    public TextView errorText, ratingText, genreText, typeText, dateText, titleView;

    /** Reveals the details views. */
    public static void showContent(Info_Activity_PO activity) {
        // The loader is hidden first. Every view that onCreate hid is shown again except
        // ratingLabel and episodesButton, which keep their current state.
        activity.progressBar.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.posterView.setVisibility(View.VISIBLE);
        activity.titleView.setVisibility(View.VISIBLE);
        activity.ratingText.setVisibility(View.VISIBLE);
        activity.genreText.setVisibility(View.VISIBLE);
        activity.typeText.setVisibility(View.VISIBLE);
        activity.dateText.setVisibility(View.VISIBLE);
        activity.storyName.setVisibility(View.VISIBLE);
        activity.episodesLayout.setVisibility(View.VISIBLE);
        activity.backButton.setVisibility(View.VISIBLE);
        activity.favoriteButton.setVisibility(View.VISIBLE);
        activity.menuButton.setVisibility(View.VISIBLE);
    }

    /** Shows the retry panel; its button reloads through InfoClickListener 2. */
    public static void onLoadFailed(Info_Activity_PO activity) {
        // Each failure attaches a fresh InfoClickListener 2, replacing any earlier one, so the
        // button keeps a single handler however often loading fails.
        activity.progressBar.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
        activity.retryButton.setOnClickListener(new InfoClickListener(activity, 2));
    }

    /** A failed settings fetch ends the same way. */
    public static void onLoadingFinished(Info_Activity_PO activity) {
        // Delegating gives both failure paths the same end screen: the loader hidden and the retry
        // panel shown.
        onLoadFailed(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        contentLayout = findViewById(R.id.card_story);
        ratingText = findViewById(R.id.story);
        ratingLabel = findViewById(R.id.not_story);
        posterView = findViewById(R.id.posterNormalImg);
        titleView = findViewById(R.id.movieNameTxt);
        typeText = findViewById(R.id.movieTimeTxt);
        dateText = findViewById(R.id.movieDateTxt);
        genreText = findViewById(R.id.cattxt);
        backButton = findViewById(R.id.backImg);
        progressBar = findViewById(R.id.prg_info);
        loadingView = progressBar;
        favoriteButton = findViewById(R.id.favImg);
        episodesButton = findViewById(R.id.eps_btn);
        episodesLayout = findViewById(R.id.constrain_Eps);
        storyName = findViewById(R.id.name_story);
        menuButton = findViewById(R.id.list_menu);
        errorLayout = findViewById(R.id.textView_home_info);
        errorIcon = findViewById(R.id.retry_image_info);
        errorText = findViewById(R.id.retry_text_info);
        retryButton = findViewById(R.id.retry_button_info);
        // The rate text stays hidden on this screen, and nothing in this class shows it again.
        findViewById(R.id.movieRateTxt).setVisibility(View.GONE);

        itemTitle = getIntent().getStringExtra("title");
        itemImage = getIntent().getStringExtra("image");
        detailUrl = getIntent().getStringExtra("detailUrl");
        itemKey = detailUrl;
        type = getIntent().getStringExtra("type");
        typeCode = type;
        itemLink = type;

        errorLayout.setVisibility(View.GONE);
        preferences = getSharedPreferences("go2", MODE_PRIVATE);
        Glide.with(this).load(itemImage).placeholder(R.drawable.loading_shape).into(posterView);
        titleView.setText(itemTitle);
        menuButton.setOnClickListener(new InfoClickListener(this, 0));
        // The filled heart is used only when the stored value equals "1". A missing key reads as
        // "" and gives the outline icon.
        favoriteButton.setImageResource(preferences.getString(itemKey, "").equals("1")
                ? R.drawable.ic_round_favorite_24 : R.drawable.baseline_favorite_border_24);
        favoriteButton.setOnClickListener(new InfoClickListener(this, 1));

        // Every details view starts hidden with only the loader showing.
        contentLayout.setVisibility(View.GONE);
        posterView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        ratingText.setVisibility(View.GONE);
        ratingLabel.setVisibility(View.GONE);
        genreText.setVisibility(View.GONE);
        typeText.setVisibility(View.GONE);
        dateText.setVisibility(View.GONE);
        storyName.setVisibility(View.GONE);
        episodesLayout.setVisibility(View.GONE);
        episodesButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        favoriteButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // With no active connected network, the layout is replaced by no_internet and loadDetails
        // never runs. If the connectivity lookup throws, the exception is logged and loading
        // continues.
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

    /** Checks the kill switch, from the AppState the application holds or fetched anew. */
    public final void loadDetails() {
        // The application's rewardedListener field holds the AppState; null means none is held
        // yet.
        AppState appState = ((MyApplication) getApplication()).rewardedListener;
        if (appState != null) {
            String marker = appState.appsAnime;
            Log.d("appsanime_home", marker);
            // The marker is passed on unchanged, and ActionRunner 6 decides what to do with it.
            runOnUiThread(new ActionRunner(this, marker, 6));
        } else {
            // Without a held state, the fetch goes through SourceFetcher 26 and its result reaches
            // ResultDispatcher 20, which is bound to this activity.
            new SourceFetcher(26).retryOnline(new ResultDispatcher(this, 20));
        }
    }

    /** Takes the appsanime settings, then requests the details and the seasons. */
    public final void applyPageData(PageData data) {
        // Paired fields get the same value (baseUrlPo and mainUrl, authPo and authToken), so code
        // reading either name sees the same setting.
        baseUrlPo = data.appsanime;
        mainUrl = data.appsanime;
        clientTop = data.pathinfoPo;
        authPo = data.authPo;
        authToken = data.authPo;
        pathEps = data.pathepsPo;
        pathSeason = data.pathseasonPo;
        checkImgPo = data.checkImgPo;
        foundPo = data.foundPo;
        // runOnUiThread runs ActionRunnable 8 immediately when the caller is already on the UI
        // thread and queues it otherwise, so the details step may start before or after the
        // seasons request below is enqueued.
        runOnUiThread(new ActionRunnable(this, 8));
        HttpClient2 client = new HttpClient2();
        // The parts are joined with no separator added: mainUrl "M", pathSeason "P/" and detailUrl
        // "42" give "MP/42".
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(mainUrl + pathSeason + detailUrl);
        request.header("Authorization", authToken);
        androidx.appcompat.widget.BaseRequest call = new androidx.appcompat.widget.BaseRequest(request);
        // new int[1] is a one-element array starting at 0, shared by reference with ResponseRouter
        // together with the client and the call.
        client.newCall(call).enqueue(new ResponseRouter(this, new int[1], client, call, 10));
    }

    /** The settings fetched when the application held none. */
    public final void applyConfig(PageData data) {
        // Settings that are fetched go through the same path as settings already held by the
        // application.
        applyPageData(data);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            // The list record is pipe-separated: type, date, an empty field, rating, the genre
            // text and the fixed tag appsanime. For example, type "1", date "d", rating "8" and
            // genre "Action" give "1|d||8|Action|appsanime". date and rating stay null until the
            // details arrive and would appear as "null".
            String push = typeCode + "|" + date + "|" + "" + "|" + rating + "|" + genreText.getText() + "|appsanime";
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(itemTitle, itemImage, itemKey, push);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        // Returning false reports any other item as not handled.
        return false;
    }

    /**
     * Finishes the activity.
     */
    public void back_info(View view) {
        finish();
    }
}
