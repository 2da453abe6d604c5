package app.extractor;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.work.WorkOperation;


import app.callback.DataListener;
import app.callback.ItemsCallback;
import app.callback.LinkEntry;
import app.callback.VideoSource;
import app.callback.StringListener;
import app.callback.TextCallback2;



import app.errors.HttpError;



import app.stream.HostedStream;


import app.http.HttpClient;
import app.http.HttpProgress;
import app.http.HttpRequest;



import app.inappmessaging.store.BaseDatabase;





import app.media.sources.ServerTaskHandler;

import app.network2.ByteArrayBuffer;




import app.request.ResultCallback;

import app.result.StreamResult;


import app.state.ConstantsHolder;




import app.ui.task.UiDispatchTask;

import app.util.HttpUtils;


import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.HostFetchCallback;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.measurement.w_2;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConstraintEvaluator implements WorkOperation, ResultCallback, app.loader.SuccessCallback {
    public Object primary;
    public Object secondary;
    // Selects which of the merged behaviours this instance carries out.
    public final int tag;

    /**
     * The tag picks which fields are set; 7, 10, 12 and any unlisted value share the default
     * branch, and 8 leaves both fields null.
     */
    public ConstraintEvaluator(int i2) {
        this.tag = i2;
        switch (i2) {
            // Cases 6 (Glide's DiskCacheWriteLocker) and 7/10/12/default (WorkManager's OperationImpl): library internals R8 merged here; no call of the app selects them.
            case 8:
                return;
            case 9:
                this.secondary = new HashMap();
                return;
            case 13:
                this.primary = new HashMap();
                // s_2(6) is kept as the fallback handler and is not registered by name; 6 is also
                // missing from the registered list below.
                this.secondary = new s_2(6);
                registerBuiltins(new s_2(0));
                registerBuiltins(new s_2(1));
                registerBuiltins(new s_2(2));
                registerBuiltins(new s_2(3));
                registerBuiltins(new s_2(4));
                registerBuiltins(new s_2(5));
                registerBuiltins(new s_2(7));
                return;
            case 14:
                this.primary = new TreeMap();
                // Sorted maps keep runCallbacks in key order.
                this.secondary = new TreeMap();
                return;
            case 15:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
        }
    }

    // (Handler, listener) constructor: ExoPlayer's renderer EventDispatcher, merged here by R8; no call of the app selects it.

    public ConstraintEvaluator(Context context) {
        this.tag = 26;
        this.secondary = context;
        this.primary = ConstantsHolder.create(context);
    }

    // (BaseDatabase) constructor: WorkManager's Room DependencyDao_Impl, merged here by R8; no call of the app selects it.

    public ConstraintEvaluator(Object obj, int i2, Object obj2) {
        this.tag = i2;
        this.primary = obj;
        this.secondary = obj2;
    }

    // (EditText) constructor: AppCompat's emoji EditText helper, merged here by R8; no call of the app selects it.

    /**
     * The first object goes to secondary and the second to primary, the reverse of the (Object,
     * int, Object) form.
     */
    public ConstraintEvaluator(Object obj, Object obj2, int i2) {
        this.tag = i2;
        this.secondary = obj;
        this.primary = obj2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased, so any Throwable escapes without a throws clause;
        // the RuntimeException return type lets callers write "throw".
        throw (T) th;
    }

    // (StreamState) constructor: ExoPlayer's TS PAT section reader, merged here by R8; no call of the app selects it.

    public static HostedStream extractEgyBestSource(ConstraintEvaluator constraintEvaluator, String str) {
        // getClass() throws NullPointerException for a null evaluator before any parsing.
        constraintEvaluator.getClass();
        // The non-greedy match stops at the first "split", and without DOTALL the packed script
        // must not span lines.
        Matcher scriptMatcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (scriptMatcher.find()) {
            // The captured middle is rebuilt into a complete packed call with a fixed prefix and
            // suffix before unpacking.
            String packedScript = HttpUtils.buildScript(scriptMatcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            // Only candidates mentioning "file" are unpacked; the first that yields a URL wins,
            // and null means none did.
            if (!packedScript.contains("file")) {
                continue;
            }
            String unpackedScript = HttpUtils.unpackScript(packedScript, 4);
            // The URL is the shortest text between quotes after file:, so an escaped quote ends it
            // early.
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpackedScript);
            if (fileMatcher.find()) {
                String fileUrl = fileMatcher.group(1);
                Log.d("EgyBestVidEvalEval", "Extracted File URL: " + fileUrl);
                return new HostedStream(fileUrl, 2);
            }
        }
        return null;
    }

    public static VideoSource extractEmbedWishSource(ConstraintEvaluator constraintEvaluator, String str) {
        constraintEvaluator.getClass();
        Matcher scriptMatcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (scriptMatcher.find()) {
            String packedScript = HttpUtils.buildScript(scriptMatcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedScript.contains("file")) {
                continue;
            }
            String unpackedScript = HttpUtils.unpackScript(packedScript, 4);
            // This host's URL comes from an "hls2" key and must start with http or https.
            Matcher fileMatcher = Pattern.compile("\"hls2\"\\s*:\\s*\"(https?://[^\"]+)\"").matcher(unpackedScript);
            if (!fileMatcher.find()) {
                continue;
            }
            String fileUrl = fileMatcher.group(1);
            Log.d("EmbedWishEval", "Extracted File URL: " + fileUrl);
            Log.d("EmbedWishEval", "Extracted Name: سيرفر : HD");
            return new VideoSource(0, fileUrl, "سيرفر : HD");
        }
        return null;
    }

    public static HostedStream extractFilm77Source(ConstraintEvaluator constraintEvaluator, String str) {
        constraintEvaluator.getClass();
        Matcher scriptMatcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (scriptMatcher.find()) {
            String packedScript = HttpUtils.buildScript(scriptMatcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedScript.contains("file")) {
                continue;
            }
            String unpackedScript = HttpUtils.unpackScript(packedScript, 4);
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpackedScript);
            if (fileMatcher.find()) {
                String fileUrl = fileMatcher.group(1);
                Log.d("Film77", "Extracted File URL: " + fileUrl);
                // Apart from the log tag, the second argument is the only difference from the
                // other HostedStream extractors.
                return new HostedStream(fileUrl, 3);
            }
        }
        return null;
    }

    public static VideoSource extractUpDownSource(ConstraintEvaluator constraintEvaluator, String str) {
        constraintEvaluator.getClass();
        Matcher scriptMatcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (scriptMatcher.find()) {
            String packedScript = HttpUtils.buildScript(scriptMatcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedScript.contains("file")) {
                continue;
            }
            String unpackedScript = HttpUtils.unpackScript(packedScript, 4);
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpackedScript);
            if (!fileMatcher.find()) {
                continue;
            }
            String fileUrl = fileMatcher.group(1);
            Log.d("UpDown", "Extracted File URL: " + fileUrl);
            Log.d("UpDown", "Extracted Name: سيرفر :  DN");
            return new VideoSource(1, fileUrl, "سيرفر :  DN");
        }
        return null;
    }

    public static HostedStream extractGovedSource(ConstraintEvaluator constraintEvaluator, String str) {
        constraintEvaluator.getClass();
        Matcher scriptMatcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(str);
        while (scriptMatcher.find()) {
            String packedScript = HttpUtils.buildScript(scriptMatcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedScript.contains("file")) {
                continue;
            }
            String unpackedScript = HttpUtils.unpackScript(packedScript, 4);
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpackedScript);
            if (fileMatcher.find()) {
                String fileUrl = fileMatcher.group(1);
                Log.d("GovedEval", "Extracted File URL: " + fileUrl);
                return new HostedStream(fileUrl, 4);
            }
        }
        return null;
    }

    // updateWorkState: WorkManager's OperationImpl.markState, merged here by R8; no call of the app selects it.

    // wrapSource: ExoPlayer HLS's filtering playlist-parser factory, merged here by R8; no call of the app selects it.

    // resetCounter: Glide's StreamBitmapDecoder callbacks (fixMarkLimit), merged here by R8; no call of the app selects it.

    public final void fetchPageWithAgent(String url) {
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36";
        new HttpClient(httpRequest).execute(new CardHolder(this, url, 27));
    }

    // evaluateNode: Firebase measurement's script interpreter, merged here by R8; no call of the app selects it.

    public final void registerBuiltins(s_2 expressionOps) {
        // Every op kind of the handler is keyed by its A number as a decimal string; a later
        // registration for the same key replaces the earlier one.
        for (w_2 opKind : expressionOps.a) {
            ((Map) this.primary).put(Integer.valueOf(opKind.A).toString(), expressionOps);
        }
    }

    // runCallbacks: Firebase measurement's callback registry, merged here by R8; no call of the app selects it.

    // parseSection/onSection: ExoPlayer's TS PAT section reader, merged here by R8; no call of the app selects them.

    // onBitmapLoaded: Glide's StreamBitmapDecoder callbacks (onDecodeComplete), merged here by R8; no call of the app selects it.

    // createSource: ExoPlayer HLS's filtering playlist-parser factory, merged here by R8; no call of the app selects it.

    // notifyListener: ExoPlayer's renderer EventDispatcher (decoder counters), merged here by R8; no call of the app selects it.

    public final void fetchWithReferer(String url, String referer) {
        HttpRequest request = HttpUtils.requestWithHeader(url, "Referer", referer);
        request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        // The response goes to HostFetchCallback with tag 20; fetchWithAltReferer and fetchWithRefererPage
        // differ only in using tags 22 and 23.
        new HttpClient(request).execute(new HostFetchCallback(this, referer, 20));
    }

    public final void fetchWithHostReferer(String url, String referer) {
        HttpRequest httpRequest = new HttpRequest(url);
        String host;
        try {
            host = referer.split("/")[2];
        } catch (Exception e) {
            host = referer;
        }
        httpRequest.addHeader("Referer", host);
        httpRequest.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36";
        new HttpClient(httpRequest).execute(new CardHolder(this, referer, 21));
    }

    @Override
    public final void onError(HttpError error) {
        // Tag 20 reports failure through onStart; the other tags only log.
        switch (this.tag) {
            case 19:
                HttpUtils.logError(error, new StringBuilder("Error: "), "AflamEvalHelper");
                break;
            case 20:
                ((ItemsCallback) this.primary).onStart();
                break;
            case 27:
                HttpUtils.logError(error, new StringBuilder("Error: "), "OkPrimeHelper");
                break;
            default:
                HttpUtils.logError(error, new StringBuilder("Error: "), "Vid1EvalHelper");
                break;
        }
    }

    // throwError: Gson's ConstructorConstructor (failing ObjectConstructor), merged here by R8; no call of the app selects it.

    public final void fetchWithAltReferer(String url, String referer) {
        HttpRequest request = HttpUtils.requestWithHeader(url, "Referer", referer);
        request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new HttpClient(request).execute(new HostFetchCallback(this, referer, 22));
    }

    public final void fetchWithRefererPage(String url, String referer) {
        HttpRequest request = HttpUtils.requestWithHeader(url, "Referer", referer);
        request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new HttpClient(request).execute(new HostFetchCallback(this, referer, 23));
    }

    @Override
    public final void onResult(String html) {
        int i2 = this.tag;
        Object obj = this.secondary;
        switch (i2) {
            case 19:
                // Extraction errors are printed and swallowed; a null result or a null listener
                // means no call.
                try {
                    StreamResult aflamLink = EvalExtractor.extractAflamLink((EvalExtractor) obj, html);
                    if (aflamLink == null || ((StringListener) ((EvalExtractor) obj).second) == null) {
                        break;
                    } else {
                        ((StringListener) ((EvalExtractor) obj).second).onString(aflamLink.url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                break;
            case 20:
                // Each match becomes one entry in page order, and no
                // space is allowed before label.
                Matcher matcher = Pattern.compile("\\{file:\\s*\"([^\"]+)\",label:\\s*\"([^\"]+)\"\\}", Pattern.MULTILINE).matcher(html);
                ArrayList arrayList = new ArrayList();
                while (matcher.find()) {
                    String videoUrl = matcher.group(1);
                    String label = matcher.group(2);
                    Log.d("arabveturkHelper", "Video URL: " + videoUrl + " | Label: " + label);
                    arrayList.add(new LinkEntry(videoUrl, label));
                }
                // No matches are reported through onStart, the same call onError makes for tag 20.
                if (arrayList.isEmpty()) {
                    arrayList = null;
                }
                if (arrayList != null) {
                    ((ItemsCallback) this.primary).onItems3(arrayList);
                    break;
                } else {
                    ((ItemsCallback) this.primary).onStart();
                    break;
                }
            case 27:
                try {
                    HostedStream fileLink = EvalExtractor.extractFileLink((EvalExtractor) obj, html);
                    if (fileLink == null || ((TextCallback2) ((EvalExtractor) obj).second) == null) {
                        break;
                    } else {
                        ((TextCallback2) ((EvalExtractor) obj).second).onString(fileLink.getUrl());
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
                break;
            default:
                try {
                    HostedStream vid1Link = EvalExtractor.extractVid1Link((EvalExtractor) obj, html);
                    if (vid1Link == null || ((DataListener) ((EvalExtractor) obj).second) == null) {
                        break;
                    } else {
                        ((DataListener) ((EvalExtractor) obj).second).onString(vid1Link.getUrl());
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    break;
                }
                break;
        }
    }

    // getDependentWorkIds: WorkManager's Room DependencyDao_Impl, merged here by R8; no call of the app selects it.

    // filterKeyListener: AppCompat's emoji EditText helper, merged here by R8; no call of the app selects it.

    // hasUnfinishedPrerequisites: WorkManager's Room DependencyDao_Impl, merged here by R8; no call of the app selects it.

    // applyAttributes/createInputConnection: AppCompat's emoji EditText helper, merged here by R8; no call of the app selects them.

    // dispatchResult: AndroidX core's font-request CallbackWithHandler, merged here by R8; no call of the app selects it.

    // releaseLock: Glide's DiskCacheWriteLocker, merged here by R8; no call of the app selects it.

    // The host-page requests that the server screens name per call site (R8 gave one method many
    // names): each loads the host page and hands its video links to the callback in secondary.
    public final void extractWithKey(String url, String key) { fetchWithAltReferer(url, key); }
    public final void start(String url) { fetchPageWithAgent(url); }
    public final void evaluate(String url) {
        if (tag == 28) {
            fetchOkru(url);
            return;
        }
        fetchers.HostFetcher.fetchPage(url, null, this.secondary);
    }

    /**
     * Tag 28, the ok.ru /videoembed/ page: its data-options attribute (HTML-escaped JSON) holds
     * flashvars.metadata, a JSON string whose videos [{name, url}] become {url, quality} pairs
     * for the listener's onItems; a page without videos reports onText3.
     */
    private void fetchOkru(final String url) {
        final Object listener = this.secondary;
        okhttp3.Request request;
        try {
            request = new okhttp3.Request.Builder().url(url).header("User-Agent", fetchers.HostFetcher.USER_AGENT).build();
        } catch (RuntimeException e) {
            fetchers.HostFetcher.call(listener, "onText3", "bad url: " + url);
            return;
        }
        new okhttp3.OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                fetchers.HostFetcher.call(listener, "onText3", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                String html = response.body() == null ? "" : response.body().string();
                ArrayList<String[]> links = new ArrayList<>();
                Matcher options = Pattern.compile("data-options=\"(.*?)\"").matcher(html);
                if (options.find()) {
                    try {
                        String json = org.jsoup.parser.Parser.unescapeEntities(options.group(1), true);
                        String metadata = new org.json.JSONObject(json).getJSONObject("flashvars").getString("metadata");
                        org.json.JSONArray videos = new org.json.JSONObject(metadata).getJSONArray("videos");
                        for (int i = 0; i < videos.length(); i++) {
                            String quality = videos.getJSONObject(i).getString("name").replaceFirst("mobile", "144p")
                                    .replaceFirst("lowest", "240p").replaceFirst("low", "360p")
                                    .replaceFirst("sd", "480p").replaceFirst("hd", "720p").replaceFirst("full", "1080p");
                            links.add(new String[]{videos.getJSONObject(i).getString("url"), quality});
                        }
                    } catch (org.json.JSONException e) {
                        Log.d("Okru", "bad data-options: " + e.getMessage());
                    }
                }
                if (links.isEmpty()) {
                    fetchers.HostFetcher.call(listener, "onText3", "No ok.ru videos found");
                } else {
                    fetchers.HostFetcher.call(listener, "onItems", links);
                }
            }
        });
    }
    public final void load(String url) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void resolve(String url) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void extractFileCase0(String url) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void evaluate(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void evaluateAlternate(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void evaluateEmbed(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void evaluateWithType(String url, String type) { fetchers.HostFetcher.fetchPage(url, null, this.secondary); }
    public final void extract(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void requestPage(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void resolve(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void resolveWithReferer(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void extractFileCase2(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void extractLinkCase7(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void extractServerCase28(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }
    public final void extractServerCase9(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.secondary); }

    // The same text-request listener under the names web.WebRequestRunner (the RO screen) calls.
    @Override
    public final void parseServerIds(String htmlContent) { onResult(htmlContent); }
    @Override
    public final void onResult(app.result.RequestResult result) { onError(new HttpError(result.getMessage())); }
}
