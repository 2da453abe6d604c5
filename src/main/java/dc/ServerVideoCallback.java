/*
 * Routes the responses of several network callback interfaces to a handler chosen by the mode
 * value. The primary and secondary fields carry whatever objects that handler needs. String
 * responses take one of three paths: they pull a stream link through NetworkPolicy, collect url
 * entries from an embedded playerParams object, or decode a data-page attribute and send each
 * mirror link to the matching opener on Server_Activity_RO. HTTP responses either read a dld
 * attribute from an HTML page for Server_Activity_HB or expand an HLS master playlist into quality
 * entries for Server_Activity_YO. Results reach the activities by adding to their items lists and
 * posting update or failure tasks to their UI threads.
 */
package dc;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.browse.ActionRunner;
import app.ui.handlers.ServerListUpdater;
import app.ui.handlers.StreamVariant;
import model.EpisodeItem2;
import app.scraper2.UiUpdateTask;
import ge.ServerEntryGe;
import app.player.ActivityUiTask;
import app.player.ServerLinkCallback;
import app.player.ServerCallback;
import app.ads.AdState;
import checks.Preconditions2;
import text.HtmlDecoder;
import app.detail2.ItemDetails;
import app.extractor.MultiHostScraper;
import app.extractor.NetworkPolicy;
import app.result.StreamResult;
import app.callback.TextCallback2;
import app.scrape.ResponseHandler;
import app.extractor3.CallbackRunnable;

import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;
import com.lanrivex.see.Server_YO.Activity.Server_Activity_YO;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One callback type whose branches are chosen by mode, and whose primary and secondary fields
 * change meaning with the branch. Mode 0 holds the app.extractor.MultiHostScraper in primary. Mode 1
 * holds a ErrorItemsCallback in secondary. Mode 2 holds a Server_Activity_HB and a URL. The logging
 * constructor sets mode 6 with a Level and a Logger. The methods cast without checking, so a wrong
 * pairing fails with ClassCastException.
 */
public final class ServerVideoCallback implements i3.StringRequestListener, net.jalvovia.HttpCallback, app.callback.TextAndItemsCallback {
  /**
   * Picks the branch in onResponse, onError, onFailure and the HTTP onResponse. It is public and
   * not final, so it can change after construction, and later callbacks then cast primary and
   * secondary for the new branch.
   */
  public int mode;
  public final Object primary;
  public final Object secondary;

  /**
   * Stores the three values without checks, so the caller must pass objects that match what the
   * chosen mode casts to.
   */
  public ServerVideoCallback(Object obj, int i, Object obj2) {
    this.mode = i;
    this.primary = obj;
    this.secondary = obj2;
  }

