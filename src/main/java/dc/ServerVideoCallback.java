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
import app.player.ServerLinkTask;
import app.model2.ServerItem;
import app.extractor.VidhsarEvalHelper;
import app.scrape.ResponseHandler;
import o9.EvalResult;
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
 * change meaning with the branch. Mode 0 holds a VidhsarEvalHelper in primary. Mode 1 holds a
 * ErrorItemsCallback in secondary. Mode 2 holds a Server_Activity_HB and a URL. The logging
 * constructors set mode 6 with a Level and a Logger. The methods cast without checking, so a wrong
 * pairing fails with ClassCastException.
 */
public final class ServerVideoCallback implements i3.a_2, nh.l_2, LinksCallback, jf.t0_2 {
  public int mode;
  public final Object primary;
  public final Object secondary;

  /**
   * Argument order is (primary, mode, secondary), which is not the order of the fields.
   */
  public ServerVideoCallback(Object obj, int i, Object obj2) {
    this.mode = i;
    this.primary = obj;
    this.secondary = obj2;
  }

  @Override
  public final void s(String str) {
    // Every mode other than 0 and 1 falls to extractStreams, so an instance reaching here with any
    // other mode must carry a Server_Activity_RO in primary.
    switch (this.mode) {
      case 0: {
        VidhsarEvalHelper helper = (VidhsarEvalHelper) this.primary;
        try {
          // A parse failure is only printed, and the listener gets no callback. A null result also
          // delivers nothing.
          EvalResult result = VidhsarEvalHelper.parseEvalResult(helper, str);
          if (result != null && (ResultListener) helper.listener != null) {
            ((ResultListener) helper.listener).onResult(result.value);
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
            // DOTALL lets the object span lines. The lazy match ends at the first "};", so `var
            // playerParams = {"params":[{"url240":"a"}]};` captures `{"params":[{"url240":"a"}]}`.
            // A "};" nested inside the object would cut it short.
            Matcher matcher = Pattern.compile("var\\s+playerParams\\s*=\\s*(\\{.*?\\});", 32).matcher(str); // 32 = DOTALL
            if (matcher.find()) {
              // Single quotes become double quotes so a JS-style literal parses as JSON.
              // Apostrophes inside values are converted too.
              String paramsJson = matcher.group(1).trim().replace("'", "\"");
              JSONObject playerParams = new JSONObject(paramsJson);
              if (!playerParams.has("params")) {
                message = "❌ playerParams لا تحتوي على params";
              } else {
                JSONArray params = playerParams.getJSONArray("params");
                if (params.length() == 0) {
                  message = "❌ params فارغة";
                } else {
                  // Only the first entry of params is read. Later entries are ignored.
                  JSONObject firstParams = params.getJSONObject(0);
                  ArrayList links = new ArrayList<>();
                  Iterator<String> keys = firstParams.keys();
                  while (keys.hasNext()) {
                    String key = keys.next();
                    // Keys such as "url240" or "url720" are collected as key/value pairs. Keys
                    // with an empty value are skipped.
                    if (key.startsWith("url")) {
                      String value = firstParams.optString(key);
                      if (!value.isEmpty()) {
                        links.add(new AbstractMap.SimpleEntry(key, value));
                        Log.d("VK Video", key + ": " + value);
                      }
                    }
                  }
                  // Every path ends in exactly one call, either onLinks or onFailure. Exceptions
                  // other than JSONException are not caught here and propagate.
                  if (!links.isEmpty()) {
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
   * stream's mirrors. If the attribute is missing, nothing happens. A JSONException stops all
   * remaining mirrors, not just the bad one.
   */
  private void extractStreams(String htmlResponse) {
    Server_Activity_RO activity = (Server_Activity_RO) this.primary;
    String request = extractDataPage(htmlResponse);
    if (request != null) {
      String jsons = ci.c_2.a(request);
      Log.d("jsonss", jsons);
      try {
        JSONObject pageJson = new JSONObject(jsons);
        JSONArray streams = pageJson.getJSONObject("props").getJSONObject("streams").getJSONArray("data");
        for (int i = 0; i < streams.length(); i++) {
          JSONObject stream = streams.getJSONObject(i);
          stream.getString("label").replace("(source)", "");
          JSONArray mirrors = stream.getJSONArray("mirrors");
          for (int j = 0; j < mirrors.length(); j++) {
            JSONObject mirror = mirrors.getJSONObject(j);
            String link = mirror.getString("link");
            String driver = mirror.getString("driver");
            if (!link.startsWith("https://")) {
              link = "https:" + link;
            }
            // Known mirror hosts are rewritten to the hosts configured in the activity
            String format = link.replace("https://dooood.com", activity.proxyHost).replace("https://dood.cx", activity.proxyHost).replace("https://dood.wf", activity.proxyHost).replace("https://dood.sh", activity.proxyHost).replace("https://dood.watch", activity.proxyHost).replace("https://dood.pm", activity.proxyHost).replace("https://dood.to", activity.proxyHost).replace("https://dood.so", activity.proxyHost).replace("https://dood.ws", activity.proxyHost).replace("https://dood.yt", activity.proxyHost).replace("https://dood.la", activity.proxyHost).replace("https://doodstream.com", activity.proxyHost).replace("https://dood.re", activity.proxyHost).replace("https://doods.pro", activity.proxyHost).replace("https://ds2play.com", activity.proxyHost).replace(activity.iframeUrl, activity.proxyHost).replace("https://www.4shared.com/web/embed/file/", activity.checkToken + "/video/").replace("https://4shared.com/web/embed/file/", activity.checkToken + "/video/").replace("https://ok.ru", activity.proxyScheme).replace("https://www.ok.ru", activity.proxyScheme).replace(activity.apiUrl, activity.proxyScheme).replace("https://uqload.io", activity.proxyPort).replace("https://uqload.com", activity.proxyPort).replace("https://uqload.co", activity.proxyPort).replace("https://uqload.org", activity.proxyPort).replace("https://www.uqload.io", activity.proxyPort).replace("https://www.uqload.com", activity.proxyPort).replace("https://www.uqload.co", activity.proxyPort).replace("https://www.uqload.org", activity.proxyPort).replace(activity.apiKey, activity.proxyPort).replace("https://www.mp4upload.com", activity.listTitle).replace("https://mp4upload.com", activity.listTitle).replace("https://stape.fun", activity.proxyUser).replace("https://scloud.online", activity.proxyUser).replace("https://streamtape.com", activity.proxyUser).replace("https://tapeblocker.com", activity.proxyUser).replace("https://streamtape.cc", activity.proxyUser).replace("https://streamtape.to", activity.proxyUser).replace(activity.refererUrl, activity.proxyUser).replace("https://voe.sx", activity.itemLabel).replace("https://valeronevijao.com", activity.itemLabel).replace("https://www.voe.sx", activity.itemLabel).replace("https://wishfast.top", activity.proxyPassword).replace("https://streamwish.top", activity.proxyPassword).replace("https://streamwish.to", activity.proxyPassword).replace("https://embedwish.com", activity.proxyPassword).replace("https://animetitans.xyz", activity.proxyPassword).replace(activity.sourceLabel, activity.proxyPassword).replace("https://zidlions.online", activity.dnsServer).replace("https://filelions.online", activity.dnsServer).replace("https://filelions.to", activity.dnsServer).replace("https://anime7u.com", activity.dnsServer).replace(activity.mirrorUrl, activity.dnsServer);
            Log.d("magamax", format);
            String referer = (String) this.secondary;
            // Branches are tried top-down and the first match wins; a mirror matching none is
            // silently skipped. matches() wraps the activity field in a regex, so dots and other
            // metacharacters in it act as patterns, while contains() is literal. The driver checks
            // are substring tests, so a short one such as "ok" can catch drivers meant for later
            // branches.
            if (format.matches(".*(" + activity.serverKey + ").*")) {
              Server_Activity_RO.openServerKeyLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.loaderUrl + ").*") || driver.contains("streamwish")) {
              Server_Activity_RO.openStreamwish(activity, format, referer);
            } else if (format.matches(".*(" + activity.mirrorHost + ").*") || driver.contains("vidhide")) {
              Server_Activity_RO.openVidhide(activity, format, referer);
            } else if (format.matches(".*(" + activity.adsUrl + ").*") || driver.contains("doodstream")) {
              Server_Activity_RO.openDoodstream(activity, format, referer);
            } else if (format.contains(activity.cacheUrl) || driver.contains("streamtape")) {
              Server_Activity_RO.openStreamtape(activity, format, referer);
            } else if (format.contains(activity.networkUrl)) {
              Server_Activity_RO.openNetworkUrlLink(activity, format, referer);
            } else if (format.contains(activity.sessionKey) || driver.contains("updown")) {
              // This branch is posted to the main looper after 1000 ms and hands this callback,
              // not the activity, to ActionRunner.
              new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(this, format, 23), 1000L);
            } else if (format.contains(activity.networkToken) || driver.contains("ok")) {
              Server_Activity_RO.openOkLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.refreshUrl + ").*") || driver.contains("emturbovid")) {
              Server_Activity_RO.openEmturbovid(activity, format, referer);
            } else if (format.matches(".*(" + activity.refreshLabel + ").*") || driver.contains("vudeo")) {
              zb.i_2.z(format, new ResponseHandler(activity, 2, referer));
            } else if (format.contains(activity.userAgentText)) {
              // Only a link with no "http" anywhere gets the "https:" prefix.
              if (!format.contains("https") && !format.contains("http")) {
                String httpsLink = "https:" + format;
                System.out.println("https: vidmoly: " + httpsLink);
                Server_Activity_RO.openVidmoly(activity, httpsLink, referer);
              } else {
                System.out.println("Notvidmoly: " + format);
                Server_Activity_RO.openVidmoly(activity, format, referer);
              }
            } else if (format.matches(".*(" + activity.jsonUrl + ").*") || driver.contains("bigwarp")) {
              Server_Activity_RO.openBigwarp(activity, format, referer);
            } else if (format.contains(activity.jsonLabel)) {
              // Every "/embed" occurrence is removed before opening, not just the first.
              String str3 = format.replace("/embed", "");
              if (!str3.contains("https") && !str3.contains("http")) {
                String httpsLink = "https:" + str3;
                System.out.println("https: Sendvid: " + httpsLink);
                Server_Activity_RO.openSendvid(activity, httpsLink, referer);
              } else {
                System.out.println("NotSendvid: " + str3);
                Server_Activity_RO.openSendvid(activity, str3, referer);
              }
            } else if (format.contains(activity.pageUrl) || driver.contains("upstream")) {
              Server_Activity_RO.openUpstream(activity, format, referer);
            } else if (format.matches(".*(" + activity.pageLabel + ").*") || driver.contains("vadbam")) {
              Server_Activity_RO.openVadbam(activity, format, referer);
            } else if (format.matches(".*(" + activity.embedUrl + ").*")) {
              Server_Activity_RO.openEmbedUrlLink(activity, format, referer);
            } else if (format.contains(activity.videoTitle) || driver.contains("mp4upload")) {
              Server_Activity_RO.openMp4upload(activity, format, referer);
            } else if (format.contains(activity.serverName) || driver.contains("krakenfiles")) {
              // This branch passes both the referer derived from the link and the original
              // referer.
              String pageReferer = activity.refererFor(format);
              b8.f0_2.F(format, new ServerLinkCallback(activity, pageReferer, referer, 18));
            } else if (format.matches(".*(" + activity.coverUrl + ").*") || driver.contains("lulustream")) {
              Server_Activity_RO.openLulustream(activity, format, referer);
            } else if (format.matches(".*(" + activity.playerUrl + ").*") || driver.contains("mixdrop")) {
              Server_Activity_RO.openMixdrop(activity, format, referer);
            } else if (format.contains(activity.streamUrl) || driver.contains("filemoon")) {
              Server_Activity_RO.openFilemoon(activity, format, referer);
            } else if (format.matches(".*(" + activity.dnsLabel2 + ").*")) {
              Server_Activity_RO.openDnsLabel2Link(activity, format, referer);
            } else if (format.matches(".*(" + activity.dnsNote + ").*")) {
              Server_Activity_RO.openDnsNoteLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.retryLabel + ").*")) {
              Server_Activity_RO.openRetryLabelLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.retryNote + ").*")) {
              Server_Activity_RO.openRetryNoteLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.checkLabel + ").*")) {
              Server_Activity_RO.openCheckLabelLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.retryImageNote + ").*")) {
              Server_Activity_RO.openRetryImageNoteLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.serverLabel2 + ").*")) {
              Server_Activity_RO.openServerLabel2Link(activity, format, referer);
            } else if (format.matches(".*(" + activity.sessionName + ").*")) {
              Server_Activity_RO.openSessionNameLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.loaderLabel + ").*")) {
              Server_Activity_RO.openLoaderLabelLink(activity, format, referer);
            } else if (format.contains(activity.adsLabel)) {
              Server_Activity_RO.openAdsLabelLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.cacheLabel + ").*")) {
              Server_Activity_RO.openCacheLabelLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.serverLabel + ").*")) {
              Server_Activity_RO.openServerLabelLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.coverAlt + ").*")) {
              Server_Activity_RO.openCoverAltLink(activity, format, referer);
            } else if (format.matches(".*(" + activity.listSubtitle + ").*")) {
              String pageReferer = activity.refererFor(format);
              jf.o1_2.j(format, new ServerLinkTask(activity, pageReferer, referer, 21));
            } else if (format.matches(".*(" + activity.playerHeaders + ").*")) {
              Server_Activity_RO.openPlayerHeadersLink(activity, format, referer);
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Network error path. Mode 0 only logs, and mode 1 reports to the listener. Every other mode
   * ignores the error, so the UI gets no signal.
   */
  @Override
  public final void n(h3.a_2 error) {
    switch (this.mode) {
      case 0:
        j0.j_2.r(error, new StringBuilder("Error: "), "VidhsarEvalHelper");
        return;
      case 1:
        app.callback.ErrorItemsCallback listener = (app.callback.ErrorItemsCallback) this.secondary;
        listener.onError3("❌ خطأ في الشبكة: " + error.getMessage());
        return;
      default:
        return;
    }
  }

  /**
   * Each entry must hold at least two elements: link, then quality. The list is refreshed after
   * every single add, so it redraws once per entry. An empty list does nothing.
   */
  @Override
  public final void t(ArrayList load) {
    for (String[] item : (ArrayList<String[]>) load) {
      String link = item[0];
      String quality = item[1];
      Log.d("Okru", "Link: " + link + " | Quality: " + quality);
      Server_Activity_PO server = (Server_Activity_PO) this.primary;
      server.items.add(new ServerEntryGe(
          link,
          quality,
          server.episodeNumber,
          server.showTitle,
          server.detailUrl,
          (String) this.secondary,
          "", "", ""
      ));
      Server_Activity_PO.updateServerList(server);
    }
  }

  @Override
  public final void q(String str) {
    com.google.android.material.datepicker.w_2.y("Error: ", str, "Okru");
  }

  /**
   * Subchannel state change. It is ignored unless the balancer's map still holds this exact
   * subchannel for its address key, so updates from a replaced subchannel are dropped.
   */
  @Override
  public final void a(jf.s_2 state) {
    rf.s_2 balancer = (rf.s_2) this.primary;
    jf.s0_2 subchannel = (jf.s0_2) this.secondary;
    HashMap subchannels = balancer.d;
    jf.a0_2 addresses = subchannel.a();
    if (subchannels.get(new jf.a0_2(addresses.a, jf.c_2.b)) == subchannel) {
      // TRANSIENT_FAILURE or IDLE triggers balancer.c.y(). IDLE also calls subchannel.e() before
      // the state is recorded.
      if (state.a == jf.r_2.TRANSIENT_FAILURE || state.a == jf.r_2.IDLE) {
        balancer.c.y();
      }
      if (state.a == jf.r_2.IDLE) {
        subchannel.e();
      }
      rf.q_2 ref = rf.s_2.f(subchannel);
      // Once the stored state is TRANSIENT_FAILURE, later CONNECTING or IDLE updates are not
      // stored and g() is not called. The failure stays visible until some other state arrives.
      if (((jf.s_2) ref.a).a.equals(jf.r_2.TRANSIENT_FAILURE) && (state.a.equals(jf.r_2.CONNECTING) || state.a.equals(jf.r_2.IDLE))) {
        return;
      }
      ref.a = state;
      balancer.g();
    }
  }

  /**
   * On I/O failure, mode 2 posts UiUpdateTask 0 on the HB activity. All other modes cast primary
   * to Server_Activity_YO.
   */
  @Override
  public final void j(IOException iOException) {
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
   * Response handler. An unsuccessful response returns with no UI callback in either branch.
   */
  @Override
  public final void u(rh.n_2 call, nh.j0_2 response) {
    nh.k0_2 responseBody = response.G;
    boolean success = response.P;
    switch (this.mode) {
      case 2:
        if (success) {
          try {
            String data = responseBody.l();
            hi.h_2 document = jf.o1_2.n(data);
            b8.f0_2.K("content_stream");
            ji.g_2 evaluator = new ji.g_2("content_stream", 8, 0);
            ji.e_2 htmlElements = new ji.e_2();
            jf.o1_2.v(new ji.a_2(document, htmlElements, evaluator), document);
            // Only the first matching element is used. Its "dld" attribute must be non-empty for
            // an item to be added.
            hi.k_2 element = htmlElements.size() > 0 ? (hi.k_2) htmlElements.get(0) : null;
            String linkVideo = element.c("dld");
            if (!linkVideo.isEmpty()) {
              Server_Activity_HB server = (Server_Activity_HB) this.primary;
              String nextServerSession = server.refererFor((String) this.secondary);
              Log.d("Referer", nextServerSession);
              Log.d("link_video", linkVideo);
              server.items.add(new ServerItem(linkVideo,
                  server.episodeNumber,
                  server.showTitle,
                  server.detailUrl,
                  nextServerSession));
              server.runOnUiThread(new UiUpdateTask(this, 1));
            }
          } catch (Exception e) {
            // Any failure in parsing or adding posts UiUpdateTask 2 instead of 1.
            e.printStackTrace();
            ((Server_Activity_HB) this.primary).runOnUiThread(new UiUpdateTask(this, 2));
          }
        }
        return;
      default:
        if (success) {
          try {
            String body = responseBody.l();
            System.out.println("JsonRegex : " + body);
            int serverCount = Server_Activity_YO.serverCount;

            // One match per variant: RESOLUTION from the tag and the URI on the following line.
            // For example, "...RESOLUTION=1280x720\nindex-v1.m3u8?t=abc" yields "1280x720" and
            // "index-v1.m3u8?t=abc". URIs without a "?" query do not match.
            String qualityPattern = "#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\n([^\\s]+\\.m3u8\\?[^\\s]+)";
            Matcher matcher = Pattern.compile(qualityPattern, 32).matcher(body); // 32 = DOTALL

            ArrayList<StreamVariant> streamLinks = new ArrayList<>();
            while (matcher.find()) {
              String resolution = matcher.group(1);
              String relativeLink = matcher.group(2);
              streamLinks.add(new StreamVariant(resolution, relativeLink));
            }

            String baseUrl = null;
            // The base is everything up to and including a segment ending in ".mp4/" after an
            // https host and a "vod" segment with optional digits. Variant URIs are appended to it
            // as-is.
            String domainPattern = "^(https://[^/]+/vod\\d*/[^/]+\\.mp4/)";
            Matcher domainMatcher = Pattern.compile(domainPattern).matcher((String) this.secondary);
            if (domainMatcher.find()) {
              baseUrl = domainMatcher.group(1);
            }
            System.out.println("baseUrl : " + baseUrl);

            // Without a base, nothing is added at all, not even the automatic-quality entry.
            if (baseUrl == null) {
              System.out.println("❌ لم يتم العثور على الرابط الأساسي!");
              return;
            }

            Server_Activity_YO yoo = (Server_Activity_YO) this.primary;
            // The first entry is the master URL itself. One entry per variant follows.
            yoo.items.add(new EpisodeItem2(
                (String) this.secondary,
                "جودة تلقائية",
                yoo.episode,
                yoo.showTitle,
                yoo.poster,
                (String) this.secondary
            ));

            for (StreamVariant stream : streamLinks) {
              String resolution = stream.resolution;
              String relativeLink = stream.link;
              String qulity;
              // Order matters: "640x360" stops at x360 before the "640" test, and "1280x720" stops
              // at x720. "1920x1080" gives 1080p. Something like "3840x2160" falls to the last
              // label.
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
              yoo.items.add(new EpisodeItem2(
                  baseUrl + relativeLink,
                  qulity,
                  yoo.episode,
                  yoo.showTitle,
                  yoo.poster,
                  (String) this.secondary
              ));
              // Both UI tasks are posted once per variant, not once per list.
              yoo.runOnUiThread(new ServerListUpdater(yoo, 1));
              System.out.println("Resolution: " + stream.resolution + " -> URL: " + baseUrl + relativeLink);
              yoo.runOnUiThread(new CallbackRunnable(this, 12));
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        return;
    }
  }

  /**
   * Valid only for instances built by the logging constructors, with a Level in primary and a
   * Logger in secondary. The log methods build their message only when this returns true.
   */
  public final boolean isLoggable2() {
    return ((Logger) this.secondary).isLoggable((Level) this.primary);
  }

  public final void logData(int direction, int streamId, ai.f_2 source, int byteCount, boolean endStream) {
    if (isLoggable2()) {
      StringBuilder sb = new StringBuilder();
      sb.append(j0.j_2.z(direction));
      sb.append(" DATA: streamId=");
      sb.append(streamId);
      sb.append(" endStream=");
      sb.append(endStream);
      sb.append(" length=");
      sb.append(byteCount);
      sb.append(" bytes=");
      sb.append(previewBody(source));
      ((Logger) this.secondary).log((Level) this.primary, sb.toString());
    }
  }

  public final void logGoAway(int direction, int lastStreamId, nf.a_2 errorCode, ai.i_2 debugData) {
    if (isLoggable2()) {
      Logger logger = (Logger) this.secondary;
      Level level = (Level) this.primary;
      StringBuilder sb = new StringBuilder();
      sb.append(j0.j_2.z(direction));
      sb.append(" GO_AWAY: lastStreamId=");
      sb.append(lastStreamId);
      sb.append(" errorCode=");
      sb.append(String.valueOf(errorCode));
      sb.append(" length=");
      sb.append(debugData.d());
      sb.append(" bytes=");
      // previewBody takes a buffer, so the debug bytes are written into a new one first. length
      // reports the full size regardless of the preview.
      ai.f_2 bodyBuffer = new ai.f_2();
      bodyBuffer.H0(debugData);
      sb.append(previewBody(bodyBuffer));
      logger.log(level, sb.toString());
    }
  }

  public final void logPing(int direction, long data) {
    if (isLoggable2()) {
      Logger logger = (Logger) this.secondary;
      Level level = (Level) this.primary;
      StringBuilder sb = new StringBuilder();
      sb.append(j0.j_2.z(direction));
      sb.append(" PING: ack=false bytes=");
      sb.append(data);
      logger.log(level, sb.toString());
    }
  }

  public final void logRstStream(int direction, int streamId, nf.a_2 errorCode) {
    if (isLoggable2()) {
      Logger logger = (Logger) this.secondary;
      Level level = (Level) this.primary;
      StringBuilder sb = new StringBuilder();
      sb.append(j0.j_2.z(direction));
      sb.append(" RST_STREAM: streamId=");
      sb.append(streamId);
      sb.append(" errorCode=");
      sb.append(String.valueOf(errorCode));
      logger.log(level, sb.toString());
    }
  }

  public final void logSettings(int direction, androidx.recyclerview.widget.v_2 settings) {
    if (isLoggable2()) {
      Logger logger = (Logger) this.secondary;
      Level level = (Level) this.primary;
      StringBuilder sb = new StringBuilder();
      sb.append(j0.j_2.z(direction));
      sb.append(" SETTINGS: ack=false settings=");
      // Settings go into an EnumMap, so they print in enum declaration order.
      EnumMap<lf.o_2, Integer> settingsMap = new EnumMap<>(lf.o_2.class);
      lf.o_2[] ids = lf.o_2.values();
      int length = ids.length;
      for (int i = 0; i < length; i++) {
        lf.o_2 id = ids[i];
        if (settings.c(app.callbacks2.A)) {
          settingsMap.put(id, Integer.valueOf(settings.d[app.callbacks2.A]));
        }
      }
      sb.append(settingsMap.toString());
      logger.log(level, sb.toString());
    }
  }

  public final void logWindowUpdate(int direction, int streamId, long increment) {
    if (isLoggable2()) {
      Logger logger = (Logger) this.secondary;
      Level level = (Level) this.primary;
      StringBuilder sb = new StringBuilder();
      sb.append(j0.j_2.z(direction));
      sb.append(" WINDOW_UPDATE: streamId=");
      sb.append(streamId);
      sb.append(" windowSizeIncrement=");
      sb.append(increment);
      logger.log(level, sb.toString());
    }
  }

  // Shows at most the first 64 bytes of the buffer
  public static String previewBody(ai.f_2 source) {
    // Up to 64 bytes are shown whole. Longer buffers show 64 bytes plus "...", e.g. 100 bytes
    // gives 64 bytes and "...".
    return source.B <= 64L ? source.D0().e() : source.E0((int) Math.min(source.B, 64L)).e() + "...";
  }

  /**
   * The default logger is named after lf.n_2.
   */
  public ServerVideoCallback(Level level) {
    this(level, Logger.getLogger(lf.n_2.class.getName()));
  }

  public ServerVideoCallback(Level level, Logger logger) {
    // Mode 6 does not match any branch that uses other types. Level and logger are checked with
    // d_2.k before being stored.
    this.mode = 6;
    com.bumptech.glide.d_2.k(level, "level");
    this.primary = level;
    com.bumptech.glide.d_2.k(logger, "logger");
    this.secondary = logger;
  }

  public final String extractDataPage(String htmlDataPage) {
    // Flag 8 is MULTILINE, which does not affect this pattern. The lazy group stops at the first
    // double quote, so the attribute value must not contain a raw one. A null page throws
    // NullPointerException at matcher(); a missing attribute returns null.
    Pattern pattern = Pattern.compile("data-page=\\\"(.*?)\\\"", 8);
    Matcher matcher = pattern.matcher(htmlDataPage);
    if (matcher.find()) {
      return matcher.group(1);
    }
    return null;
  }
}
