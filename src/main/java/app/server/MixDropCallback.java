/*
 * Receives results from the MixDrop and FileLions extractors, and from one reporting Vidtube
 * links, for Server_Activity_ZO. Every success path builds a ServerInfo from the link, a label,
 * the activity's serverType and showTitle, and this serverName. It appends that entry to
 * activity.items and calls refreshItems; errors are only logged.
 */
package app.server;

import android.util.Log;

import app.callback.SuccessFailListener;
import app.callback.TextCallback;
import app.callback.UrlCallback;
import app.model.ServerInfo;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

/** Extractor callbacks of Server_Activity_ZO for the MixDrop, FileLions and Vidtube sources;
 *  every extracted link is added to the server list under {@code serverName}.
 *  {@code variant} only selects the error log tag. */
public final class MixDropCallback implements SuccessFailListener, UrlCallback, TextCallback {

    public final int variant;
    public final Server_Activity_ZO activity;
    public final String serverName;

    public MixDropCallback(Server_Activity_ZO activity, String serverName, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.serverName = serverName;
    }

    @Override
    public void onError3(String error) {
        // Only 0 maps to the MixDrop tag; any other value, for example 1, logs under FileLions
        // with an "Error: " prefix.
        switch (variant) {
            case 0:
                Log.e("MixDropError", error);
                break;
            default:
                Log.e("FileLions", "Error: " + error);
                break;
        }
    }

    @Override
    public void onPair2(String file, String name) {
        Log.i("Server_Activity_PM", "Extracted Video Vidtube URL: " + file);
        // The name reported by the extractor is kept as the label.
        activity.items.add(new ServerInfo(file, name, activity.serverType, activity.showTitle, serverName));
        Server_Activity_ZO.refreshItems(activity);
    }

    @Override
    public void onText(String result) {
        Log.d("FileLions", "سيرفر : FN - URL: " + result);
        // FileLions results get a fixed label instead of a reported name.
        activity.items.add(new ServerInfo(result, "سيرفر : FN", activity.serverType, activity.showTitle, serverName));
        Server_Activity_ZO.refreshItems(activity);
    }

    @Override
    public void onSuccess(String result) {
        // Printed with System.out rather than Log, so it has no log tag.
        System.out.println("processMixDrop : " + result);
        // MixDrop entries always carry this fixed label.
        activity.items.add(new ServerInfo(result, "سيرفر : MX", activity.serverType, activity.showTitle, serverName));
        Server_Activity_ZO.refreshItems(activity);
    }
}
