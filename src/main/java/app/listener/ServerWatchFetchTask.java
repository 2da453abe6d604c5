/*
 * Runs for a ServerPmCallback: kind 1 requests the watch page for a Server_Activity_PM, and every
 * other kind shows the retry state. The request goes to baseUrl plus a watch path and carries the
 * activity's refererUrl and a fixed desktop user agent. It is enqueued with a new
 * ServerActivityHolder, which turns the response into servers.
 */
package app.listener;

import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

import http.HttpClient;
import http.HttpSession;
import net.jalvovia.HttpRequest;

public final class ServerWatchFetchTask implements Runnable {
    public final int kind;
    public final ServerPmCallback holder;

    public ServerWatchFetchTask(ServerPmCallback holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ServerPmCallback holder = this.holder;
        switch (kind) {
            case 0:
                Server_Activity_PM.showRetryState(holder.activity);
                return;
            case 1:
                Server_Activity_PM activity = holder.activity;
                int requestCode = Server_Activity_PM.requestCode;
                activity.getClass();
                // A new HttpClient and HttpSession are created on each run.
                HttpClient httpClient = new HttpClient();
                HttpSession httpSession = new HttpSession(httpClient);
                StringBuilder builder;
                String path;
                // If pageUrl contains "check", the URL is baseUrl + "watch/"; otherwise it is
                // baseUrl + "/watch/". baseUrl itself is used unchanged in both cases.
                if (activity.pageUrl.contains("check")) {
                    builder = new StringBuilder();
                    builder.append(activity.baseUrl);
                    path = "watch/";
                } else {
                    builder = new StringBuilder();
                    builder.append(activity.baseUrl);
                    path = "/watch/";
                }
                HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(builder.append(path).toString());
                request.addHeader("Referer", activity.refererUrl);
                request.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                // enqueue returns at once, and the result arrives later in ServerActivityHolder's
                // onResponse or onFailure.
                android.support.v4.media.session.RequestTextViewUtils.newCall(request, httpSession).enqueue(new ServerActivityHolder(activity));
                return;
            case 2:
                Server_Activity_PM.showRetryState(holder.activity);
                return;
            default:
                Server_Activity_PM.showRetryState(holder.activity);
                return;
        }
    }
}
