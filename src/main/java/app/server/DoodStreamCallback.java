/*
 * Collects results from three link extractors on behalf of Server_Activity_ZO. Each success
 * callback wraps a link in a ServerInfo built from a label, the activity's serverType and
 * showTitle, and this object's serverName. It then appends that entry to activity.items and calls
 * refreshItems so the list redraws. The error callback only logs.
 */
package app.server;

import android.util.Log;

import app.callback.PairListener2;
import app.callback.PairSink;
import app.callback.SuccessErrorListener;
import app.model.ServerInfo;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

/** Extractor callbacks of Server_Activity_ZO for the DoodStream, FileLions and LuLuStream
 *  sources; every extracted link is added to the server list under {@code serverName}. */
public final class DoodStreamCallback implements SuccessErrorListener, PairSink, PairListener2 {

    public final Server_Activity_ZO activity;
    public final String serverName;

    public DoodStreamCallback(Server_Activity_ZO activity, String serverName) {
        this.activity = activity;
        this.serverName = serverName;
    }

    @Override
    public void onError3(String error) {
        Log.e("LuLuStreamError", error);
    }

    @Override
    public void onPair3(String file, String name) {
        Log.i("FileLions", "Extracted File URL FileLions: " + file);
        // The label is the name the extractor reported, unlike onPair2 and onSuccess, which use
        // fixed labels.
        activity.items.add(new ServerInfo(file, name, activity.serverType, activity.showTitle, serverName));
        // refreshItems runs after every single add, so the list updates once per link rather than
        // once per batch.
        Server_Activity_ZO.refreshItems(activity);
    }

    @Override
    public void onPair2(String file, String name) {
        Log.d("DoodStream", "Extracted video URL: " + file);
        Log.d("DoodStream", "Video Name: سيرفر :  DO");
        // The reported name is ignored here; the DoodStream entry always gets this fixed label.
        activity.items.add(new ServerInfo(file, "سيرفر :  DO", activity.serverType, activity.showTitle, serverName));
        Server_Activity_ZO.refreshItems(activity);
    }

    @Override
    public void onSuccess(String result) {
        System.out.println("processLuluStream : " + result);
        activity.items.add(new ServerInfo(result, "سيرفر : SO", activity.serverType, activity.showTitle, serverName));
        Server_Activity_ZO.refreshItems(activity);
    }
}
