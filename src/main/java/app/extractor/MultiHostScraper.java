package app.extractor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;



import calls.HttpCall;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.internal.measurement.v_2;




import errors.ErrorEvent;


import util.HttpUtils;

import holders.ListenerHolder;

import app.stream.HostedStream;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;




import app.result.StreamResult;

import listeners.ResultCallback;




import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpResponse;
import net.jalvovia.SourceFetcher;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;



import com.bumptech.glide.util.pool.FactoryPools;


import requests.Request;
import requests.RequestBuilder;

import app.callback.AflamLink;
import app.callback.ErrorLinkCallback;
import app.callback.ItemListListener;
import app.callback.LinkCallback;
import dc.ServerVideoCallback;
import app.callback.TextPair;
import app.callback.TitleListener;
import app.callback.VideoSourceHandler;

import app.inappmessaging.store.BaseDatabase;

import app.media.sources.ServerTaskHandler;


/**
 * Holds several unrelated roles in one type: kind picks the role, and primary and secondary hold
 * whatever that role needs. Each method casts the fields to the types its kind expects, so calling
 * it under another kind fails with ClassCastException.
 */
public final class MultiHostScraper implements ResultCallback, HttpCallback {
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Kind 7 gets an AtomicReference and the SimpleMap that putLoaders uses. Kind 8 leaves both
     * fields null, and kind 12 sets only a HashMap. Every other kind gets the TimedCache and
     * digest pool that getCachedDigest and hexDigest rely on.
     */
    public MultiHostScraper(int i) {
        this.kind = i;
        if (i != 7) {
            if (i != 8) {
                if (i != 12) {
                    this.primary = new com.bumptech.glide.util.LruCache(1000L);
                    this.secondary = FactoryPools.threadSafe(10, new ListenerHolder(this, 25));
                    return;
                }
                this.primary = new HashMap();
                return;
            }
            return;
        }
        // Kind 7 (Glide's ModelToResourceClassCache, with putLoaders): library internal R8 merged here; no call of the app selects it.
    }

    // (BaseDatabase, int) constructor: Room's invalidation-tracker internals, merged here by R8; no call of the app selects it.

    /**
     * Arguments run secondary, primary, kind; the next constructor takes primary first.
     */
    public MultiHostScraper(Object secondary, Object primary, int type) {
        this.kind = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    public MultiHostScraper(Object primary, int type, Object secondary) {
        this.kind = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both fields stay null; only methods that ignore them are usable.
     */
    public MultiHostScraper(int i, int unused) {
        this.kind = i;
    }

    public MultiHostScraper(Uri uri) {
        this.kind = 9;
        this.primary = uri;
    }

    // (AnalyticsData) constructor: Firebase Analytics internal, merged here by R8; no call of the app selects it.

    // quoteJsonStrings: Moshi's JsonReader.Options.of, merged here by R8; no call of the app selects it.

    /**
     * The lazy group ends each match at the first split('|') after an eval(function(p,a,c,k,e,d)
     * header. The block is rebuilt with its standard tail, and only blocks that mention "file" are
     * unpacked. The first file:"..." value wins, and null means no block produced one.
     */
    public static HostedStream extractMiravdFile(MultiHostScraper scraper, String str) {
        // Throws NullPointerException when scraper is null.
        scraper.getClass();
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?split\\(\\'\\|\\'\\))").matcher(str);
        while (matcher.find()) {
            String str2 = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (str2.contains("file")) {
                String unpack = HttpUtils.unpack(str2, 4);
                Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpack);
                if (fileMatcher.find()) {
                    String group = fileMatcher.group(1);
                    Log.d("MiravdEval", "Extracted File URL: " + group);
                    return new HostedStream(group, 6);
                }
            }
        }
        return null;
    }

