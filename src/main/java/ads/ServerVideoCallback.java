/*
 * Collects resolved video links for Server_Activity_CM from several resolver callbacks. Each
 * success callback appends a MediaEntry with the activity's episode label and title to its items
 * list, then calls Server_Activity_CM.runOnUiTask; onDone and onError only log. The last
 * MediaEntry argument differs by source: the fixed "SR" tag, the video URL itself, or the cookie
 * string.
 */
package ads;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import data.records.MediaEntry;

import app.callback.DonePairListener;
import app.callback.MailRuCallback;
import app.callback.ResultPairListener;

public final class ServerVideoCallback implements ResultPairListener, MailRuCallback, DonePairListener {

    public final Server_Activity_CM activity;

    public ServerVideoCallback(Server_Activity_CM activityObj) {
        this.activity = activityObj;
    }

    @Override
    public final void onDone() {
        Log.d("Error", "Failed to fetch video");
    }

    @Override
    public final void onError(String error) {
        LogRequestDialogUtils.logError("فشل في جلب الفيديو: ", error, "ErrorMailRu");
    }

    @Override
    public final void onPair3(String url, String qualityStr) {
        LogRequestDialogUtils.logDebug("FORA FILA: ", url, "Server_Activity_SO");
        activity.items.add(new MediaEntry(url, qualityStr, activity.episodeLabel, activity.title, "SR"));
        Server_Activity_CM.runOnUiTask(activity);
    }

    @Override
    public final void onPair(String resUrl, String videourl) {
        LogRequestDialogUtils.logDebug("Server: سيرفر : VO, Vudeo URL: ", videourl, "Vudeo Info");
        // Here the label is fixed, and the video URL fills both the first and the last arguments.
        activity.items.add(new MediaEntry(videourl, "سيرفر : VO", activity.episodeLabel, activity.title, videourl));
        Server_Activity_CM.runOnUiTask(activity);
    }

    @Override
    public final void onMailRuLink(String videoUrl, String cookies) {
        Log.d("Video URL MailRu", videoUrl);
        android.support.v4.media.session.RequestTextViewUtils.printConcat("cookies : ", cookies, System.out);
        // Brackets are stripped from the cookie string, so "[a=1; b=2]" becomes "a=1; b=2";
        // cookies must not be null, since replace is called on it.
        activity.items.add(new MediaEntry(videoUrl, "سيرفر :  MU",activity.episodeLabel, activity.title, cookies.replace("]", "").replace("[", "")));
        Server_Activity_CM.runOnUiTask(activity);
    }
}
