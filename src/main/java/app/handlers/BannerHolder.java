package app.handlers;

import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import java.io.IOException;

import app.runnables.DispatchRunnable;
import app.runnables.DispatchTask;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

/**
 * The voe player page the SO servers screen was redirected to: its markup goes to the hidden
 * WebView (DispatchTask 25), whose script bridge (SourceHolder) hands over the qualities; a failed
 * page hides the loader (DispatchRunnable 15).
 */
public final class BannerHolder implements HttpCallback {
    public final Server_Activity_SO activity;

    public BannerHolder(Server_Activity_SO activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(new DispatchRunnable(this, 15));
    }

    @Override
    public void onResponse(net.jalvovia.call.HttpCall call, HttpResponse response) throws IOException {
        if (response.successful) {
            activity.runOnUiThread(new DispatchTask(this, response.body.string(), 25));
        } else {
            activity.runOnUiThread(new DispatchRunnable(this, 15));
        }
    }
}
