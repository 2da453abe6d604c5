/*
 * Holds a small integer kind and two untyped slots, first and second, whose meaning depends on
 * which constructor filled them and on kind. As a page helper it sends a GET with a Referer header
 * and a desktop user agent, and a callback built with this instance receives the page. The string
 * onResponse then dispatches on kind to the matching extractor on the scraper held in second and
 * forwards any URL it finds to that scraper's listener, while onError logs under a tag chosen the
 * same way. The static extract methods find packed eval(function(p,a,c,k,e,d)...) scripts in HTML,
 * unpack them and pull out a file or hls2 address. Kind 3 makes the object behave as a value pair
 * for equals, hashCode and toString.
 */
package app.extractor;

import android.database.Cursor;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import app.stream.HostedStream;

import com.google.android.gms.internal.measurement.HostFetchCallback;
import com.google.android.gms.internal.measurement.v_2;

import app.callback.ResultPairListener;
import app.callback.CodeListener;
import app.callback.ValueListener;
import app.callback.CodeCallback;
import app.callback.PairSinkCallback;
import app.callback.TextListCallback;
import app.callback.ExtractedLink;
import app.callback.LinkListener;
import app.callback.HashedLink;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import html.HtmlParser;



import app.http.HttpResponse;

import app.result.StreamResult;

import util.HttpUtils;

/**
 * One instance can serve as a string-request listener, an HTTP call callback and a loader success
 * callback, but each callback casts first or second to a fixed type, so only an instance built
 * with matching slots can serve a given callback.
 */
public final class EvalExtractor implements i3.StringRequestListener, net.jalvovia.HttpCallback, app.loader.SuccessCallback {

    /**
     * Read by equals, hashCode and toString (3 means pair), by onError and by onResponse(String),
     * where 20, 22, 24, 25 and 26 pick named hosts and every other value falls into the default
     * ups2up branch.
     */
    public int kind;
    /**
     * Depending on the constructor this is a page address (HttpResponse path), a ViewGroup
     * (handleBackKey), a TextView, a byte buffer, a map or a resolver name.
     */
    public Object first;
    /**
     * In the request paths this must be a MultiHostScraper or CardHolder whose own listener field
     * receives the results; elsewhere it is a click listener, a map or a data stream.
     */
    public Object second;

    // Kind 8 keeps both slots empty, kind 11 sets up a 512 byte output buffer, every other kind gets two maps
    public EvalExtractor(int type) {
        this.kind = type;
        if (type != 8) {
            if (type != 11) {
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                return;
            }
            // 512 is only the starting capacity, and the DataOutputStream built next writes into
            // this same buffer, so second's output is read back through first.
            this.first = new ByteArrayOutputStream(512);
            this.second = new DataOutputStream((ByteArrayOutputStream) this.first);
            return;
        }
    }

    /**
     * The int argument is not used and both slots stay null, so this form skips the map or buffer
     * set-up of the one-argument constructor.
     */
    public EvalExtractor(int type, int ignored) {
        this.kind = type;
    }

    public EvalExtractor(TextView textView) {
        this.kind = 1;
        // Rejecting null here makes a missing view fail when the object is built, not at its first
        // use.
        this.first = Objects.requireNonNull(textView);
    }

    // (WorkDatabase) constructor: WorkManager's PreferenceDao_Impl, merged here by R8; no call of the app selects it.

    public EvalExtractor(Object arg1, int type, Object arg2) {
        // Keeps the arguments in the order given; the (String, Map) constructor below uses this
        // form with kind 12.
        this.kind = type;
        this.first = arg1;
        this.second = arg2;
    }

    // Stores the two arguments in reverse order
    public EvalExtractor(Object arg1, Object arg2, int type) {
        this.kind = type;
        this.second = arg1;
        this.first = arg2;
    }

    public EvalExtractor(String resolverName, Map lookupTable) {
        // Puts the resolver name in first and the map in second under kind 12.
        this(resolverName, 12, lookupTable);
    }

    public void requestPageWithReferer(String url, String referer) {
        // The Referer header is set to the caller's referer, and the same referer is also passed
        // to the callback built below.
        app.http.HttpRequest request = HttpUtils.newGetRequest(url, "Referer", referer);
        // Field f carries the user agent string, so the host is sent a fixed desktop browser
        // identity.
        request.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        // The page body reaches a ConstraintEvaluator holding this instance, the referer and code
        // 19; the two variants below differ only in codes 27 and 29.
        new f3.HttpClient(request).execute(new ConstraintEvaluator(this, referer, 19));
    }

