package com.lanrivex.see.Server_DS.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w_2;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ServerListAdapter;
import common.UrlTools;
import compat.CompatActivity;
import core.AppConfig;
import extractors.Extractors;
import fetch.PageFetcher;
import fetch.PageRequest;
import hosts.HostExtractor;
import http.FormData;
import net.jalvovia.HttpClient2;
import http.HttpRequest;
import http.RemoteResolver;
import listeners.CheckCallback;
import listeners.ClickHandler;
import listeners.DelayedResolveTask;
import listeners.ExtractCallback;
import listeners.LinksCallback;
import listeners.MediaCallback;
import listeners.ServerCallback;
import app.callback.StreamCallback;
import app.task.UiTask;
import listeners.VideoCallback;
import app.callback.LinkResolver;
import resolvers.EmbedResolver;
import resolvers.FrameResolver;
import resolvers.ScriptResolver;
import resolvers.ServerListCallback;
import resolvers.WebResolver;
import sources.LinkSource;
import sources.PageSource;
import tasks.PageExtractor;
import tasks.ResponseCallback;
import text.UrlCodec;
import utils.HttpUtils;
import workers.BackgroundTask;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.measurement.n3_2;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

import tgio.rncryptor.RNCryptorNative;

public class Server_Activity_DS extends CompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public String hostKey1;
    public InterstitialAd interstitialAd;
    public String hostKey2;
    public String hostKey3;
    public String hostKey4;
    public String hostKey5;
    public String hostKey6;
    public String hostKey7;
    public String hostKey8;
    public String hostKey9;
    public String hostKey10;
    public String hostKey11;
    public String hostKey12;
    public String hostKey13;
    public String hostKey14;
    public String hostKey15;
    public String hostKey16;
    public String hostKey17;
    public String hostKey18;
    public String hostKey19;
    public String hostKey20;
    public String hostKey21;
    public String hostKey22;
    public RecyclerView recyclerView;
    public ServerListAdapter serverAdapter;
    public String hostKey23;
    public LottieAnimationView lottieView;
    public String hostKey24;
    public ImageView backImage;
    public String episodeName;
    public String showName;
    public String configKey1;
    public String detailUrl;
    public String configKey2;
    public Button dnsButton;
    public String configKey3;
    public LinearLayout dnsLayout;
    public String configKey4;
    public Button retryButton;
    public String configKey5;
    public TextView retryText;
    public String configKey6;
    public LinearLayout checkLayout;
    public String formField;
    public ImageView retryImage;
    public String postPath;
    public String baseUrl;
    public String urlPart1;
    public String hostKey25;
    public String urlPart2;
    public String hostKey26;
    public String urlPart3;
    public String hostKey27;
    public String urlPart4;
    public String hostKey28;
    public String urlPart5;
    public String hostKey29;
    public String qiwiPrefix;
    public String hostKey30;
    public String qiwiSuffix;
    public String hostKey31;
    public String qiwiSeparator;
    public String hostKey32;
    public String pixeSeparator;
    public String hostKey33;
    public String pixePrefix;
    public String hostKey34;
    public String urlPart6;
    public String hostKey35;
    public String urlPart7;
    public String hostKey36;
    public String urlPart8;
    public String hostKey37;
    public String urlPart9;
    public String hostKey38;
    public String urlPart10;
    public String hostKey39;
    public String urlPart11;
    public String hostKey40;
    public String configKey7;
    public final ArrayList servers = new ArrayList<>();
    public final HashSet handledUrls = new HashSet<>();
    public final RNCryptorNative cryptor = new RNCryptorNative();

    public static void resolveStream(Server_Activity_DS activity, String url) {
        new Extractors(18).extractStream(url, new VideoCallback(activity, url, 2));
    }

    public static void resolveMirror(Server_Activity_DS activity, String url) {
        // Two resolvers start on the same url at once, and each reports to its own callback.
        new n3_2(activity, 26, new ExtractCallback(activity, url, 2)).h(url, url);
        new RemoteResolver(null).resolveMirror(url, new LinksCallback(activity, url, 2));
    }

    public static void resolveWeb(Server_Activity_DS activity, String url) {
        // Both calls run for the same url, and either callback may answer first.
        new WebResolver(activity, 28, new StreamCallback(activity, url)).resolveWithReferer(url, url);
        new Extractors(22).extractLink(url, new MediaCallback(activity, url, 1));
    }

    public static void resolveWithReferer(Server_Activity_DS activity, String url) {
        String referer = activity.getBaseUrl(url);
        new Extractors(16).extractWithReferer(url, referer, new VideoCallback(activity, referer, 1));
    }

    public static void resolveHost(Server_Activity_DS activity, String url) {
        String referer = activity.getBaseUrl(url);
        HostExtractor.extract(url, new LinksCallback(activity, referer, 1));
    }

    public static void resolveVideo(Server_Activity_DS activity, String url) {
        String referer = activity.getBaseUrl(url);
        new Extractors(13).extractVideo(url, new ExtractCallback(activity, referer, 1));
    }

    public static void resolveQiwi(Server_Activity_DS activity, String url) {
        // split takes a regular expression, so qiwiSeparator is matched as a regex. There must be
        // exactly two parts: one separator with non-empty text after it. Trailing empty strings
        // are dropped, so "abc" plus the separator gives only one part.
        String[] parts = url.split(activity.qiwiSeparator);
        if (parts.length == 2) {
            // Only the part after the separator is kept, wrapped in qiwiPrefix and qiwiSuffix.
            String convertedUrl = activity.qiwiPrefix + parts[1] + activity.qiwiSuffix;
            System.out.println("convertedQiwiUrl : " + convertedUrl);
            HttpClient2 client = new HttpClient2();
            a_2.o(a_2.n(convertedUrl), client).enqueue(new ResponseCallback(17, activity, convertedUrl, url));
        } else {
            // On a bad format no request is made and no callback runs.
            System.out.println("Invalid URL format");
        }
    }

    public static void resolvePixe(Server_Activity_DS activity, String url) {
        // The same two-part rule as resolveQiwi applies here. Only the text after pixeSeparator is
        // kept, behind pixePrefix.
        String[] parts = url.split(activity.pixeSeparator);
        if (parts.length == 2) {
            String convertedUrl = activity.pixePrefix + parts[1];
            System.out.println("convertedUrlPixe : " + convertedUrl);
            // Resolution starts 3000 ms later on the main thread instead of at once.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedResolveTask(activity, convertedUrl, 0), 3000L);
        } else {
            System.out.println("Invalid URL format");
        }
    }

    public static void resolveFrame(Server_Activity_DS activity, String url) {
        new FrameResolver(activity, 23, new MediaCallback(activity, url, 0)).resolve(url);
    }

    public static void loadServers(Server_Activity_DS activity) {
        // The spinner shows and the DNS panel hides for every reload.
        activity.lottieView.setVisibility(View.VISIBLE);
        activity.dnsLayout.setVisibility(View.GONE);
        // The list is emptied before fetching, so entries from an earlier load never mix with the
        // new ones.
        activity.servers.clear();
        HttpClient2 client = new HttpClient2();
        HttpRequest builder = a_2.n("https://config.example/app/server_web_ds.json");
        w_2 request = new w_2(builder);
        // This is a one-element array, so the callback can change the count while it holds the
        // same client and request.
        int[] attempts = {0};
        client.execute(request).enqueue(new ServerListCallback(activity, attempts, client, request, 19));
    }

    public static void resolveRemote(Server_Activity_DS activity, String url) {
        // The returned value is not used.
        activity.getBaseUrl(url);
        new RemoteResolver(null).resolveStream(url, new StreamCallback(activity, url));
    }

    public static void resolveMedia(Server_Activity_DS activity, String url) {
        new RemoteResolver(null).resolveMedia(url, new LinksCallback(activity, url, 0));
        new Extractors(14).extractMedia(url, new VideoCallback(activity, url, 0));
    }

    public static void resolveInBackground(Server_Activity_DS activity, String url) {
        new Thread(new BackgroundTask(activity, 29, url)).start();
    }

    public static void resolveWithUserAgent(Server_Activity_DS activity, String url) {
        Extractors extractors = new Extractors(21);
        ExtractCallback callback = new ExtractCallback(activity, url, 0);
        PageRequest request = HttpUtils.newRequest(url, "Referer", url);
        // A fixed desktop browser user agent is sent, with the page url itself as Referer.
        request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new PageFetcher(request).fetch(new ResponseCallback(9, extractors, url, callback));
    }

    // Posts the url as a url-encoded form field to baseUrl + postPath
    public static void postForm(Server_Activity_DS activity, String url) {
        HttpClient2 client = new HttpClient2();
        // baseUrl and postPath are set only by applyConfig, so they stay null until a config has
        // been applied.
        String postUrl = activity.baseUrl + activity.postPath;
        ArrayList names = new ArrayList<>();
        ArrayList values = new ArrayList<>();
        String fieldName = activity.formField;
        // The field name and the value are encoded with the same reserved-character set before
        // being placed in the form body.
        names.add(UrlCodec.encode(fieldName, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91));
        values.add(UrlCodec.encode(url, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91));
        FormData body = new FormData(names, values);
        HttpRequest builder = new HttpRequest();
        builder.setUrl(postUrl);
        builder.setMethod("POST", body);
        a_2.o(builder, client).enqueue(new ServerCallback(activity));
    }

    public static void resolvePage(Server_Activity_DS activity, String url) {
        new PageExtractor(1, activity, new LinksCallback(activity, url, 4)).extract(url);
    }

    public static void resolveEmbed(Server_Activity_DS activity, String url) {
        // Both resolvers send baseUrl as referer, not the embed url.
        new FrameResolver(activity, 22, new StreamCallback(activity, url)).resolveWithReferer(url, activity.baseUrl);
        new EmbedResolver(activity, 22, new MediaCallback(activity, url, 4)).resolveWithReferer(url, activity.baseUrl);
    }

    public static void resolveScript(Server_Activity_DS activity, String url) {
        new ScriptResolver(activity, 23, new ExtractCallback(activity, url, 5)).resolveWithReferer(url, activity.baseUrl);
        new PageExtractor(2, activity, new LinksCallback(activity, url, 5)).extractWithReferer(url, activity.baseUrl);
    }

    public static void showRetry(Server_Activity_DS activity) {
        activity.checkLayout.setVisibility(View.VISIBLE);
        // The list is emptied when the retry panel shows, so a retry starts from nothing.
        activity.servers.clear();
        activity.retryButton.setOnClickListener(new ClickHandler(activity, 1));
    }

    public static void resolveSource(Server_Activity_DS activity, String url) {
        new PageSource(activity, new ExtractCallback(activity, url, 4)).load(url, url);
    }

    public static void resolveLink(Server_Activity_DS activity, String url) {
        new LinkSource(new MediaCallback(activity, url, 3), 9).load(url);
    }

    public static void resolveUqload(Server_Activity_DS activity, String url) {
        // The referer is scheme and host only, and it may be null when the url has no scheme or
        // host.
        String referer = activity.getBaseUrl(url);
        System.out.println("uqload_referer : " + referer);
        new LinkResolver(new StreamCallback(activity, referer), 29).resolve(url);
    }

    public static void resolveDirect(Server_Activity_DS activity, String url) {
        String referer = activity.getBaseUrl(url);
        new LinkResolver(new VideoCallback(activity, referer, 3), 27).resolveDirect(url);
    }

    public static void resolveWebPage(Server_Activity_DS activity, String url) {
        String referer = activity.getBaseUrl(url);
        new WebResolver(activity, 21, new LinksCallback(activity, referer, 3)).resolve(url);
    }

    public static void checkUrl(Server_Activity_DS activity, String url) {
        UrlTools.check(url, new CheckCallback(activity));
    }

    public static void resolveRemoteSource(Server_Activity_DS activity, String url) {
        new RemoteResolver(null).resolveSource(url, new ExtractCallback(activity, url, 3));
    }

    public static void resolveSourceLink(Server_Activity_DS activity, String url) {
        new Extractors(10).extractSource(url, new MediaCallback(activity, url, 2));
    }

    public static void resolveWithContext(Server_Activity_DS activity, String url) {
        new Extractors(17).extractWithContext(activity, url, new StreamCallback(activity, url));
    }

    public final void applyConfig(AppConfig config) {
        configKey7 = config.configKey7;
        baseUrl = config.baseUrl;
        configKey1 = config.configKey1;
        configKey2 = config.configKey2;
        configKey3 = config.configKey3;
        configKey4 = config.configKey4;
        configKey5 = config.configKey5;
        configKey6 = config.configKey6;
        formField = config.formField;
        postPath = config.postPath;
        // All fields are assigned before the UI task is posted, so the task sees the full config.
        runOnUiThread(new UiTask(this, 1));
    }

    // Returns scheme://host without a leading "www.", or null if the url has no scheme or host
    public final String getBaseUrl(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme != null && host != null) {
                return scheme + "://" + (host.startsWith("www.") ? host.substring(4) : host);
            }
        } catch (URISyntaxException e) {
            // A malformed url is logged and falls through to null.
            e.printStackTrace();
        }
        return null;
    }

    public final void refreshUi() {
        runOnUiThread(new UiTask(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_server);
        // Ads are initialised before any interstitial can be loaded or shown.
        MobileAds.initialize(this);
        if (Build.VERSION.SDK_INT >= 35) {
            com.google.android.gms.internal.ads.a_2.n(getWindow());
            HttpUtils.applyInsets(9, findViewById(android.R.id.content));
        }
        setSupportActionBar((Toolbar) findViewById(R.ResourceIds.toolbar_quality));
        getSupportActionBar().setTitle("");
        episodeName = getIntent().getStringExtra("eps");
        showName = getIntent().getStringExtra("name");
        detailUrl = getIntent().getStringExtra("detailUrl");
        ((TextView) findViewById(R.ResourceIds.text_quality_toolbar)).setText(episodeName);
        backImage = (ImageView) findViewById(R.ResourceIds.back_quality);
        lottieView = (LottieAnimationView) findViewById(R.ResourceIds.progressBar_video);
        TextView notFoundText = (TextView) findViewById(R.ResourceIds.text_not);
        recyclerView = (RecyclerView) findViewById(R.ResourceIds.recyclerView_video);
        dnsButton = (Button) findViewById(R.ResourceIds.dns_button);
        dnsLayout = (LinearLayout) findViewById(R.ResourceIds.linear_dns);
        retryImage = (ImageView) findViewById(R.ResourceIds.retry_image);
        retryButton = (Button) findViewById(R.ResourceIds.retry_button);
        retryText = (TextView) findViewById(R.ResourceIds.retry_text);
        checkLayout = (LinearLayout) findViewById(R.ResourceIds.linear_check);
        checkLayout.setVisibility(View.GONE);
        // A config already held by the application is applied straight away. Otherwise it is
        // requested remotely and handled by ServerCallback.
        AppConfig config = ((MyApplication) getApplication()).config;
        if (config != null) {
            applyConfig(config);
        } else {
            new RemoteResolver(null).loadConfig(new ServerCallback(this));
        }
        backImage.setOnClickListener(new ClickHandler(this, 0));
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                // This replaces the whole layout after the views above were bound, so those
                // references then point to views no longer on screen.
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This closes the screen directly and skips the interstitial that onBackPressed would show.
     */
    public void back_info(View view) {
        finish();
    }

    @Override
    public final void onBackPressed() {
        InterstitialAd ad = interstitialAd;
        // While an interstitial is loaded, Back shows it and does not call super, so the activity
        // stays open. Only when no ad is loaded does Back close it.
        if (ad != null) {
            ad.show(this);
        } else {
            super.onBackPressed();
        }
    }
}
