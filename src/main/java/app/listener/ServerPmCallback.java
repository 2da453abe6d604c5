package app.listener;

import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

import java.io.IOException;

import net.jalvovia.HttpCallback;

/**
 * Answer of the topcinema (PM) episode page request that opens the session (Server_Activity_PM
 * reloadServers): on success the watch page is fetched (ServerWatchFetchTask 1), otherwise the retry
 * state shows (0: no answer, 2: error status). Also the holder that app.scrape2.RequestResultRunnable
 * 22 reads the screen from when an ok.ru link is resolved (Server_Activity_PM.addServer).
 */
public final class ServerPmCallback implements HttpCallback {
    public final Server_Activity_PM activity;

    public ServerPmCallback(Server_Activity_PM activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(new ServerWatchFetchTask(this, 0));
    }

    @Override
    public void onResponse(net.jalvovia.call.HttpCall call, net.jalvovia.HttpResponse response) {
        activity.runOnUiThread(new ServerWatchFetchTask(this, response.successful ? 1 : 2));
    }
}