    /**
     * Only blocks that mention "mp4" are unpacked. The player.source body is wrapped in braces and
     * parsed as JSON. An absent sources array gives an empty list, while no match or a JSON error
     * gives null.
     */
    public static ArrayList extractSourceList(MultiHostScraper scraper, String str) {
        scraper.getClass();
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (matcher.find()) {
            String str2 = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            System.out.println("jsPacked : " + str2);
            if (str2.contains("mp4")) {
                String unpack = HttpUtils.unpack(str2, 4);
                System.out.println("unpacked : " + unpack);
                Matcher sourceMatcher = Pattern.compile("player\\.source=\\{(.*?)\\};").matcher(unpack);
                if (sourceMatcher.find()) {
                    String group = sourceMatcher.group(1);
                    android.support.v4.media.session.RequestTextViewUtils.printConcat("url_sr : ", group, System.out);
                    try {
                        JSONArray optJSONArray = new JSONObject("{" + group + "}").optJSONArray("sources");
                        ArrayList arrayList = new ArrayList();
                        if (optJSONArray != null) {
                            for (int i = 0; i < optJSONArray.length(); i++) {
                                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                                if (optJSONObject != null) {
                                    String optString = optJSONObject.optString("size", "");
                                    String optString2 = optJSONObject.optString("src", "");
                                    // Entries that lack either size or src are skipped.
                                    if (!optString.isEmpty() && !optString2.isEmpty()) {
                                        // A size of 720 becomes the label "720p".
                                        String str3 = optString + "p";
                                        arrayList.add(new TextPair(optString2, str3));
                                        Log.d("Stardima", "✅ " + str3 + " : " + optString2);
                                    }
                                }
                            }
                        }
                        return arrayList;
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same scan as extractMiravdFile; the result is a StreamResult of kind 2.
     */
    public static StreamResult extractArabVeturkFile(MultiHostScraper scraper, String str) {
        scraper.getClass();
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (matcher.find()) {
            String str2 = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (str2.contains("file")) {
                String unpack = HttpUtils.unpack(str2, 4);
                Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpack);
                if (fileMatcher.find()) {
                    String group = fileMatcher.group(1);
                    Log.d("ArabVeturkEval", "Extracted File URL: " + group);
                    return new StreamResult(group, 2);
                }
            }
        }
        return null;
    }

    /**
     * Same scan, returning a HostedStream of kind 8.
     */
    public static HostedStream extractUps2upFile(MultiHostScraper scraper, String str) {
        scraper.getClass();
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (matcher.find()) {
            String str2 = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (str2.contains("file")) {
                String unpack = HttpUtils.unpack(str2, 4);
                Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpack);
                if (fileMatcher.find()) {
                    String group = fileMatcher.group(1);
                    Log.d("ups2upEval", "Extracted File URL: " + group);
                    return new HostedStream(group, 8);
                }
            }
        }
        return null;
    }

    /**
     * Same scan, returning a StreamResult of kind 3.
     */
    public static StreamResult extractHd1File(MultiHostScraper scraper, String str) {
        scraper.getClass();
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (matcher.find()) {
            String str2 = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (str2.contains("file")) {
                String unpack = HttpUtils.unpack(str2, 4);
                Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpack);
                if (fileMatcher.find()) {
                    String group = fileMatcher.group(1);
                    Log.d("Hd1Eval", "Extracted File URL: " + group);
                    return new StreamResult(group, 3);
                }
            }
        }
        return null;
    }

    /**
     * Same scan, returning a StreamResult of kind 8.
     */
    public static StreamResult extractVidhsarFile(MultiHostScraper scraper, String str) {
        scraper.getClass();
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (matcher.find()) {
            String str2 = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (str2.contains("file")) {
                String unpack = HttpUtils.unpack(str2, 4);
                Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpack);
                if (fileMatcher.find()) {
                    String group = fileMatcher.group(1);
                    Log.d("VidhsarEval", "Extracted File URL: " + group);
                    return new StreamResult(group, 8);
                }
            }
        }
        return null;
    }

    /**
     * Blocks until it holds an exclusive lock on a file in the app's files directory, which also
     * excludes other processes. On success it returns a kind 17 holder with the channel in primary
     * and the lock in secondary. On any failure it frees whatever it got and returns null, so
     * callers must carry on without the lock.
     */
    public static MultiHostScraper acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            lock = channel.lock();
            return new MultiHostScraper(channel, 17, lock);
        } catch (IOException | Error | OverlappingFileLockException th) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    // putLoaders: Glide's ModelToResourceClassCache, merged here by R8; no call of the app selects it.

