/*
 * A Runnable for the activity held as a ResponseRouter's owner. Mode 1 builds a detail-page URL
 * from the activity's fields and the intent's "detailUrl" extra, then enqueues a GET request whose
 * response goes to a ResponseHandler. Mode 0 and any other value run onLoadFailed. Mode 1 reads
 * baseUrl, the path parts and urlSuffix from the activity, so they must be set before it runs.
 */
package app.player;

import android.content.Intent;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.scrape.ResponseRouter;
import app.scraper2.ResponseHandler;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class NetworkLoadTask implements Runnable {
    public final int mode;

    public final ResponseRouter owner;

    public NetworkLoadTask(ResponseRouter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Server_Activity_RO.onLoadFailed((Server_Activity_RO) owner.owner);
                break;
            case 1:
                Server_Activity_RO activity = (Server_Activity_RO) owner.owner;
                // The settings are in: the web client answers requests that hold the removeGurad marker empty.
                activity.blockedUrlPart = activity.removeGurad;
                activity.syncAliases();
                Intent intent2 = activity.getIntent();
                // If the extra is absent this is null, and string concatenation then inserts the
                // text "null" into the URL.
                String siteUrl = intent2.getStringExtra("detailUrl");

                HttpClient2 client = new HttpClient2();

                String data = null;
                // A videoType containing "movie" uses siteHeader; a null or other type uses
                // seriesPath. With baseUrl "B", siteHeader "H", detailUrl "x" and urlSuffix "S", a
                // movie gives "BHxS".
                if (activity.videoType != null && activity.videoType.contains("movie")) {
                    data = activity.baseUrl + activity.siteHeader + siteUrl + activity.urlSuffix;
                } else {
                    data = activity.baseUrl + activity.seriesPath + siteUrl + activity.urlSuffix;
                }

                System.out.println("url : " + data);

                HttpRequest requestBuilder = new HttpRequest();
                requestBuilder.url(data);
                androidx.appcompat.widget.BaseRequest request = LogRequestDialogUtils.addHeaderAndBuild(requestBuilder, "User-Agent", "okhttp/4.12.0", requestBuilder);

                // A one-element array lets the ResponseHandler change a counter it shares across
                // retries; it starts at zero.
                final int[] retryCount = {0};
                // The call is enqueued and returns at once; the response or failure is handled by
                // the ResponseHandler built with mode 19.
                client.newCall(request).enqueue(new ResponseHandler(activity, retryCount, client, request, 19));
                break;
            default:
                Server_Activity_RO.onLoadFailed((Server_Activity_RO) owner.owner);
                break;
        }
    }
}
