package app.extractor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import analytics.AnalyticsData;

import bytes.ByteChunk;
import bytes.WriteBuffer;

import calls.HttpCall;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.internal.measurement.v_2;

import compat.ResourceCache;

import config.ConfigEntry;
import config.ConfigValue;

import digest.DigestHolder;

import errors.ErrorEvent;

import fetching.LoadAttempt;

import helpers.HttpUtils;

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

import json.JsonEscapes;

import keys.DataOrigin;
import keys.KeyWriter;

import launching.ActivityLauncher;

import links.StreamResult;

import listeners.ResultCallback;

import loading.CacheKey;
import loading.FetchCallback;
import loading.LoadRunner;
import loading.PolicyCheck;

import manifests.CachedResponse;

import maps.SimpleMap;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpResponse;
import net.jalvovia.SourceFetcher;

import options.SelectOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parsing.LoadOptions;
import parsing.ManifestParser;

import pooling.Pool;

import pools.ObjectPools;

import reflection.InstanceFactory;

import requests.Request;
import requests.RequestBuilder;

import app.callback.AflamLink;
import app.callback.ErrorLinkCallback;
import app.callback.ItemListListener;
import app.callback.LinkCallback;
import servers.ServerVideoCallback;
import app.callback.TextPair;
import app.callback.TitleListener;
import app.callback.VideoSourceHandler;

import app.inappmessaging.store.BaseDatabase;

import app.media.sources.ServerTaskHandler;

import util.ClassKey;
import util.HexUtils;
import util.TimedCache;

/**
 * Holds several unrelated roles in one type: kind picks the role, and primary and secondary hold
 * whatever that role needs. Each method casts the fields to the types its kind expects, so calling
 * it under another kind fails with ClassCastException.
 */
