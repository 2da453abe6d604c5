/*
 * Handles the result of an HTTP request made for the server activity, with the mode field choosing
 * what happens. In mode 0 the response body text goes to the UI thread in an ActionRunner.
 * Failures, unsuccessful responses and body read errors post an ActionRunnable instead. Any other
 * mode parses the body into links with quality labels and appends a VideoLink per entry to the
 * activity's videoLinks. Errors in that mode post a DispatchRunnable.
 */
package app.player;

import android.util.Log;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import java.io.IOException;

import app.browse.ActionRunner;
import app.drama.model.VideoLink;
import app.listener.ActionRunnable;
import net.call.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

public final class LinkFetchCallback implements HttpCallback {

    /**
     * 0 passes the body text on unchanged, while any other value parses links out of it. The same
     * value also picks which runnable reports a failure.
     */
    public final int mode;
    public final Server_Activity_RO activity;

    public LinkFetchCallback(Server_Activity_RO activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void handleFailure(IOException e) {
        // Failures never reach the parsing code. Each mode just posts its own error runnable to
        // the UI thread.
        switch (this.mode) {
            case 0:
                activity.runOnUiThread(
                        new ActionRunnable(this, 28));
                break;
            default:
                activity.runOnUiThread(
                        new DispatchRunnable(this, 0));
                break;
        }
    }

    @Override
    public void handleResponse(HttpCall httpCall, HttpResponse response) {
        ResponseBody body = response.body;

        switch (mode) {
            case 0:

                // Unsuccessful responses are reported to the UI like a network failure.
                if (response.successful) {
                    try {
                        // Reading the body can throw, which is caught below and reported like a
                        // failed request.
                        String rezo = body.string();
                        activity.runOnUiThread(new ActionRunner(this, rezo, 28));

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        activity.runOnUiThread(new ActionRunnable(this, 28));
                    }
                } else {
                    activity.runOnUiThread(new ActionRunnable(this, 28));
                }

                break;
            default:
                if (response.successful) {
                    try {
                        String rezo = body.string();
                        // Each part after {file:" starts with the link and carries a label:"..." quality
                        String[] parts = rezo.split("\\{file:\"");

                        // Starts at 1 because parts[0] is the text before the first marker.
                        // Entries missing a closing quote or a label are skipped.
                        for (int i = 1; i < parts.length; i++) {
                            String afterFilePart = parts[i];

                            int endQuoteIndex = afterFilePart.indexOf("\"");
                            if (endQuoteIndex == -1) continue;
                            String link = afterFilePart.substring(0, endQuoteIndex);

                            int labelIndex = afterFilePart.indexOf("label:\"");
                            if (labelIndex == -1) continue;
                            // 7 is the length of label:", so the index now points at the first
                            // character of the quality text.
                            labelIndex += 7;

                            String afterLabelPart = afterFilePart.substring(labelIndex);

                            int endLabelQuoteIndex = afterLabelPart.indexOf("\"");
                            if (endLabelQuoteIndex == -1) continue;
                            String quality = afterLabelPart.substring(0, endLabelQuoteIndex);

                            // The quality is prefixed with a fixed word, and the value auto is
                            // replaced by a fixed localized word.
                            String q = "جودة " + quality;
                             q = q.replace("auto", "تلقائية");

                            // The link is passed as both the first and last argument. The list is
                            // changed directly here, not through runOnUiThread.
                            activity.videoLinks.add(
                                    new VideoLink(link, q, activity.videoTitle, activity.videoCover, link));


                            Log.d("Link33", link);
                            Log.d("Quality33", q);
                            // Runs inside the loop, once per added link. If an exception stops the
                            // loop, links already added stay in the list.
                            Server_Activity_RO.onLinksUpdated(activity);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        activity.runOnUiThread(new DispatchRunnable(this, 0));
                    }
                } else {
                    activity.runOnUiThread(new DispatchRunnable(this, 0));
                }
                break;
        }
    }
}
