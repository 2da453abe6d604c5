package parser;

import androidx.appcompat.widget.BaseRequest;

import app.callback.ErrorPairCallback;
import app.media.sources.DelayedTask;

/**
 * SendNow host: loads the embed page with OkHttp; DelayedTask kind 8 reads the video source from
 * it and reports it (or the error) to the callback.
 */
public final class UrlExtractor {
    private UrlExtractor() {
    }

    public static void extract(String url, ErrorPairCallback callback) {
        new net.jalvovia.HttpClient2().newCall(new BaseRequest(new net.jalvovia.HttpRequest(url))).enqueue(new DelayedTask(callback, 8));
    }
}
