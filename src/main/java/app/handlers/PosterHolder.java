package app.handlers;

import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.DataListener;
import app.core.PageData;
import app.runnables.DispatchRunnable;
import app.runnables.DispatchTask;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

/**
 * Two jobs of the SO servers screen: the config it waits for (onData → applyConfig) and the voe
 * page it asks (Server_Activity_SO.openVoeSource): the page's redirect address goes to
 * DispatchTask 24, which asks it with BannerHolder; a failed page hides the loader
 * (DispatchRunnable 14), a failed config shows the check panel (HideLoadingRunnable).
 */
public final class PosterHolder implements HttpCallback, DataListener {
    public final Server_Activity_SO activity;

    public PosterHolder(Server_Activity_SO activity) {
        this.activity = activity;
    }

    @Override
    public void onData(PageData data) {
        activity.runOnUiThread(() -> activity.applyConfig(data));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(new HideLoadingRunnable(this, 0));
    }

    @Override
    public void onFailure(IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(new DispatchRunnable(this, 14));
    }

    @Override
    public void onResponse(net.jalvovia.call.HttpCall call, HttpResponse response) throws IOException {
        String redirect = null;
        if (response.successful) {
            Matcher matcher = Pattern.compile("window\\.location\\.href\\s*=\\s*'([^']+)'").matcher(response.body.string());
            if (matcher.find()) {
                redirect = matcher.group(1);
            }
        }
        activity.runOnUiThread(new DispatchTask(this, redirect, 24));
    }
}
