/*
 * Bundles the app's page fetches, stream-link extraction and network wait logic around one mode
 * value. Most fetch methods build an app.http.HttpRequest, often with a desktop Chrome agent in
 * req.f and the page itself as Referer, then run it through f3.HttpClient. Each response goes to a
 * handler object that receives this fetcher, the url or activity, the caller's listener and a
 * numeric tag. Static helpers unpack packed JavaScript for a file link, parse a JSON site list,
 * and turn campaign models into message actions. retryOnline and requestWhenOnline send a request
 * when the device is online; when it is offline, registerNetworkCallback waits for a connection.
 */
package modules;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lanrivex.see.Server_MO.MyApplication;

import app.callback.DonePairCallback;
import app.callback.ErrorItemsCallback;
import app.callback.ErrorItemsListener;
import app.callback.GroupListener;
import app.callback.GroupLoadListener;
import app.callback.ItemListener;
import app.callback.ItemsHandler;
import app.callback.ItemsNotifier;
import app.callback.ItemsPublisher;
import app.callback.ListLoadListener;
import app.callback.PairLoadListener;
import app.callback.PairsCallback;
import app.callback.PairsNotifier;
import app.callback.ResponseHandler2;
import dc.ServerVideoCallback;
import app.callback.SuccessErrorListener;
import app.core.InfoListener;
import net.jalvovia.HttpClient2;
import app.core.NetworkWaiter;
import app.core.ReadyReceiver;
import app.core.AppState;
import app.extractor.CardHolder;
import forms.ConsentForm;
import retry.RetryCallback;
import util.HttpUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import na.CampaignButton;
import na.CampaignText;
import na.CampaignAction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sources.SourceProvider;
import sources.SourceReader;
import sources.SourceStream;

import streams.StreamKind;

public final class SourceFetcher implements SourceProvider {

    public static SourceFetcher instance;

    // selects the behaviour of isReady, size and toString
    public int mode;

    /**
     * For each packed eval(function(p,a,c,k,e,d)...) block, the text is rebuilt with a fixed
     * split('|'),0,{})) tail and unpacked. The first file:"..." value found is returned. Each
     * candidate is logged before filtering, and each unpacked body is logged too.
     */
    public static String unpackStreamUrl(SourceFetcher sourceFetcher, String html) {
        // Only dereferences the fetcher, so a null argument throws NullPointerException;
        // extractStreamUrl and parseSiteConfig do the same.
        sourceFetcher.getClass();
        // DOTALL lets the lazy group match a packed script body that spans
        // several lines.
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split", Pattern.DOTALL).matcher(html);

        // The lazy group stops at the first split after each eval, so each match covers one packed
        // block and later blocks are tried in order.
        while (matcher.find()) {
            String packedJs = "eval(function(p,a,c,k,e,d)" + matcher.group(1) + "split('|'),0,{}))";
            Log.d("jsPackedLULU", packedJs);

            // Only blocks whose rebuilt text contains file are unpacked, since only a file value
            // is sought.
            if (!packedJs.contains("file")) {
                continue;
            }
            String unpacked = HttpUtils.unpack(packedJs, 4);
            Log.d("LuLustreamUnpacked", unpacked);

            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpacked);
            if (fileMatcher.find()) {
                return fileMatcher.group(1);
            }
        }

