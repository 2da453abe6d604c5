/*
 * Drives a Server_Activity_BO held in holder.owner. Kind 0 and any other value except 1 show the
 * server list. Kind 1 requests the servers page and hands the response, together with the client,
 * the request and a retry counter, to ServerTaskHandler with kind 14.
 */
package app.callbacks;

import android.support.v4.media.session.RequestTextViewUtils;

import androidx.appcompat.widget.BaseRequest;

import app.extractor.TaskHandler;
import app.media.sources.ServerTaskHandler;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class ServerLoadRunnable implements Runnable {
    public final int kind;
    public final TaskHandler holder;

    public ServerLoadRunnable(TaskHandler holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Server_Activity_BO.showServers((Server_Activity_BO) holder.owner);
                return;
            case 1:
                Server_Activity_BO server = (Server_Activity_BO) holder.owner;
                int i = Server_Activity_BO.launchCount;
                server.getClass();
                HttpClient2 client = new HttpClient2();
                // The URL is baseUrl, then pagePath, then "/servers/", joined by the concat
                // helper.
                String url = RequestTextViewUtils.concat(new StringBuilder().append(server.baseUrl), server.pagePath, "/servers/");
                System.out.println("urlPage : " + url);
                HttpRequest request = new HttpRequest();
                request.url(url);
                BaseRequest cRequest = new BaseRequest(request);
                // A one-element array gives ServerTaskHandler a counter it can change, starting at
                // 0.
                int[] retries = new int[]{0};
                client.newCall(cRequest).enqueue(new ServerTaskHandler(server, retries, client, cRequest, 14));
                return;
            default:
                Server_Activity_BO.showServers((Server_Activity_BO) holder.owner);
                return;
        }
    }
}
