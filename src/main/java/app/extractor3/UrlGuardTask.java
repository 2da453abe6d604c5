/*
 * Runnable holding an ActivityWebViewClient, a WebView and a URL, where the constructor used sets
 * kind, since the two signatures differ only in argument order. Kind 0 passes the URL back to
 * dispatchUrl. Kind 1 treats it as a candidate video link: only when it contains the activity's
 * episodeLabel and is new does it send a request with a Referer from the page's origin and a
 * desktop browser user agent, and VideoLinkCallback receives the response.
 */
package app.extractor3;

import android.webkit.WebView;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import app.callbacks.ActivityWebViewClient;

import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class UrlGuardTask implements Runnable {


    public final int kind;
    public final ActivityWebViewClient owner;
    public final WebView view;
    public final String url;

    public UrlGuardTask(ActivityWebViewClient client, WebView view, String s) {
        this.kind = 1;
        this.owner = client;
        this.url = s;
        this.view = view;
    }

    public UrlGuardTask(ActivityWebViewClient client, String k, WebView view) {
        this.kind = 0;
        owner = client;
        this.url = k;
        this.view = view;
    }

    @Override
    public void run() {
         switch (kind) {

            case 0:
                owner.dispatchUrl(view, url);
                break;
            default:
                String referrerUrl = (view == null) ? null : view.getUrl();
                final Server_Activity_SV activity = (Server_Activity_SV) owner.activity;
                // The contains test runs first, so non-matching URLs are never recorded; add
                // returning false then skips a URL already present in seenUrls.
                if (url.contains(activity.episodeLabel) && activity.seenUrls.add(url)) {
                    System.out.println("uri_gurad: " + url);
                    String ref2 = activity.extractOrigin(referrerUrl);
                    HttpClient2 last = new HttpClient2();
                    HttpRequest request = new HttpRequest();
                    request.setHeader("Referer", ref2);
                    request.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36");
                    request.setUrl(url);
                    android.support.v4.media.session.RequestTextViewUtils.newCall(request, last).enqueue(
                            new VideoLinkCallback(activity, ref2, 10));
                }


                break;

         }
    }


}
