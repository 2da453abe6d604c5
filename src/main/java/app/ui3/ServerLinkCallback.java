/*
 * Handles server-link requests in two modes that share the client, request and retry counter
 * passed in by the caller. On failure it re-enqueues the same request until retryCounts[0] reaches
 * 3, then posts an error runnable to the UI thread. In mode 0 a page's list items each give an
 * href and a quality label, and each href gets a new request with cookie and referer headers whose
 * result goes to a LinkResolver. In other modes each matched element's data-video-source is passed
 * to handleVideoUrl.
 */
package app.ui3;

import android.app.Activity;

import androidx.appcompat.widget.BaseRequest;

import app.callback.LinkResolver;

import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

import connection.HttpCall;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import http.HttpResponse;
import http.RequestBuilder;
import http.ResponseBody;

import java.io.IOException;

import nodes.HtmlElements;

import parser.HtmlParser;

public final class ServerLinkCallback implements HttpCallback {
    public final HttpClient2 client;
    public final BaseRequest request;
    public final Server_Activity_MP activity;
    /**
     * A one-element array, so the count can change through this final field and persists across
     * retries of the same callback. Starting from 0, a request is retried at most three times
     * after the first attempt.
     */
    public final int[] retryCounts;
    public final int mode;

    public ServerLinkCallback(final Server_Activity_MP activity, final int[] retryCounts, final HttpClient2 client,  final BaseRequest request, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.retryCounts = retryCounts;
        this.client = client;
        this.request = request;
    }

    @Override
    public final void onFailure(final IOException e) {
        final int mode = this.mode;
        final BaseRequest request = this.request;
        final HttpClient2 client = this.client;
        final Activity activity = this.activity;
        final int[] retryCounts = this.retryCounts;
        switch (mode) {
            default:
                e.printStackTrace();
                // retry the same request up to three times before giving up
                if (retryCounts[0] < 3) {
                    retryCounts[0]++;
                    // Re-enqueuing this same object, not a new callback, keeps the mode and the
                    // growing count for the next attempt.
                    client.newCall(request).enqueue(this);
                } else {
                    // Once the count reaches 3 there are no more retries, and showError is handed
                    // to the main thread through runOnUiThread.
                    activity.runOnUiThread(new ServerErrorRunnable(this, 0));
                }
                break;
            case 0:
                e.printStackTrace();
                if (retryCounts[0] < 3) {
                    retryCounts[0]++;
                    client.newCall(request).enqueue(this);
                } else {
                    activity.runOnUiThread(new ServerFailureRunnable(this, 0));
                }
                break;
        }
    }

    @Override
    public final void onResponse(final HttpCall call, final HttpResponse response) {
        final ResponseBody body = response.body;
        final boolean successful = response.successful;
        final int mode = this.mode;
        final Server_Activity_MP activity = this.activity;
        final HttpClient2 client = this.client;
        switch (mode) {
            default:
                // An unsuccessful response falls through with no retry and no error shown.
                if (successful) {
                    try {
                        // The whole page is read into one string; an IOException here posts the
                        // error runnable with mode 1.
                        String aa = body.string();
                        HtmlElements lables2 = HtmlParser.parse(aa).select(activity.videoSelector);
                        for (int i = 0; i < lables2.size(); i++) {
                            String gettinglable2 = lables2.get(i).attr("data-video-source");
                            System.out.println("src : " + gettinglable2);
                            // handleVideoUrl is called once per matched element, in document
                            // order, on the thread running this callback.
                            activity.handleVideoUrl(gettinglable2);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(new ServerErrorRunnable(this, 1));
                    }
                }
                break;
            case 0:
                if (successful) {
                    try {
                        String aa = body.string();
                        HtmlElements lables2 = HtmlParser.parse(aa).select(activity.listSelector);
                        // The same index i picks from both the "a" and the "label" selections, so
                        // the nth link is paired with the nth label, and the loop count comes from
                        // the list items.
                        for (int i = 0; i < lables2.size(); i++) {
                            String gettinglable2 = lables2.select("a").get(i).attr("href");
                            String gettinglable3 = lables2.select("label").get(i).text();
                            // the quality is the text between the square brackets of the label
                            int start = gettinglable3.indexOf('[');
                            int end = gettinglable3.indexOf(']');
                            if (end <= start) {
                                end = gettinglable3.length();
                            }
                            // Without a ']' after the '[', the text runs to the end of the label.
                            // With no '[', start + 1 is 0 and the text is taken from the start.
                            // For example, "1080p [HD]" gives "HD".
                            String gettinglable23 = gettinglable3.substring(start + 1, end);
                            // The extracted quality text is prefixed with a fixed Arabic word and
                            // two spaces to form the label shown to the user.
                            String label = "جودة  " + gettinglable23;
                            System.out.println("final url download: " + gettinglable2);
                            RequestBuilder builder = new RequestBuilder();
                            builder.url(gettinglable2);
                            // The Cookie header is built by joining three activity values in this
                            // order: userAgentText, sessionCookie, cookieSuffix.
                            builder.header("Cookie", activity.userAgentText + activity.sessionCookie + activity.cookieSuffix);
                            builder.header("Referer", activity.referer);
                            BaseRequest request2 = new BaseRequest(builder);
                            // Each link gets its own request on the shared client, enqueued inside
                            // the loop. The LinkResolver receives this callback, the value 4 and
                            // this link's label.
                            client.newCall(request2).enqueue(new LinkResolver(this, 4, label));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(new ServerFailureRunnable(this, 1));
                    }
                }
                break;
        }
    }
}
