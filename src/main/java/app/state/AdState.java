package app.state;

import net.jalvovia.HttpClient2;

/** Plain GET helpers of the JO server screen for the quality-list links (QualityLinkCallback). */
public final class AdState {
    private AdState() {
    }

    /** GETs url with a fresh client; the outcome goes to callback. */
    public static void resolve(String url, net.jalvovia.HttpCallback callback) {
        android.support.v4.media.session.RequestTextViewUtils.newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(url), new HttpClient2()).enqueue(callback);
    }

    /** The same GET as resolve, under the name EmbedPageCallback uses. */
    public static void extract(String url, net.jalvovia.HttpCallback callback) {
        resolve(url, callback);
    }
}
