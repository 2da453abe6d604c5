package app.parser;

import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.DiffUtil;

/** jsoup parse under this name: inherits html.HtmlParser's static parse, plus helpers R8 put here. */
public class HtmlParser extends html.HtmlParser {
    /** DiffUtil.calculateDiff with move detection, as DiffUtil's one-argument form. */
    public static DiffUtil.DiffResult calculateDiff(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }

    /** Loads the page with OkHttp and hands the response to the callback. */
    public static void fetchQualities(String pageUrl, net.jalvovia.HttpCallback callback) {
        new net.jalvovia.HttpClientConfig().a(new BaseRequest(new app.http.HttpRequest(pageUrl))).e(callback);
    }

    public static void fetchLinks(String pageUrl, net.jalvovia.HttpCallback callback) {
        fetchQualities(pageUrl, callback);
    }
}