    public void requestPageWithRefererLegacy(String url, String referer) {
        app.http.HttpRequest request = HttpUtils.newGetRequest(url, "Referer", referer);
        // The only variant with a different browser string, and its result goes to
        // HostFetchCallback with code 21 instead of a ConstraintEvaluator.
        request.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36";
        new f3.HttpClient(request).execute(new HostFetchCallback(this, referer, 21));
    }

    public void requestPageWithRefererV2(String url, String referer) {
        app.http.HttpRequest request = HttpUtils.newGetRequest(url, "Referer", referer);
        request.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new f3.HttpClient(request).execute(new ConstraintEvaluator(this, referer, 27));
    }

    public void requestPageWithRefererV3(String url, String referer) {
        app.http.HttpRequest request = HttpUtils.newGetRequest(url, "Referer", referer);
        request.f = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new f3.HttpClient(request).execute(new ConstraintEvaluator(this, referer, 29));
    }

    // getLongPreference/runInTransaction: WorkManager's Room PreferenceDao_Impl, merged here by R8; no call of the app selects them.

    public void clear() {
        // After this, callbacks that reach through second to its listener would read through null;
        // onResponse(String) catches that and only prints the stack trace.
        this.first = null;
        this.second = null;
    }

    // allocateBuffer (Glide's GIF bitmap provider), o (Gson's ConstructorConstructor), p (Firebase measurement's scope binding) and k (Material's window-insets listener): library internals R8 merged here; no call of the app selects them.

