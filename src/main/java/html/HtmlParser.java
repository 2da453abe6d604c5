package html;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import app.callback.ErrorLinkCallback;
import app.callback.FinishListener;

/**
 * org.jsoup.Jsoup's parse under this name. The other parser names of the app extend it, so
 * parse() is theirs too; its result is the node bridge that stands for every element name.
 */
public class HtmlParser {
    public static HtmlElement parse(String html) {
        return new HtmlElement(Jsoup.parse(html));
    }

    public static HtmlElement parse(String html, String baseUri) {
        return new HtmlElement(Jsoup.parse(html, baseUri));
    }

    public static HtmlElement parseBodyFragment(String html) {
        return new HtmlElement(Jsoup.parseBodyFragment(html));
    }

    /**
     * Mediafire host: loads the file page and reports the direct link of its download button
     * (a#downloadButton) with onSuccess, or a message with onError3, on the main thread.
     */
    public static void extractLinks(final String pageUrl, final FinishListener callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request request;
        try {
            request = new okhttp3.Request.Builder().url(pageUrl)
                    .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36")
                    .build();
        } catch (IllegalArgumentException e) {
            callback.onError3(String.valueOf(e.getMessage()));
            return;
        }
        new okhttp3.OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                main.post(() -> callback.onError3(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                String html;
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        final int code = response.code();
                        main.post(() -> callback.onError3("HTTP " + code));
                        return;
                    }
                    html = response.body().string();
                } catch (IOException e) {
                    main.post(() -> callback.onError3(String.valueOf(e.getMessage())));
                    return;
                } finally {
                    response.close();
                }
                Element button = Jsoup.parse(html, pageUrl).selectFirst("a#downloadButton");
                final String link = button == null ? "" : button.absUrl("href");
                main.post(() -> {
                    if (link.isEmpty()) {
                        callback.onError3("download link not found");
                    } else {
                        callback.onSuccess(link);
                    }
                });
            }
        });
    }

    /** Callers also name the Mediafire host link parse(url, listener) (see extractLinks). */
    public static void parse(String pageUrl, FinishListener callback) {
        extractLinks(pageUrl, callback);
    }

    /**
     * parse(url, listener) with a link listener: SourceFetcher's page request for that listener
     * type (fetchImage, the one SourceFetcher method taking an ErrorLinkCallback).
     */
    public static void parse(String pageUrl, ErrorLinkCallback callback) {
        new net.jalvovia.SourceFetcher().fetchImage(pageUrl, callback);
    }

    /** DiffUtil.calculateDiff under the name some callers use. */
    public static androidx.recyclerview.widget.DiffUtil.DiffResult computeDiff(androidx.recyclerview.widget.DiffUtil.Callback callback) {
        return androidx.recyclerview.widget.DiffUtil.calculateDiff(callback);
    }
}
