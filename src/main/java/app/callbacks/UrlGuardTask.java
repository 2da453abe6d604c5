/*
 * Runnable posted from ActivityWebViewClient whose mode depends on constructor argument order:
 * (owner, view, url) gives mode 1 and (owner, url, view) gives mode 0. Mode 0 forwards the pair to
 * owner.dispatchUrl. Mode 1 requests a URL containing the activity's containsGurad text, sending
 * the Referer from refererFor and a desktop User-Agent. It passes the result to a
 * VideoSourceHandler with code 8.
 */
package app.callbacks;

import android.support.v4.media.session.RequestTextViewUtils;
import android.webkit.WebView;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class UrlGuardTask implements Runnable {
    public final ActivityWebViewClient owner;
    public final int mode;
    public final String url;
    public final WebView view;

    public UrlGuardTask(ActivityWebViewClient owner, WebView view, String url) {
        mode = 1;
        this.owner = owner;
        this.view = view;
        this.url = url;
    }

    public UrlGuardTask(ActivityWebViewClient owner, String url, WebView view) {
        mode = 0;
        this.owner = owner;
        this.url = url;
        this.view = view;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                owner.dispatchUrl(view, url);
                break;
            default:
                String url = this.url;
                WebView view = this.view;
                ActivityWebViewClient owner = this.owner;
                // A null view gives a null page URL, which is passed to refererFor unchanged.
                String pageUrl = view == null ? null : view.getUrl();
                Server_Activity_BO activity = (Server_Activity_BO) owner.activity;
                // Each matching URL is requested only once
                if (url.contains(activity.containsGurad) && activity.handledUrls.add(url)) {
                    System.out.println("uri_gurad: " + url);
                    String referer = activity.refererFor(pageUrl);
                    HttpClient2 client = new HttpClient2();
                    HttpRequest request = new HttpRequest();
                    request.addHeader("Referer", referer);
                    request.addHeader(
                            "User-Agent",
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36");
                    request.url(url);
                    RequestTextViewUtils.newCall(request, client).enqueue(new VideoSourceHandler(activity, referer, 8));
                }
                break;
        }
    }
}
