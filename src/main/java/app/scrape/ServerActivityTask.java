/*
 * Runs UI and network steps for the Server_Activity_JO held by a VideoPageCallback. Kinds 0 and 2
 * refresh the server list, and kind 1 hides progressView. Any other kind requests the show's
 * servers page and leaves the response to an EmbedPageCallback of kind 3 bound to the same
 * activity.
 */
package app.scrape;

import android.view.View;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import net.jalvovia.HttpClientConfig;
import app.http.HttpRequest;

public final class ServerActivityTask implements Runnable {
    public final int kind;
    public final VideoPageCallback activity;

    public ServerActivityTask(VideoPageCallback activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Server_Activity_JO.refreshServerList(activity.activity);
                return;
            case 1:
                activity.activity.progressView.setVisibility(View.GONE);
                return;
            case 2:
                Server_Activity_JO.refreshServerList(activity.activity);
                return;
            default:
                Server_Activity_JO SA = activity.activity;
                // A new HttpClientConfig is created for each request; nothing is shared between
                // runs.
                HttpClientConfig client = new HttpClientConfig();

                StringBuilder urlBuilder = new StringBuilder();
                // The page URL is detailUrl with "/servers/" appended, so a detailUrl that already
                // ends in '/' yields a double slash.
                urlBuilder.append(SA.detailUrl);
                urlBuilder.append("/servers/");
                String urlPage2 = urlBuilder.toString();
                System.out.println("urlPage2 : " + urlPage2);
                HttpRequest request = new HttpRequest();
                request.e(urlPage2);
                android.support.v4.media.session.RequestTextViewUtils.newCall(request, client).e(new EmbedPageCallback(SA, 3));
                return;
        }
    }
}