    /**
     * Only valid on a kind 17 holder from acquireFileLock. The lock is released before its channel
     * is closed.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e2) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e2);
        }
    }

    // onLoadFailed/onDataReady: Glide's SourceGenerator DataFetcher callbacks, merged here by R8; no call of the app selects them.

    @Override // net.jalvovia.HttpCallback
    public final void onIoFailure(IOException iOException) {
        ((LinkCallback) ((NetworkPolicy) this.secondary).listener).onError2("❌ فشل في تحميل iframe: " + iOException.getMessage());
    }

    // createRequest: a Firebase config-entry factory, merged here by R8; no call of the app selects it.

    // hexDigest (Glide's SafeKeyGenerator) and parse (ExoPlayer's FilteringManifestParser): library internals R8 merged here; no call of the app selects them.

    /**
     * Kind 19 reports a failed item list and kind 27 only logs. Every other kind forwards the
     * message.
     */
    @Override // listeners.ResultCallback
    public final void onError(ErrorEvent errorEvent) {
        int i = this.kind;
        if (i != 19) {
            if (i != 27) {
                ((ErrorLinkCallback) this.primary).onError3(errorEvent.getMessage());
            } else {
                HttpUtils.logError(errorEvent, new StringBuilder("Error: "), "VidSpeedEvalHelper");
            }
        } else {
            ((ItemListListener) this.primary).onStart();
        }
    }

    // newInstance (Gson's ConstructorConstructor) and p (Firebase measurement's scope binding): library internals R8 merged here; no call of the app selects them.

    /**
     * Sends a fixed desktop browser User-Agent with the given Referer. The referer is also handed
     * to the response handler.
     */
    public final void fetchPageWithReferer(String str, String str2) {
        app.http.HttpRequest builder = HttpUtils.withHeader(str, "Referer", str2);
        builder.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new Request(builder).fetchString(new EvalExtractor(this, str2, 25));
    }

    public final void fetchEmbedWithReferer(String str, String str2) {
        app.http.HttpRequest builder = HttpUtils.withHeader(str, "Referer", str2);
        builder.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new Request(builder).fetchString(new ServerVideoCallback(this, 0, str2));
    }

    public final void fetchFrameWithReferer(String str, String str2) {
        app.http.HttpRequest builder = HttpUtils.withHeader(str, "Referer", str2);
        builder.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new Request(builder).fetchString(new EvalExtractor(this, str2, 28));
    }

    // getCachedDigest: Glide's SafeKeyGenerator, merged here by R8; no call of the app selects it.