        // Reached when no block unpacks to a file value, including when the html holds no packed
        // block at all.
        return null;
    }

    /**
     * Runs the same search as unpackStreamUrl, but it logs nothing and has no DOTALL flag. A
     * packed body that spans lines between eval and split is therefore not matched.
     */
    public static String extractStreamUrl(SourceFetcher sourceFetcher, String html) {
        sourceFetcher.getClass();
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(html);

        while (matcher.find()) {
            String packedJs = "eval(function(p,a,c,k,e,d)" + matcher.group(1) + "split('|'),0,{}))";
            if (!packedJs.contains("file")) {
                continue;
            }
            String unpacked = HttpUtils.unpack(packedJs, 4);

            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpacked);
            if (fileMatcher.find()) {
                return fileMatcher.group(1);
            }
        }

        return null;
    }

    /**
     * Throws JSONException if the text is not an object or has no "data" array. An empty array
     * returns an AppState with nothing assigned. Only the first element is read, and a missing
     * key becomes "".
     */
    public static AppState parseSiteConfig(SourceFetcher sourceFetcher, String json) throws JSONException {
        // Each optString below reads the same first element; keys are lowercase while the AppState
        // fields are camel case.
        sourceFetcher.getClass();
        JSONArray data = new JSONObject(json).getJSONArray("data");
        AppState config = new AppState();
        if (data.length() > 0) {
            JSONObject sites = data.getJSONObject(0);
            config.timeMovies = sites.optString("timemovies", "");
            config.topCinema = sites.optString("topcinema", "");
            config.coolCima = sites.optString("coolcima", "");
            config.dramaSlayer = sites.optString("dramaslayer", "");
            config.seeDrama = sites.optString("seedrama", "");
            config.weyak = sites.optString("weyak", "");
            config.dramaWorld = sites.optString("dramaworld", "");
            config.fasel = sites.optString("fasel", "");
            config.eisk = sites.optString("eisk", "");
            config.movieWitcher = sites.optString("moviewitcher", "");
            config.animHq = sites.optString("animhq", "");
            config.appsAnime = sites.optString("appsanime", "");
            config.aflaam = sites.optString("aflaam", "");
            config.wecima = sites.optString("wecima", "");
            config.anime3rb = sites.optString("anime3rb", "");
            config.movizHome = sites.optString("movizhome", "");
            config.iFushaar = sites.optString("ifushaar", "");
            config.animeSlayer = sites.optString("animeslayer", "");
            config.animeWitcher = sites.optString("animewitcher", "");
            config.arabicToons = sites.optString("arabictoons", "");
        }
        return config;
    }

    /**
     * When the button equals the default instance, the builder is returned with no button set.
     * Otherwise a button colour and a text model with a colour are both required. Empty strings
     * count as missing. The text colour is checked first, so a model missing both colours reports
     * the text error.
     */
    public static bb.MessageAction decodeButtonAction(CampaignAction action, CampaignButton button) {
        k2.MessageActionBuilder builder = actionBuilder(action);
        // The default instance means no button, so the result carries only what actionBuilder set.
        if (!button.equals(CampaignButton.getDefaultInstance())) {
            String buttonColor = null;
            if (!TextUtils.isEmpty(button.getButtonHexColor())) {
                buttonColor = button.getButtonHexColor();
            }
            bb.MessageText buttonText = null;
            if (button.hasText()) {
                CampaignText textModel = button.getText();
                // Empty text becomes null and is allowed; only the colour decides whether the text
                // model is valid.
                String text = !TextUtils.isEmpty(textModel.getText()) ? textModel.getText() : null;
                String textColor = null;
                if (!TextUtils.isEmpty(textModel.getHexColor())) {
                    textColor = textModel.getHexColor();
                }
                if (TextUtils.isEmpty(textColor)) {
                    throw new IllegalArgumentException("Text model must have a color");
                }
                buttonText = new bb.MessageText(text, textColor);
            }
            // Checked after the text model, so a button with a text model lacking colour reports
            // the text error even if its own colour is missing too.
            if (TextUtils.isEmpty(buttonColor)) {
                throw new IllegalArgumentException("Button model must have a color");
            }
            // Reached only when hasText is false. A button with a colour and no text model
            // therefore ends here, while a button lacking both colour and text fails on the colour
            // first.
            if (buttonText == null) {
                throw new IllegalArgumentException("Button model must have text");
            }
            builder.button = new bb.MessageButton(buttonText, buttonColor);
        }
        return builder.build();
    }

    /**
     * Uses the same rule as the button text: a null or empty hex colour throws
     * IllegalArgumentException, while empty text becomes null.
     */
    public static bb.MessageText decodeText(CampaignText textModel) {
        String color = null;
        if (!TextUtils.isEmpty(textModel.getHexColor())) {
            color = textModel.getHexColor();
        }
        String text = null;
        if (!TextUtils.isEmpty(textModel.getText())) {
            text = textModel.getText();
        }
        if (TextUtils.isEmpty(color)) {
            throw new IllegalArgumentException("Text model must have a color");
        }
        return new bb.MessageText(text, color);
    }

    /**
     * A null or empty action URL leaves builder.actionUrl unset.
     */
    public static k2.MessageActionBuilder actionBuilder(CampaignAction action) {
        k2.MessageActionBuilder builder = new k2.MessageActionBuilder(16, 0);
        if (!TextUtils.isEmpty(action.getActionUrl())) {
            String actionUrl = action.getActionUrl();
            if (!TextUtils.isEmpty(actionUrl)) {
                builder.actionUrl = actionUrl;
            }
        }
        return builder;
    }

    /**
     * Mode 5 falls to the default branches of isReady, size and toString, so items are treated as
     * SourceReader.
     */
    public SourceFetcher() {
        this(5);
    }

    public SourceFetcher(int mode) {
        this.mode = mode;
    }

    /**
     * The context is only null-checked, not stored; Glide's checkNotNull throws
     * NullPointerException for null. The mode is set to 11.
     */
    public SourceFetcher(Context context) {
        this.mode = 11;
        com.bumptech.glide.util.Preconditions.checkNotNull(context);
    }

    /**
     * The kind argument is ignored. Mode 28 makes isReady and size cast items to SourceStream.
     */
    public SourceFetcher(StreamKind kind) {
        this(28);
    }

    /**
     * The kind argument is ignored. Mode 29 uses the SourceReader branches.
     */
    public SourceFetcher(ReaderKind kind) {
        this(29);
    }

    /**
     * A null url sends no request and calls onStart directly. Otherwise the response goes to a
     * ConsentForm tagged 17 with the url and listener.
     */
    public final void fetchPage(String url, GroupListener formLoadListener) {
        if (url != null) {
            app.http.HttpRequest req = new app.http.HttpRequest(url);
            f3.HttpClient c = new f3.HttpClient(req);

            c.execute(new ConsentForm(this, url, formLoadListener, 17));
        } else {
            formLoadListener.onStart();
        }
    }

    /**
     * The text after the last slash is the video id, for example .../video/x8abc gives
     * .../metadata/video/x8abc. A url with no slash keeps the whole string because lastIndexOf
     * returns -1, and a trailing slash gives an empty id.
     */
    public final void fetchDailymotionMetadata(String url, ErrorItemsListener formLoadListener) {
        String metadataUrl = "https://www.dailymotion.com/player/metadata/video/";
        int slashIndex = url.lastIndexOf("/");
        metadataUrl = metadataUrl + url.substring(slashIndex + 1);

        app.http.HttpRequest req = new app.http.HttpRequest(metadataUrl);
        f3.HttpClient c = new f3.HttpClient(req);

        CardHolder handler = new CardHolder(this, formLoadListener, 20);
        // The text answer goes to the handler.
        c.execute(handler);
    }

    /**
     * Sends the page as its own Referer with a Chrome 70 agent in req.f; the response goes to a
     * ConsentForm tagged 21.
     */
    public final void fetchWithReferer(String url, ItemsPublisher list) {
        app.http.HttpRequest req = HttpUtils.withHeader(url, "Referer", url);
        req.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";

        f3.HttpClient c = new f3.HttpClient(req);
        c.execute(new ConsentForm(this, url, list, 21));
    }

    /**
     * Uses the Chrome 103 agent string and no Referer; the result goes to ResponseHandler2 tag 3.
     */
    public final void fetchWithUserAgent(String url, GroupLoadListener listener) {
        app.http.HttpRequest req = new app.http.HttpRequest(url);
        req.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36";

        f3.HttpClient c = new f3.HttpClient(req);
        c.execute(new ResponseHandler2(3, this, url, listener));
    }

    public final void fetchSecure(String url, ErrorItemsCallback cb) {
        app.http.HttpRequest req = HttpUtils.withHeader(!url.startsWith("https") ? url.replaceFirst("http", "https") : url, "User-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");

        f3.HttpClient c = new f3.HttpClient(req);
        c.execute(new ServerVideoCallback(this, 1, cb));
    }

    public final void fetchPageAgent(String url, ListLoadListener listener) {
        app.http.HttpRequest req = new app.http.HttpRequest(url);
        req.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";

        f3.HttpClient c = new f3.HttpClient(req);
        c.execute(new ResponseHandler2(16, this, url, listener));
    }

    /**
     * When offline it hands the client, listener and retry count to registerNetworkCallback and
     * returns without a request. When online it enqueues one request for the JSON address built by
     * ServerSetting.url. A RetryCallback holding the same client, listener and count handles the
     * response.
     */
    public final void requestWhenOnline(HttpClient2 okHttpClient, InfoListener mainInfoHelper, int maxRetries) {
        if (!isNetworkConnected()) {
            registerNetworkCallback(okHttpClient, mainInfoHelper, maxRetries);
            return;
        }

        android.support.v4.media.session.RequestTextViewUtils
                .newCall(
                        android.support.v4.media.session.RequestTextViewUtils.newRequest(net.jalvovia.ServerSetting.url("https://ads.media-panel.example/app/remove-site.json")),
                        okHttpClient
                )
                .enqueue(
                        new RetryCallback(
                                this,
                                okHttpClient,
                                mainInfoHelper,
                                maxRetries
                        )
                );
    }

    @Override
    public final boolean isReady(Object item) {
        switch (this.mode) {
            case 28:
                return ((SourceStream) item).hasData();
            default:
                return ((SourceReader) item).hasData();
        }
    }

    @Override
    public final int size(Object item) {
        switch (this.mode) {
            case 28:
                return ((SourceStream) item).dataSize();
            default:
                return ((SourceReader) item).dataSize();
        }
    }

    /**
     * A null url returns without touching the listener, unlike fetchPage, which calls onStart.
     */
    public final void fetchWithRefererIfPresent(String url, PairLoadListener listener) {
        if (url == null) {
            return;
        }

        app.http.HttpRequest req = HttpUtils.withHeader(url, "Referer", url);
        req.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";

        f3.HttpClient c = new f3.HttpClient(req);
        c.execute(new ConsentForm(this, url, listener, 23));
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void retryOnline(InfoListener mainInfoHelper) {
        // Each call builds a new HttpSession and allows 3 retries.
        net.jalvovia.HttpSession okHttpClient = new net.jalvovia.HttpSession();
        requestWhenOnline(okHttpClient, mainInfoHelper, 3);
    }

    public final void fetchPlain(String url, SuccessErrorListener listener) {
        app.http.HttpRequest req = new app.http.HttpRequest(url);
        req.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";

        f3.HttpClient c = new f3.HttpClient(req);
        c.execute(new ConsentForm(this, url, listener, 25));
    }

    public final void fetchWithRefererHeader(String url, ItemsHandler listener) {
        app.http.HttpRequest req = HttpUtils.withHeader(url, "Referer", url);
        req.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";

        f3.HttpClient c = new f3.HttpClient(req);
        c.execute(new ConsentForm(this, url, listener, 27));
    }

    @Override
    public final String toString() {
        // Only mode 27, which can be set only through SourceFetcher(int), gives the fixed text.
        switch (this.mode) {
            case 27:
                return "service config is unused";
            default:
                return super.toString();
        }
    }

    /**
     * The request goes to url, but the handler receives pageUrl. The agent is the Chrome 103
     * string.
     */
    public final void fetchWithAgentAndRedirect(String url, String pageUrl, PairsNotifier cb) {
        app.http.HttpRequest req = new app.http.HttpRequest(url);
        req.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36";
        f3.HttpClient client = new f3.HttpClient(req);
        client.execute(new ConsentForm(this, pageUrl, cb, 29));
    }

    /**
     * Uses a fresh HttpSession and calls e on the call rather than enqueue. ResponseHandler2 tag 1
     * receives the activity instead of a url.
     */
    public final void requestWithActivity(Activity act, String url, DonePairCallback cb) {
        net.jalvovia.HttpSession okHttpClient = new net.jalvovia.HttpSession();

        android.support.v4.media.session.RequestTextViewUtils
                .newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(url), okHttpClient)
                .e(
                        new ResponseHandler2(
                                1,
                                this,
                                act,
                                cb
                        )
                );
    }

    public final void fetchWithAgentCallback(String url, ItemsNotifier handler) {
        app.http.HttpRequest req = new app.http.HttpRequest(url);
        req.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";

        f3.HttpClient c = new f3.HttpClient(req);
        c.execute(new ResponseHandler2(7, this, url, handler));
    }

    /**
     * A null url returns silently. Only a Referer header is set, with no agent string.
     */
    public final void fetchWhenUrlPresent(String url, PairsCallback listener) {
        if (url == null) {
            return;
        }

        app.http.HttpRequest req = HttpUtils.withHeader(url, "Referer", url);

        f3.HttpClient c = new f3.HttpClient(req);
        c.execute(new ResponseHandler2(11, this, url, listener));
    }

    /**
     * Sets a Referer and the Chrome 70 agent; the result goes to ResponseHandler2 tag 13.
     */
    public final void fetchWithRefererAndAgent(String url, ItemListener listener) {
        app.http.HttpRequest req = HttpUtils.withHeader(url, "Referer", url);
        req.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";

        f3.HttpClient c = new f3.HttpClient(req);
        c.execute(new ResponseHandler2(13, this, url, listener));
    }

    public final void registerNetworkCallback(HttpClient2 okHttpClient, InfoListener mainInfoHelper, int maxRetries) {
        Log.d("NetworkMonitor", "Waiting for network...");

        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // API 24 (N) and later register a default network callback; older versions fall back to a
        // receiver for the CONNECTIVITY_CHANGE broadcast. Both get this fetcher, the client,
        // listener, retry count and tag 1. Each call registers another one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(new NetworkWaiter(this, connectivityManager, okHttpClient, mainInfoHelper, maxRetries, 1));
        } else {
            ReadyReceiver receiver = new ReadyReceiver(this, okHttpClient, mainInfoHelper, maxRetries, 1);
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            MyApplication.getAppContext().registerReceiver(receiver, filter);
        }
    }
}
