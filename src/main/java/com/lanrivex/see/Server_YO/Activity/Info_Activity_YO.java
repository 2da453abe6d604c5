/*
 * Binds the shared detail layout into fields whose names differ from the views they hold: adsUrl
 * is the loader, episodeNumber the poster and retryImage the title text. It hides every detail
 * view, sets the heart from the "go2" preferences and only then checks the network. When online
 * with an AppState present, the weyak marker is logged and passed to ActionRunnable 24 on the UI
 * thread. With a null AppState nothing further starts and the loader stays visible. The list menu
 * packs the parsed details into a pipe-separated record for MyListBottomSheet.
 */
package com.lanrivex.see.Server_YO.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.browse2.ActionRunnable;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.scrape2.MyListBottomSheet;
import app.ui.handlers.InfoClickHandler;

/**
 * Details of one weyak (YO) title on the shared activity_info layout. Extras: title, image,
 * detailUrl (the content id). The kill switch (AppState.weyak) goes through ActionRunnable 24;
 * CallbackRunnable 8 takes the weyak settings (networkToken, basePath, referer) and CallbackRunnable
 * 7 requests networkToken + basePath + id with referer_weyak as Referer and Origin.
 * NetworkResponseCallback 0 reads synopsis, content_type and genres, and UiDispatchTask shows them.
 * The heart keeps the favourite in prefs "go2" plus FavoritesStore 5.
 */
public class Info_Activity_YO extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int DEFAULT_INDEX = 0;

    public String itemTitle, itemImage, itemId;
    // Settings (CallbackRunnable 8) and the cover path of the weyak config.
    public String networkToken, basePath, referer, origin, cover;
    // Details (NetworkResponseCallback 0): synopsis, content_type and genres.
    public String networkLabel, pageLabel, pageUrl;
    public SharedPreferences preferences;

    /**
     * Some of these share one view: loadingView is adsUrl, userAgentText is errorLayout and
     * videoList is favoriteButton.
     */
    public View adsUrl, loadingView, progressView, errorLayout, userAgentText, mirrorHost, cacheUrl, backButton,
            episodeNumber, retryImage, checkLayout, videoList, items, reloadButton;
    public TextView showTitle, detailUrl, dnsButton, dnsLayout, retryButton, retryText, errorText;
    public ImageView favoriteButton, errorIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        progressView = findViewById(R.id.card_story);
        retryButton = findViewById(R.id.story);
        episodeNumber = findViewById(R.id.posterNormalImg);
        retryImage = findViewById(R.id.movieNameTxt);
        showTitle = findViewById(R.id.movieRateTxt);
        backButton = findViewById(R.id.backImg);
        adsUrl = findViewById(R.id.prg_info);
        loadingView = adsUrl;
        detailUrl = findViewById(R.id.movieDateTxt);
        dnsButton = findViewById(R.id.movieTimeTxt);
        favoriteButton = findViewById(R.id.favImg);
        videoList = favoriteButton;
        dnsLayout = findViewById(R.id.cattxt);
        retryText = findViewById(R.id.not_story);
        mirrorHost = findViewById(R.id.eps_btn);
        cacheUrl = findViewById(R.id.constrain_Eps);
        checkLayout = findViewById(R.id.name_story);
        items = findViewById(R.id.list_menu);
        errorLayout = findViewById(R.id.textView_home_info);
        userAgentText = errorLayout;
        errorIcon = findViewById(R.id.retry_image_info);
        errorText = findViewById(R.id.retry_text_info);
        reloadButton = findViewById(R.id.retry_button_info);

        itemTitle = getIntent().getStringExtra("title");
        itemImage = getIntent().getStringExtra("image");
        itemId = getIntent().getStringExtra("detailUrl");
        // cover stays null when the application holds no PageData.
        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            cover = pageData.coverYo;
        }

        errorLayout.setVisibility(View.GONE);
        preferences = getSharedPreferences("go2", MODE_PRIVATE);
        // episodeNumber holds the posterNormalImg view and is declared as View, so it is cast for
        // Glide; loading_shape shows until the image arrives.
        Glide.with(this).load(itemImage).placeholder(R.drawable.loading_shape).into((ImageView) episodeNumber);
        ((TextView) retryImage).setText(itemTitle);
        items.setOnClickListener(new InfoClickHandler(this, 0));
        // Only the stored value "1" under the item id shows the filled heart; a missing key reads
        // as "" and shows the outline.
        favoriteButton.setImageResource(preferences.getString(itemId, "").equals("1")
                ? R.drawable.ic_round_favorite_24 : R.drawable.baseline_favorite_border_24);
        favoriteButton.setOnClickListener(new InfoClickHandler(this, 1));
        // The retry handler is attached now, while its panel is still hidden, so it is ready
        // whenever the error panel is shown.
        reloadButton.setOnClickListener(new InfoClickHandler(this, 2));

        // Every details view starts hidden with only the loader showing; UiDispatchTask reveals
        // them.
        cacheUrl.setVisibility(View.GONE);
        mirrorHost.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        episodeNumber.setVisibility(View.GONE);
        retryImage.setVisibility(View.GONE);
        checkLayout.setVisibility(View.GONE);
        showTitle.setVisibility(View.GONE);
        detailUrl.setVisibility(View.GONE);
        dnsButton.setVisibility(View.GONE);
        // videoList is the heart button, so this line hides the favourite icon together with the
        // details.
        videoList.setVisibility(View.GONE);
        items.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        dnsLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        retryText.setVisibility(View.GONE);
        adsUrl.setVisibility(View.VISIBLE);

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
                // Returning here while offline means the kill-switch task never starts.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The kill switch comes from the AppState the application holds.
        AppState appState = ((MyApplication) getApplication()).rewardedListener;
        if (appState != null) {
            String marker = appState.weyak;
            Log.d("weyak_remove", marker);
            runOnUiThread(new ActionRunnable(this, marker, 24));
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            // Six fields, the second and third always empty. For pageLabel "P", networkLabel "N"
            // and pageUrl "G" the record is "P|||N|G|weyak". A detail that has not been parsed yet
            // is still null and appears in the record as the text "null".
            String push = pageLabel + "|" + "" + "|" + "" + "|" + networkLabel + "|" + pageUrl + "|weyak";
            MyListBottomSheet bottomSheet = MyListBottomSheet.newInstance(itemTitle, itemImage, itemId, push);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            return true;
        }
        // Any other item is reported as unhandled.
        return false;
    }

    /**
     * Public with a View parameter so a layout's onClick attribute can name it; it only finishes
     * the activity.
     */
    public void back_info(View view) {
        finish();
    }
}