    /**
     * Builds one unmodifiable copy of primary on first call. Later changes to primary are not
     * reflected.
     */
    public final synchronized Map getUnmodifiableMap() {
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((Map) this.primary));
        }
        return (Map) this.secondary;
    }

    // launchIntent: AndroidX Browser's CustomTabsIntent.launchUrl, merged here by R8; no call of the app selects it.

    public final void loadUrl(String str) {
        HttpClient client = new HttpClient();
        android.support.v4.media.session.RequestTextViewUtils.newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(str), new net.jalvovia.HttpClient2(client)).enqueue(new EvalExtractor(this, str, 21));
    }

    /**
     * Kind 19 collects labelled file entries, and kind 27 forwards an extracted link. Every other
     * kind follows the first URL in the text.
     */
    @Override // listeners.ResultCallback
    public final void onResponseText(String str) {
        ArrayList arrayList;
        int i = this.kind;
        String str2 = null;
        if (i != 19) {
            if (i != 27) {
                ((SourceFetcher) this.secondary).getClass();
                if (str != null) {
                    Matcher matcher = Pattern.compile("(https?://[\\S]+?)(?=\\s|$|;|\"|')").matcher(str);
                    if (matcher.find()) {
                        str2 = matcher.group(1);
                    }
                }
                if (str2 != null) {
                    SourceFetcher hostProviderManager = (SourceFetcher) this.secondary;
                    ErrorLinkCallback errorLinkCallback = (ErrorLinkCallback) this.primary;
                    hostProviderManager.getClass();
                    RequestBuilder request = new RequestBuilder(str2);
                    new Request(request).fetchString(new VideoSourceHandler(hostProviderManager, 1, errorLinkCallback));
                    return;
                }
                ((ErrorLinkCallback) this.primary).onError3("No link found in the response");
                return;
            }
            // Any exception is printed and swallowed, and the listener is then not called.
            try {
                StreamResult extractLink = NetworkPolicy.extractLink((NetworkPolicy) this.secondary, str);
                if (extractLink != null) {
                    Object obj = this.secondary;
                    // A link found with no listener set is discarded.
                    if (((TitleListener) ((NetworkPolicy) obj).listener) != null) {
                        ((TitleListener) ((NetworkPolicy) obj).listener).onString(extractLink.url);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            SourceFetcher aflamHelper = (SourceFetcher) this.secondary;
            aflamHelper.getClass();
            // Every {file:"...",label:"..."} pair is collected, and
            // an empty result is reported through onFailed.
            Matcher matcher2 = Pattern.compile("\\{file:\\s*\"([^\"]+)\",label:\\s*\"([^\"]+)\"\\}", Pattern.MULTILINE).matcher(str);
            ArrayList arrayList2 = new ArrayList();
            while (matcher2.find()) {
                String group = matcher2.group(1);
                String group2 = matcher2.group(2);
                Log.d("AflamHelper", "Video URL: " + group + " | Label: " + group2);
                arrayList2.add(new AflamLink(group, group2));
            }
            if (!arrayList2.isEmpty()) {
                arrayList = arrayList2;
            } else {
                arrayList = null;
            }
            ItemListListener aflamCallback = (ItemListListener) this.primary;
            if (arrayList != null) {
                aflamCallback.onItems3(arrayList);
            } else {
                aflamCallback.onStart();
            }
        }
    }

    public final void requestWithReferer(String str, String str2) {
        app.http.HttpRequest builder = HttpUtils.withHeader(str, "Referer", str2);
        builder.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new Request(builder).fetchString(new EvalExtractor(this, str2, 26));
    }

    /**
     * An unsuccessful response reports an error without reading the body. Otherwise exactly one of
     * onLink or onError is called.
     */
    @Override // net.jalvovia.HttpCallback
    public final void onResponse(HttpCall httpCall, HttpResponse httpResponse) throws java.io.IOException {
        if (httpResponse.successful) {
            String readString = httpResponse.body.readString();
            NetworkPolicy networkPolicy = (NetworkPolicy) this.secondary;
            networkPolicy.getClass();
            Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(readString);
            while (matcher.find()) {
                String unpack = HttpUtils.unpack(HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"),
                        "split('|'),0,{}))"), 4);
                // Blocks that fail to unpack are skipped.
                if (unpack != null) {
                    // The URL must start with http or https and ends at whitespace, a comma or a
                    // closing brace.
                    Matcher matcher2 = Pattern.compile("file:\\\"(https?:\\/\\/[^\\s,}]+)\\\"").matcher(unpack);
                    if (matcher2.find()) {
                        String iframeUrl = matcher2.group(1);
                        ((LinkCallback) networkPolicy.listener).onLink(iframeUrl);
                        return;
                    }
                }
            }
            ((LinkCallback) networkPolicy.listener).onError2("❌ لم يتم العثور على رابط الفيديو.");
            return;
        }
        ((LinkCallback) ((NetworkPolicy) this.secondary).listener).onError2("❌ استجابة غير ناجحة من السيرفر.");
    }

    // The host-page requests that the server screens name per call site (R8 gave one method many
    // names): each loads the host page and hands its video links to the callback in secondary.
    public final void extract(String url) { loadUrl(url); }
    public final void extractWithReferer(String url, String referer) { fetchFrameWithReferer(url, referer); }
    public final void fetchWithReferer(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void fetchEmbedPage(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void fetchAudioTracks(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void fetchCatalog(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void fetchLinks(String url) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void scrape(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void scrapeEmbed(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void scrapeOrigin(String url) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void extractLinkCase15(String url) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void extractLinkCase9(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void extractServerCase0(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void extractServerCase18(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void extractServerCase26(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void fetch(String url, Object callback) { fetchers.HostFetcher.fetchPage(url, null, callback); }
    public final void resolve(String url, Object callback) { fetchers.HostFetcher.fetchPage(url, null, callback); }
    public final void resolveEmbed(String url, Object callback) { fetchers.HostFetcher.fetchPage(url, null, callback); }
    public final void resolveSource(String url, Object callback) { fetchers.HostFetcher.fetchPage(url, null, callback); }
    public final void resolveInActivity(Object activity, String url, Object callback) { fetchers.HostFetcher.fetchPage(url, null, callback); }
    public final void resolveWithReferer(String url, String referer, Object callback) { fetchers.HostFetcher.fetchPage(url, referer, callback); }
}
