package app.callback;

import android.util.Log;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import java.util.ArrayList;

import app.drama.model.VideoLink;
import app.loader.SuccessCallback;
import app.result.RequestResult;
import fetchers.HostFetcher;

/**
 * The answer of a server-page request, with the screen that asked (primary, also target), the
 * caller's kind and its value (a row label). For a Server_Activity_RO (fetchEmbedStreams, kind 4)
 * every video link the answer holds becomes a row under that label, and the list is shown again;
 * a failed request is logged. The other screens' follow-ups read primary.
 */
public final class ResponseHandler implements SuccessCallback {
    public final Object primary;
    public final Object target;
    public final int kind;
    public final Object data;

    public ResponseHandler(Object owner, int kind, Object data) {
        this.primary = owner;
        this.target = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void parseServerIds(String html) {
        if (primary instanceof Server_Activity_RO) {
            Server_Activity_RO activity = (Server_Activity_RO) primary;
            ArrayList<String> links = HostFetcher.findLinks(html);
            for (String link : links) {
                activity.videoLinks.add(new VideoLink(link, String.valueOf(data), activity.mediaTitle, activity.mediaImage, link));
            }
            Server_Activity_RO.refreshServers(activity);
        }
    }

    @Override
    public void onResult(RequestResult result) {
        Log.d("ResponseHandler", "request failed: " + result);
    }
}
