/*
 * Runs work for an ActivityWebViewClient, with the mode chosen by constructor argument order. The
 * order (owner, uri, view) sets mode 0, which hands the pair back to owner.dispatchUrl. The order
 * (owner, view, uri) sets mode 1, which fetches matching request URIs itself and needs
 * owner.activity to be a Server_Activity_ZO.
 */
package app.server;

import android.webkit.WebView;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import app.callbacks.ActivityWebViewClient;

import net.jalvovia.HttpClientConfig;
import app.http.HttpRequest;

public final class UriGuardRunnable implements Runnable {

    public final int mode;
    public final ActivityWebViewClient owner;
    public final WebView view;
    public final String uri;

    public UriGuardRunnable( ActivityWebViewClient owner , String uri, WebView view) {
        this.mode = 0;
        this.owner = owner;
        this.uri = uri;
        this.view = view;
    }

    public UriGuardRunnable(ActivityWebViewClient owner, WebView view, String uri ) {
        this.mode = 1;
        this.owner = owner;
        this.view = view;
        this.uri = uri;
    }

    @Override
    public final void run() {
        switch ( mode ) {
            case 0: {
                owner.dispatchUrl(view, uri);
                break;
            }

            default: {
                // A null view gives a null page URL, and that value is passed to getReferer
                // unchanged.
                final String referer = view == null ? null : view.getUrl();
                final Server_Activity_ZO activity = (Server_Activity_ZO) owner.activity;

                // Each matching request is fetched only once, with the page as referer
                if ( uri.contains( activity.uriGuardMarker )  &&  activity.guardedUris.add( uri ) ) {
                    System.out.println("uri_gurad: " + uri);
                    final String referer_url = activity.getReferer( referer );

                    final net.jalvovia.HttpSession client = new net.jalvovia.HttpSession();
                    final HttpRequest request  = new HttpRequest();

                    request.a( "Referer", referer_url );
                    // A fixed desktop browser User-Agent string is sent with the referer.
                    request.a( "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36" );

                    request.e( uri);
                    // The response goes to OkruCallback built with the same referer that was sent
                    // in the header.
                    android.support.v4.media.session.RequestTextViewUtils.newCall( request, client ).e( new OkruCallback( (Server_Activity_ZO) owner.activity, referer_url ) );
                }
                break;
            }
        }
    }

}
