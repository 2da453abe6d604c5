package k;

import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;

import app.episode.ServerAddItemTask;
import net.jalvovia.HttpClient2;

/**
 * Run on its own thread by the appsanime (PO) server screen for links of its fetch host
 * (ServerActionTask 5): the link's page is requested at once, and when it answers the link is
 * added as a "GP" row (ServerAddItemTask 0 posts the add 1.5 s later on the main thread).
 */
public final class ServerFetchTask implements Runnable {
    public final Object owner;
    public final HttpClient2 client;
    public final androidx.appcompat.widget.BaseRequest request;
    public final String link;
    public final int kind;

    public ServerFetchTask(Server_Activity_PO owner, HttpClient2 client, androidx.appcompat.widget.BaseRequest request, String link, int kind) {
        this.owner = owner;
        this.client = client;
        this.request = request;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            if (client.newCall(request).execute().isSuccessful()) {
                new ServerAddItemTask(this, link, 0).run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
