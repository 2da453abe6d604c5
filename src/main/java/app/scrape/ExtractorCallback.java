/*
 * Turns results reported by several link extractors into AnimeDetails entries appended to the
 * activity's servers list, each carrying the activity's animeTitle and animeImage and this
 * instance's serverName. One instance implements many listener interfaces, and the short
 * forwarding methods at the end route each interface call onto a handler body. Where two servers
 * share a handler, kind picks the label and log tag. Handlers that receive URLs directly add
 * entries and then call Server_Activity_JO.refreshServers. onLinksFound, onError and onLoadFailed
 * instead post a runnable to the UI thread, and onFailure only logs.
 */
package app.scrape;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.callback.ErrorItemsCallback;
import app.callback.ErrorTextListener;
import app.callback.TitleListener;
import app.callback.TextListCallback;
import app.callback.PairsCallback;
import app.callback.GroupListener;
import app.callback.PairSink;
import app.callback.PairListener2;
import app.callbacks.DispatchRunnable;
import app.callbacks.ExtractionErrorLogger;
import app.model3.AnimeDetails;
import util.HttpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds no mutable state of its own; every handler writes only into the activity given to the
 * constructor.
 */
public final class ExtractorCallback implements ErrorItemsCallback, ErrorTextListener, TitleListener, TextListCallback, PairsCallback, GroupListener, PairSink, PairListener2, JoLinkEvents {
public ExtractorCallback(Server_Activity_JO  activity, String  serverName, int kind) {
this.kind = kind ; this.activity = activity; this.serverName = serverName; }
@Override
public final void onFailure() {
   // Only kind 4 logs the "video data" message; every other kind, including 1, takes the default
   // branch.
   switch(this.kind) {
       case 4:
           Log.d("Error", "Failed to fetch video data");
       break;
       default:
           Log.d("Error", "Failed to fetch video");
   }
}
    @Override
public final  void onUrlExtracted(String videoUrl) {
    // kind 1 labels the entry VD, and any other kind labels it VS; both branches log, append one
    // entry and refresh.
    switch(this.kind) {
       case 1:
        LogRequestDialogUtils.logDebug("Extracted File URL VidRobaEVal: ", videoUrl, "processVidroba");
        this.activity.servers.add(new AnimeDetails(videoUrl, "سيرفر : VD", this.activity.animeTitle, this.activity.animeImage, this.serverName));
        Server_Activity_JO.refreshServers(this.activity);
        break;
           default:
               LogRequestDialogUtils.logDebug("Extracted File URL VidSpeedEval: ", videoUrl, "VidSpeedEval");
               this.activity.servers.add(new AnimeDetails(videoUrl, "سيرفر : VS", this.activity.animeTitle, this.activity.animeImage, this.serverName));
               Server_Activity_JO.refreshServers(this.activity);
    }

    }
    @Override
  public final  void onError(String error) {
     Log.e("VK", error);
      // After logging, a DispatchRunnable with code 20 is posted to the activity's UI thread
      // instead of running on the calling thread.
      this.activity.runOnUiThread(new DispatchRunnable(this, 20));
  }
  @Override
  public final  void onVideoFound(String videoUrl, String videoDescription) {
   LogRequestDialogUtils.logDebug("Extracted File URL FileLions: ", videoUrl, "FileLions");
   // The caller's description becomes the entry's label unchanged, unlike the fixed-label
   // handlers.
   this.activity.servers.add(new AnimeDetails(videoUrl, videoDescription, this.activity.animeTitle, this.activity.animeImage, this.serverName));
   Server_Activity_JO.refreshServers(this.activity);
  }
 @Override
public final void onVideosFound(ArrayList videoUrls, ArrayList quality) {
     // URLs and labels are paired by index, so quality must hold at least videoUrls.size() items
     // or get(i) throws IndexOutOfBoundsException. An empty list adds nothing, and refreshServers
     // runs once per added entry.
     for(int i = 0; i < videoUrls.size(); ++i) {
                 String videoUrl = (String) videoUrls.get(i);
                 String videoDescription = (String) quality.get(i);
                 Log.d("processVidshar", videoUrl);
                 this.activity.servers.add(new AnimeDetails(videoUrl, videoDescription,this.activity.animeTitle, this.activity.animeImage, this.serverName));
                 Server_Activity_JO.refreshServers(this.activity);
     }

    }
    @Override
    public final void onStreamReady(String videoUrl, String streamingUrl) {
        Log.d("processBigwarp", streamingUrl);
        // Only the streaming URL is stored; videoUrl is not used.
        this.activity.servers.add(new AnimeDetails(streamingUrl, "سيرفر :  BG", this.activity.animeTitle, this.activity.animeImage, this.serverName));
        Server_Activity_JO.refreshServers(this.activity);
    }
    @Override
    public final void onQualitiesFound(ArrayList pairs) {
         Iterator iterator = pairs.iterator();
         while (iterator.hasNext()) {
               // Each element must be a Map.Entry with String key and value, or the casts throw
               // ClassCastException.
               Map.Entry map = (Map.Entry) iterator.next();
               String rawQuality = (String) map.getKey();
               String url = (String) map.getValue();

               // keep only the digits of the quality label, e.g. "720p"
               String numericQuality = rawQuality.replaceAll("\\D+", "");
               // For a key "1080p HD", numericQuality is "1080", which HttpUtils.concat receives
               // between "جودة " and "p". A key with no digits passes an empty number.
               String formattedQuality = HttpUtils.concat("جودة ", numericQuality, "p");
               this.activity.servers.add(new AnimeDetails(url, formattedQuality, this.activity.animeTitle, this.activity.animeImage, this.serverName));

           }
            // Runs once after the loop rather than per entry, and still runs when pairs is empty.
            Server_Activity_JO.refreshServers(this.activity);
    }
    @Override
public final void onVideoReady(String videoUrl, String VideoName) {
        // VideoName is ignored; the stored label is the fixed DO label also written to the log.
        LogRequestDialogUtils.logDebugAndMessage("Extracted video URL: ", videoUrl, "DoodStream", "DoodStream", "Video Name: سيرفر :  DO");
        this.activity.servers.add(new AnimeDetails(videoUrl, "سيرفر :  DO", this.activity.animeTitle, this.activity.animeImage, this.serverName));
         Server_Activity_JO.refreshServers(this.activity);

    }
    @Override
public final void onLoadFailed(String videoUrl) {
     // The failed URL goes to an ExtractionErrorLogger with code 4 on the UI thread, and servers
     // is left unchanged.
     this.activity.runOnUiThread(new ExtractionErrorLogger(videoUrl, 4));
    }
 @Override
public final void onLinksFound(ArrayList videoUrls) {
      // The whole list and serverName are handed to a ServerActionTask with code 26 on the UI
      // thread instead of being added here.
      this.activity.runOnUiThread(new androidx.emoji2.text.ServerActionTask(26, this,  videoUrls, this.serverName));
  }
 public final Server_Activity_JO activity;
 public final String serverName;
 // selects the server this callback reports for
 public final int kind;


    // The app.callback members the fetchers call, forwarded to the bodies above.
    @Override
    public final void onStart() { onFailure(); }
    @Override
    public final void onError3(String message) { onError(message); }
    @Override
    public final void onItems2(ArrayList<Map.Entry<String, String>> items) { onQualitiesFound(items); }
    @Override
    public final void onString(String url) { onUrlExtracted(url); }
    @Override
    public final void onText2(String url) { onLoadFailed(url); }
    @Override
    public final void onList(ArrayList<String> urls) { onLinksFound(urls); }
    @Override
    public final void onPairs(ArrayList<String> urls, ArrayList<String> names) { onVideosFound(urls, names); }
    @Override
    public final void onGroup(String url, String name) { onVideoFound(url, name); }
    @Override
    public final void onPair2(String url, String streamUrl) { onStreamReady(url, streamUrl); }
    @Override
    public final void onPair3(String url, String name) { onVideoReady(url, name); }
}
