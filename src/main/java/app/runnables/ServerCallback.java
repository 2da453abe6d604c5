/*
 * Callback for the server page load that sends every outcome to the UI thread through
 * runOnUiThread. A successful HTTP response is parsed for the video rows, and an iframe src goes
 * to DispatchTask with code 6. An unsuccessful response, a network failure or any parsing
 * exception posts DispatchRunnable with id 0. On the DataListener side, an error posts
 * LoadingHideRunnable and page data posts TaskRunnable.
 */
package app.runnables;

import android.util.Log;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import java.io.IOException;

import app.core.DataListener;
import app.core.PageData;
import app.html.HtmlParser;
import app.html.select.HtmlElements;
import app.extractor2.TaskRunnable;
import net.call.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

public final class ServerCallback implements DataListener, HttpCallback {
    public final Server_Activity_SM activity;

    public ServerCallback(Server_Activity_SM activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        LoadingHideRunnable runnable = new LoadingHideRunnable(this, 1);
        activity.runOnUiThread(runnable);
    }

    @Override
    public final void onData(PageData pageData) {
        TaskRunnable runnable = new TaskRunnable(this, 13, pageData);
        activity.runOnUiThread(runnable);
    }

    @Override
    public final void onFailure(IOException e) {
        DispatchRunnable runnable = new DispatchRunnable(this, 0);
        activity.runOnUiThread(runnable);
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        try {
            // Unsuccessful responses are reported to the UI through the failure branch.
            if (response.successful) {
                HtmlElements videoElements = HtmlParser.parse(response.body.string()).select("div.signleWatch div.videoRow");
                // The row count bounds the loop below, but the index is applied to all iframes
                // found under those rows, so the number of rows and the number of iframes must
                // line up.
                int videoCount = videoElements.size();
                Log.d("size", "" + videoCount);

                String qualitySrc = null;
                // Only the last iframe's src survives the loop. With zero video rows, null is
                // dispatched. Any exception in parsing or indexing is caught below, and then
                // the failure branch is dispatched.
                for (int i = 0; i < videoCount; i++) {
                    // Example: three rows with one iframe each give the src of iframes 0, 1 and 2
                    // in turn, and the third is the one dispatched.
                    qualitySrc = videoElements.select("iframe").elementAt(i).attr("src");
                    Log.d("QUALITY_FASEL_DETAIL", qualitySrc);
                }

                activity.runOnUiThread(new DispatchTask(this, qualitySrc, 6));
            } else {
                activity.runOnUiThread(new DispatchRunnable(this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new DispatchRunnable(this, 0));
        }
    }
}
