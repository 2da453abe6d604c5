/*
 * Application object that keeps a static reference to itself, a lazily built shared WebView and
 * the ad-loading entry points. onCreate stores the instance, then starts a BackgroundTask with a
 * StartupAction and two source fetchers whose results go to dispatcher objects. Interstitial
 * loading uses the adUnitId field. Rewarded loading takes its id as an argument and moves itself
 * to the main thread when called from another thread.
 */
package com.lanrivex.see.Server_MO;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.scraper2.TaskRunner;

import app.ui.adapter.AdLoadCallback;

import ads.InterstitialLoadCallback;

import util.HttpUtils;

import net.jalvovia.SourceFetcher;

import app.listeners.ResultDispatcher;

import app.core.AppState;
import app.core.PageData;

import startup.StartupAction;

import tasks.BackgroundTask;

public class MyApplication extends Application {
    public static MyApplication instance;
    public String adUnitId;
    public AppState rewardedListener;
    public PageData interstitialListener;
    public WebView webView;


    public static Context getAppContext() {
        // Requires onCreate to have run, since instance stays null until then.
        return instance.getApplicationContext();
    }

    public final WebView getWebView(Context context) {
        // Built once; later calls return the same WebView and ignore their context argument. Using
        // the application context keeps it from holding on to an Activity.
        if (webView == null) {
            webView = new WebView(context.getApplicationContext());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setEnableSmoothTransition(true);
            // Image loading is switched off and network images are blocked, while other network
            // loads stay allowed.
            settings.setLoadsImagesAutomatically(false);
            settings.setBlockNetworkImage(true);
            settings.setBlockNetworkLoads(false);
            webView.setWebViewClient(new WebViewClient());
        }
        return webView;
    }
    public final void loadInterstitialAd() {
        // Does nothing until adUnitId holds a non-empty id.
        if (adUnitId == null || adUnitId.isEmpty()) return;
        AdRequest adRequest = HttpUtils.buildAdRequest();
        InterstitialAd.load(
                this,
                adUnitId,
                adRequest,
                new InterstitialLoadCallback(this, 12)
        );
    }
    /** Loads the shared interstitial again (after one was shown and closed). */
    public final void reloadAds() {
        // Just another load of the shared interstitial, using the current adUnitId.
        loadInterstitialAd();
    }
    public final void loadRewardedAd(final String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) return;
        // Ads must be loaded on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posts a task carrying the same id to the main looper and returns, so the load below
            // only runs on the main thread.
            new Handler(Looper.getMainLooper())
                    .post(new TaskRunner(this, 22, adUnitId));
            return;
        }
        AdRequest adRequest = HttpUtils.buildAdRequest();
        RewardedAd.load(this, adUnitId, adRequest, new AdLoadCallback(this, 6));
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first, so anything started below that calls getAppContext finds it.
        instance = this;
            BackgroundTask sr = new BackgroundTask(26);
            sr.start(new StartupAction(this, 13));

        SourceFetcher sr2 = new SourceFetcher(null);
        sr2.connectWhenReady(new ResultDispatcher(this,3));
        new modules.SourceFetcher(26).retryOnline(new app.ads.ResultDispatcher(this, 13));
    }
}