    @Override
    public boolean equals(Object obj) {
        // Only kind 3 compares by value, matching any androidx.core.util.Pair whose first and second equal these;
        // every other kind uses identity.
        if (this.kind == 3) {
            // Any other object, null included, is unequal, even another kind-3 EvalExtractor with
            // the same slots.
            if (!(obj instanceof androidx.core.util.Pair)) {
                return false;
            }
            androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
            // Objects.equals treats two null halves as equal, so a pair of nulls matches a Pair of
            // nulls.
            return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        if (this.kind != 3) {
            return super.hashCode();
        }
        Object obj = this.first;
        // Null halves hash to 0 and the two hashes are XORed: first "a" (hash 97) with null second
        // gives 97, and swapping first and second leaves the hash unchanged.
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        return hashCode ^ (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public String toString() {
        if (this.kind == 3) {
            // A pair of "x" and 5 prints as Pair{x 5}; null halves print as the word null.
            return "Pair{" + this.first + " " + this.second + "}";
        }
        return super.toString();
    }

    public Boolean handleBackKey(KeyEvent event) {
        // Returns TRUE when a listener ran,
        // FALSE when second holds none, and null for any other event.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (((View.OnClickListener) this.second) != null) {
                ((View.OnClickListener) this.second).onClick((ViewGroup) this.first);
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        return null;
    }

    @Override
    public void onFailure(IOException exception) {
        // Reports the I/O failure's message through onText2 only when the scraper in second has a
        // listener; the message itself may be null.
        if (((TextListCallback) ((MultiHostScraper) this.second).secondary) != null) {
            ((TextListCallback) ((MultiHostScraper) this.second).secondary).onText2(exception.getMessage());
        }
    }

    @Override
    public void onError(h3.ANError error) {
        // The kind only chooses the log tag; nothing is passed back to a listener, so a failed
        // request ends here for the caller.
        switch (this.kind) {
            case 20:
                HttpUtils.logError(error, new StringBuilder("Error: "), "ArabVeturkEvalHelper");
                return;
            case 22:
                HttpUtils.logError(error, new StringBuilder("Error: "), "EmbedWishHelper");
                return;
            case 24:
                HttpUtils.logError(error, new StringBuilder("Error: "), "ForaFileHelper");
                return;
            case 25:
                HttpUtils.logError(error, new StringBuilder("Error: "), "Hd1EvalHelper");
                return;
            case 26:
                HttpUtils.logError(error, new StringBuilder("Error: "), "MiravdEvalHelper");
                return;
            default:
                // The default tag also covers kinds never meant for requests, such as 3 or 12.
                HttpUtils.logError(error, new StringBuilder("Error: "), "ups2upEvalHelper");
                return;
        }
    }

    @Override
    public void onResponse(net.jalvovia.call.HttpCall call, HttpResponse response) {
        try {
            // Only a successful response that has a body is parsed; anything else sends a fixed
            // Arabic failure text to the listener.
            if (response.P && response.G != null) {
                // Every div.container-fluid on the page counts as one entry, and their number sets
                // how many links are built.
                html.HtmlElements containers = HtmlParser.parse(response.G.l()).select("div.container-fluid");
                final int size = containers.size();
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < size; i++) {
                    // The select runs over all containers together and the i-th video_player match
                    // is paired with the i-th container by index, so the link list follows
                    // document order.
                    String hash = containers.select("div#video_player").get(i).attr("data-hash");
                    // The page address comes from first, which must be a String for this callback.
                    String baseUrl = (String) this.first;

                    try {
                        java.net.URL url = new java.net.URL(baseUrl);
                        // Keeps only scheme and host, so path, query and any explicit port are
                        // dropped before the address is paired with the hash.
                        baseUrl = url.getProtocol() + "://" + url.getHost();
                    } catch (Exception e) {
                        // keeps the address as given when it cannot be parsed
                    }

                    // Each link pairs a data-hash value with the shortened base address; a missing
                    // attribute is stored as whatever attr returns.
                    arrayList.add(new HashedLink(hash, baseUrl));
                }
                if (((TextListCallback) ((MultiHostScraper) this.second).secondary) != null) {
                    ((TextListCallback) ((MultiHostScraper) this.second).secondary).onList(arrayList);
                    return;
                }
                return;
            }
            if (((TextListCallback) ((MultiHostScraper) this.second).secondary) != null) {
                ((TextListCallback) ((MultiHostScraper) this.second).secondary).onText2("فشل في جلب البيانات.");
            }
        } catch (Exception e) {
            // Any failure while parsing or building links is reported as text through the same
            // listener instead of being thrown.
            if (((TextListCallback) ((MultiHostScraper) this.second).secondary) != null) {
                ((TextListCallback) ((MultiHostScraper) this.second).secondary).onText2(e.getMessage());
            }
        }
    }

    @Override
    public void onResponse(String html) {
        // Each branch runs its host's extractor on the scraper in second and forwards the URL only
        // when a result exists and the listener is set; exceptions are printed and the listener
        // hears nothing.
        switch (this.kind) {
            case 20:
                try {
                    StreamResult extractArabVeturkFile = MultiHostScraper.extractArabVeturkFile((MultiHostScraper) this.second, html);
                    if (extractArabVeturkFile != null && ((LinkListener) ((MultiHostScraper) this.second).secondary) != null) {
                        ((LinkListener) ((MultiHostScraper) this.second).secondary).onString(extractArabVeturkFile.url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 22:
                try {
                    // Cases 22 and 24 use a CardHolder and read its second field as the listener,
                    // passing both the URL and the name.
                    ExtractedLink embedLink = CardHolder.extractEmbedWishLink((CardHolder) this.second, html);
                    if (embedLink != null && ((PairSinkCallback) ((CardHolder) this.second).second) != null) {
                        ((PairSinkCallback) ((CardHolder) this.second).second).onPair3(embedLink.url, embedLink.name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 24:
                try {
                    ExtractedLink foraLink = CardHolder.extractForaFileLink((CardHolder) this.second, html);
                    if (foraLink != null && ((ResultPairListener) ((CardHolder) this.second).second) != null) {
                        ((ResultPairListener) ((CardHolder) this.second).second).onPair3(foraLink.url, foraLink.name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 25:
                try {
                    StreamResult extractHd1File = MultiHostScraper.extractHd1File((MultiHostScraper) this.second, html);
                    if (extractHd1File != null && ((ValueListener) ((MultiHostScraper) this.second).secondary) != null) {
                        ((ValueListener) ((MultiHostScraper) this.second).secondary).onString(extractHd1File.url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 26:
                try {
                    HostedStream extractMiravdFile = MultiHostScraper.extractMiravdFile((MultiHostScraper) this.second, html);
                    if (extractMiravdFile != null && ((CodeCallback) ((MultiHostScraper) this.second).secondary) != null) {
                        ((CodeCallback) ((MultiHostScraper) this.second).secondary).onString(extractMiravdFile.getUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    HostedStream extractedFile = MultiHostScraper.extractUps2upFile((MultiHostScraper) this.second, html);
                    if (extractedFile != null && ((CodeListener) ((MultiHostScraper) this.second).secondary) != null) {
                        ((CodeListener) ((MultiHostScraper) this.second).secondary).onString(extractedFile.getUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    // f (Room's SupportSQLiteOpenHelper.Factory wrapper) and toBytes (ExoPlayer's EventMessageEncoder): library internals R8 merged here; no call of the app selects them.

    // Every packed script that mentions a file is searched in turn until one holds an hls entry
    public static ConstraintEvaluator extractHlsLink(EvalExtractor extractor, String html) {
        // The non-greedy group stops at the first "split" after each header, and the rebuilt
        // string adds the header and a standard split('|'),0,{})) tail to form a full packer call.
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(html);
        while (matcher.find()) {
            String packedJs = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            // Scripts that never mention file are skipped before unpacking, which saves unpacking
            // packed code that holds no player source.
            if (!packedJs.contains("file")) {
                continue;
            }
            String unpackedCode = HttpUtils.unpack(packedJs, 4);
            Matcher urlMatcher = Pattern.compile("\"hls2\"\\s*:\\s*\"(https?://[^\"]+)\"").matcher(unpackedCode);
            if (!urlMatcher.find()) {
                continue;
            }
            String extractedUrl = urlMatcher.group(1);
            Log.d("FileLions", "Extracted File URL: " + extractedUrl);
            // The display name is fixed and not read from the page.
            String hardcodedName = "سيرفر : FN";
            Log.d("FileLions", "Extracted Name: " + hardcodedName);
            // Returns on the first hit, so later scripts are never unpacked; null comes back when
            // no script yields an hls2 URL.
            return new ConstraintEvaluator(extractedUrl, 23, hardcodedName);
        }
        return null;
    }

    public static StreamResult extractAflamLink(EvalExtractor extractor, String html) {
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(html);
        while (matcher.find()) {
            String packedJs = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedJs.contains("file")) {
                continue;
            }
            String unpackedCode = HttpUtils.unpack(packedJs, 4);
            // The first file:"..." in the unpacked code wins; the lazy group stops at the next
            // double quote.
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpackedCode);
            if (fileMatcher.find()) {
                String extractedUrl = fileMatcher.group(1);
                Log.d("AflamEval", "Extracted File URL: " + extractedUrl);
                // A script whose unpacked text lacks the pattern does not end the search; the loop
                // moves to the next packed script.
                return new StreamResult(extractedUrl, 1);
            }
        }
        return null;
    }

    // The captured group already ends with split('|')
    public static HostedStream extractVid1Link(EvalExtractor extractor, String html) {
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?split\\(\\'\\|\\'\\))").matcher(html);
        while (matcher.find()) {
            // Built the same way as the other extractors, with the header before the captured text
            // and the tail after it.
            String packedJs = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedJs.contains("file")) {
                continue;
            }
            String unpackedCode = HttpUtils.unpack(packedJs, 4);
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpackedCode);
            if (fileMatcher.find()) {
                String extractedUrl = fileMatcher.group(1);
                Log.d("Vid1Eval", "Extracted File URL: " + extractedUrl);
                // Wrapped with code 9, where the otherwise matching extractFileLink below uses 7
                // and extractAflamLink returns a StreamResult with 1.
                return new HostedStream(extractedUrl, 9);
            }
        }
        return null;
    }

    public static HostedStream extractFileLink(EvalExtractor extractor, String html) {
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split").matcher(html);
        while (matcher.find()) {
            String packedJs = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            if (!packedJs.contains("file")) {
                continue;
            }
            String unpackedCode = HttpUtils.unpack(packedJs, 4);
            Matcher fileMatcher = Pattern.compile("file:\\\"(.+?)\\\"").matcher(unpackedCode);
            if (fileMatcher.find()) {
                String extractedUrl = fileMatcher.group(1);
                // Only the log tag and the result code differ from extractAflamLink and
                // extractVid1Link.
                Log.d("OkPrime", "Extracted File URL: " + extractedUrl);
                return new HostedStream(extractedUrl, 7);
            }
        }
        return null;
    }

    // The host-page requests that the server screens name per call site (R8 gave one method many
    // names): each loads the host page and hands its video links to the callback in second.
    public void extractWithKey(String url, String key) { requestPageWithRefererLegacy(url, key); }
    /**
     * These pass second to HostFetcher as the target rather than this instance, so second must
     * already be the callback that fetchPage expects.
     */
    public void extract(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.second); }
    public void extractDirectLinks(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.second); }
    public void extractMirrors(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.second); }
    public void extractRelated(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.second); }
    public void extractFileCase3(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.second); }
    public void extractLinkCase2(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.second); }
    public void extractLinkCase4(String url, String referer) { fetchers.HostFetcher.fetchPage(url, referer, this.second); }

    // The same text-request listener under the names web.WebRequestRunner (the RO screen) calls.
    @Override
    public void parseServerIds(String htmlContent) { onResponse(htmlContent); }
    /**
     * A loader result is wrapped in an ANError and handled as an error, so it only gets logged
     * under the kind's tag.
     */
    @Override
    public void onResult(app.result.RequestResult result) { onError(new h3.ANError(result)); }
}