public final class MultiHostScraper implements DataFetcher.DataCallback, ManifestParser, v_2, InstanceFactory, ResultCallback, HttpCallback {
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
                    this.primary = new TimedCache(1000L);
                    this.secondary = ObjectPools.synchronizedPool(10, new ListenerHolder(this, 25));
                    return;
                }
                this.primary = new HashMap();
                return;
            }
            return;
        }
        this.primary = new AtomicReference();
        this.secondary = new SimpleMap();
    }

    /**
     * Kind 2 keeps an identity-based set, so members are told apart by reference and never by
     * equals. Every other kind pairs the database with a ChangeObserver.
     */
    public MultiHostScraper(BaseDatabase database, int i) {
        this.kind = i;
        if (i != 2) {
            this.primary = database;
            this.secondary = new ChangeObserver(this, database, 3);
            return;
        }
        this.secondary = Collections.newSetFromMap(new IdentityHashMap());
        this.primary = database;
    }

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

    public MultiHostScraper(AnalyticsData analyticsData) {
        this.kind = 14;
        this.secondary = analyticsData;
    }

    /**
     * Encodes each string as a quoted JSON literal and returns a kind 3 holder. The holder keeps a
     * clone of the array, so later writes to the caller's array do not reach it. Below U+0080 a
     * character is replaced only where the escape table has a non-null entry. U+2028 and U+2029
     * are always escaped because JavaScript treats them as line breaks.
     */
    public static MultiHostScraper quoteJsonStrings(String... strArr) {
        try {
            ByteChunk[] chunks = new ByteChunk[strArr.length];
            WriteBuffer buffer = new WriteBuffer();
            for (int i3 = 0; i3 < strArr.length; i3++) {
                String str = strArr[i3];
                String[] jsonStringEscapes = JsonEscapes.REPLACEMENT_CHARS;
                // 34 is the double quote.
                buffer.writeByte(34);
                int length = str.length();
                int i4 = 0;
                for (int i = 0; i < length; i++) {
                    char c2 = str.charAt(i);
                    String str2;
                    if (c2 < '\u0080') {
                        str2 = jsonStringEscapes[c2];
                        if (str2 == null) {
                            continue;
                        }
                    } else if (c2 == '\u2028') {
                        str2 = "\\u2028";
                    } else {
                        if (c2 != '\u2029') {
                            continue;
                        }
                        str2 = "\\u2029";
                    }
                    if (i4 < i) {
                        buffer.writeRange(i4, i, str);
                    }
                    buffer.writeString(str2);
                    i4 = i + 1;
                }
                if (i4 < length) {
                    buffer.writeRange(i4, length, str);
                }
                buffer.writeByte(34);
                // Drops the leading quote, keeps the trailing one
                buffer.readByte();
                chunks[i3] = buffer.readChunk();
            }
            return new MultiHostScraper((String[]) strArr.clone(), 3, SelectOptions.of(chunks));
        } catch (IOException e2) {
            throw new AssertionError(e2);
        }
    }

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
                matcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpack);
                if (matcher.find()) {
                    String group = matcher.group(1);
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
                matcher = Pattern.compile("player\\.source=\\{(.*?)\\};").matcher(unpack);
                if (matcher.find()) {
                    String group = matcher.group(1);
                    android.support.v4.media.session.a_2.v("url_sr : ", group, System.out);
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
                matcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpack);
                if (matcher.find()) {
                    String group = matcher.group(1);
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
                matcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpack);
                if (matcher.find()) {
                    String group = matcher.group(1);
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
                matcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpack);
                if (matcher.find()) {
                    String group = matcher.group(1);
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
                matcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpack);
                if (matcher.find()) {
                    String group = matcher.group(1);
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

    /**
     * Keyed by all three classes; the map's own monitor serialises writers.
     */
    public final void putLoaders(Class cls, Class cls2, Class cls3, List list) {
        synchronized (((SimpleMap) this.secondary)) {
            ((SimpleMap) this.secondary).put(new ClassKey(cls, cls2, cls3), list);
        }
    }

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

    /**
     * Failures from an attempt that is no longer current are dropped, so a stale fetcher cannot
     * report over a newer one.
     */
    @Override // DataFetcher.DataCallback
    public final void onLoadFailed(Exception exc) {
        LoadRunner runner = (LoadRunner) this.secondary;
        LoadAttempt attempt = (LoadAttempt) this.primary;
        LoadAttempt current = runner.currentAttempt;
        if (current != null && current == attempt) {
            CacheKey currentKey = runner.currentKey;
            DataFetcher fetcher = attempt.fetcher;
            DataOrigin origin = fetcher.getDataSource();
            runner.callbacks.onFailed(currentKey, exc, fetcher, origin);
        }
    }

    /**
     * Non-null data from a source the policy caches is stored on the runner and signalled through
     * onCompleted. Null data, or data from any other source, goes straight to onLoaded with the
     * current key.
     */
    @Override // DataFetcher.DataCallback
    public final void onDataReady(Object obj) {
        LoadRunner runner = (LoadRunner) this.secondary;
        LoadAttempt attempt = (LoadAttempt) this.primary;
        LoadAttempt current = runner.currentAttempt;
        if (current != null && current == attempt) {
            PolicyCheck policyCheck = runner.request.policy;
            if (obj == null || !policyCheck.shouldCache(attempt.fetcher.getDataSource())) {
                FetchCallback callbacks = runner.callbacks;
                KeyWriter keyWriter = attempt.key;
                DataFetcher fetcher = attempt.fetcher;
                callbacks.onLoaded(keyWriter, obj, fetcher, fetcher.getDataSource(), runner.currentKey);
                return;
            }
            runner.result = obj;
            runner.callbacks.onCompleted();
        }
    }

    @Override // net.jalvovia.HttpCallback
    public final void onIoFailure(IOException iOException) {
        ((LinkCallback) ((NetworkPolicy) this.secondary).listener).onError2("❌ فشل في تحميل iframe: " + iOException.getMessage());
    }

    public final ConfigEntry createRequest() {
        return new ConfigEntry((String) this.primary, (ConfigValue) this.secondary);
    }

    /**
     * The pooled digest goes back in finally, even when update throws. HEX_BUFFER is shared and
     * written under its own lock. The whole buffer becomes the result, so its length must equal
     * twice the digest length: 32 bytes give 64 characters.
     */
    public final String hexDigest(KeyWriter keyWriter) {
        Object acquire = ((Pool) this.secondary).acquire();
        com.bumptech.glide.e_2.d(acquire);
        DigestHolder digestHolder = (DigestHolder) acquire;
        String hex;
        try {
            keyWriter.update(digestHolder.messageDigest);
            byte[] digest = digestHolder.messageDigest.digest();
            char[] buffer = HexUtils.HEX_BUFFER;
            synchronized (buffer) {
                for (int i = 0; i < digest.length; i++) {
                    int value = digest[i] & 0xff;
                    int index = i * 2;
                    char[] hexChars = HexUtils.HEX_CHARS;
                    // High nibble first: byte 0xAB writes HEX_CHARS[10] and then HEX_CHARS[11].
                    buffer[index] = hexChars[value >>> 4];
                    buffer[index + 1] = hexChars[value & 0xf];
                }
                hex = new String(buffer);
            }
        } finally {
            ((Pool) this.secondary).release(digestHolder);
        }
        return hex;
    }

    /**
     * A null or empty filter list returns the parsed response unfiltered.
     */
    @Override // parsing.ManifestParser
    public final Object parse(Uri uri, LoadOptions loadOptions) throws IOException {
        CachedResponse cachedResponse = (CachedResponse) ((ManifestParser) this.primary).parse(uri, loadOptions);
        List list = (List) this.secondary;
        if (list != null && !list.isEmpty()) {
            return (CachedResponse) cachedResponse.filter((List) this.secondary);
        }
        return cachedResponse;
    }

    /**
     * Kind 19 reports a failed item list and kind 27 only logs. Every other kind forwards the
     * message.
     */
    @Override // listeners.ResultCallback
    public final void onError(ErrorEvent errorEvent) {
        int i = this.kind;
        if (i != 19) {
            if (i != 27) {
                ((ErrorLinkCallback) this.primary).onError(errorEvent.getMessage());
            } else {
                HttpUtils.logError(errorEvent, new StringBuilder("Error: "), "VidSpeedEvalHelper");
            }
        } else {
            ((ItemListListener) this.primary).onStart();
        }
    }

    /**
     * Unwraps InvocationTargetException so the constructor's own exception becomes the cause.
     * IllegalAccessException is treated as unreachable.
     */
    @Override // reflection.InstanceFactory
    public final Object newInstance() {
        try {
            return ((Constructor) this.primary).newInstance(new Object[0]);
        } catch (InstantiationException e2) {
            throw new RuntimeException("Failed to invoke " + ((Constructor) this.primary) + " with no args", e2);
        } catch (InvocationTargetException e6) {
            throw new RuntimeException("Failed to invoke " + ((Constructor) this.primary) + " with no args", e6.getTargetException());
        } catch (IllegalAccessException e7) {
            throw new AssertionError(e7);
        }
    }

    @Override // com.google.android.gms.internal.measurement.v_2
    public final ServerTaskHandler p(com.google.android.gms.internal.measurement.n_2 value) {
        ServerTaskHandler child = ((ServerTaskHandler) this.primary).createChild();
        child.setValue((String) this.secondary, value);
        return child;
    }

    /**
     * Sends a fixed desktop browser User-Agent with the given Referer. The referer is also handed
     * to the response handler.
     */
    public final void fetchPageWithReferer(String str, String str2) {
        RequestBuilder builder = HttpUtils.newRequest(str, "Referer", str2);
        builder.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new Request(builder).fetchString(new EvalExtractor(this, str2, 25));
    }

    public final void fetchEmbedWithReferer(String str, String str2) {
        RequestBuilder builder = HttpUtils.newRequest(str, "Referer", str2);
        builder.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new Request(builder).fetchString(new ServerVideoCallback(this, 0, str2));
    }

    public final void fetchFrameWithReferer(String str, String str2) {
        RequestBuilder builder = HttpUtils.newRequest(str, "Referer", str2);
        builder.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new Request(builder).fetchString(new EvalExtractor(this, str2, 28));
    }

    /**
     * The cache lock is not held while hashing, so two threads may compute the same key; both
     * store the same value. The put also runs on a hit.
     */
    public final String getCachedDigest(KeyWriter keyWriter) {
        String str;
        synchronized (((TimedCache) this.primary)) {
            str = (String) ((TimedCache) this.primary).get(keyWriter);
        }
        if (str == null) {
            str = hexDigest(keyWriter);
        }
        synchronized (((TimedCache) this.primary)) {
            ((TimedCache) this.primary).put(keyWriter, str);
        }
        return str;
    }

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

    /**
     * Rewrites the data of the shared Intent on every call.
     */
    public final void launchIntent(Context context, Uri uri) {
        ((Intent) this.primary).setData(uri);
        Intent intent = (Intent) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        Object resourceCache = ResourceCache.INSTANCE;
        ActivityLauncher.launch(context, intent, bundle);
    }

    public final void loadUrl(String str) {
        HttpClient client = new HttpClient();
        android.support.v4.media.session.a_2.o(android.support.v4.media.session.a_2.n(str), client).enqueue(new EvalExtractor(this, str, 21));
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
            // Flag 8 is Pattern.MULTILINE. Every {file:"...",label:"..."} pair is collected, and
            // an empty result is reported through onFailed.
            Matcher matcher2 = Pattern.compile("\\{file:\\s*\"([^\"]+)\",label:\\s*\"([^\"]+)\"\\}", 8).matcher(str);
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
        RequestBuilder builder = HttpUtils.newRequest(str, "Referer", str2);
        builder.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new Request(builder).fetchString(new EvalExtractor(this, str2, 26));
    }

    /**
     * An unsuccessful response reports an error without reading the body. Otherwise exactly one of
     * onLink or onError is called.
     */
    @Override // net.jalvovia.HttpCallback
    public final void onResponse(HttpCall httpCall, HttpResponse httpResponse) {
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
}