  @Override
  public final void onResponse(String str) {
    // Mode 0 hands the body to NetworkPolicy and mode 1 parses player parameters. Every other
    // mode, not only one value, falls through to extractStreams.
    switch (this.mode) {
      case 0: {
        MultiHostScraper helper = (MultiHostScraper) this.primary;
        try {
          StreamResult result = NetworkPolicy.extractLink(null, str);
          // The link is forwarded only when a result was found and the scraper holds a callback.
          // Any exception from extraction is printed and swallowed, so the scraper's callback then
          // receives nothing.
          if (result != null && (TextCallback2) helper.secondary != null) {
            ((TextCallback2) helper.secondary).onString(result.url);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }
      case 1: {
        app.callback.ErrorItemsCallback listener = (app.callback.ErrorItemsCallback) this.secondary;
        try {
          String message;
          if (str != null) {
            // The lazy group ends at the first closing brace that is directly followed by a
            // semicolon. DOTALL lets the object span several lines, so "var playerParams =
            // {a:{b:1}};" yields "{a:{b:1}}".
            Matcher matcher = Pattern.compile("var\\s+playerParams\\s*=\\s*(\\{.*?\\});", Pattern.DOTALL).matcher(str);
            if (matcher.find()) {
              // The JSON parser accepts single-quoted JS-style strings as they are.
              String paramsJson = matcher.group(1).trim();
              JSONObject playerParams = new JSONObject(paramsJson);
              // Each failure path below sets one message and reaches onError3 exactly once, while
              // success returns early so no error is reported.
              if (!playerParams.has("params")) {
                message = "❌ playerParams لا تحتوي على params";
              } else {
                JSONArray params = playerParams.getJSONArray("params");
                if (params.length() == 0) {
                  message = "❌ params فارغة";
                } else {
                  // Only the first element of params is read; any further parameter sets are
                  // ignored.
                  JSONObject firstParams = params.getJSONObject(0);
                  ArrayList links = new ArrayList<>();
                  Iterator<String> keys = firstParams.keys();
                  while (keys.hasNext()) {
                    String key = keys.next();
                    // Any key starting with "url" counts, and empty values are dropped. For
                    // {"url240":"a","url720":"","hls":"x"}, the result is a single entry url240 →
                    // a.
                    if (key.startsWith("url")) {
                      String value = firstParams.optString(key);
                      if (!value.isEmpty()) {
                        links.add(new AbstractMap.SimpleEntry(key, value));
                        Log.d("VK Video", key + ": " + value);
                      }
                    }
                  }
                  if (!links.isEmpty()) {
                    // The list holds AbstractMap.SimpleEntry pairs of key and value, not plain
                    // strings.
                    listener.onItems2(links);
                    return;
                  }
                  message = "❌ لم يتم العثور على روابط الفيديو في params";
                }
              }
            } else {
              message = "❌ لم يتم العثور على playerParams في الصفحة.";
            }
          } else {
            message = "❌ الصفحة فارغة.";
          }
          listener.onError3(message);
        } catch (JSONException e) {
          listener.onError3("❌ خطأ أثناء معالجة JSON: " + e.getMessage());
        }
        return;
      }
      default:
        extractStreams(str);
        return;
    }
  }

  /**
   * Reads the data-page attribute, decodes it with ci.c_2.a, and walks props.streams.data and each
   * stream's mirrors. If the attribute is missing, nothing happens. A stream or mirror lacking a
   * field is skipped on its own; a malformed page stops all remaining mirrors.
   */
  private void extractStreams(String htmlResponse) {
    // In this branch primary must be a Server_Activity_RO, whose host fields drive both the
    // rewrite chain and the matching below. Secondary must be the referer string.
    Server_Activity_RO activity = (Server_Activity_RO) this.primary;
    // A page without the attribute gives null, and the method then ends without any callback.
    String request = extractDataPage(htmlResponse);
    if (request != null) {
      String jsons = HtmlDecoder.decode(request);
      Log.d("jsonss", jsons);
      try {
        JSONObject pageJson = new JSONObject(jsons);
        // A missing props, streams or data key throws JSONException, which abandons every stream,
        // not just the current one.
        JSONArray streams = pageJson.getJSONObject("props").getJSONObject("streams").getJSONArray("data");
        for (int i = 0; i < streams.length(); i++) {
          JSONObject stream = streams.getJSONObject(i);
          stream.optString("label").replace("(source)", "");
          JSONArray mirrors = stream.optJSONArray("mirrors");
          // A stream without a mirrors array runs no iterations.
          for (int j = 0; mirrors != null && j < mirrors.length(); j++) {
            JSONObject mirror = mirrors.optJSONObject(j);
            // A mirror entry that is not an object, or that has no link, gives an empty string and
            // is skipped.
            String link = mirror == null ? "" : mirror.optString("link");
            if (link.isEmpty()) {
              continue;
            }
            String driver = mirror.optString("driver");
            if (!link.startsWith("https://") && !link.startsWith("http://")) {
              link = "https:" + link;
            }
            // Known mirror hosts are rewritten to the hosts configured in the activity
            String format = link.replace("https://dooood.com", activity.doodLink).replace("https://dood.cx", activity.doodLink).replace("https://dood.wf", activity.doodLink).replace("https://dood.sh", activity.doodLink).replace("https://dood.watch", activity.doodLink).replace("https://dood.pm", activity.doodLink).replace("https://dood.to", activity.doodLink).replace("https://dood.so", activity.doodLink).replace("https://dood.ws", activity.doodLink).replace("https://dood.yt", activity.doodLink).replace("https://dood.la", activity.doodLink).replace("https://doodstream.com", activity.doodLink).replace("https://dood.re", activity.doodLink).replace("https://doods.pro", activity.doodLink).replace("https://ds2play.com", activity.doodLink).replace(activity.doodEmbed, activity.doodLink).replace("https://www.4shared.com/web/embed/file/", activity.fourSharedLink + "/video/").replace("https://4shared.com/web/embed/file/", activity.fourSharedLink + "/video/").replace("https://ok.ru", activity.okruLink).replace("https://www.ok.ru", activity.okruLink).replace(activity.okruEmbed, activity.okruLink).replace("https://uqload.io", activity.uqloadLink).replace("https://uqload.com", activity.uqloadLink).replace("https://uqload.co", activity.uqloadLink).replace("https://uqload.org", activity.uqloadLink).replace("https://www.uqload.io", activity.uqloadLink).replace("https://www.uqload.com", activity.uqloadLink).replace("https://www.uqload.co", activity.uqloadLink).replace("https://www.uqload.org", activity.uqloadLink).replace(activity.uqloadEmbed, activity.uqloadLink).replace("https://www.mp4upload.com", activity.mp4uploadLink).replace("https://mp4upload.com", activity.mp4uploadLink).replace("https://stape.fun", activity.streamtapLink).replace("https://scloud.online", activity.streamtapLink).replace("https://streamtape.com", activity.streamtapLink).replace("https://tapeblocker.com", activity.streamtapLink).replace("https://streamtape.cc", activity.streamtapLink).replace("https://streamtape.to", activity.streamtapLink).replace(activity.streamtapEmbed, activity.streamtapLink).replace("https://voe.sx", activity.voeLink).replace("https://valeronevijao.com", activity.voeLink).replace("https://www.voe.sx", activity.voeLink).replace("https://wishfast.top", activity.embedwishLink).replace("https://streamwish.top", activity.embedwishLink).replace("https://streamwish.to", activity.embedwishLink).replace("https://embedwish.com", activity.embedwishLink).replace("https://animetitans.xyz", activity.embedwishLink).replace(activity.streamwishEmbed, activity.embedwishLink).replace("https://zidlions.online", activity.zidlionsLink).replace("https://filelions.online", activity.zidlionsLink).replace("https://filelions.to", activity.zidlionsLink).replace("https://anime7u.com", activity.zidlionsLink).replace(activity.filelionsEmbed, activity.zidlionsLink);
            // format is the link after the rewrite chain above. The chain applies each replace to
            // the previous result from left to right, so a configured link value that equals a
            // host string later in the chain is rewritten again.
            Log.d("magamax", format);
            // The same referer is passed unchanged to every opener below.
            String referer = (String) this.secondary;
            // Branches are tried in order and only the first match runs. The matches tests treat
            // the activity field as a regex inside ".*(...).*", so dots match any character, while
            // the contains tests are literal.
            if (format.matches(".*(" + activity.vidtube + ").*")) {
              Server_Activity_RO.openServerKeyLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.embedwish + ").*") || driver.contains("streamwish")) {
              Server_Activity_RO.openStreamwish(activity, format, referer);
            } else if (format.matches(".*(" + activity.filelions + ").*") || driver.contains("vidhide")) {
              Server_Activity_RO.openVidhide(activity, format, referer);
            } else if (format.matches(".*(" + activity.dood + ").*") || driver.contains("doodstream")) {
              Server_Activity_RO.openDoodstream(activity, format, referer);
            } else if (format.contains(activity.streamtap) || driver.contains("streamtape")) {
              Server_Activity_RO.openStreamtape(activity, format, referer);
            } else if (format.contains(activity.uqload)) {
              Server_Activity_RO.openNetworkUrlLink(activity, format, referer);
            } else if (format.contains(activity.updown) || driver.contains("updown")) {
              // This host is not opened directly. An ActionRunner with code 23 is posted to the
              // main looper and runs one second later, on the main thread whatever thread called
              // this.
              new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(this, format, 23), 1000L);
            } else if (format.contains(activity.okru) || driver.contains("ok")) {
              Server_Activity_RO.openOkLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.emturbovid + ").*") || driver.contains("emturbovid")) {
              Server_Activity_RO.openEmturbovid(activity, format, referer);
            } else if (format.matches(".*(" + activity.vudeo + ").*") || driver.contains("vudeo")) {
              // The link is resolved through Preconditions2 with a ResponseHandler bound to the
              // activity and referer, instead of a Server_Activity_RO opener.
              Preconditions2.resolve(format, new ResponseHandler(activity, 2, referer));
            } else if (format.contains(activity.vidmoly)) {
              if (!format.contains("https") && !format.contains("http")) {
                String httpsLink = "https:" + format;
                System.out.println("https: vidmoly: " + httpsLink);
                Server_Activity_RO.openVidmoly(activity, httpsLink, referer);
              } else {
                System.out.println("Notvidmoly: " + format);
                Server_Activity_RO.openVidmoly(activity, format, referer);
              }
            } else if (format.matches(".*(" + activity.bigwarp + ").*") || driver.contains("bigwarp")) {
              Server_Activity_RO.openBigwarp(activity, format, referer);
            } else if (format.contains(activity.sendvid)) {
              String str3 = format.replace("/embed", "");
              if (!str3.contains("https") && !str3.contains("http")) {
                String httpsLink = "https:" + str3;
                System.out.println("https: Sendvid: " + httpsLink);
                Server_Activity_RO.openSendvid(activity, httpsLink, referer);
              } else {
                System.out.println("NotSendvid: " + str3);
                Server_Activity_RO.openSendvid(activity, str3, referer);
              }
            } else if (format.contains(activity.upstream) || driver.contains("upstream")) {
              Server_Activity_RO.openUpstream(activity, format, referer);
            } else if (format.matches(".*(" + activity.vadbam + ").*") || driver.contains("vadbam")) {
              Server_Activity_RO.openVadbam(activity, format, referer);
            } else if (format.matches(".*(" + activity.viidshar + ").*")) {
              Server_Activity_RO.openEmbedUrlLink(activity, format, referer);
            } else if (format.contains(activity.mp4upload) || driver.contains("mp4upload")) {
              Server_Activity_RO.openMp4upload(activity, format, referer);
            } else if (format.contains(activity.krakenfiles) || driver.contains("krakenfiles")) {
              // The link's origin from getOrigin becomes the page referer, and the original
              // referer is also passed. ServerLinkCallback code 18 then receives the AdState.load
              // result.
              String pageReferer = activity.getOrigin(format);
              AdState.load(format, new ServerLinkCallback(activity, pageReferer, referer, 18));
            } else if (format.matches(".*(" + activity.luluvdo + ").*") || driver.contains("lulustream")) {
              Server_Activity_RO.openLulustream(activity, format, referer);
            } else if (format.matches(".*(" + activity.mixdrop + ").*") || driver.contains("mixdrop")) {
              Server_Activity_RO.openMixdrop(activity, format, referer);
            } else if (format.contains(activity.filemoon) || driver.contains("filemoon")) {
              Server_Activity_RO.openFilemoon(activity, format, referer);
            } else if (format.matches(".*(" + activity.goved + ").*")) {
              Server_Activity_RO.openDnsLabel2Link(activity, format, referer);
            } else if (format.matches(".*(" + activity.vidspeed + ").*")) {
              Server_Activity_RO.openDnsNoteLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.okprime + ").*")) {
              Server_Activity_RO.openRetryLabelLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.aflam + ").*")) {
              Server_Activity_RO.openRetryNoteLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.anamov + ").*")) {
              Server_Activity_RO.openCheckLabelLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.vidroba + ").*")) {
              Server_Activity_RO.openRetryImageNoteLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.film77 + ").*")) {
              Server_Activity_RO.openServerLabel2Link(activity, format, referer);
            } else if (format.matches(".*(" + activity.shofha + ").*")) {
              Server_Activity_RO.openSessionNameLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.hd1 + ").*")) {
              Server_Activity_RO.openLoaderLabelLink(activity, format, referer);
            } else if (format.contains(activity.vk)) {
              Server_Activity_RO.openAdsLabelLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.bgwp + ").*")) {
              Server_Activity_RO.openCacheLabelLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.vidker + ").*")) {
              Server_Activity_RO.openServerLabelLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.voe + ").*")) {
              Server_Activity_RO.openCoverAltLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.mediafire + ").*")) {
              // Same pairing as the krakenfiles branch, but the page goes through HtmlParser.parse
              // with ServerCallback code 21.
              String pageReferer = activity.getOrigin(format);
              app.parse.HtmlParser.parse(format, new ServerCallback(activity, pageReferer, referer, 21));
            } else if (format.matches(".*(" + activity.inertia + ").*")) {
              // A link that matches no branch is dropped silently with no log.
              Server_Activity_RO.openPlayerHeadersLink(activity, format, referer);
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void onError(h3.ANError error) {
    // Mode 0 only logs and mode 1 reports to the listener. Every other mode ignores the error, so
    // no UI task is posted.
    switch (this.mode) {
      case 0:
        Log.e("VidhsarEvalHelper", "Error: " + error.getMessage());
        return;
      case 1:
        app.callback.ErrorItemsCallback listener = (app.callback.ErrorItemsCallback) this.secondary;
        listener.onError3("❌ خطأ في الشبكة: " + error.getMessage());
        return;
      default:
        return;
    }
  }

  @Override
  public final void onItems(ArrayList load) {
    // Each element must be a String[] with a link at index 0 and a quality at index 1. A shorter
    // array throws ArrayIndexOutOfBoundsException. The mode is not checked here.
    for (String[] item : (ArrayList<String[]>) load) {
      String link = item[0];
      String quality = item[1];
      Log.d("Okru", "Link: " + link + " | Quality: " + quality);
      Server_Activity_PO server = (Server_Activity_PO) this.primary;
      // The entry takes episode, title and detail URL from the activity, plus the secondary
      // string; the last three fields are empty.
      server.items.add(new ServerEntryGe(
          link,
          quality,
          server.episodeNumber,
          server.showTitle,
          server.detailUrl,
          (String) this.secondary,
          "", "", ""
      ));
      // The list is refreshed once per item, so n items cause n updates.
      Server_Activity_PO.updateServerList(server);
    }
  }

  @Override
  public final void onText3(String str) {
    // Only logs the message; no activity state changes.
    com.google.android.material.datepicker.LogRequestDialogUtils.logError("Error: ", str, "Okru");
  }

  // a(jf.s_2), the subchannel state listener, was gRPC internal code R8 had merged here; no first-commit call selects it.

  @Override
  public final void onFailure(IOException iOException) {
    // Mode 2 posts UiUpdateTask 0 to the HB activity. Every other mode prints the trace and posts
    // ActivityUiTask 16 to the YO activity, the same task used for a failed HTTP response below.
    switch (this.mode) {
      case 2:
        ((Server_Activity_HB) this.primary).runOnUiThread(new UiUpdateTask(this, 0));
        return;
      default:
        iOException.printStackTrace();
        ((Server_Activity_YO) this.primary).runOnUiThread(new ActivityUiTask(this, 16));
        return;
    }
  }

  /**
   * Response handler. An unsuccessful response closes the body and posts the failure task of its
   * branch.
   */
  @Override
  public final void onResponse(net.jalvovia.call.HttpCall call, app.http.HttpResponse response) {
    net.jalvovia.ResponseContent responseBody = response.G;
    boolean success = response.P;
    // Mode 2 reads a download attribute from an HTML page, and every other mode parses an HLS
    // master playlist.
    switch (this.mode) {
      case 2:
        if (success) {
          try {
            String data = responseBody.l();
            html.HtmlElement document = html.HtmlParser.parse(data);
            html.ElementApi element = document.getElementById("content_stream");
            String linkVideo = element.attr("dld");
            // An empty dld attribute posts nothing, neither the update task nor the failure task.
            if (!linkVideo.isEmpty()) {
              Server_Activity_HB server = (Server_Activity_HB) this.primary;
              // The referer stored with the item comes from the activity's refererFor applied to
              // the secondary URL, not the URL itself.
              String nextServerSession = server.refererFor((String) this.secondary);
              Log.d("Referer", nextServerSession);
              Log.d("link_video", linkVideo);
              // Both tasks go through the same UI thread queue in this order, so the item is added
              // before UiUpdateTask 1 runs.
              server.runOnUiThread(() -> server.items.add(new ItemDetails(linkVideo, linkVideo,
                  server.episodeNumber,
                  nextServerSession,
                  server.showTitle,
                  server.detailUrl)));
              server.runOnUiThread(new UiUpdateTask(this, 1));
            }
          } catch (Exception e) {
            // Any failure in reading or parsing the page posts UiUpdateTask 2 instead of 1.
            e.printStackTrace();
            ((Server_Activity_HB) this.primary).runOnUiThread(new UiUpdateTask(this, 2));
          }
        } else {
          responseBody.close();
          ((Server_Activity_HB) this.primary).runOnUiThread(new UiUpdateTask(this, 2));
        }
        return;
      default:
        if (success) {
          try {
            String body = responseBody.l();
            System.out.println("JsonRegex : " + body);
            int serverCount = Server_Activity_YO.serverCount;

            // Each match needs a RESOLUTION value and, after a line break, a URI with ".m3u8?" and
            // a query. "RESOLUTION=640x360\nindex-v1.m3u8?t=abc" gives "640x360" and
            // "index-v1.m3u8?t=abc".
            String qualityPattern = "#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\n([^\\s]+\\.m3u8\\?[^\\s]+)";
            Matcher matcher = Pattern.compile(qualityPattern, Pattern.DOTALL).matcher(body);

            ArrayList<StreamVariant> streamLinks = new ArrayList<>();
            while (matcher.find()) {
              String resolution = matcher.group(1);
              String relativeLink = matcher.group(2);
              streamLinks.add(new StreamVariant(resolution, relativeLink));
            }

            String baseUrl = null;
            String domainPattern = "^(https://[^/]+/vod\\d*/[^/]+\\.mp4/)";
            Matcher domainMatcher = Pattern.compile(domainPattern).matcher((String) this.secondary);
            if (domainMatcher.find()) {
              baseUrl = domainMatcher.group(1);
            }
            System.out.println("baseUrl : " + baseUrl);

            // Without a base URL the method returns without adding items and without posting the
            // failure task.
            if (baseUrl == null) {
              System.out.println("❌ لم يتم العثور على الرابط الأساسي!");
              return;
            }

            Server_Activity_YO yoo = (Server_Activity_YO) this.primary;
            // The secondary URL is added first as the automatic-quality entry. If no variants
            // match, it is the only item, and no list update is posted.
            yoo.runOnUiThread(() -> yoo.items.add(new EpisodeItem2(
                (String) this.secondary,
                "جودة تلقائية",
                yoo.episode,
                yoo.showTitle,
                yoo.poster,
                (String) this.secondary
            )));

            for (StreamVariant stream : streamLinks) {
              String resolution = stream.resolution;
              String relativeLink = stream.link;
              String qulity;
              // Tests run in order on the resolution text. "640x360" hits x360 first despite
              // containing 640, "1280x720" gives 720p, and "2560x1440" matches none and takes the
              // fallback label.
              if (resolution.contains("x144")) {
                qulity = "جودة  144p";
              } else if (resolution.contains("x240")) {
                qulity = "جودة  240p";
              } else if (resolution.contains("x360")) {
                qulity = "جودة  360p";
              } else if (resolution.contains("x480") || resolution.contains("640")) {
                qulity = "جودة  480p";
              } else if (resolution.contains("x720") || resolution.contains("1280")) {
                qulity = "جودة  720p";
              } else if (resolution.contains("1080") || resolution.contains("1920") || resolution.contains("1440x")) {
                qulity = "جودة  1080p";
              } else {
                qulity = "سيرفر :  YO";
              }
              String fullLink = baseUrl + relativeLink;
              yoo.runOnUiThread(() -> yoo.items.add(new EpisodeItem2(
                  fullLink,
                  qulity,
                  yoo.episode,
                  yoo.showTitle,
                  yoo.poster,
                  (String) this.secondary
              )));
              // The list update and CallbackRunnable 12 are posted once per variant, after that
              // variant's item is queued.
              yoo.runOnUiThread(new ServerListUpdater(yoo, 1));
              System.out.println("Resolution: " + stream.resolution + " -> URL: " + baseUrl + relativeLink);
              yoo.runOnUiThread(new CallbackRunnable(this, 12));
            }
          } catch (Exception e) {
            // Any failure while reading or parsing posts the same ActivityUiTask 16 as a failed
            // response.
            e.printStackTrace();
            ((Server_Activity_YO) this.primary).runOnUiThread(new ActivityUiTask(this, 16));
          }
        } else {
          responseBody.close();
          ((Server_Activity_YO) this.primary).runOnUiThread(new ActivityUiTask(this, 16));
        }
        return;
    }
  }

  /**
   * Valid only for instances built by the logging constructor, with a Level in primary and a
   * Logger in secondary.
   */
  public final boolean isLoggable2() {
    return ((Logger) this.secondary).isLoggable((Level) this.primary);
  }

  // The log* methods, previewBody and the (Level) constructor of gRPC's OkHttp HTTP/2 frame logger,
  // internal code R8 had merged here, read its okio and frame types; no first-commit call selects them.

  public ServerVideoCallback(Level level, Logger logger) {
    // Mode 6 does not match any branch that uses other types. Level and logger are checked with
    // checkNotNull before being stored.
    this.mode = 6;
    com.google.common.base.Preconditions.checkNotNull(level, "level");
    this.primary = level;
    com.google.common.base.Preconditions.checkNotNull(logger, "logger");
    this.secondary = logger;
  }

  /**
   * Returns the raw attribute text with no decoding; extractStreams decodes it. For
   * data-page="{&quot;props&quot;:1}", the result is {&quot;props&quot;:1}.
   */
  public final String extractDataPage(String htmlDataPage) {
    // MULTILINE does not affect this pattern. The lazy group stops at the first
    // double quote, so the attribute value must not contain a raw one. A null page throws
    // NullPointerException at matcher(); a missing attribute returns null.
    Pattern pattern = Pattern.compile("data-page=\\\"(.*?)\\\"", Pattern.MULTILINE);
    Matcher matcher = pattern.matcher(htmlDataPage);
    // Only the first data-page attribute in the page is used.
    if (matcher.find()) {
      return matcher.group(1);
    }
    return null;
  }
}
