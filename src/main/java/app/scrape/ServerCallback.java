/*
 * Collects URLs from a third group of extractors into the activity's servers list as AnimeDetails
 * entries, giving most entries a fixed label per handler or per kind. onUrlsFound and onFailure
 * switch on kind, while the other handlers always act the same way. Each added entry is followed
 * by Server_Activity_JO.refreshServers. Failure handlers log, and two of them also hide the
 * activity's progress bar. The forwarding methods at the end connect the listener interfaces to
 * these bodies.
 */
package app.scrape;

import android.util.Log;
import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.callback.ItemsFetchListener;
import app.callback.ItemsSender;
import app.callback.ItemsListener;
import app.callback.ItemsReceiver2;
import app.callback.MessageCallback;
import app.callback.MessageListener;
import app.callback.DonePairCallback;
import app.callback.PairCallback;
import app.model3.AnimeDetails;

import java.util.ArrayList;

public final class ServerCallback
        implements ItemsFetchListener, ItemsSender, ItemsListener, ItemsReceiver2, MessageCallback, DonePairCallback, MessageListener, PairCallback, JoLinkEvents {

   public ServerCallback(Server_Activity_JO  activity, String  serverName, int kind ) {
this.kind = kind; this.activity = activity; this.serverName = serverName; }
@Override
public final void onFailure() {
  // kinds 0 to 2 log under separate tags, and only kind 3 also hides the progress bar; other kinds
  // log under "Error".
  switch(this.kind) {
     case 0:
         Log.d("ErrorBgwpHelper", "Failed to fetch video data");
      break;
      case 1:
         Log.d("ErrorVidRoba", "Failed to fetch video data");
      break;
     case 2:
         Log.d("ErrorVidSpeed", "Failed to fetch video data");
      break;
      case 3:
         Log.e("EmTurboVidMp4", "❌ خطأ في جلب الرابط.");
        this.activity.progressBar.setVisibility(View.GONE);
        break;
      default:
        Log.d("Error", "Failed to fetch video data");
  }

}
@Override
public final void onUrlsFound(ArrayList videoUrls) {
  // kinds 0, 1 and 2 add every URL with their own fixed label and refresh after each one. The
  // unchecked cast means a non-String element fails with ClassCastException inside the loop.
  switch(this.kind) {
     case 0:
         for(String videoUrl : (ArrayList<String>) videoUrls) {
             Log.d("processBgwp", videoUrl);
             this.activity.servers.add(new AnimeDetails(videoUrl, "سيرفر : BW",this.activity.animeTitle, this.activity.animeImage, this.serverName));
             Server_Activity_JO.refreshServers(this.activity);
         }
     break;
     case 1:
        for(String videoUrl : (ArrayList<String>) videoUrls) {
             Log.d("processVidroba", videoUrl);
             this.activity.servers.add(new AnimeDetails(videoUrl, "سيرفر : VD",this.activity.animeTitle, this.activity.animeImage, this.serverName));
             Server_Activity_JO.refreshServers(this.activity);
        }
     break;
     case 2:
         for(String videoUrl : (ArrayList<String>) videoUrls) {
                    Log.d("processVidSpeed", videoUrl);
                    this.activity.servers.add(new AnimeDetails(videoUrl, "سيرفر : VS",this.activity.animeTitle, this.activity.animeImage, this.serverName));
                    Server_Activity_JO.refreshServers(this.activity);
        }
     break;
     default:
        // Any other kind logs every URL but adds only the first. For [a, b], only a becomes an
        // entry, and an empty list adds nothing and skips refreshServers.
        for(String videoUrl : (ArrayList<String>) videoUrls) {

                   LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", videoUrl, "EmTurboVidMp4");
           }
          if (!videoUrls.isEmpty()) {
             String videoUrl = (String) videoUrls.get(0);
             LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", videoUrl, "EmTurboVidvideoUrl");
             this.activity.servers.add(new AnimeDetails(videoUrl, "سيرفر :  BO",this.activity.animeTitle, this.activity.animeImage, this.serverName));
             Server_Activity_JO.refreshServers(this.activity);
          }
  }

}
    @Override
    public final void onUrlExtracted(String link) {
        LogRequestDialogUtils.logDebug("Extracted File URL Vidshar: ", link, "Vidshar Eval");
        this.activity.servers.add(new AnimeDetails(link, "سيرفر : VC", this.activity.animeTitle, this.activity.animeImage, this.serverName));
         Server_Activity_JO.refreshServers(this.activity);
    }
    @Override
    public final void onVideoFound(String videoUrl, String VideoDescription) {
        LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", videoUrl, "Server_Activity_SO", "Extracted File Name Wish: ", VideoDescription, "Server_Activity_SO");

        // The caller's description is the label, after both values are logged.
        this.activity.servers.add(new AnimeDetails(videoUrl, VideoDescription, this.activity.animeTitle, this.activity.animeImage, this.serverName));
        Server_Activity_JO.refreshServers(this.activity);
    }
    @Override
    public final void onStreamReady(String videoUrl, String link) {
        Log.d("processSendvid", link);

        // The second argument is the link that gets stored; videoUrl is not used.
        this.activity.servers.add(new AnimeDetails(link, "سيرفر : SN", this.activity.animeTitle, this.activity.animeImage, this.serverName));
        Server_Activity_JO.refreshServers(this.activity);
    }
    @Override
    public final void onExtractFailed(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "UqloadActivity");

        // Hides the progress bar after logging; no entry is added.
        this.activity.progressBar.setVisibility(View.GONE);
    }
    @Override
    public final void onUrlFound(String quality) {
        Log.d("UqloadActivity", "URL: ".concat(quality));
        Log.d("UqloadActivity", "Quality: جودة متوسطة");

        // The parameter named quality holds the URL that gets stored, and every entry gets the
        // fixed medium-quality label.
        this.activity.servers.add(new AnimeDetails(quality, "جودة متوسطة", this.activity.animeTitle, this.activity.animeImage, this.serverName));
        Server_Activity_JO.refreshServers(this.activity);
    }
    /**
     * Provides the list and the title and image shared by every entry this callback adds.
     */
    public final Server_Activity_JO activity;
    public final String serverName;
    // selects the server this callback reports for
    public final int kind;


    // The app.callback members the fetchers call, forwarded to the bodies above.
    @Override
    public final void onStart() { onFailure(); }
    @Override
    public final void onItems3(ArrayList<String> urls) { onUrlsFound(urls); }
    @Override
    public final void onString(String link) { onUrlExtracted(link); }
    /**
     * The URL arriving here is routed to onUrlFound.
     */
    @Override
    public final void onMessage(String url) { onUrlFound(url); }
    @Override
    public final void onError4(String error) { onExtractFailed(error); }
    @Override
    public final void onGroup(String url, String name) { onVideoFound(url, name); }
    @Override
    public final void onPair3(String url, String link) { onStreamReady(url, link); }
}
