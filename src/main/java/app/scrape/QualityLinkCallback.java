/*
 * Turns single extracted links into AnimeDetails entries in the activity's server list, labeling
 * each from the quality string fixed at construction. It also serves as an HTTP callback: a
 * response that passes its check posts a ViewUpdateTask to the UI thread. Error paths log, print a
 * stack trace or hide the progress bar, and none of them add entries. kind affects only how
 * onError logs.
 */
package app.scrape;

import android.util.Log;
import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.callback.ErrorPairListener;
import app.callback.FinishListener;
import app.callback.StreamCallback;
import app.model3.AnimeDetails;
import app.scraper2.ViewUpdateTask;
import app.http.HttpResponse;
import net.jalvovia.HttpCallback;
import net.jalvovia.call.HttpCall;

import java.io.IOException;

public final class QualityLinkCallback implements FinishListener, HttpCallback, ErrorPairListener, StreamCallback, JoLinkEvents {
   public QualityLinkCallback(Server_Activity_JO  activity, String  quality, String  serverName,  int kind) {
this.kind = kind ; this.activity = activity; this.quality = quality; this.serverName = serverName; }
@Override
public final void onError(String error) {

           switch(this.kind) {
    	  case 0:
                Log.e("MediafireError", error);
               break;
               default:
                   LogRequestDialogUtils.logDebug("Error: ", error, "krakenfiles");
           }


}
   @Override
   public final void onFileReady(String videoUrl, String quality) {
       Server_Activity_JO activity = this.activity;
       Log.d("processKrakenFiles", videoUrl);


       // The quality argument is overwritten, because the label comes from this.quality. Any of
       // the five listed resolutions gives "جودة " followed by the whole string, so "720p" becomes
       // "جودة 720p"; anything else falls back to the KR label.
       if (this.quality.contains("240p")) {
           quality = "جودة " + this.quality;
       } else if (this.quality.contains("480p")) {
           quality = "جودة " + this.quality;
       } else if (this.quality.contains("360p")) {
           quality = "جودة " + this.quality;
       } else if (this.quality.contains("720p")) {
           quality = "جودة " + this.quality;
       } else if (this.quality.contains("1080p")) {
           quality = "جودة " + this.quality;
       }else { quality = "سيرفر :  KR";}


       activity.servers.add(new AnimeDetails(videoUrl, quality, this.activity.animeTitle, this.activity.animeImage, this.serverName));
       Server_Activity_JO.refreshServers(activity);
   }
    @Override
    public final void onFailure(IOException error) {
        // A network failure is only printed, and the progress bar is left as it is, unlike
        // onStreamError.
        error.printStackTrace();
    }
    @Override
    public final void onStreamError(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "StreamTapeActivity");

        // Hides the progress bar after logging; nothing is added to the list.
        this.activity.progressBar.setVisibility(View.GONE);
    }
    @Override
    public final void onSuccess(String videoUrl) {
        Server_Activity_JO activity = this.activity;
        Log.d("DecodedURLMediaFire", videoUrl);

        String quality;
        // Same rule as onFileReady but with the MD fallback, so "4K" gets the MD label.
        if (this.quality.contains("240p")) {
            quality = "جودة " + this.quality;
        } else if (this.quality.contains("480p")) {
            quality = "جودة " + this.quality;
        } else if (this.quality.contains("360p")) {
            quality = "جودة " + this.quality;
        } else if (this.quality.contains("720p")) {
            quality = "جودة " + this.quality;
        } else if (this.quality.contains("1080p")) {
            quality = "جودة " + this.quality;
        }else { quality = "سيرفر :  MD";}


        activity.servers.add(new AnimeDetails(videoUrl, quality, this.activity.animeTitle, this.activity.animeImage, this.serverName));
        Server_Activity_JO.refreshServers(activity);
    }
    @Override
    public final void onStreamUrl(String streamUrl) {
        LogRequestDialogUtils.logDebugAndMessage("Extracted URL: ", streamUrl, "StreamTapeActivity", "StreamTapeActivity", "Server: سيرفر : TP");
        String defaultTitle = "سيرفر : TP";


        // Resolutions map to three tier labels, low, medium and high, instead of being shown.
        // Checks run in order, so a string containing both "240p" and "720p" gets the low label,
        // and no match keeps the TP label.
        if (quality.contains("240p")) {
            defaultTitle = "جودة ضعيفة";
        } else if (quality.contains("480p") || quality.contains("360p")) {
            defaultTitle = "جودة متوسطة";
        } else if (quality.contains("720p") || quality.contains("1080p")) {
            defaultTitle = "جودة عالية";
        }


        activity.servers.add(new AnimeDetails(streamUrl, defaultTitle, activity.animeTitle, activity.animeImage, serverName));
        Server_Activity_JO.refreshServers(activity);
    }
    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        // only a successful response with status 200 is handled further; the body is not needed
        response.close();
        // Unless P is true and D equals 200, a message is printed and the method returns without
        // touching the activity.
        if (!response.P || response.D != 200) {
            System.out.println("ERROR Qiwi Link");
            return;
        }

        // This callback is passed to a ViewUpdateTask with code 12 on the UI thread; the response
        // itself is not passed on.
        this.activity.runOnUiThread(new ViewUpdateTask(this, 12));
    }

    public final Server_Activity_JO activity;
    /**
     * Matched with contains in each success handler, so it must be non-null or those handlers
     * throw NullPointerException.
     */
    public final String quality;
    public final String serverName;
    // selects the server this callback reports for
    public final int kind;

    // The app.callback members the fetchers call, forwarded to the bodies above.
    @Override
    public final void onError3(String error) { onStreamError(error); }
    @Override
    public final void onPair(String url, String quality) { onFileReady(url, quality); }
    @Override
    public final void onStream(String url) { onStreamUrl(url); }
}
