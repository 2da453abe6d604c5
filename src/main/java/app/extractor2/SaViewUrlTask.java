package app.extractor2;

import android.webkit.WebView;

import app.callbacks.ActivityWebViewClient;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

/**
 * The guarded-URL task of Server_Activity_SA's web view (the role app.callbacks.UrlGuardTask has
 * for BO). (client, url, view) forwards the URL to client.dispatchUrl; (client, view, url) loads
 * a URL that carries the site's guard marker once, with its page's origin as Referer, and hands
 * the host page's links to the activity (fetchers.HostFetcher).
 */
public final class SaViewUrlTask implements Runnable {
    public final ActivityWebViewClient owner;
    public final int mode;
    public final String url;
    public final WebView view;

    public SaViewUrlTask(ActivityWebViewClient owner, WebView view, String url) {
        this.mode = 1;
        this.owner = owner;
        this.view = view;
        this.url = url;
    }

    public SaViewUrlTask(ActivityWebViewClient owner, String url, WebView view) {
        this.mode = 0;
        this.owner = owner;
        this.url = url;
        this.view = view;
    }

    @Override
    public void run() {
        if (mode == 0) {
            owner.dispatchUrl(view, url);
            return;
        }
        Server_Activity_SA activity = (Server_Activity_SA) owner.activity;
        String guard = activity.containsGurad;
        if (guard != null && !guard.isEmpty() && url.contains(guard) && activity.seenUrlsSet.add(url)) {
            String pageUrl = view == null ? url : view.getUrl();
            String referer = pageUrl;
            try {
                java.net.URI uri = new java.net.URI(pageUrl);
                referer = uri.getScheme() + "://" + uri.getHost() + "/";
            } catch (Exception e) {
                // the page URL itself is sent
            }
            fetchers.HostFetcher.fetchPage(url, referer, activity);
        }
    }
}
