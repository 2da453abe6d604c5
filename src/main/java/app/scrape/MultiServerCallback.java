/*
 * Receives extraction results for another group of servers and appends each found URL to the
 * activity's servers list as an AnimeDetails entry, refreshing after every add. The entry's label
 * is either fixed per handler, chosen by kind, or taken from the caller's description. The
 * forwarding methods at the end map the listener interfaces onto these bodies. Failures only log,
 * except onExtractionError, which also posts a ViewUpdateTask to the UI thread.
 */
package app.scrape;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.callback.LinkCallback;
import app.callback.PairLoadListener;
import app.callback.PairSinkCallback;
import app.callback.PairsNotifier;
import app.callback.GroupLoadListener;
import app.callback.SuccessFailListener;
import app.callback.TextCallback2;
import app.callback.TextOnlyCallback;
import app.model3.AnimeDetails;
import app.scraper2.ViewUpdateTask;

import java.util.ArrayList;

public final class MultiServerCallback implements PairLoadListener, TextOnlyCallback, TextCallback2, SuccessFailListener, PairsNotifier, GroupLoadListener, LinkCallback, PairSinkCallback, JoLinkEvents {
   public MultiServerCallback(Server_Activity_JO  activity, String  serverName, int kind) {
 this.kind = kind ; this.activity = activity; this.serverName = serverName; }
@Override
public final void onFailure() {
// kind 0 logs under its own tag; kind 4 and every other kind log the same message under "Error".
switch(this.kind){
   case 0:
    Log.d("ErrorGoodStream", "Failed to fetch video data");
    break;
    case 4:
    Log.d("Error", "Failed to fetch video data");
    break;
     default:
      Log.d("Error", "Failed to fetch video data");
}

}
@Override
public final void onUrlExtracted(String videoUrl) {
   // kind 1 gets the MF label and any other kind the KP label; each adds one entry and refreshes.
   switch(this.kind) {
      case 1:
         LogRequestDialogUtils.logDebug("Extracted File URL Film77: ", videoUrl, "processFilm77");
         this.activity.servers.add(new AnimeDetails(videoUrl, "سيرفر : MF", this.activity.animeTitle, this.activity.animeImage, this.serverName));
         Server_Activity_JO.refreshServers(this.activity);
         break;
         default:
            LogRequestDialogUtils.logDebug("Extracted File URL Okprime: ", videoUrl, "OkPrime");
            this.activity.servers.add(new AnimeDetails(videoUrl, "سيرفر : KP", this.activity.animeTitle, this.activity.animeImage, this.serverName));
            Server_Activity_JO.refreshServers(this.activity);
    }


}
   @Override
   public final void onError(String error) {
       // Only logs; no task is posted and the list stays untouched, unlike onExtractionError.
       Log.e("MixDropError", error);
   }
   @Override
   public final void onVideoFound(String videoUrl, String VideoDescription) {
       // The URL and description are both logged before the description becomes the entry's label.
       LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", videoUrl, "Server_Activity_PM", "Extracted File Name Wish: ", VideoDescription, "Server_Activity_PM");

       this.activity.servers.add(new AnimeDetails(videoUrl, VideoDescription, this.activity.animeTitle, this.activity.animeImage, this.serverName));
       Server_Activity_JO.refreshServers(this.activity);
   }

   @Override
    public final void onVideosFound(ArrayList videoUrls, ArrayList videoDescriptions) {
        // kind 0 tolerates a short description list. Every other kind indexes videoDescriptions
        // directly and throws IndexOutOfBoundsException when it holds fewer items than videoUrls.
        switch(this.kind) {
           case 0:
               for(int i = 0; i < videoUrls.size(); ++i) {
                   String videoUrl =(String) videoUrls.get(i);
                   String description;
                   // With three URLs and two descriptions, the third entry gets the fallback GS
                   // label.
                   if (i < videoDescriptions.size()) {
                       description =(String) videoDescriptions.get(i);
                   } else {
                       description = "سيرفر : GS";
                   }
                   Log.d("processGoodStream", videoUrl);
                   this.activity.servers.add(new AnimeDetails(videoUrl, description, this.activity.animeTitle, this.activity.animeImage, this.serverName));
                   Server_Activity_JO.refreshServers(this.activity);
               }
           break;
           default:
               for(int i = 0; i < videoUrls.size(); ++i) {
                   String videoUrl = (String) videoUrls.get(i);
                   String videoDescription =(String) videoDescriptions.get(i);
                   Log.d("processMp4upload", videoUrl);
                   this.activity.servers.add(new AnimeDetails(videoUrl, videoDescription, this.activity.animeTitle, this.activity.animeImage, this.serverName));
                   Server_Activity_JO.refreshServers(this.activity);
               }

        }
    }

    @Override
   public final  void onStreamReady(String videoUrl, String streamingUrl) {
       Log.d("processUpstream", streamingUrl);
       // The streaming URL is stored; videoUrl is not used.
       this.activity.servers.add(new AnimeDetails(streamingUrl, "سيرفر : SM", this.activity.animeTitle, this.activity.animeImage, this.serverName));
       Server_Activity_JO.refreshServers(this.activity);
   }
    @Override
    public final  void onExtractionError(String error) {
        Log.e("Filemoon", "Error: " + error);
        // Posts a ViewUpdateTask with code 13 to the UI thread after logging, and adds no entry.
        this.activity.runOnUiThread(new ViewUpdateTask(this, 13));
    }

    @Override
    public final void onSuccess(String videoUrl) {
          Server_Activity_JO activity = this.activity;
          // Logs through standard output rather than android.util.Log, then adds one MX entry.
          System.out.println("processMixDrop : ".concat(videoUrl));

          activity.servers.add(new AnimeDetails(videoUrl, "سيرفر : MX", activity.animeTitle, activity.animeImage, this.serverName));


          Server_Activity_JO.refreshServers(activity);
    }
    @Override
    public final void onLinkReady(String link) {
        LogRequestDialogUtils.logDebugAndMessage("URL: ", link, "Filemoon", "Filemoon", "Title: سيرفر :  FM");
        this.activity.servers.add(new AnimeDetails(link, "سيرفر :  FM", this.activity.animeTitle, this.activity.animeImage, this.serverName));
        Server_Activity_JO.refreshServers(this.activity);
    }
    /**
     * Supplies the servers list, animeTitle and animeImage used by every entry this class creates.
     */
    public final Server_Activity_JO activity;
    public final String serverName;
    // selects the server this callback reports for
    public final int kind;


    // The app.callback members the fetchers call, forwarded to the bodies above.
    @Override
    public final void onStart() { onFailure(); }
    @Override
    public final void onPairs(ArrayList<String> urls, ArrayList<String> names) { onVideosFound(urls, names); }
    @Override
    public final void onString(String url) { onUrlExtracted(url); }
    @Override
    public final void onError3(String error) { onError(error); }
    @Override
    public final void onGroup(String url, String name) { onVideoFound(url, name); }
    @Override
    public final void onLink(String link) { onLinkReady(link); }
    @Override
    public final void onError2(String error) { onExtractionError(error); }
    @Override
    public final void onPair3(String url, String streamUrl) { onStreamReady(url, streamUrl); }
}
