/*
 * Turns a host page address into a video address asynchronously. Each public resolve wraps its
 * callback in a Result, and load builds the request and enqueues it on one shared client. The
 * response is parsed with jsoup, and findVideo picks the link. Callbacks normally run on OkHttp's
 * worker thread, not the caller's. A url the request builder rejects fails at once on the calling
 * thread, before any request is sent.
 */
package resolver;

import app.callback.ErrorLinkCallback;
import app.callback.ErrorPairListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * The file-host page resolver the server screens call as AdState.resolve(url, callback): it loads
 * the host's page (with the page itself as Referer and a desktop agent), takes the address of the
 * page's video (its video source, else og:video) and hands it to the callback; a failed request or
 * a page without a video goes to onError3. Server_Activity_SA/DS pass an ErrorPairListener
 * (onPair(url, label)), Server_Activity_SO an ErrorLinkCallback (onLink(url)).
 */
public final class AdState {
    private static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
    /**
     * One client for every resolve call, so its connection pool and dispatcher are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private AdState() {
    }

    public static void resolve(final String url, final ErrorPairListener callback) {
        load(url, new Result() {
            @Override
            public void found(String videoUrl) {
                // The label passed to onPair is the requested page url itself.
                callback.onPair(videoUrl, url);
            }

            @Override
            public void failed(String message) {
                callback.onError3(message);
            }
        });
    }

    public static void resolve(final String url, final ErrorLinkCallback callback) {
        load(url, new Result() {
            @Override
            public void found(String videoUrl) {
                callback.onLink(videoUrl);
            }

            @Override
            public void failed(String message) {
                callback.onError3(message);
            }
        });
    }

    /**
     * Adapts both callback shapes, so load has a single success path and a single failure path.
     */
    private interface Result {
        void found(String videoUrl);

        void failed(String message);
    }

    private static void load(final String url, final Result result) {
        Request request;
        try {
            request = new Request.Builder().url(url).header("User-Agent", USER_AGENT).header("Referer", url).build();
        } catch (IllegalArgumentException e) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // passing null on.
            result.failed(String.valueOf(e.getMessage()));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.failed(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body counts as an empty page, which finds no video and ends in failed.
                String html = response.body() != null ? response.body().string() : "";
                response.close();
                // Passing url as the base URI lets relative src values resolve against the page.
                String videoUrl = findVideo(Jsoup.parse(html, url));
                if (videoUrl == null) {
                    result.failed("no video on " + url);
                } else {
                    result.found(videoUrl);
                }
            }
        });
    }

    private static String findVideo(Document document) {
        // selectFirst returns the earliest match in document order across both selectors.
        Element source = document.selectFirst("video source[src], video[src]");
        String found = null;
        if (source != null) {
            found = source.attr("src");
        } else {
            // The og:video meta is read only when no video element carries a src.
            Element meta = document.selectFirst("meta[property=og:video], meta[property=og:video:url]");
            if (meta != null) {
                found = meta.attr("content");
            }
        }
        // An empty src or content value counts as no video.
        if (found == null || found.isEmpty()) {
            return null;
        }
        // A protocol-relative value gets the https scheme. Any other value is resolved against the
        // page, so v.mp4 on /p/x becomes /p/v.mp4 on the same host.
        return found.startsWith("//") ? "https:" + found : StringUtil.resolve(document.baseUri(), found);
    }
}
